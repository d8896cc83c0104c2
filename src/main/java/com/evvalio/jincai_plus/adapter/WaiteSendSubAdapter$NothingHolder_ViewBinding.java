/*
 * Wires a NothingHolder to its two views, an image and a text, found by id in the row view, and
 * clears them again when unbind is called.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class WaiteSendSubAdapter$NothingHolder_ViewBinding implements Unbinder {
  private WaiteSendSubAdapter.NothingHolder target;

  public WaiteSendSubAdapter$NothingHolder_ViewBinding(WaiteSendSubAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    WaiteSendSubAdapter.NothingHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
