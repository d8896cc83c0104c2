/*
 * Finds every view that an order row needs inside the inflated row and stores each one in the
 * matching BuyOrderAdapter.UseGuideHolder field. On unbind it nulls the same fields.
 * ButterKnife.bind in the holder's constructor creates this binding, so all fields are set before
 * onBindViewHolder reads them. Every lookup is required: a row layout that lacks any of these ids
 * fails when the row is bound, rather than leaving a null field for later code to hit.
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

public class BuyOrderAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private BuyOrderAdapter.UseGuideHolder target;

  /**
   * source is the row's root view, and ids are searched only under it, so each holder gets its own
   * row's views and never those of another row.
   */
  public BuyOrderAdapter$UseGuideHolder_ViewBinding(BuyOrderAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
    // rcv_img is the row's nested image list; BuyOrderAdapter gives it a new layout manager and
    // adapter on every bind.
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_rece_time = Utils.findRequiredViewAsType(source, R.id.tv_rece_time, "field 'tv_rece_time'", TextView.class);
    target.rl_sender_info = Utils.findRequiredViewAsType(source, R.id.rl_sender_info, "field 'rl_sender_info'", RelativeLayout.class);
    target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearLayout.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a repeated unbind throws
    // instead of running the nulling twice.
    BuyOrderAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the row's views reachable after unbind.
    target.item_parent = null;
    target.rcv_img = null;
    target.tv_confirm = null;
    target.tv_cname = null;
    target.tv_num = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_copy = null;
    target.tv_rece_time = null;
    target.rl_sender_info = null;
    target.tv_total1 = null;
    target.tv_total2 = null;
    target.tv_time = null;
    target.ll_bottom = null;
    target.ll_amount = null;
    target.tv_share = null;
    target.tv_amount = null;
    target.iv_arrow = null;
  }
}
