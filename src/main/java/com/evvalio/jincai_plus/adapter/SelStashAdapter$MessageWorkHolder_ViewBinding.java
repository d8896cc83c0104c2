/*
 * Connects a SelStashAdapter.MessageWorkHolder's four view fields to the views with matching ids
 * under source, and clears them again. The constructor assigns each field by id, and unbind nulls
 * the same fields exactly once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelStashAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private SelStashAdapter.MessageWorkHolder target;

  public SelStashAdapter$MessageWorkHolder_ViewBinding(SelStashAdapter.MessageWorkHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing from source, so a layout mismatch
    // fails while the holder is being built.
    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
  }

  @Override
  public void unbind() {
    SelStashAdapter.MessageWorkHolder target = this.target;
    // Because the first unbind nulls target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.rlItem = null;
    target.tv_name = null;
    target.view_tag = null;
  }
}
