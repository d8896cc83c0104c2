/*
 * Looks up the placeholder row's image and text views and stores them in a
 * BuyOrderAdapter.NothingHolder, then clears them on unbind. Each lookup is required, so a layout
 * without either id fails while binding.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class BuyOrderAdapter$NothingHolder_ViewBinding implements Unbinder {
  private BuyOrderAdapter.NothingHolder target;

  public BuyOrderAdapter$NothingHolder_ViewBinding(BuyOrderAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyOrderAdapter.NothingHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
