/*
 * Binds the fragment's annotated view fields to views found by id under the given root, and nulls
 * them again on unbind. Each lookup is required and type-checked, so a layout that lacks one of
 * these ids, or holds a different view type there, fails at binding time with the field name in
 * the message. Fragment code that touches these fields must run between this constructor and
 * unbind; the rl_map null check in toggleModel covers calls made outside that window.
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

public class CancelOrderFragment_ViewBinding implements Unbinder {
  private CancelOrderFragment target;

  public CancelOrderFragment_ViewBinding(CancelOrderFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", CoordinatorLayout.class);
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.mapWebView, "field 'mapWebView'", WebView.class);
    target.ll_bottom_sheet1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet1, "field 'll_bottom_sheet1'", LinearLayout.class);
    target.rcvTask = Utils.findRequiredViewAsType(source, R.id.rcvTask, "field 'rcvTask'", RecyclerView.class);
    target.tv_name_map = Utils.findRequiredViewAsType(source, R.id.tv_name_map, "field 'tv_name_map'", TextView.class);
    target.tv_order_num_map = Utils.findRequiredViewAsType(source, R.id.tv_order_num_map, "field 'tv_order_num_map'", TextView.class);
    target.tv_amount_map = Utils.findRequiredViewAsType(source, R.id.tv_amount_map, "field 'tv_amount_map'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    CancelOrderFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that is being torn
    // down.
    target.srl = null;
    target.recyclerView_employee = null;
    target.rl_map = null;
    target.mapWebView = null;
    target.ll_bottom_sheet1 = null;
    target.rcvTask = null;
    target.tv_name_map = null;
    target.tv_order_num_map = null;
    target.tv_amount_map = null;
    target.iv_delete = null;
  }
}
