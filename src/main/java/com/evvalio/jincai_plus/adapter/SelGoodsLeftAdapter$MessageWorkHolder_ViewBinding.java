/*
 * Connects the three views of a SelGoodsLeftAdapter category row, found by id when
 * ButterKnife.bind runs in the holder's constructor. unbind nulls them again and can be called
 * only once: a second call finds target already cleared and throws.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 3 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class SelGoodsLeftAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private SelGoodsLeftAdapter.MessageWorkHolder target;

  public SelGoodsLeftAdapter$MessageWorkHolder_ViewBinding(SelGoodsLeftAdapter.MessageWorkHolder target,
      View source) {
    this.target = target;

    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // view_tag is fetched as a plain View with no type check, which matches the holder's View
    // field; the adapter only changes its visibility.
    target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
  }

  @Override
  public void unbind() {
    SelGoodsLeftAdapter.MessageWorkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.tv_name = null;
    target.view_tag = null;
  }
}
