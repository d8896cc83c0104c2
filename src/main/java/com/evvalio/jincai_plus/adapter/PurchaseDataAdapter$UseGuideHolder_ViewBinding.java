/*
 * Fills the five view fields of PurchaseDataAdapter.UseGuideHolder from one row at construction
 * and nulls them in unbind. A second unbind throws because target is already null.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 5 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class PurchaseDataAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private PurchaseDataAdapter.UseGuideHolder target;

  public PurchaseDataAdapter$UseGuideHolder_ViewBinding(PurchaseDataAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    // The two LinearLayouts are the cells that the adapter gives click listeners; the three
    // TextViews carry the values.
    target.ll_num1 = Utils.findRequiredViewAsType(source, R.id.ll_num1, "field 'll_num1'", LinearLayout.class);
    target.ll_num2 = Utils.findRequiredViewAsType(source, R.id.ll_num2, "field 'll_num2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseDataAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call sees null and throws.
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
    target.tv_order = null;
    target.ll_num1 = null;
    target.ll_num2 = null;
  }
}
