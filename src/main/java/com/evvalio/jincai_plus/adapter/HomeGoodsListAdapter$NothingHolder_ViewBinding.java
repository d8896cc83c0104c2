/*
 * Connects a NothingHolder to its two placeholder views: the constructor looks up the image and
 * text views in the row by id and stores them on the holder, and unbind clears them again.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class HomeGoodsListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private HomeGoodsListAdapter.NothingHolder target;

  public HomeGoodsListAdapter$NothingHolder_ViewBinding(HomeGoodsListAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsListAdapter.NothingHolder target = this.target;
    // A second unbind call fails here, because the first call already dropped the holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
