/*
 * Wires the empty-list placeholder row into WaiteSortAdapter.NothingHolder. The constructor looks
 * up the image and text views by id inside the inflated row and stores them in the holder's
 * fields. unbind drops the holder and nulls both fields.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class WaiteSortAdapter$NothingHolder_ViewBinding implements Unbinder {
  private WaiteSortAdapter.NothingHolder target;

  public WaiteSortAdapter$NothingHolder_ViewBinding(WaiteSortAdapter.NothingHolder target, View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    WaiteSortAdapter.NothingHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
