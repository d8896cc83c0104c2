/*
 * Binds the invoice number, amount and date text views of a BillRecordAdapter row holder, and
 * nulls them on unbind. Each lookup names its field if the view is missing or of the wrong type.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 3 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class BillRecordAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private BillRecordAdapter.UseGuideHolder target;

  public BillRecordAdapter$UseGuideHolder_ViewBinding(BillRecordAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the holder's fields can be cleared after the binding drops it.
    BillRecordAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no = null;
    target.tv_amount = null;
    target.tv_date = null;
  }
}
