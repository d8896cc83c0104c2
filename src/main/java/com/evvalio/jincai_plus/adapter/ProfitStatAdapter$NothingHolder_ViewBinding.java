/*
 * Binds the image view and text view of ProfitStatAdapter's empty-data placeholder holder, and
 * unbind nulls both fields; target is cleared first, so a second unbind throws.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ProfitStatAdapter$NothingHolder_ViewBinding implements Unbinder {
  private ProfitStatAdapter.NothingHolder target;

  public ProfitStatAdapter$NothingHolder_ViewBinding(ProfitStatAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the inflated placeholder layout with matching widget types, or the
    // lookup throws.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitStatAdapter.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
