/*
 * Connects OrderStoreFragment to its inflated layout. The constructor writes each located view
 * straight into the fragment's package-visible fields, and unbind reverses it. Those fields
 * therefore hold views only between construction and unbind.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the 18 views behind OrderStoreFragment's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class OrderStoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and that null is what
   * marks the binding as used up.
   */
  private OrderStoreFragment target;

  /**
   * source is the root that every id is searched under. Each lookup is required and runs in order,
   * so the first missing or mistyped view throws and leaves every field after it unassigned.
   */
  public OrderStoreFragment_ViewBinding(OrderStoreFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rcvTask = Utils.findRequiredViewAsType(source, R.id.rcvTask, "field 'rcvTask'", RecyclerView.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.ll_bottom_sheet1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet1, "field 'll_bottom_sheet1'", LinearLayout.class);
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.mapWebView, "field 'mapWebView'", WebView.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", CoordinatorLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    // Looked up without a type, so any View with this id is accepted and no cast can fail.
    target.viewTemp1 = Utils.findRequiredView(source, R.id.viewTemp1, "field 'viewTemp1'");
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_name_map = Utils.findRequiredViewAsType(source, R.id.tv_name_map, "field 'tv_name_map'", TextView.class);
    target.tv_order_num_map = Utils.findRequiredViewAsType(source, R.id.tv_order_num_map, "field 'tv_order_num_map'", TextView.class);
    target.tv_amount_map = Utils.findRequiredViewAsType(source, R.id.tv_amount_map, "field 'tv_amount_map'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStoreFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the field clears below even though
    // this.target is already null.
    this.target = null;

    // This binding registered no listeners, so nulling the fields is all that unbind has to undo.
    target.srl = null;
    target.rcvTask = null;
    target.recyclerView_employee = null;
    target.ll_bottom_sheet1 = null;
    target.mapWebView = null;
    target.llBtmSel = null;
    target.rl_map = null;
    target.ll_top = null;
    target.ll_all = null;
    target.img_check = null;
    target.tv_total_num = null;
    target.viewTemp1 = null;
    target.tv_total = null;
    target.iv_delete = null;
    target.tv_confirm = null;
    target.tv_name_map = null;
    target.tv_order_num_map = null;
    target.tv_amount_map = null;
  }
}
