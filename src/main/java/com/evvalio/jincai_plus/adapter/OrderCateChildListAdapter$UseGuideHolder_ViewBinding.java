/*
 * Binds the holder's tv_tag field to the required TextView with id tv_tag in the item view and
 * clears it again on unbind. Unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class OrderCateChildListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private OrderCateChildListAdapter.UseGuideHolder target;

  public OrderCateChildListAdapter$UseGuideHolder_ViewBinding(
      OrderCateChildListAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCateChildListAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
