/*
 * Wires a SelGroupListAdapter.MessageWorkHolder to the four views of its item layout and later
 * clears them. The constructor looks up each view by id inside source through ButterKnife's Utils,
 * which throws if a view is missing or has the wrong type. unbind() then nulls the same four
 * fields and can run only once per binding.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelGroupListAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private SelGroupListAdapter.MessageWorkHolder target;

  public SelGroupListAdapter$MessageWorkHolder_ViewBinding(
      SelGroupListAdapter.MessageWorkHolder target, View source) {
    this.target = target;

    // Each lookup searches only below source, so the ids must exist in the layout the holder was
    // inflated from.
    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imgSel = Utils.findRequiredViewAsType(source, R.id.imgSel, "field 'imgSel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelGroupListAdapter.MessageWorkHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.rlItem = null;
    target.tv_name = null;
    target.imgSel = null;
  }
}
