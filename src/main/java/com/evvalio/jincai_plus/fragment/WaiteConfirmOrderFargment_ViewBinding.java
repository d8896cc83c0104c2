/*
 * Finds seven views in WaiteConfirmOrderFargment's inflated view: the refresh layout, the list,
 * two text views, an image and two linear layouts. Each is assigned to the fragment's
 * package-visible field of the same name. unbind detaches the target and nulls every one of these
 * fields, so fragment code that runs after unbinding must not assume they are set. Each lookup
 * must succeed when binding, or construction fails.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaiteConfirmOrderFargment_ViewBinding implements Unbinder {
    private WaiteConfirmOrderFargment target;

    @UiThread
    public WaiteConfirmOrderFargment_ViewBinding(WaiteConfirmOrderFargment target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent from the layout or the view has another type, so
        // the layout must contain all seven.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaiteConfirmOrderFargment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released while the fragment object lives on.
        target.srl = null;
        target.recyclerView_employee = null;
        target.tv_total_num = null;
        target.tv_confirm = null;
        target.img_check = null;
        target.ll_all = null;
        target.llBtmSel = null;
    }
}
