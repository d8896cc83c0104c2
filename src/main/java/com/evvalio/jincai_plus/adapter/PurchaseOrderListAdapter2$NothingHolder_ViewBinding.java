/*
 * Fills a NothingHolder's two view fields from its item view by resource ID, and clears them on
 * unbind. ButterKnife.bind finds this class by name: the holder's binary name plus _ViewBinding.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseOrderListAdapter2$NothingHolder_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter2.NothingHolder target;

  public PurchaseOrderListAdapter2$NothingHolder_ViewBinding(PurchaseOrderListAdapter2.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListAdapter2.NothingHolder target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
