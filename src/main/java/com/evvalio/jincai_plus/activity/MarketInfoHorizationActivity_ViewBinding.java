/*
 * Wires the horizontal market-info screen. It finds the title, the chart and the six ll_lendge
 * rows under a root and assigns them to the activity's fields, then hooks ll_back and tv_method1
 * to the activity's onClick. Those two clickable views are kept only so unbind can remove their
 * listeners.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.evvalio.jincai_plus.R;

public class MarketInfoHorizationActivity_ViewBinding implements Unbinder {
  private MarketInfoHorizationActivity target;

  private View llBackView;

  private View tvMethod1View;

  public MarketInfoHorizationActivity_ViewBinding(MarketInfoHorizationActivity target) {
    // Searches from the window's decor view, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MarketInfoHorizationActivity_ViewBinding(final MarketInfoHorizationActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.ll_lendge1 = Utils.findRequiredViewAsType(source, R.id.ll_lendge1, "field 'll_lendge1'", LinearLayout.class);
    target.ll_lendge2 = Utils.findRequiredViewAsType(source, R.id.ll_lendge2, "field 'll_lendge2'", LinearLayout.class);
    target.ll_lendge3 = Utils.findRequiredViewAsType(source, R.id.ll_lendge3, "field 'll_lendge3'", LinearLayout.class);
    target.ll_lendge4 = Utils.findRequiredViewAsType(source, R.id.ll_lendge4, "field 'll_lendge4'", LinearLayout.class);
    target.ll_lendge5 = Utils.findRequiredViewAsType(source, R.id.ll_lendge5, "field 'll_lendge5'", LinearLayout.class);
    target.ll_lendge6 = Utils.findRequiredViewAsType(source, R.id.ll_lendge6, "field 'll_lendge6'", LinearLayout.class);
    View view;
    // ll_back and tv_method1 are bound for clicks only; the activity has no field for them, so no
    // cast is done.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // Debounced so that a rapid second tap on back or tv_method1 does not run onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_method1, "method 'onClick'");
    tvMethod1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketInfoHorizationActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lineChart1 = null;
    target.ll_lendge1 = null;
    target.ll_lendge2 = null;
    target.ll_lendge3 = null;
    target.ll_lendge4 = null;
    target.ll_lendge5 = null;
    target.ll_lendge6 = null;

    // Detaching the listeners ends the views' references to the activity through the anonymous
    // listener classes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvMethod1View.setOnClickListener(null);
    tvMethod1View = null;
  }
}
