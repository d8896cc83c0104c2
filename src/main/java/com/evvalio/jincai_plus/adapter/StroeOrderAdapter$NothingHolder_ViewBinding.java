/*
 * Connects the empty-state row holder's image and text fields to the views with matching ids in
 * its inflated layout, and clears them again on unbind. The holder's constructor starts this
 * through ButterKnife.bind.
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

public class StroeOrderAdapter$NothingHolder_ViewBinding implements Unbinder {
  private StroeOrderAdapter.NothingHolder target;

  @UiThread
  public StroeOrderAdapter$NothingHolder_ViewBinding(StroeOrderAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StroeOrderAdapter.NothingHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
