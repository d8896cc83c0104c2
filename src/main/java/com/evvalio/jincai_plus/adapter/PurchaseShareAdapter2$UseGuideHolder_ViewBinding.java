/*
 * Looks up the seven views of one row of PurchaseShareAdapter2 under the row's root view and
 * stores them in UseGuideHolder's fields for onBindViewHolder to fill. unbind sets them back to
 * null. This holder has no store-header views, but it uses the same item_buy_share_list layout as
 * PurchaseShareAdapter, so these ids must stay in that layout.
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

public class PurchaseShareAdapter2$UseGuideHolder_ViewBinding implements Unbinder {
  private PurchaseShareAdapter2.UseGuideHolder target;

  @UiThread
  public PurchaseShareAdapter2$UseGuideHolder_ViewBinding(
      PurchaseShareAdapter2.UseGuideHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field, when the holder is
    // created.
    target.tv_title1_share = Utils.findRequiredViewAsType(source, R.id.tv_title1_share, "field 'tv_title1_share'", TextView.class);
    target.tv_title2_share = Utils.findRequiredViewAsType(source, R.id.tv_title2_share, "field 'tv_title2_share'", TextView.class);
    target.tv_title3_share = Utils.findRequiredViewAsType(source, R.id.tv_title3_share, "field 'tv_title3_share'", TextView.class);
    target.tv_title4_share = Utils.findRequiredViewAsType(source, R.id.tv_title4_share, "field 'tv_title4_share'", TextView.class);
    target.tv_title5_share = Utils.findRequiredViewAsType(source, R.id.tv_title5_share, "field 'tv_title5_share'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseShareAdapter2.UseGuideHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1_share = null;
    target.tv_title2_share = null;
    target.tv_title3_share = null;
    target.tv_title4_share = null;
    target.tv_title5_share = null;
    target.llRemark = null;
    target.tvRemark = null;
  }
}
