/*
 * Attaches a SaleStatAdapter.UseGuideHolder to the six text views of one statistics row: name,
 * category and four number columns. The constructor looks up each view by id under source and
 * stores it in the holder. unbind clears all six fields and works only once per binding.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SaleStatAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SaleStatAdapter.UseGuideHolder target;

  @UiThread
  public SaleStatAdapter$UseGuideHolder_ViewBinding(SaleStatAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // A lookup fails, naming the quoted field, when its id is absent, so item_sale_stat must carry
    // all six ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleStatAdapter.UseGuideHolder target = this.target;
    // This stops a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_cate = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num4 = null;
  }
}
