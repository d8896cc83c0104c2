/*
 * Connects a SelSupplierListAdapter.NothingHolder's image and text fields to the ids in the
 * empty-state layout. unbind releases both fields and cannot be repeated.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelSupplierListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private SelSupplierListAdapter.NothingHolder target;

  public SelSupplierListAdapter$NothingHolder_ViewBinding(SelSupplierListAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    SelSupplierListAdapter.NothingHolder target = this.target;
    // The stored target is null after the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
