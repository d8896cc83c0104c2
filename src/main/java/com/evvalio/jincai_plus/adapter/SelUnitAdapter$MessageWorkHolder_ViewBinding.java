/*
 * Finds the unit row's container and name text views by id in the item view and assigns them to
 * the holder, failing if either one is missing or of another type. unbind clears both fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelUnitAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private SelUnitAdapter.MessageWorkHolder target;

  public SelUnitAdapter$MessageWorkHolder_ViewBinding(SelUnitAdapter.MessageWorkHolder target,
      View source) {
    this.target = target;

    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", RelativeLayout.class);
    target.tv_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tv_unit_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelUnitAdapter.MessageWorkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.tv_unit_name = null;
  }
}
