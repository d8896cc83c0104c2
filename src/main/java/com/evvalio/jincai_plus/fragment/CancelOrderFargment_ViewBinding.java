/*
 * ButterKnife binding that finds the refresh layout and the RecyclerView in the inflated view by
 * id and assigns them to the fragment's fields. unbind clears those fields again.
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

public class CancelOrderFargment_ViewBinding implements Unbinder {
  private CancelOrderFargment target;

  @UiThread
  public CancelOrderFargment_ViewBinding(CancelOrderFargment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // given field description appears in the message.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderFargment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView_employee = null;
  }
}
