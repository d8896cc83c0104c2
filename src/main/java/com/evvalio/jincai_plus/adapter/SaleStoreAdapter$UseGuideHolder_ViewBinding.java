/*
 * Fills the four text fields of a SaleStoreAdapter store row by looking up each id in the row
 * view. On unbind it nulls them so the holder no longer points at the views. The constructor must
 * run first, and unbind works only once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SaleStoreAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SaleStoreAdapter.UseGuideHolder target;

  public SaleStoreAdapter$UseGuideHolder_ViewBinding(SaleStoreAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or is not a TextView, so
    // the layout and the holder fields must match.
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_num0 = Utils.findRequiredViewAsType(source, R.id.tv_num0, "field 'tv_num0'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleStoreAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num0 = null;
  }
}
