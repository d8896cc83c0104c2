/*
 * Looks up nine views by id under a source view and stores them in StoreDataActivity's fields:
 * eight TextViews for the title and figures and one RecyclerView. The one-argument constructor
 * searches the activity's decor view, so it must run after setContentView. unbind clears the
 * stored target first and then nulls every field; a second call throws.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds StoreDataActivity's summary views and store list; unbind clears them.
 */
public class StoreDataActivity_ViewBinding implements Unbinder {
  private StoreDataActivity target;

  public StoreDataActivity_ViewBinding(StoreDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDataActivity_ViewBinding(StoreDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with this id or the view is not the requested
    // type, so a missing view fails the constructor rather than leaving a null field.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_out_amount = Utils.findRequiredViewAsType(source, R.id.tv_out_amount, "field 'tv_out_amount'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
    target.tv_store_num = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreDataActivity target = this.target;
    // Clearing target before the fields means a repeated call reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.tv_page_name = null;
    target.tv_merchant_name = null;
    target.tv_date = null;
    target.tv_order_amount = null;
    target.tv_out_amount = null;
    target.tv_profit = null;
    target.tv_profit_rate = null;
    target.tv_store_num = null;
    target.recyclerView = null;
  }
}
