/*
 * Wires the views of a StatisticsFragment layout into the fragment's fields and sends their clicks
 * to the fragment's single onClick method, in the Butter Knife view-binding pattern. The
 * constructor looks up each view by resource id under a root view, casts it, and stores it on the
 * fragment. For each clickable view it also keeps its own reference and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls every
 * fragment field, detaches every listener and drops its own references. The constructor must run
 * before unbind, and unbind can succeed only once per instance.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment plus 21 View references, one for every view that received a click listener,
 * so that unbind can detach exactly those listeners later.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StatisticsFragment target;

  /**
   * Each of these click-view fields is written once in the constructor and read only in unbind;
   * none is exposed to the fragment.
   */
  private View tvTodayView;

  private View tvWeekView;

  private View tvYesterdayView;

  private View rlZdyView;

  private View tvSellAmountView;

  private View tvPurchaseView;

  private View tvProfitView;

  private View llFilter1View;

  private View llFilter2View;

  private View llFilter3View;

  private View llFilter4View;

  private View llDataAnalysisView;

  private View tvMethod1View;

  private View tvMethod2View;

  private View rlAnalysis1View;

  private View rlAnalysis2View;

  private View rlAnalysis3View;

  private View llNum1TotalView;

  private View llNum2TotalView;

  private View llNum3TotalView;

  private View llNum4TotalView;

  /**
   * source is the root whose subtree must contain every id used below. Utils.findRequiredView
   * throws IllegalStateException when an id is absent, and Utils.castView throws when a view has
   * the wrong class. Lookups run top to bottom with no rollback, so a failure midway leaves
   * earlier fragment fields assigned and listeners attached, and no binding instance is returned.
   */
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, because the
    // uncast View must be kept after the cast.
    View view;
    // Lookup and cast are split here, not done with findRequiredViewAsType, because the same View
    // object is also stored in tvTodayView and given a listener. The description names both the
    // field and the method so that a failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    tvTodayView = view;
    // target is the final constructor parameter, so each anonymous listener keeps the fragment
    // reachable for as long as the view holds the listener. p0 is the clicked view, and onClick
    // must tell the callers apart by that view, since every clickable view here shares the one
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same field-plus-listener pattern as tv_today, repeated for each view whose description
    // mentions method 'onClick'.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
    target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    tvYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, with no listener. In this group the click is attached to rl_zdy, bound next.
    target.tv_zdy = Utils.findRequiredViewAsType(source, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zdy, "field 'rl_zdy' and method 'onClick'");
    target.rl_zdy = Utils.castView(view, R.id.rl_zdy, "field 'rl_zdy'", RelativeLayout.class);
    rlZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings: findRequiredViewAsType does the lookup and the cast in one step, and
    // the View is not kept anywhere else.
    target.iv_zdy1 = Utils.findRequiredViewAsType(source, R.id.iv_zdy1, "field 'iv_zdy1'", ImageView.class);
    target.iv_zdy2 = Utils.findRequiredViewAsType(source, R.id.iv_zdy2, "field 'iv_zdy2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_amount, "field 'tv_sell_amount' and method 'onClick'");
    target.tv_sell_amount = Utils.castView(view, R.id.tv_sell_amount, "field 'tv_sell_amount'", TextView.class);
    tvSellAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tag and "last" text views beside each amount are display-only and get no click handling.
    target.tv_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tv_tag3'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_sell_amount_tag = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount_tag, "field 'tv_sell_amount_tag'", TextView.class);
    target.tv_sell_last = Utils.findRequiredViewAsType(source, R.id.tv_sell_last, "field 'tv_sell_last'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tv_purchase' and method 'onClick'");
    target.tv_purchase = Utils.castView(view, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    tvPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_purchase_tag = Utils.findRequiredViewAsType(source, R.id.tv_purchase_tag, "field 'tv_purchase_tag'", TextView.class);
    target.tv_purchase_last = Utils.findRequiredViewAsType(source, R.id.tv_purchase_last, "field 'tv_purchase_last'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tv_profit' and method 'onClick'");
    target.tv_profit = Utils.castView(view, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    tvProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_profit_tag = Utils.findRequiredViewAsType(source, R.id.tv_profit_tag, "field 'tv_profit_tag'", TextView.class);
    target.tv_profit_last = Utils.findRequiredViewAsType(source, R.id.tv_profit_last, "field 'tv_profit_last'", TextView.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
    target.tv_profit_rate_tag = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate_tag, "field 'tv_profit_rate_tag'", TextView.class);
    target.tv_profit_rate_last = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate_last, "field 'tv_profit_rate_last'", TextView.class);
    // Cast to MPAndroidChart's LineChart; if the layout declares a different view class under this
    // id, the cast check throws.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.tv_store_num = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.tv_supplier_num = Utils.findRequiredViewAsType(source, R.id.tv_supplier_num, "field 'tv_supplier_num'", TextView.class);
    target.tv_amount_cg = Utils.findRequiredViewAsType(source, R.id.tv_amount_cg, "field 'tv_amount_cg'", TextView.class);
    target.tv_entry_amount = Utils.findRequiredViewAsType(source, R.id.tv_entry_amount, "field 'tv_entry_amount'", TextView.class);
    target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.lineChart3, "field 'lineChart3'", LineChart.class);
    target.tv_profit_num_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_num_rate, "field 'tv_profit_num_rate'", TextView.class);
    target.tv_profit_num = Utils.findRequiredViewAsType(source, R.id.tv_profit_num, "field 'tv_profit_num'", TextView.class);
    // The four filter containers are clickable; the matching iv_filter1..4 image views are bound
    // later as plain fields with no listeners.
    view = Utils.findRequiredView(source, R.id.ll_filter1, "field 'll_filter1' and method 'onClick'");
    target.ll_filter1 = Utils.castView(view, R.id.ll_filter1, "field 'll_filter1'", LinearLayout.class);
    llFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter2, "field 'll_filter2' and method 'onClick'");
    target.ll_filter2 = Utils.castView(view, R.id.ll_filter2, "field 'll_filter2'", LinearLayout.class);
    llFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter3, "field 'll_filter3' and method 'onClick'");
    target.ll_filter3 = Utils.castView(view, R.id.ll_filter3, "field 'll_filter3'", LinearLayout.class);
    llFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter4, "field 'll_filter4' and method 'onClick'");
    target.ll_filter4 = Utils.castView(view, R.id.ll_filter4, "field 'll_filter4'", LinearLayout.class);
    llFilter4View = view;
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
    // The RecyclerView, the ll_num1..4 containers and the scroll view are stored as fields only.
    // The clickable ll_num*_total views are separate ids, bound at the end.
    target.rcv_merchant = Utils.findRequiredViewAsType(source, R.id.rcv_merchant, "field 'rcv_merchant'", RecyclerView.class);
    target.ll_num1 = Utils.findRequiredViewAsType(source, R.id.ll_num1, "field 'll_num1'", LinearLayout.class);
    target.ll_num2 = Utils.findRequiredViewAsType(source, R.id.ll_num2, "field 'll_num2'", LinearLayout.class);
    target.ll_num3 = Utils.findRequiredViewAsType(source, R.id.ll_num3, "field 'll_num3'", LinearLayout.class);
    target.ll_num4 = Utils.findRequiredViewAsType(source, R.id.ll_num4, "field 'll_num4'", LinearLayout.class);
    target.ll_analysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'll_analysis'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // ll_data_analysis gets both a field and a listener, while ll_analysis, bound just above, is a
    // field only.
    view = Utils.findRequiredView(source, R.id.ll_data_analysis, "field 'll_data_analysis' and method 'onClick'");
    target.ll_data_analysis = Utils.castView(view, R.id.ll_data_analysis, "field 'll_data_analysis'", LinearLayout.class);
    llDataAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_crese1 = Utils.findRequiredViewAsType(source, R.id.iv_crese1, "field 'iv_crese1'", ImageView.class);
    target.iv_crese2 = Utils.findRequiredViewAsType(source, R.id.iv_crese2, "field 'iv_crese2'", ImageView.class);
    target.iv_crese3 = Utils.findRequiredViewAsType(source, R.id.iv_crese3, "field 'iv_crese3'", ImageView.class);
    target.iv_crese4 = Utils.findRequiredViewAsType(source, R.id.iv_crese4, "field 'iv_crese4'", ImageView.class);
    // tv_method1 and tv_method2 share onClick with all the other clickable views, so the handler
    // must distinguish them by view id.
    view = Utils.findRequiredView(source, R.id.tv_method1, "field 'tv_method1' and method 'onClick'");
    target.tv_method1 = Utils.castView(view, R.id.tv_method1, "field 'tv_method1'", TextView.class);
    tvMethod1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_method2, "field 'tv_method2' and method 'onClick'");
    target.tv_method2 = Utils.castView(view, R.id.tv_method2, "field 'tv_method2'", TextView.class);
    tvMethod2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_merchant = Utils.findRequiredViewAsType(source, R.id.tv_total_merchant, "field 'tv_total_merchant'", TextView.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", TextView.class);
    target.iv_analysis = Utils.findRequiredViewAsType(source, R.id.iv_analysis, "field 'iv_analysis'", ImageView.class);
    // SmartRefreshLayout is the last view bound as a fragment field; everything after this gets
    // only a listener.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The description mentions only the method, so the fragment has no field for this view.
    // rlAnalysis1View is the only reference the binding holds to it, which unbind needs in order
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_analysis1, "method 'onClick'");
    rlAnalysis1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_analysis2, "method 'onClick'");
    rlAnalysis2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_analysis3, "method 'onClick'");
    rlAnalysis3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_num*_total views are listener-only, like the rl_analysis group, and are distinct from
    // the ll_num1..4 fields bound earlier.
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
    view = Utils.findRequiredView(source, R.id.ll_num4_total, "method 'onClick'");
    llNum4TotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Implements Unbinder; the fragment is expected to call this once when its views go away.
   */
  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // write to the fragment after this.target is null.
    StatisticsFragment target = this.target;
    // The guard makes a repeated call fail loudly with IllegalStateException instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that even a call made while this one is still running stops at the
    // guard.
    this.target = null;

    // Nulls every fragment field that the constructor assigned, so the fragment stops referring to
    // views of a destroyed layout. This list must stay in step with the constructor: a field added
    // there but left out here keeps its view alive.
    target.tv_today = null;
    target.tv_week = null;
    target.tv_yesterday = null;
    target.tv_zdy = null;
    target.rl_zdy = null;
    target.iv_zdy1 = null;
    target.iv_zdy2 = null;
    target.tv_sell_amount = null;
    target.tv_tag3 = null;
    target.tv_tag2 = null;
    target.tv_tag1 = null;
    target.tv_sell_amount_tag = null;
    target.tv_sell_last = null;
    target.tv_purchase = null;
    target.tv_purchase_tag = null;
    target.tv_purchase_last = null;
    target.tv_profit = null;
    target.tv_profit_tag = null;
    target.tv_profit_last = null;
    target.tv_profit_rate = null;
    target.tv_profit_rate_tag = null;
    target.tv_profit_rate_last = null;
    target.lineChart1 = null;
    target.tv_store_num = null;
    target.tv_order_num = null;
    target.tv_amount = null;
    target.lineChart2 = null;
    target.tv_supplier_num = null;
    target.tv_amount_cg = null;
    target.tv_entry_amount = null;
    target.lineChart3 = null;
    target.tv_profit_num_rate = null;
    target.tv_profit_num = null;
    target.ll_filter1 = null;
    target.ll_filter2 = null;
    target.ll_filter3 = null;
    target.ll_filter4 = null;
    target.iv_filter1 = null;
    target.iv_filter2 = null;
    target.iv_filter3 = null;
    target.iv_filter4 = null;
    target.rcv_merchant = null;
    target.ll_num1 = null;
    target.ll_num2 = null;
    target.ll_num3 = null;
    target.ll_num4 = null;
    target.ll_analysis = null;
    target.nsv = null;
    target.ll_data_analysis = null;
    target.iv_crese1 = null;
    target.iv_crese2 = null;
    target.iv_crese3 = null;
    target.iv_crese4 = null;
    target.tv_method1 = null;
    target.tv_method2 = null;
    target.tv_total_merchant = null;
    target.tv_analysis = null;
    target.iv_analysis = null;
    target.srl = null;

    // Each click-view field is non-null here, because the constructor either assigned all 21 or
    // threw and returned no binding. Setting the listener to null breaks the view-to-fragment
    // reference held by the anonymous listener, and the field is then dropped.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    rlZdyView.setOnClickListener(null);
    rlZdyView = null;
    tvSellAmountView.setOnClickListener(null);
    tvSellAmountView = null;
    tvPurchaseView.setOnClickListener(null);
    tvPurchaseView = null;
    tvProfitView.setOnClickListener(null);
    tvProfitView = null;
    llFilter1View.setOnClickListener(null);
    llFilter1View = null;
    llFilter2View.setOnClickListener(null);
    llFilter2View = null;
    llFilter3View.setOnClickListener(null);
    llFilter3View = null;
    llFilter4View.setOnClickListener(null);
    llFilter4View = null;
    llDataAnalysisView.setOnClickListener(null);
    llDataAnalysisView = null;
    tvMethod1View.setOnClickListener(null);
    tvMethod1View = null;
    tvMethod2View.setOnClickListener(null);
    tvMethod2View = null;
    // The listener-only views are cleared the same way; the binding's own fields are their only
    // references here, since the fragment has none.
    rlAnalysis1View.setOnClickListener(null);
    rlAnalysis1View = null;
    rlAnalysis2View.setOnClickListener(null);
    rlAnalysis2View = null;
    rlAnalysis3View.setOnClickListener(null);
    rlAnalysis3View = null;
    llNum1TotalView.setOnClickListener(null);
    llNum1TotalView = null;
    llNum2TotalView.setOnClickListener(null);
    llNum2TotalView = null;
    llNum3TotalView.setOnClickListener(null);
    llNum3TotalView = null;
    // Last of the 21 pairs; after this the binding holds no view and no fragment.
    llNum4TotalView.setOnClickListener(null);
    llNum4TotalView = null;
  }
}
