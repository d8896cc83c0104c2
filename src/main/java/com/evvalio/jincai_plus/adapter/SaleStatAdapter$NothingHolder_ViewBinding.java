/*
 * Attaches a SaleStatAdapter.NothingHolder to the image and text views found under a source view,
 * and clears them again. unbind may run only once after construction, because a second call
 * throws.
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

public class SaleStatAdapter$NothingHolder_ViewBinding implements Unbinder {
  private SaleStatAdapter.NothingHolder target;

  @UiThread
  public SaleStatAdapter$NothingHolder_ViewBinding(SaleStatAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing from source.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleStatAdapter.NothingHolder target = this.target;
    // A null target means the bindings were already cleared, so this line throws instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
