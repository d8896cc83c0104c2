/*
 * Assigns the empty-state holder's image and text fields from the item view by id, and nulls them
 * again on unbind. The target reference is cleared on the first unbind, so any later call throws
 * IllegalStateException.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelSupplierListAdapter2$NothingHolder_ViewBinding implements Unbinder {
  private SelSupplierListAdapter2.NothingHolder target;

  public SelSupplierListAdapter2$NothingHolder_ViewBinding(
      SelSupplierListAdapter2.NothingHolder target, View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    SelSupplierListAdapter2.NothingHolder target = this.target;
    // The first call passes this check because target is still set; it is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
