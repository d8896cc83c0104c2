/*
 * Wires each view field of a UseGuideHolder to its view in the row passed as source, and releases
 * them again under the Butter Knife Unbinder contract. The constructor resolves all twenty-five
 * fields by resource ID. Each lookup throws if the view is absent or cannot be cast to the field's
 * type, and the quoted field name goes into the message. unbind clears the stored target first and
 * then nulls every field, so each binding can be released once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseDetailListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null after unbind, which is how a repeated call is
   * detected.
   */
  private PurchaseDetailListAdapter.UseGuideHolder target;

  public PurchaseDetailListAdapter$UseGuideHolder_ViewBinding(
      PurchaseDetailListAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // A missing view throws here and stops construction, so the fields after it stay unset on the
    // holder.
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
    target.ll_th = Utils.findRequiredViewAsType(source, R.id.ll_th, "field 'll_th'", LinearLayout.class);
    target.tv_th = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tv_th'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before nulling the fields, so a second call fails at once with
    // IllegalStateException instead of touching the holder again.
    PurchaseDetailListAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer keeps references to any of its row's views.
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
    target.ll_th = null;
    target.tv_th = null;
    target.tv_store_name = null;
    target.ll_store = null;
  }
}
