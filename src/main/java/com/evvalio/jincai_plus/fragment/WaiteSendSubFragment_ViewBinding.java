/*
 * The constructor looks up nine views in the fragment's layout by id and writes them into its
 * fields, and unbind later nulls the same nine fields. The only state is the target reference, and
 * a null target marks the binding as spent. No click listeners are set, so unbinding touches
 * nothing but the fragment's fields.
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
 * Finds the nine views behind WaiteSendSubFragment's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class WaiteSendSubFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment. It is the first thing unbind clears.
   */
  private WaiteSendSubFragment target;

  /**
   * source is the root view whose subtree is searched. The fields are set in this order, so a
   * lookup that throws partway leaves the earlier fields already assigned.
   */
  public WaiteSendSubFragment_ViewBinding(WaiteSendSubFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.llTotalNum = Utils.findRequiredViewAsType(source, R.id.llTotalNum, "field 'llTotalNum'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
  }

  @Override
  public void unbind() {
    WaiteSendSubFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call sees null and throws instead of nulling again.
    this.target = null;

    // Nulling these drops the fragment's references to the views of this layout. The views
    // themselves are left untouched.
    target.recyclerView_employee = null;
    target.llTotalNum = null;
    target.srl = null;
    target.tv_cname = null;
    target.llBtmSel = null;
    target.tv_confirm = null;
    target.ll_all = null;
    target.img_check = null;
    target.tv_total_num = null;
  }
}
