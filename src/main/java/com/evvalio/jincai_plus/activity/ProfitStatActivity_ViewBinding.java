/*
 * Connects a ProfitStatActivity's layout to its fields and routes taps on twelve views to the
 * activity's single onClick method. unbind undoes this. The constructor looks up each required
 * view under the source root. It casts views into the typed activity fields. For each clickable
 * view it keeps the raw view in a private field and attaches a debouncing listener that forwards
 * to target.onClick. unbind is meant to run once. It clears the activity fields, removes the
 * listeners through the stored views and drops them, and a second call throws
 * IllegalStateException.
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

public class ProfitStatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written and whose onClick receives taps; unbind sets this to null,
   * which marks the bindings as cleared.
   */
  private ProfitStatActivity target;

  /**
   * Held only so unbind can remove the click listeners; for the ll_* views these fields are the
   * only reference kept, because the activity has no matching field.
   */
  private View tvYesterdayView;
  private View tvTodayView;
  private View tvWeekView;
  private View rlZdyView;
  private View llBackView;
  private View llNum1TotalView;
  private View llNum2TotalView;
  private View llNum3TotalView;
  private View llFilter1View;
  private View llFilter2View;
  private View llFilter3View;
  private View llFilter4View;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated, or the required-view lookups fail.
   */
  public ProfitStatActivity_ViewBinding(ProfitStatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitStatActivity_ViewBinding(final ProfitStatActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and type-checked in one call, with no listener attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each clickable view follows the same steps: find it once, cast it into the activity field,
    // keep the raw view for unbind, then attach the listener; the description names both the field
    // and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
    target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    tvYesterdayView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click's re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onClick, so the activity must tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_zdy through tv_profit_rate are text outputs only; clicks on the custom range area are
    // taken by rl_zdy below.
    target.tv_zdy = Utils.findRequiredViewAsType(source, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    target.tv_sell_amount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'tv_sell_amount'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tv_tag3'", TextView.class);
    target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
    // rl_zdy is both a typed field on the activity and a click source, unlike the ll_* views
    // further down.
    view = Utils.findRequiredView(source, R.id.rl_zdy, "field 'rl_zdy' and method 'onClick'");
    target.rl_zdy = Utils.castView(view, R.id.rl_zdy, "field 'rl_zdy'", RelativeLayout.class);
    rlZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter1 = Utils.findRequiredViewAsType(source, R.id.iv_filter1, "field 'iv_filter1'", ImageView.class);
    target.iv_filter2 = Utils.findRequiredViewAsType(source, R.id.iv_filter2, "field 'iv_filter2'", ImageView.class);
    target.iv_filter3 = Utils.findRequiredViewAsType(source, R.id.iv_filter3, "field 'iv_filter3'", ImageView.class);
    target.iv_filter4 = Utils.findRequiredViewAsType(source, R.id.iv_filter4, "field 'iv_filter4'", ImageView.class);
    target.iv_zdy1 = Utils.findRequiredViewAsType(source, R.id.iv_zdy1, "field 'iv_zdy1'", ImageView.class);
    target.iv_zdy2 = Utils.findRequiredViewAsType(source, R.id.iv_zdy2, "field 'iv_zdy2'", ImageView.class);
    // ll_back and the ll_num/ll_filter views are bound for clicks only, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num1_total, "method 'onClick'");
    llNum1TotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num2_total, "method 'onClick'");
    llNum2TotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num3_total, "method 'onClick'");
    llNum3TotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter1, "method 'onClick'");
    llFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter2, "method 'onClick'");
    llFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter3, "method 'onClick'");
    llFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter4, "method 'onClick'");
    llFilter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a second unbind hits the
    // null check and throws instead of running the clearing twice.
    ProfitStatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that still reads these fields gets null rather than detached
    // views.
    target.recyclerView = null;
    target.tv_yesterday = null;
    target.tv_today = null;
    target.tv_week = null;
    target.tv_zdy = null;
    target.tv_sell_amount = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.tv_tag3 = null;
    target.tv_purchase = null;
    target.tv_profit = null;
    target.tv_profit_rate = null;
    target.rl_zdy = null;
    target.iv_filter1 = null;
    target.iv_filter2 = null;
    target.iv_filter3 = null;
    target.iv_filter4 = null;
    target.iv_zdy1 = null;
    target.iv_zdy2 = null;

    // Listeners are removed through the stored views because the ll_* views cannot be reached from
    // the activity.
    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    rlZdyView.setOnClickListener(null);
    rlZdyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llNum1TotalView.setOnClickListener(null);
    llNum1TotalView = null;
    llNum2TotalView.setOnClickListener(null);
    llNum2TotalView = null;
    llNum3TotalView.setOnClickListener(null);
    llNum3TotalView = null;
    llFilter1View.setOnClickListener(null);
    llFilter1View = null;
    llFilter2View.setOnClickListener(null);
    llFilter2View = null;
    llFilter3View.setOnClickListener(null);
    llFilter3View = null;
    llFilter4View.setOnClickListener(null);
    llFilter4View = null;
  }
}
