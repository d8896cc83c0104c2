/*
 * Connects each field of the stock-in row holder to its view in the row layout when the holder
 * calls ButterKnife.bind, and releases all of them on unbind. The constructor stores the holder,
 * then resolves twelve views by id from the row's root, each of which must exist with the stated
 * type. Unbind sets the stored holder to null first and then each field, so the binding cannot be
 * used twice.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StoreApplySubListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private StoreApplySubListAdapter.UseGuideHolder target;

  public StoreApplySubListAdapter$UseGuideHolder_ViewBinding(StoreApplySubListAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
    // tvIntoTime is looked up as a LinearLayout, not a TextView. The adapter toggles its
    // visibility and writes the check time into tvTime2.
    target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tvIntoTime, "field 'tvIntoTime'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tvTime2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tvTime3, "field 'tvTime3'", TextView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    // ll_bottom is the bar the adapter shows or hides depending on its status string.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreApplySubListAdapter.UseGuideHolder target = this.target;
    // This guard makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the holder keeps no view references after unbind. This list
    // must cover the same fields the constructor assigns.
    target.item_parent = null;
    target.tvIntoTime = null;
    target.tvNum = null;
    target.tvTotal = null;
    target.tvMoney = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tv_refuse = null;
    target.tv_agree = null;
    target.ll_bottom = null;
    target.tv_supplier = null;
  }
}
