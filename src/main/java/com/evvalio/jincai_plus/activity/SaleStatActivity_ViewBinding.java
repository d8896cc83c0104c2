/*
 * Connects SaleStatActivity's layout to its fields and click handler. The constructor looks up
 * each view by id in the source view, which is the window's decor view by default. It stores each
 * view in the matching activity field and, for nine ids, attaches a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses this once: it clears the activity fields, detaches
 * those listeners and drops its own references, and a second call throws.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SaleStatActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already cleared.
   */
  private SaleStatActivity target;

  /**
   * References to every clicked view, kept only so unbind can remove their listeners; ll_back and
   * the ll_filter views have no activity field of their own.
   */
  private View todayClick;
  private View yesterdayClick;
  private View weekClick;
  private View amountClick;
  private View zdyClick;
  private View backClick;
  private View filter1Click;
  private View filter2Click;
  private View filter3Click;

  public SaleStatActivity_ViewBinding(SaleStatActivity target) {
    // The one-argument form searches the whole activity window, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SaleStatActivity_ViewBinding(final SaleStatActivity target, View source) {
    this.target = target;

    // The Utils lookups throw an IllegalStateException naming the quoted field when an id is
    // absent or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Views that are both a field and a click target are found once, cast and stored, and that
    // same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    todayClick = view;
    // Debouncing drops rapid repeated taps before they reach onClick, which then dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
    target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    yesterdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    weekClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_zdy gets no listener; the custom range is tapped through rl_zdy.
    target.tv_zdy = Utils.findRequiredViewAsType(source, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'tv_amount' and method 'onClick'");
    target.tv_amount = Utils.castView(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    amountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zdy, "field 'rl_zdy' and method 'onClick'");
    target.rl_zdy = Utils.castView(view, R.id.rl_zdy, "field 'rl_zdy'", RelativeLayout.class);
    zdyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter1 = Utils.findRequiredViewAsType(source, R.id.iv_filter1, "field 'iv_filter1'", ImageView.class);
    target.iv_filter2 = Utils.findRequiredViewAsType(source, R.id.iv_filter2, "field 'iv_filter2'", ImageView.class);
    target.iv_filter3 = Utils.findRequiredViewAsType(source, R.id.iv_filter3, "field 'iv_filter3'", ImageView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.iv_zdy1 = Utils.findRequiredViewAsType(source, R.id.iv_zdy1, "field 'iv_zdy1'", ImageView.class);
    target.iv_zdy2 = Utils.findRequiredViewAsType(source, R.id.iv_zdy2, "field 'iv_zdy2'", ImageView.class);
    // The back and sort-header views are click-only: they are found and given a listener but never
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter1, "method 'onClick'");
    filter1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter2, "method 'onClick'");
    filter2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter3, "method 'onClick'");
    filter3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleStatActivity target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and code reading these fields gets null.
    target.recyclerView = null;
    target.tv_today = null;
    target.tv_yesterday = null;
    target.tv_week = null;
    target.tv_zdy = null;
    target.tv_amount = null;
    target.rl_zdy = null;
    target.iv_filter1 = null;
    target.iv_filter2 = null;
    target.iv_filter3 = null;
    target.tv_tag = null;
    target.iv_zdy1 = null;
    target.iv_zdy2 = null;

    // Removing the listeners stops these views from calling back into the activity.
    todayClick.setOnClickListener(null);
    todayClick = null;
    yesterdayClick.setOnClickListener(null);
    yesterdayClick = null;
    weekClick.setOnClickListener(null);
    weekClick = null;
    amountClick.setOnClickListener(null);
    amountClick = null;
    zdyClick.setOnClickListener(null);
    zdyClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    filter1Click.setOnClickListener(null);
    filter1Click = null;
    filter2Click.setOnClickListener(null);
    filter2Click = null;
    filter3Click.setOnClickListener(null);
    filter3Click = null;
  }
}
