/*
 * Connects the name and number TextViews of a SupplierListAdapter row; ButterKnife.bind runs it
 * from the holder's constructor. unbind nulls both fields so the holder stops holding the row's
 * views. It clears target first and throws if called again.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 2 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class SupplierListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as released.
   */
  private SupplierListAdapter.UseGuideHolder target;

  public SupplierListAdapter$UseGuideHolder_ViewBinding(SupplierListAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplierListAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
  }
}
