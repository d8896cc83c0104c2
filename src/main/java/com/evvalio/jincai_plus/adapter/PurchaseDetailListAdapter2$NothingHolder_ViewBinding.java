/*
 * Binds the image and text views of the adapter's empty-list holder from its inflated row, and
 * clears them again on unbind. The constructor fills both fields, and unbind may run only once per
 * instance.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseDetailListAdapter2$NothingHolder_ViewBinding implements Unbinder {
  private PurchaseDetailListAdapter2.NothingHolder target;

  public PurchaseDetailListAdapter2$NothingHolder_ViewBinding(PurchaseDetailListAdapter2.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseDetailListAdapter2.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the views lets the guard above reject any later call, and dropping
    // the view references lets the row be released.
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
