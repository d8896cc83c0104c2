/*
 * Looks up each @BindView view of the fragment in the inflated layout and writes it into the
 * matching fragment field, keeping the fragment so unbind() can null those fields again. No click
 * listeners are attached, so unbinding only clears fields. The constructor must run after the
 * fragment's layout exists, and code in the fragment must not touch the bound fields once unbind()
 * has run.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the nine views behind AfterServiceHandledFragment's @BindView fields in its layout;
 * unbind() sets those fields back to null.
 */
public class AfterServiceHandledFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null here is what marks the bindings as
   * cleared.
   */
  private AfterServiceHandledFragment target;

  public AfterServiceHandledFragment_ViewBinding(AfterServiceHandledFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // Lookups run in order, so if one throws, the fields assigned before it stay set on the
    // fragment.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterServiceHandledFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields belong to the fragment, so after this each of them reads null.
    target.srl = null;
    target.ll_top = null;
    target.tv_total = null;
    target.recyclerView_employee = null;
    target.llBtmSel = null;
    target.ll_all = null;
    target.img_check = null;
    target.tv_total_num = null;
    target.tv_confirm = null;
  }
}
