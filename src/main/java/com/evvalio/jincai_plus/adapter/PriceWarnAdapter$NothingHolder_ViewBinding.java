/*
 * Finds the empty-state image and text views inside a NothingHolder's item view and stores them on
 * the holder, then clears them on unbind. The constructor does all the binding, and unbind works
 * only once: a second call finds the target already cleared and throws.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PriceWarnAdapter$NothingHolder_ViewBinding implements Unbinder {
  private PriceWarnAdapter.NothingHolder target;

  @UiThread
  public PriceWarnAdapter$NothingHolder_ViewBinding(PriceWarnAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the item layout or has a
    // different view type.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceWarnAdapter.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
