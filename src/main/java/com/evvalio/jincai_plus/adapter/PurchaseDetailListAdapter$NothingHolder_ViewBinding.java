/*
 * Connects a NothingHolder to the two views of its inflated row and later releases them. The
 * constructor looks up the image and the text by ID and throws if either is missing or of the
 * wrong type. unbind nulls both fields.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseDetailListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private PurchaseDetailListAdapter.NothingHolder target;

  public PurchaseDetailListAdapter$NothingHolder_ViewBinding(
      PurchaseDetailListAdapter.NothingHolder target, View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseDetailListAdapter.NothingHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
