/*
 * Finds the empty-state image and text views in the inflated view and stores them in
 * NothingHolder. unbind nulls both fields and refuses a second call, because the target reference
 * is dropped on the first.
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

public class SaleDetailAdapter$NothingHolder_ViewBinding implements Unbinder {
  private SaleDetailAdapter.NothingHolder target;

  @UiThread
  public SaleDetailAdapter$NothingHolder_ViewBinding(SaleDetailAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // nothing_layout must contain both ids with these view types, or the holder cannot be built.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailAdapter.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
