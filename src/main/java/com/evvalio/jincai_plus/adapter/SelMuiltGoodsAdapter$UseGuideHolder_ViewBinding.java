/*
 * Wires the thirteen widgets of a goods row into a UseGuideHolder. The constructor looks up each
 * one by its id in the source view with findRequiredViewAsType. That call throws when the id is
 * absent or the view has a different class, and the quoted field name appears in its error
 * message. unbind nulls every field and drops the holder, so the row's views are no longer held
 * after release.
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
import com.evvalio.jincai_plus.widget.RoundImageView;

public class SelMuiltGoodsAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, which marks this binding as
   * spent.
   */
  private SelMuiltGoodsAdapter.UseGuideHolder target;

  public SelMuiltGoodsAdapter$UseGuideHolder_ViewBinding(SelMuiltGoodsAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tv_unit_name'", TextView.class);
    target.tv_size2 = Utils.findRequiredViewAsType(source, R.id.tv_size2, "field 'tv_size2'", TextView.class);
    // The logo is cast to the app's RoundImageView, so the layout must use that widget under this
    // id.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcvTag, "field 'rcvTag'", RecyclerView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tv_tag_num = Utils.findRequiredViewAsType(source, R.id.tv_tag_num, "field 'tv_tag_num'", TextView.class);
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.llShowMore, "field 'llShowMore'", LinearLayout.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_ong_tag = Utils.findRequiredViewAsType(source, R.id.tv_ong_tag, "field 'tv_ong_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    SelMuiltGoodsAdapter.UseGuideHolder target = this.target;
    // Calling unbind twice throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tv_name = null;
    target.tv_size = null;
    target.tv_unit_name = null;
    target.tv_size2 = null;
    target.img_logo = null;
    target.rlCancel = null;
    target.rcvTag = null;
    target.llPrice = null;
    target.tv_tag_num = null;
    target.llShowMore = null;
    target.img_check = null;
    target.tv_ong_tag = null;
  }
}
