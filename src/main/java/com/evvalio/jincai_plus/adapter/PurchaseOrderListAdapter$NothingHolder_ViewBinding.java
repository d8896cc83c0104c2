/*
 * Attaches the two placeholder views of a PurchaseOrderListAdapter.NothingHolder to an inflated
 * row and later releases them. The constructor must run first, and unbind may run only once per
 * binding.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseOrderListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter.NothingHolder target;

  @UiThread
  public PurchaseOrderListAdapter$NothingHolder_ViewBinding(PurchaseOrderListAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListAdapter.NothingHolder target = this.target;
    // A second unbind finds target already null and throws, so the references are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
