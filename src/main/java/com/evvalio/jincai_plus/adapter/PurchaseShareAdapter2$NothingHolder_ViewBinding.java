/*
 * Binds the image and text views of PurchaseShareAdapter2's empty-list holder into its fields, and
 * unbind nulls them. ButterKnife.bind in that holder's constructor reaches this class through the
 * holder's name, so the name and the constructor's parameters must keep matching.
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

public class PurchaseShareAdapter2$NothingHolder_ViewBinding implements Unbinder {
  private PurchaseShareAdapter2.NothingHolder target;

  @UiThread
  public PurchaseShareAdapter2$NothingHolder_ViewBinding(PurchaseShareAdapter2.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseShareAdapter2.NothingHolder target = this.target;
    // A null target means the fields were already cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
