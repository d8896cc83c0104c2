/*
 * Looks up the nine views of one purchase-line row under the row's root view and stores them in
 * the fields of PurchaseShareAdapter.UseGuideHolder. onBindViewHolder in the adapter then fills
 * those fields with text and visibility. unbind sets the same fields back to null.
 * ButterKnife.bind, called in the holder's constructor, reaches this class, so every id here must
 * exist in the item_buy_share_list layout that the adapter inflates.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseShareAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private PurchaseShareAdapter.UseGuideHolder target;

  @UiThread
  public PurchaseShareAdapter$UseGuideHolder_ViewBinding(
      PurchaseShareAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a row layout missing any of these ids fails when the holder is created.
    target.tv_title1_share = Utils.findRequiredViewAsType(source, R.id.tv_title1_share, "field 'tv_title1_share'", TextView.class);
    target.tv_title2_share = Utils.findRequiredViewAsType(source, R.id.tv_title2_share, "field 'tv_title2_share'", TextView.class);
    target.tv_title3_share = Utils.findRequiredViewAsType(source, R.id.tv_title3_share, "field 'tv_title3_share'", TextView.class);
    target.tv_title4_share = Utils.findRequiredViewAsType(source, R.id.tv_title4_share, "field 'tv_title4_share'", TextView.class);
    target.tv_title5_share = Utils.findRequiredViewAsType(source, R.id.tv_title5_share, "field 'tv_title5_share'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseShareAdapter.UseGuideHolder target = this.target;
    // target is cleared before the fields are nulled, so a second call finds null and throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1_share = null;
    target.tv_title2_share = null;
    target.tv_title3_share = null;
    target.tv_title4_share = null;
    target.tv_title5_share = null;
    target.tv_store_name = null;
    target.llRemark = null;
    target.ll_store = null;
    target.tvRemark = null;
  }
}
