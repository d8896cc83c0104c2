/*
 * Assigns the empty-state holder's image and text views from the item view by id, and unbind sets
 * them back to null. The target is cleared on the first unbind, so calling it again throws.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelUnitAdapter$NothingHolder_ViewBinding implements Unbinder {
  private SelUnitAdapter.NothingHolder target;

  public SelUnitAdapter$NothingHolder_ViewBinding(SelUnitAdapter.NothingHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and of the given type inside source.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    SelUnitAdapter.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
