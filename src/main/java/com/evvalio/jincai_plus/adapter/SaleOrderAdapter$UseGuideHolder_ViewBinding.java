/*
 * Attaches a SaleOrderAdapter.UseGuideHolder to the nine views of one sale-order row: the
 * clickable parent layout and eight text views for order number, goods count, quantities, amounts,
 * profit and profit rate. The constructor looks up each view by id under the source view and
 * stores it straight into the holder's package-private field. unbind drops every reference and may
 * run only once per binding.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SaleOrderAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SaleOrderAdapter.UseGuideHolder target;

  @UiThread
  public SaleOrderAdapter$UseGuideHolder_ViewBinding(SaleOrderAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // A lookup fails, naming the quoted field, when its id is absent from source. The row layout
    // must therefore carry all nine ids.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_out_quantity = Utils.findRequiredViewAsType(source, R.id.tv_out_quantity, "field 'tv_out_quantity'", TextView.class);
    target.tv_out_amount = Utils.findRequiredViewAsType(source, R.id.tv_out_amount, "field 'tv_out_amount'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderAdapter.UseGuideHolder target = this.target;
    // Clearing this.target first means any later call stops here with an exception and never
    // reaches the field resets below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's hold on the views once the row is unbound.
    target.ll_parent = null;
    target.tv_order_no = null;
    target.tv_goods_count = null;
    target.tv_quantity = null;
    target.tv_amount = null;
    target.tv_out_quantity = null;
    target.tv_out_amount = null;
    target.tv_profit = null;
    target.tv_profit_rate = null;
  }
}
