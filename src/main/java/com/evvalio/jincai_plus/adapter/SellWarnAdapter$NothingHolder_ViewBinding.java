/*
 * Connects the two views of a SellWarnAdapter.NothingHolder to the views with ids iv_nothing and
 * tv_nothing under a given root, and sets both fields back to null in unbind.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SellWarnAdapter$NothingHolder_ViewBinding implements Unbinder {
  private SellWarnAdapter.NothingHolder target;

  public SellWarnAdapter$NothingHolder_ViewBinding(SellWarnAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    SellWarnAdapter.NothingHolder target = this.target;
    // A second unbind on the same instance fails here, because the first call already dropped the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
