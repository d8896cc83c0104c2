/*
 * Binds StroeCurrentFragment's refresh layout and RecyclerView from its inflated layout when
 * constructed, and unbind sets both fields back to null. unbind may run only once: it nulls
 * target, so a second call fails its check and throws.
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

public class StroeCurrentFragment_ViewBinding implements Unbinder {
  private StroeCurrentFragment target;

  @UiThread
  public StroeCurrentFragment_ViewBinding(StroeCurrentFragment target, View source) {
    this.target = target;

    // Fails with an exception naming field 'srl' when the layout has no view with this id, or the
    // view is not a SmartRefreshLayout.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StroeCurrentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.srl = null;
    target.recyclerView_employee = null;
  }
}
