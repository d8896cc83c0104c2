/*
 * Binds the empty-state holder's image and text fields to views in its layout, and clears both
 * fields again on unbind.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StoreApplySubListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private StoreApplySubListAdapter.NothingHolder target;

  public StoreApplySubListAdapter$NothingHolder_ViewBinding(StoreApplySubListAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // Both views are required. A missing id or a view of another type makes the lookup throw, so
    // the layout and the holder must agree.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreApplySubListAdapter.NothingHolder target = this.target;
    // Unbind may run only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
