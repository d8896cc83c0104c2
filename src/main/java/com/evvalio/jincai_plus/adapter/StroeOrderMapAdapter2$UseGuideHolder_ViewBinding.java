/*
 * Looks up the ten views of an order row by id and stores them in the order holder's fields, and
 * clears those fields again in unbind. The holder's fields can only be read after this constructor
 * has run. Each lookup requires the view to be present in the row with the stated type.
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

public class StroeOrderMapAdapter2$UseGuideHolder_ViewBinding implements Unbinder {
  private StroeOrderMapAdapter2.UseGuideHolder target;

  public StroeOrderMapAdapter2$UseGuideHolder_ViewBinding(
      StroeOrderMapAdapter2.UseGuideHolder target, View source) {
    // Keeping the target lets unbind reach the holder later. A non-null target also marks the
    // bindings as still live.
    this.target = target;

    target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
    target.ll_rider = Utils.findRequiredViewAsType(source, R.id.ll_rider, "field 'll_rider'", LinearLayout.class);
    target.tv_rider = Utils.findRequiredViewAsType(source, R.id.tv_rider, "field 'tv_rider'", TextView.class);
    target.tv_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tv_complete_time'", TextView.class);
  }

  @Override
  public void unbind() {
    StroeOrderMapAdapter2.UseGuideHolder target = this.target;
    // unbind works only once: the target is nulled next, so a second call on the same binding
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.item_parent = null;
    target.tv_order_no = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_total = null;
    target.img_check = null;
    target.ll_bottom = null;
    target.ll_rider = null;
    target.tv_rider = null;
    target.tv_complete_time = null;
  }
}
