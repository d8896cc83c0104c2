/*
 * Connects the views of one category card to a CateItemAdapter.UseGuideHolder and later clears
 * them. The constructor fills every holder field in one pass when the holder is built, before the
 * adapter sets any text or colors. unbind sets the fields back to null. A binding can be unbound
 * once, and target serves as the guard for that.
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
public class CateItemAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private CateItemAdapter.UseGuideHolder target;

  public CateItemAdapter$UseGuideHolder_ViewBinding(CateItemAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // Looked up without a type check because the holder keeps it as a plain View, and the adapter
    // only paints its background.
    target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
  }

  @Override
  public void unbind() {
    CateItemAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.view_tag = null;
    target.tv_cate = null;
    target.tv_amount = null;
    target.tv_rate = null;
  }
}
