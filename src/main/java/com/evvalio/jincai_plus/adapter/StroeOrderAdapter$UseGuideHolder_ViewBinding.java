/*
 * Connects each field of the order row holder to the view with the matching id in the row layout,
 * and the holder's constructor starts this through ButterKnife.bind. The constructor runs the
 * lookups in declaration order. It stops with an exception at the first id that is missing or has
 * the wrong view type, so later fields stay unset. unbind first drops the stored target and then
 * nulls every field, so a repeat call is caught by the null check instead of running twice.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StroeOrderAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private StroeOrderAdapter.UseGuideHolder target;

  @UiThread
  public StroeOrderAdapter$UseGuideHolder_ViewBinding(StroeOrderAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // The quoted description is only used in the exception message when a lookup fails; it does
    // not affect which view gets bound.
    target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
    // rcv_img is a nested list; the adapter gives it a new layout manager and image adapter on
    // each bind.
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
    target.tv_total3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tv_total3'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StroeOrderAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields makes any later unbind on this object fail
    // at the check above.
    this.target = null;

    target.item_parent = null;
    target.rcv_img = null;
    target.tv_confirm = null;
    target.tv_cname = null;
    target.tv_num = null;
    target.tv_total1 = null;
    target.tv_total2 = null;
    target.tv_total3 = null;
    target.tv_time = null;
    target.img_check = null;
    target.ll_bottom = null;
    target.tv_add = null;
    target.tv_peisong = null;
  }
}
