/*
 * Binds the two views of PurchaseShareAdapter's empty-list holder. The constructor looks up each
 * id under the holder's root view and stores it in a holder field, and unbind clears the fields
 * again. ButterKnife.bind, called in the holder's constructor, finds this class by the holder's
 * name.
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

public class PurchaseShareAdapter$NothingHolder_ViewBinding implements Unbinder {
  private PurchaseShareAdapter.NothingHolder target;

  @UiThread
  public PurchaseShareAdapter$NothingHolder_ViewBinding(PurchaseShareAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseShareAdapter.NothingHolder target = this.target;
    // target also marks whether the binding is live, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
