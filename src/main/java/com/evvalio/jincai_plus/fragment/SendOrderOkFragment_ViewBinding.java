/*
 * Binds SendOrderOkFragment's view fields to views found in a given root view and releases them
 * later. The constructor looks each view up by id in source, checks it against the expected type
 * and writes it into the target field; the quoted field name only labels the error raised when a
 * view is missing or of the wrong type. unbind nulls the same fields and drops the target
 * reference, so it runs once, after the views are no longer needed.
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

public class SendOrderOkFragment_ViewBinding implements Unbinder {
  private SendOrderOkFragment target;

  public SendOrderOkFragment_ViewBinding(SendOrderOkFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these ids fails here instead of leaving
    // a null field.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", CoordinatorLayout.class);
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.mapWebView, "field 'mapWebView'", WebView.class);
    target.ll_bottom_sheet1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet1, "field 'll_bottom_sheet1'", LinearLayout.class);
    target.rcvTask = Utils.findRequiredViewAsType(source, R.id.rcvTask, "field 'rcvTask'", RecyclerView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_name_map = Utils.findRequiredViewAsType(source, R.id.tv_name_map, "field 'tv_name_map'", TextView.class);
    target.tv_order_num_map = Utils.findRequiredViewAsType(source, R.id.tv_order_num_map, "field 'tv_order_num_map'", TextView.class);
    target.tv_amount_map = Utils.findRequiredViewAsType(source, R.id.tv_amount_map, "field 'tv_amount_map'", TextView.class);
    // Looked up as a plain View with no type check, unlike the other fields.
    target.viewTemp1 = Utils.findRequiredView(source, R.id.viewTemp1, "field 'viewTemp1'");
  }

  @Override
  public void unbind() {
    SendOrderOkFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind.
    target.srl = null;
    target.recyclerView_employee = null;
    target.tv_total_num = null;
    target.tv_confirm = null;
    target.img_check = null;
    target.ll_all = null;
    target.llBtmSel = null;
    target.rl_map = null;
    target.mapWebView = null;
    target.ll_bottom_sheet1 = null;
    target.rcvTask = null;
    target.iv_delete = null;
    target.tv_name_map = null;
    target.tv_order_num_map = null;
    target.tv_amount_map = null;
    target.viewTemp1 = null;
  }
}
