/*
 * Looks up the fourteen views of one price-warning row inside a UseGuideHolder's item view and
 * stores them on the holder's fields, and unbind clears those fields again. The constructor must
 * run on the item view inflated from the row layout, because every lookup is required and fails
 * with an exception if its id is absent or the view has another type. Unbind is meant to run once
 * per binding: it clears the stored target first, so a repeated call throws instead of touching
 * the holder.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PriceWarnAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private PriceWarnAdapter.UseGuideHolder target;

  @UiThread
  public PriceWarnAdapter$UseGuideHolder_ViewBinding(PriceWarnAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // The order of lookups does not matter, but each field set here must also be cleared in
    // unbind, or the holder keeps a reference to the view.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_warn_info = Utils.findRequiredViewAsType(source, R.id.tv_warn_info, "field 'tv_warn_info'", TextView.class);
    target.tv_good_name_detail = Utils.findRequiredViewAsType(source, R.id.tv_good_name_detail, "field 'tv_good_name_detail'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_warn_status = Utils.findRequiredViewAsType(source, R.id.tv_warn_status, "field 'tv_warn_status'", TextView.class);
    target.iv_status_arrow = Utils.findRequiredViewAsType(source, R.id.iv_status_arrow, "field 'iv_status_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceWarnAdapter.UseGuideHolder target = this.target;
    // A second unbind reaches this throw because the first one set the target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer reaches the
    // holder once unbind returns.
    this.target = null;

    target.tv_time = null;
    target.ll_title = null;
    target.tv_good_name = null;
    target.tv_red = null;
    target.iv_arrow = null;
    target.tv_warn_info = null;
    target.tv_good_name_detail = null;
    target.ll_detail = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.tv_supplier = null;
    target.ll_status = null;
    target.tv_warn_status = null;
    target.iv_status_arrow = null;
  }
}
