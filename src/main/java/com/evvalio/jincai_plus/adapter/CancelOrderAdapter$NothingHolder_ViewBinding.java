/*
 * Connects the placeholder holder's icon and text fields to views in the inflated row and clears
 * them again on unbind. ButterKnife.bind on a NothingHolder finds this class by the holder's class
 * name plus the _ViewBinding suffix.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class CancelOrderAdapter$NothingHolder_ViewBinding implements Unbinder {
  private CancelOrderAdapter.NothingHolder target;

  public CancelOrderAdapter$NothingHolder_ViewBinding(CancelOrderAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderAdapter.NothingHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
