/*
 * Wires the eight views of a ProfitDataAdapter row holder from an inflated item view and releases
 * them again: the constructor looks up each id in the source view and stores it on the holder, and
 * unbind clears the same fields.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ProfitDataAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ProfitDataAdapter.UseGuideHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the source view or
   * is not the expected widget type, so the item layout must contain all eight ids.
   */
  public ProfitDataAdapter$UseGuideHolder_ViewBinding(ProfitDataAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_out_store = Utils.findRequiredViewAsType(source, R.id.tv_out_store, "field 'tv_out_store'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.ll_num1 = Utils.findRequiredViewAsType(source, R.id.ll_num1, "field 'll_num1'", LinearLayout.class);
    target.ll_num2 = Utils.findRequiredViewAsType(source, R.id.ll_num2, "field 'll_num2'", LinearLayout.class);
    target.ll_num3 = Utils.findRequiredViewAsType(source, R.id.ll_num3, "field 'll_num3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfitDataAdapter.UseGuideHolder target = this.target;
    // unbind may run once per instance; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
    target.tv_order = null;
    target.tv_out_store = null;
    target.tv_rate = null;
    target.ll_num1 = null;
    target.ll_num2 = null;
    target.ll_num3 = null;
  }
}
