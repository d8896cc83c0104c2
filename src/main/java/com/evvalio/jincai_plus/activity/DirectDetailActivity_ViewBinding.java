/*
 * Connects a DirectDetailActivity to its layout: the constructor looks up each view by id, stores
 * it in the matching activity field, and wires tv_plcz, tv_change_all and ll_sel_all to the
 * activity's onClick through debouncing listeners. Those three clickable views are also kept here
 * so that unbind can detach their listeners after clearing the activity's view fields.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class DirectDetailActivity_ViewBinding implements Unbinder {
  private DirectDetailActivity target;

  private View view7f0905a2;

  private View view7f0904fb;

  private View view7f0902aa;

  public DirectDetailActivity_ViewBinding(DirectDetailActivity target) {
    // With no root view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DirectDetailActivity_ViewBinding(final DirectDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_plcz, "field 'tv_plcz' and method 'onClick'");
    target.tv_plcz = Utils.castView(view, R.id.tv_plcz, "field 'tv_plcz'", TextView.class);
    view7f0905a2 = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until the main
    // thread has run its posted reset, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_sel_all = Utils.findRequiredViewAsType(source, R.id.iv_sel_all, "field 'iv_sel_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_all, "field 'tv_change_all' and method 'onClick'");
    target.tv_change_all = Utils.castView(view, R.id.tv_change_all, "field 'tv_change_all'", TextView.class);
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_sel_all has no activity field; only its listener is bound, and the view is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_sel_all, "method 'onClick'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the views; reading them afterwards gives
    // null.
    target.tv_page_name = null;
    target.riv_img = null;
    target.tv_name = null;
    target.tv_tag = null;
    target.tv_amount = null;
    target.tv_spec = null;
    target.tv_order_num = null;
    target.rcv = null;
    target.ll_bottom = null;
    target.tv_plcz = null;
    target.iv_sel_all = null;
    target.tv_change_all = null;

    // Listeners are removed too, so the views no longer reach the activity through target.
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
