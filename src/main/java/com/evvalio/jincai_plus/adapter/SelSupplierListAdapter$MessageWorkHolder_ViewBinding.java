/*
 * Connects a SelSupplierListAdapter.MessageWorkHolder's four fields, including the selection image
 * imgSel, to the views with matching ids under source. unbind nulls the same four fields and works
 * only once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelSupplierListAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private SelSupplierListAdapter.MessageWorkHolder target;

  public SelSupplierListAdapter$MessageWorkHolder_ViewBinding(
      SelSupplierListAdapter.MessageWorkHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source, so the item layout must
    // contain each of these four ids.
    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imgSel = Utils.findRequiredViewAsType(source, R.id.imgSel, "field 'imgSel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelSupplierListAdapter.MessageWorkHolder target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.rlItem = null;
    target.tv_name = null;
    target.imgSel = null;
  }
}
