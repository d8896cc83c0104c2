/*
 * ButterKnife binder for SaleAnalysisActivity. The constructor looks up fifteen views by id in the
 * given root and stores them in the activity's fields. It then wires the three rl_analysis
 * containers to the activity's single onClick(View) through debouncing listeners. unbind reverses
 * all of this and may run only once per binder. The activity is expected to tell the three
 * containers apart by view id inside onClick.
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
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleAnalysisActivity_ViewBinding implements Unbinder {
  private SaleAnalysisActivity target;

  private View rlAnalysis1View;

  private View rlAnalysis2View;

  private View rlAnalysis3View;

  public SaleAnalysisActivity_ViewBinding(SaleAnalysisActivity target) {
    // With no explicit root, the window's decor view is used, so the content view must already be
    // set, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from the layout or the view has the wrong
   * type, so a layout change that drops any of these ids fails here at bind time.
   */
  public SaleAnalysisActivity_ViewBinding(final SaleAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the target field in the exception message when a lookup
    // fails.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.ll_magicIndicator = Utils.findRequiredViewAsType(source, R.id.ll_magicIndicator, "field 'll_magicIndicator'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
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
    // The clickable containers are also kept in fields, because unbind needs them to detach their
    // listeners and they have no matching activity field.
    view = Utils.findRequiredView(source, R.id.rl_analysis1, "method 'onClick'");
    rlAnalysis1View = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a rapid
    // double tap forwards only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers share this handler; p0 is the clicked view, which lets the activity
        // branch on its id.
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
  }

  @Override
  public void unbind() {
    SaleAnalysisActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails loudly here instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.tv_page_name = null;
    target.customViewPager = null;
    target.ll_magicIndicator = null;
    target.magicIndicator = null;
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

    // The listeners are removed before the references are dropped, so the views stop calling back
    // into the activity.
    rlAnalysis1View.setOnClickListener(null);
    rlAnalysis1View = null;
    rlAnalysis2View.setOnClickListener(null);
    rlAnalysis2View = null;
    rlAnalysis3View.setOnClickListener(null);
    rlAnalysis3View = null;
  }
}
