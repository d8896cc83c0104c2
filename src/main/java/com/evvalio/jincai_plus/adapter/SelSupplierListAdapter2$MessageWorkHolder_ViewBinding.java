/*
 * Fills the four widget fields of a supplier row's holder from the item view, looking each one up
 * by id and casting it to the field's type. ButterKnife's required lookup fails at once if an id
 * is missing or has the wrong type. unbind then nulls the fields and the target, so only the first
 * unbind succeeds.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelSupplierListAdapter2$MessageWorkHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelSupplierListAdapter2.MessageWorkHolder target;

  public SelSupplierListAdapter2$MessageWorkHolder_ViewBinding(
      SelSupplierListAdapter2.MessageWorkHolder target, View source) {
    this.target = target;

    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imgSel = Utils.findRequiredViewAsType(source, R.id.imgSel, "field 'imgSel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelSupplierListAdapter2.MessageWorkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.rlItem = null;
    target.tv_name = null;
    target.imgSel = null;
  }
}
