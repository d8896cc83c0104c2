/*
 * Looks up the twelve views of a DirectAdapter.UseGuideHolder row by resource id and stores them
 * in the holder's fields; unbind sets those same fields back to null. The constructor has to
 * complete before DirectAdapter's onBindViewHolder reads any of these fields.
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

public class DirectAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private DirectAdapter.UseGuideHolder target;

  /**
   * Every lookup is required. If the row layout lacks the id, or the view there has another type,
   * findRequiredViewAsType throws and constructing the holder fails, so renaming a view in the
   * layout needs a matching change here.
   */
  public DirectAdapter$UseGuideHolder_ViewBinding(DirectAdapter.UseGuideHolder target, View source) {
    this.target = target;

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
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rcv_remark = Utils.findRequiredViewAsType(source, R.id.rcv_remark, "field 'rcv_remark'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a repeated call fails with
    // IllegalStateException instead of running twice. After this, the holder's view fields can no
    // longer be used.
    DirectAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.ll_parent = null;
    target.rcv_remark = null;
  }
}
