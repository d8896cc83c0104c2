/*
 * Connects the five views of a SaleDataAdapter day row to the holder's fields; ButterKnife.bind in
 * the holder's constructor runs it. unbind nulls the same five fields so the holder drops its view
 * references. unbind works once only, because it clears target and rejects a second call.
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
public class SaleDataAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SaleDataAdapter.UseGuideHolder target;

  public SaleDataAdapter$UseGuideHolder_ViewBinding(SaleDataAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_out_store = Utils.findRequiredViewAsType(source, R.id.tv_out_store, "field 'tv_out_store'", TextView.class);
    // ll_num3 is the container that SaleDataAdapter uses as the tap target for the amount toast,
    // so it must be a LinearLayout in the row layout.
    target.ll_num3 = Utils.findRequiredViewAsType(source, R.id.ll_num3, "field 'll_num3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaleDataAdapter.UseGuideHolder target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
    target.tv_order = null;
    target.tv_out_store = null;
    target.ll_num3 = null;
  }
}
