/*
 * Connects the four text fields of a SettlementAdapter.UseGuideHolder to the views with ids
 * tv_date, tv_amount_sq, tv_amount_sh and tv_amount_yhk under a row's root view, and nulls them
 * again in unbind.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SettlementAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SettlementAdapter.UseGuideHolder target;

  public SettlementAdapter$UseGuideHolder_ViewBinding(SettlementAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is absent or the view is not
    // a TextView.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_amount_sq = Utils.findRequiredViewAsType(source, R.id.tv_amount_sq, "field 'tv_amount_sq'", TextView.class);
    target.tv_amount_sh = Utils.findRequiredViewAsType(source, R.id.tv_amount_sh, "field 'tv_amount_sh'", TextView.class);
    target.tv_amount_yhk = Utils.findRequiredViewAsType(source, R.id.tv_amount_yhk, "field 'tv_amount_yhk'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementAdapter.UseGuideHolder target = this.target;
    // A second unbind throws here, because the first call already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_amount_sq = null;
    target.tv_amount_sh = null;
    target.tv_amount_yhk = null;
  }
}
