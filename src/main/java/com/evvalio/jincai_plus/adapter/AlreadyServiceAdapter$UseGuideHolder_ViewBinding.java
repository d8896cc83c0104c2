/*
 * Connects each field of an AlreadyServiceAdapter.UseGuideHolder to the view with the same id
 * inside the row's item view, and unbind releases them again. ButterKnife.bind in the holder's
 * constructor creates this binding, so all sixteen fields are set before onBindViewHolder reads
 * any of them. unbind can run only once.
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

/**
 * Finds the 16 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class AlreadyServiceAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private AlreadyServiceAdapter.UseGuideHolder target;

  public AlreadyServiceAdapter$UseGuideHolder_ViewBinding(AlreadyServiceAdapter.UseGuideHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same object later.
    this.target = target;

    // Every lookup searches source, the row's root view. The first one that fails throws at once,
    // so the fields after it stay unset.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_uname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tv_uname'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_dist_time = Utils.findRequiredViewAsType(source, R.id.tv_dist_time, "field 'tv_dist_time'", TextView.class);
    target.tv_lianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tv_lianxi'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
  }

  @Override
  public void unbind() {
    AlreadyServiceAdapter.UseGuideHolder target = this.target;
    // The holder is read into a local before this.target is cleared, so a second call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled, so the holder no longer keeps the row's views
    // alive.
    target.ll_parent = null;
    target.rcv_img = null;
    target.tv_time = null;
    target.tv_distance = null;
    target.tv_cname = null;
    target.tv_uname = null;
    target.tv_addr = null;
    target.tv_num = null;
    target.tv_dist_time = null;
    target.tv_lianxi = null;
    target.tv_change = null;
    target.tv_peisong = null;
    target.img_check = null;
    target.ll_bottom = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
  }
}
