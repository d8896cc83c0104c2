/*
 * Looks up StroeSubFragment's SmartRefreshLayout and RecyclerView in the given layout and stores
 * them in its fields. unbind clears those fields and then refuses a second call, because target is
 * already null and the check throws.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StroeSubFragment_ViewBinding implements Unbinder {
    private StroeSubFragment target;

    @UiThread
    public StroeSubFragment_ViewBinding(StroeSubFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, and the quoted field name appears in that
        // error.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StroeSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind finds null and throws instead of clearing
        // the fields twice.
        this.target = null;

        target.srl = null;
        target.recyclerView_employee = null;
    }
}
