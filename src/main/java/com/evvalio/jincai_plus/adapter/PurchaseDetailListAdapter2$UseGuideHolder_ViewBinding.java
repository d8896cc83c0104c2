/*
 * Looks up each view of a product row inside the inflated row by resource id, casts it to its
 * widget type and stores it in the matching field of the adapter's content holder. The constructor
 * fills every field at once, so the holder is usable as soon as it returns; unbind then nulls the
 * same fields and the stored target. The holder and this binder share those fields, so a view
 * added on one side must be added on the other, with the same id, in both the lookup list and the
 * clearing list.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseDetailListAdapter2$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind uses that to detect a second call.
   */
  private PurchaseDetailListAdapter2.UseGuideHolder target;

  /**
   * Source is the row's root view and each lookup searches beneath it, so every id listed here
   * must exist in that layout.
   */
  public PurchaseDetailListAdapter2$UseGuideHolder_ViewBinding(PurchaseDetailListAdapter2.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each call fails at once with an error naming the field if the id is absent or the view has
    // another type, rather than leaving a null field that would fail later during binding.
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    target.tv_canecled = Utils.findRequiredViewAsType(source, R.id.tv_canecled, "field 'tv_canecled'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.llzj = Utils.findRequiredViewAsType(source, R.id.llzj, "field 'llzj'", LinearLayout.class);
    target.tv_zj_tag = Utils.findRequiredViewAsType(source, R.id.tv_zj_tag, "field 'tv_zj_tag'", TextView.class);
    target.tv_price_zj = Utils.findRequiredViewAsType(source, R.id.tv_price_zj, "field 'tv_price_zj'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.llRemark2 = Utils.findRequiredViewAsType(source, R.id.llRemark2, "field 'llRemark2'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The three editable fields bound here hold unit price, quantity and subtotal; they must stay
    // EditText because the adapter attaches text watchers and input filters to them.
    target.et_unit_price = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'et_unit_price'", EditText.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.iv_change = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'iv_change'", ImageView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_unit_change = Utils.findRequiredViewAsType(source, R.id.tv_unit_change, "field 'tv_unit_change'", TextView.class);
    target.tv_change_mark = Utils.findRequiredViewAsType(source, R.id.tv_change_mark, "field 'tv_change_mark'", TextView.class);
    target.tv_bfsh = Utils.findRequiredViewAsType(source, R.id.tv_bfsh, "field 'tv_bfsh'", TextView.class);
    target.et_xj = Utils.findRequiredViewAsType(source, R.id.et_xj, "field 'et_xj'", EditText.class);
    target.ll_th = Utils.findRequiredViewAsType(source, R.id.ll_th, "field 'll_th'", LinearLayout.class);
    target.tv_th = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tv_th'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.ll_nub1 = Utils.findRequiredViewAsType(source, R.id.ll_nub1, "field 'll_nub1'", LinearLayout.class);
    target.ll_nub2 = Utils.findRequiredViewAsType(source, R.id.ll_nub2, "field 'll_nub2'", LinearLayout.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseDetailListAdapter2.UseGuideHolder target = this.target;
    // Holding the target in a local and clearing the field right after makes a repeat call fail on
    // this check instead of touching the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder stops referring to the
    // row's views once unbound; a field left out of this list would keep its view reachable.
    target.img_check = null;
    target.img_logo = null;
    target.rlCancel = null;
    target.tv_canecled = null;
    target.rlName = null;
    target.tv_name = null;
    target.llSize = null;
    target.tv_amount = null;
    target.tv_no = null;
    target.tv_spec = null;
    target.rl_price = null;
    target.llPrice = null;
    target.tv_unit_price = null;
    target.llzj = null;
    target.tv_zj_tag = null;
    target.tv_price_zj = null;
    target.llRemark = null;
    target.llRemark2 = null;
    target.tvRemark = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.et_unit_price = null;
    target.tv_unit = null;
    target.iv_change = null;
    target.et_num = null;
    target.tv_unit_change = null;
    target.tv_change_mark = null;
    target.tv_bfsh = null;
    target.et_xj = null;
    target.ll_th = null;
    target.tv_th = null;
    target.tv_store_name = null;
    target.ll_nub1 = null;
    target.ll_nub2 = null;
    target.ll_store = null;
  }
}
