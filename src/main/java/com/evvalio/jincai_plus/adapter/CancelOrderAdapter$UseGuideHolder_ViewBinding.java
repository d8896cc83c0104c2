/*
 * Looks up the seven views of a cancelled-order row by resource id, stores them in the row
 * holder's fields, and nulls the same fields on unbind so the holder no longer keeps the views. It
 * runs from ButterKnife.bind in the holder's constructor, so the row layout must contain every
 * listed id.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class CancelOrderAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private CancelOrderAdapter.UseGuideHolder target;

  public CancelOrderAdapter$UseGuideHolder_ViewBinding(CancelOrderAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type. The layout id item_parent goes into the field ll_parent.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'll_parent'", LinearLayout.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderAdapter.UseGuideHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.rcv_img = null;
    target.tv_cname = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_total1 = null;
    target.tv_total2 = null;
  }
}
