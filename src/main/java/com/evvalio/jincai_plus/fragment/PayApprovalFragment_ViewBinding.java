package com.evvalio.jincai_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for recyclerView_employee and srl of PayApprovalFragment.
 */
public class PayApprovalFragment_ViewBinding implements Unbinder {
  private PayApprovalFragment target;

  public PayApprovalFragment_ViewBinding(PayApprovalFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayApprovalFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_employee = null;
    target.srl = null;
  }
}
