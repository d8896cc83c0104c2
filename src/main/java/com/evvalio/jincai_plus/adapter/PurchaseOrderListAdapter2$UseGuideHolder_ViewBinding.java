/*
 * Connects the 23 view fields of a UseGuideHolder to the views of one purchase-order row, and
 * releases them later. The constructor runs once per holder, when the holder's constructor calls
 * ButterKnife.bind, and looks up every field in the inflated row. unbind drops the holder
 * reference and then sets every field to null. Both methods must match the holder's @BindView list
 * field for field.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseOrderListAdapter2$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PurchaseOrderListAdapter2.UseGuideHolder target;

  public PurchaseOrderListAdapter2$UseGuideHolder_ViewBinding(PurchaseOrderListAdapter2.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the result to the given class. If the view
    // is missing or of another type, findRequiredViewAsType throws, and the quoted string names
    // the field in that message. So the row layout must contain every one of these IDs, including
    // ones the adapter never reads, such as rlName, llSize and tv_dfj.
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tag_amonut = Utils.findRequiredViewAsType(source, R.id.tv_tag_amonut, "field 'tv_tag_amonut'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_zj_tag = Utils.findRequiredViewAsType(source, R.id.tv_zj_tag, "field 'tv_zj_tag'", TextView.class);
    target.rcv_remark = Utils.findRequiredViewAsType(source, R.id.rcv_remark, "field 'rcv_remark'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_check_all = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    target.tv_dfj = Utils.findRequiredViewAsType(source, R.id.tv_dfj, "field 'tv_dfj'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ll_rk = Utils.findRequiredViewAsType(source, R.id.ll_rk, "field 'll_rk'", LinearLayout.class);
    target.tv_rk_num = Utils.findRequiredViewAsType(source, R.id.tv_rk_num, "field 'tv_rk_num'", TextView.class);
    target.tv_rk_unit = Utils.findRequiredViewAsType(source, R.id.tv_rk_unit, "field 'tv_rk_unit'", TextView.class);
    target.tv_purchase_no = Utils.findRequiredViewAsType(source, R.id.tv_purchase_no, "field 'tv_purchase_no'", TextView.class);
    target.ll_purchase = Utils.findRequiredViewAsType(source, R.id.ll_purchase, "field 'll_purchase'", LinearLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListAdapter2.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    // After this the holder keeps no references to the row's views, and any use of these fields
    // throws NullPointerException.
    target.img_check = null;
    target.img_logo = null;
    target.rlName = null;
    target.tv_name = null;
    target.tv_tag_amonut = null;
    target.llSize = null;
    target.tv_amount = null;
    target.tv_spec = null;
    target.tv_update_time = null;
    target.tv_zj_tag = null;
    target.rcv_remark = null;
    target.ll_bottom = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
    target.tv_check_all = null;
    target.tv_dfj = null;
    target.ll_parent = null;
    target.ll_rk = null;
    target.tv_rk_num = null;
    target.tv_rk_unit = null;
    target.tv_purchase_no = null;
    target.ll_purchase = null;
    target.rlCancel = null;
  }
}
