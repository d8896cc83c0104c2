/*
 * ButterKnife Unbinder that connects WaiteConfirmOrderFragment's view fields to its inflated
 * layout. The constructor looks up each id inside source and assigns the view to the matching
 * field; findRequiredViewAsType throws with a message naming the field when the id is missing or
 * the view has another type, so every listed id must exist in the layout. unbind clears every
 * bound field and the stored target so the fragment keeps no views after its view is destroyed. A
 * second unbind finds target already null and throws IllegalStateException, so it must be called
 * once per binding.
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

public class WaiteConfirmOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private WaiteConfirmOrderFragment target;

  public WaiteConfirmOrderFragment_ViewBinding(WaiteConfirmOrderFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", CoordinatorLayout.class);
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.mapWebView, "field 'mapWebView'", WebView.class);
    target.ll_bottom_sheet1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet1, "field 'll_bottom_sheet1'", LinearLayout.class);
    target.tv_name_map = Utils.findRequiredViewAsType(source, R.id.tv_name_map, "field 'tv_name_map'", TextView.class);
    target.tv_order_num_map = Utils.findRequiredViewAsType(source, R.id.tv_order_num_map, "field 'tv_order_num_map'", TextView.class);
    target.tv_amount_map = Utils.findRequiredViewAsType(source, R.id.tv_amount_map, "field 'tv_amount_map'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.viewTemp1 = Utils.findRequiredView(source, R.id.viewTemp1, "field 'viewTemp1'");
    target.rcvTask = Utils.findRequiredViewAsType(source, R.id.rcvTask, "field 'rcvTask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaiteConfirmOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.srl = null;
    target.recyclerView_employee = null;
    target.tv_total_num = null;
    target.tv_confirm = null;
    target.img_check = null;
    target.iv_delete = null;
    target.ll_all = null;
    target.llBtmSel = null;
    target.rl_map = null;
    target.mapWebView = null;
    target.ll_bottom_sheet1 = null;
    target.tv_name_map = null;
    target.tv_order_num_map = null;
    target.tv_amount_map = null;
    target.viewTemp1 = null;
    target.rcvTask = null;
  }
}
