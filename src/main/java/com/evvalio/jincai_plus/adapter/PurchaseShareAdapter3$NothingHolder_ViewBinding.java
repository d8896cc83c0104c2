/*
 * Looks up the image and text views of the empty-list placeholder row inside its item view and
 * stores them on the NothingHolder, then clears them again in unbind.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseShareAdapter3$NothingHolder_ViewBinding implements Unbinder {
  private PurchaseShareAdapter3.NothingHolder target;

  public PurchaseShareAdapter3$NothingHolder_ViewBinding(PurchaseShareAdapter3.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseShareAdapter3.NothingHolder target = this.target;
    // unbind works only once: the first call nulls target and both fields, and a second call finds
    // target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
