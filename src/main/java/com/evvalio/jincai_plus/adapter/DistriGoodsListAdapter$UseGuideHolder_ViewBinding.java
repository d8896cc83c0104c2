/*
 * Binds the seven views of a goods row into a DistriGoodsListAdapter.UseGuideHolder so the adapter
 * can fill them, and releases them later. The constructor resolves every field by id from the
 * row's root view. unbind detaches the holder and nulls each field.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class DistriGoodsListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private DistriGoodsListAdapter.UseGuideHolder target;

  public DistriGoodsListAdapter$UseGuideHolder_ViewBinding(DistriGoodsListAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the item layout
    // must contain all seven ids with matching view classes.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_modify_remark = Utils.findRequiredViewAsType(source, R.id.tv_modify_remark, "field 'tv_modify_remark'", TextView.class);
    target.tv_add_remark = Utils.findRequiredViewAsType(source, R.id.tv_add_remark, "field 'tv_add_remark'", TextView.class);
    target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcvTag, "field 'rcvTag'", RecyclerView.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.tv_remark_num = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tv_remark_num'", TextView.class);
  }

  @Override
  public void unbind() {
    DistriGoodsListAdapter.UseGuideHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeat call finds null here and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.tv_name = null;
    target.tv_modify_remark = null;
    target.tv_add_remark = null;
    target.rcvTag = null;
    target.rl_more = null;
    target.tv_remark_num = null;
  }
}
