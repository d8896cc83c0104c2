/*
 * Binds the views of a MarketInfoActivity layout to its fields, routes clicks on three of them to
 * the activity's onClick, and undoes all of it in unbind. The constructor looks up each view under
 * a root, casts it to the field's type and keeps the three clickable views so unbind can detach
 * their listeners later. unbind clears the activity's fields and may run only once per binding.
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

import com.github.mikephil.charting.charts.LineChart;
import com.evvalio.jincai_plus.R;

public class MarketInfoActivity_ViewBinding implements Unbinder {
  private MarketInfoActivity target;

  private View tvMethod1View;

  private View tvMethod2View;

  private View llScreenView;

  public MarketInfoActivity_ViewBinding(MarketInfoActivity target) {
    // With only an activity given, the window's decor view is the search root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketInfoActivity_ViewBinding(final MarketInfoActivity target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    View view;
    // A required lookup throws an exception naming the described field when the id is absent, so a
    // layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_method1, "field 'tv_method1' and method 'onClick'");
    target.tv_method1 = Utils.castView(view, R.id.tv_method1, "field 'tv_method1'", TextView.class);
    tvMethod1View = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap runs onClick once.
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
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'll_screen' and method 'onClick'");
    target.ll_screen = Utils.castView(view, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.rcv_platment = Utils.findRequiredViewAsType(source, R.id.rcv_platment, "field 'rcv_platment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tv_method1 = null;
    target.tv_method2 = null;
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.ll_screen = null;
    target.tv_confirm = null;
    target.imgClose = null;
    target.rcv_platment = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it.
    tvMethod1View.setOnClickListener(null);
    tvMethod1View = null;
    tvMethod2View.setOnClickListener(null);
    tvMethod2View = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
  }
}
