/*
 * Fills every view field of a UseGuideHolder from its row view and clears them again on unbind.
 * The constructor resolves each id inside the given source view, so source must be the inflated
 * goods row. The holder keeps those references until unbind sets all of them to null. One binding
 * object serves one holder, and unbind may run only once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class HomeGoodsListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private HomeGoodsListAdapter.UseGuideHolder target;

  /**
   * Each lookup is a required one: a missing id or a view of another class makes the library
   * throw, so the row layout must contain all twenty-two views with matching types.
   */
  public HomeGoodsListAdapter$UseGuideHolder_ViewBinding(HomeGoodsListAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tvSizeTag = Utils.findRequiredViewAsType(source, R.id.tvSizeTag, "field 'tvSizeTag'", TextView.class);
    target.tv_today_num = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tv_today_num'", TextView.class);
    target.tv_today_num_tag = Utils.findRequiredViewAsType(source, R.id.tv_today_num_tag, "field 'tv_today_num_tag'", TextView.class);
    target.tv_goods_id = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tv_goods_id'", TextView.class);
    target.tv_goods_id_tag = Utils.findRequiredViewAsType(source, R.id.tv_goods_id_tag, "field 'tv_goods_id_tag'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_shelf_life = Utils.findRequiredViewAsType(source, R.id.tv_shelf_life, "field 'tv_shelf_life'", TextView.class);
    // The logo is cast to the app's RoundImageView, so the layout must declare that widget for
    // img_logo rather than a plain ImageView.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    target.tv_xj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tv_xj'", TextView.class);
    target.tv_shj = Utils.findRequiredViewAsType(source, R.id.tv_shj, "field 'tv_shj'", TextView.class);
    target.tv_set_money = Utils.findRequiredViewAsType(source, R.id.tv_set_money, "field 'tv_set_money'", TextView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    // rcvTag is a nested list, and the adapter gives it a fresh layout manager and spec adapter on
    // every bind.
    target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcvTag, "field 'rcvTag'", RecyclerView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tv_tag_num = Utils.findRequiredViewAsType(source, R.id.tv_tag_num, "field 'tv_tag_num'", TextView.class);
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.llShowMore, "field 'llShowMore'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_ong_tag = Utils.findRequiredViewAsType(source, R.id.tv_ong_tag, "field 'tv_ong_tag'", TextView.class);
    target.ll_one_tag = Utils.findRequiredViewAsType(source, R.id.ll_one_tag, "field 'll_one_tag'", LinearLayout.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsListAdapter.UseGuideHolder target = this.target;
    // Reading the field into a local and nulling it first makes any later unbind call throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the row's views from the holder; adapter code must not
    // touch these fields afterwards, because each of them would be null.
    target.tvSizeTag = null;
    target.tv_today_num = null;
    target.tv_today_num_tag = null;
    target.tv_goods_id = null;
    target.tv_goods_id_tag = null;
    target.tv_name = null;
    target.tv_size = null;
    target.tv_shelf_life = null;
    target.img_logo = null;
    target.llNum = null;
    target.tv_xj = null;
    target.tv_shj = null;
    target.tv_set_money = null;
    target.rlCancel = null;
    target.rcvTag = null;
    target.llPrice = null;
    target.tv_tag_num = null;
    target.llShowMore = null;
    target.tv_price = null;
    target.tv_ong_tag = null;
    target.ll_one_tag = null;
    target.tv_edit = null;
  }
}
