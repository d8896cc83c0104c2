/*
 * Fills all seventeen view fields of the order-row holder by looking each id up in the row view
 * passed in, and nulls every one of them on unbind. ButterKnife.bind in the holder's constructor
 * leads here, so the fields are set as soon as that constructor returns. The adapter's bind logic
 * relies on each of them being non-null.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class WaiteConfirmOrderAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private WaiteConfirmOrderAdapter.UseGuideHolder target;

  public WaiteConfirmOrderAdapter$UseGuideHolder_ViewBinding(WaiteConfirmOrderAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw at once rather than leave a
    // null field. The quoted field name appears in that error message.
    target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
    // The layout's rcv_img must be an androidx RecyclerView for this typed lookup to succeed.
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
    target.tv_take_time = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tv_take_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_change_name = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tv_change_name'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSendOk = Utils.findRequiredViewAsType(source, R.id.tvSendOk, "field 'tvSendOk'", TextView.class);
    target.tvStartSend = Utils.findRequiredViewAsType(source, R.id.tvStartSend, "field 'tvStartSend'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    WaiteConfirmOrderAdapter.UseGuideHolder target = this.target;
    // Guards against a second unbind: the target reference is dropped first, so repeating the call
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views once it is unbound.
    target.item_parent = null;
    target.rcv_img = null;
    target.tv_confirm = null;
    target.tv_cname = null;
    target.tv_num = null;
    target.tv_total1 = null;
    target.tv_total2 = null;
    target.tv_take_time = null;
    target.tv_send_time = null;
    target.tv_send_name = null;
    target.tv_change_name = null;
    target.ll_bottom = null;
    target.img_check = null;
    target.tvPhone = null;
    target.tvSendOk = null;
    target.tvStartSend = null;
    target.tv_add = null;
  }
}
