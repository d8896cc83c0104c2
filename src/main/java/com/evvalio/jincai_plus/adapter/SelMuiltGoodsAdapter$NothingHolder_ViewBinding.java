/*
 * Finds the empty-state row's image and text views in the source view and stores them on the
 * holder. unbind later clears both fields, so the holder no longer keeps those views.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelMuiltGoodsAdapter$NothingHolder_ViewBinding implements Unbinder {
  private SelMuiltGoodsAdapter.NothingHolder target;

  public SelMuiltGoodsAdapter$NothingHolder_ViewBinding(SelMuiltGoodsAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    SelMuiltGoodsAdapter.NothingHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
