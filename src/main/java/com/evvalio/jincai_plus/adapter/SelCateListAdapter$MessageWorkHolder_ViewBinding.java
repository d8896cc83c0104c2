/*
 * Connects the four views of a SelCateListAdapter category row: the clickable parent, the inner
 * item whose background marks the selection, the name text and the check icon. ButterKnife.bind in
 * the holder's constructor runs this binding. unbind nulls the same fields once and throws on a
 * second call.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 4 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class SelCateListAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private SelCateListAdapter.MessageWorkHolder target;

  public SelCateListAdapter$MessageWorkHolder_ViewBinding(SelCateListAdapter.MessageWorkHolder target,
      View source) {
    this.target = target;

    // Both containers are looked up as RelativeLayout to match the holder's field types; if the
    // layout uses another type for either id, this lookup throws.
    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imgSel = Utils.findRequiredViewAsType(source, R.id.imgSel, "field 'imgSel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelCateListAdapter.MessageWorkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind finds null above and throws.
    this.target = null;

    target.ll_item_parent = null;
    target.rlItem = null;
    target.tv_name = null;
    target.imgSel = null;
  }
}
