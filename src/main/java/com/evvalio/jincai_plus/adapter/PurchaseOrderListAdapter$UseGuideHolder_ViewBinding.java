/*
 * Looks up each view of a PurchaseOrderListAdapter.UseGuideHolder row by id in the inflated item
 * view and stores it in the holder's matching field; unbind later nulls all of them. The
 * constructor does all the binding in one pass. unbind clears its own holder reference before the
 * fields, so a later call fails instead of touching a released holder.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseOrderListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter.UseGuideHolder target;

  /**
   * Every field is required: findRequiredViewAsType fails at construction if the layout lacks that
   * id or the view is not of the stated class, and the quoted field name goes into the error
   * message. A layout change must therefore keep all sixteen ids with compatible view types.
   */
  @UiThread
  public PurchaseOrderListAdapter$UseGuideHolder_ViewBinding(PurchaseOrderListAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tag_amonut = Utils.findRequiredViewAsType(source, R.id.tv_tag_amonut, "field 'tv_tag_amonut'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_zj_tag = Utils.findRequiredViewAsType(source, R.id.tv_zj_tag, "field 'tv_zj_tag'", TextView.class);
    target.rcv_remark = Utils.findRequiredViewAsType(source, R.id.rcv_remark, "field 'rcv_remark'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListAdapter.UseGuideHolder target = this.target;
    // Throws on a repeated call, so unbind is valid once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's links to the row's views; any field added to the
    // constructor needs a matching line here.
    target.img_check = null;
    target.img_logo = null;
    target.rlName = null;
    target.tv_name = null;
    target.tv_tag_amonut = null;
    target.llSize = null;
    target.tv_amount = null;
    target.tv_spec = null;
    target.tv_update_time = null;
    target.tv_zj_tag = null;
    target.rcv_remark = null;
    target.ll_bottom = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
    target.ll_parent = null;
    target.rlCancel = null;
  }
}
