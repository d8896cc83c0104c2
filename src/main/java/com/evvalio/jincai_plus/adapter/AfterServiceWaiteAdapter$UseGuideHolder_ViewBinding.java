/*
 * Connects a UseGuideHolder to the views of its row: the constructor finds each view under source
 * by its R.id and assigns it to the holder field of the same name, and unbind sets those fields
 * back to null. ButterKnife.bind in the holder's constructor creates this object. Every lookup is
 * required, so an id missing from the inflated layout makes construction throw.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class AfterServiceWaiteAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private AfterServiceWaiteAdapter.UseGuideHolder target;

  public AfterServiceWaiteAdapter$UseGuideHolder_ViewBinding(AfterServiceWaiteAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_backe = Utils.findRequiredViewAsType(source, R.id.ll_backe, "field 'll_backe'", LinearLayout.class);
    // view_top and view_btm are taken as plain View with no type check, since the adapter only
    // changes their visibility.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_btm = Utils.findRequiredView(source, R.id.view_btm, "field 'view_btm'");
    target.tv_status_num = Utils.findRequiredViewAsType(source, R.id.tv_status_num, "field 'tv_status_num'", TextView.class);
    target.tv_lianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tv_lianxi'", TextView.class);
    target.tv_no_backe = Utils.findRequiredViewAsType(source, R.id.tv_no_backe, "field 'tv_no_backe'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    // img_logo is cast to the custom RoundImageView, so the layout must declare that widget at
    // this id and not a plain ImageView.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_backe_time = Utils.findRequiredViewAsType(source, R.id.tv_backe_time, "field 'tv_backe_time'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterServiceWaiteAdapter.UseGuideHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields read null, and this binding no longer holds the holder
    // either.
    target.ll_parent = null;
    target.ll_bottom = null;
    target.ll_backe = null;
    target.view_top = null;
    target.view_btm = null;
    target.tv_status_num = null;
    target.tv_lianxi = null;
    target.tv_no_backe = null;
    target.tv_confirm = null;
    target.tv_cname = null;
    target.img_logo = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_size = null;
    target.tv_time = null;
    target.tv_reason = null;
    target.tv_desc = null;
    target.tv_backe_time = null;
    target.img_check = null;
    target.tv_no = null;
    target.tvCopy = null;
  }
}
