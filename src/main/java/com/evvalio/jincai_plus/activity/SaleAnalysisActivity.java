/*
 * Loads and shows analysis for a 7-day or 30-day window. onCreate attaches the view to the
 * injected presenter, sets up three line charts and a two-tab indicator bound to the pager, then
 * requests line data for analysis_type. Selecting a tab sets analysis_type and requests again, and
 * the reload callback does the same. getManageIndexLineResult fills the order, purchase and profit
 * summaries and rebuilds each chart. analysis_type is shared: the request, the x-axis labels and
 * openDetail all read its current value, and tapping a chart point or summary row opens a detail
 * screen.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.ManageIndexLineResult;
import com.evvalio.jincai_plus.model.ManageIndexResult;
import com.evvalio.jincai_plus.model.ManageSaleResult;
import com.evvalio.jincai_plus.presenter.StatissticsPresenter;
import com.evvalio.jincai_plus.pview.StatisticsView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ExamplePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Description:经营分析 (sales, purchase and profit trends of the last 7 or 30 days). The same panel
 * as the statistics page's data analysis, on its own screen.
 */
public class SaleAnalysisActivity extends BaseActivity implements StatisticsView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_magicIndicator)
    LinearLayout ll_magicIndicator;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.tv_store_num)
    TextView tv_store_num;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.tv_supplier_num)
    TextView tv_supplier_num;
    @BindView(R.id.tv_amount_cg)
    TextView tv_amount_cg;
    @BindView(R.id.tv_entry_amount)
    TextView tv_entry_amount;
    @BindView(R.id.lineChart3)
    LineChart lineChart3;
    @BindView(R.id.tv_profit_num_rate)
    TextView tv_profit_num_rate;
    @BindView(R.id.tv_profit_num)
    TextView tv_profit_num;

    /**
     * Must be set by the component's inject call before onCreate reaches attachView.
     */
    @Inject
    StatissticsPresenter mPresenter;

    /**
     * Tab labels in index order: index 0 is the 7-day tab (type 1) and index 1 is the 30-day tab
     * (type 2).
     */
    private static final String[] CHANNELS = new String[]{"近7天", "近30天"};
    /**
     * The same list object is passed to the pager adapter and read by the navigator adapter for
     * title count and text, so both follow the CHANNELS order.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(CHANNELS));
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
    /**
     * Read at the moment of use by the request, the x-axis formatter and openDetail. A tab change
     * therefore affects charts already on screen as well as the next request.
     */
    private int analysis_type = 1;// 1= 按周，2=按月，

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sale_analysis);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Attached before any request, so the presenter has a view to return results to.
        mPresenter.attachView(this);
        tv_page_name.setText("经营分析");
        initLineChart();
        customViewPager.setAdapter(mExamplePagerAdapter);
        initMagicIndicator();
        // Retries with the current analysis_type, so a reload asks again for the tab that failed.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getManageIndexLine();
            }
        });
        setPageState(PageState.LOADING);
        // The pager does not report its initial page through onPageSelected, so the first 7-day
        // request is made here.
        getManageIndexLine();
    }

    private void getManageIndexLine() {
        mPresenter.getManageIndexLine(analysis_type);
    }

    private void initLineChart() {
        initLineChart(lineChart1);
        initLineChart(lineChart2);
        initLineChart(lineChart3);
    }

    /**
     * Applies the display settings shared by all three charts; data and axes are set per result in
     * setLineChartData.
     */
    private void initLineChart(LineChart lineChart) {
        lineChart.getDescription().setEnabled(false);
        // Each successful result calls clear() first. A chart whose section is absent from that
        // result shows this text again.
        lineChart.setNoDataText("加载中");
        lineChart.setDrawGridBackground(false);
        lineChart.setPinchZoom(true);
        // Zoom is horizontal only: pinch zooms x, y scaling is off and double-tap zoom is
        // disabled.
        lineChart.setScaleYEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getLegend().setEnabled(false);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the width evenly between the two titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // This title view takes its size in pixels, so 15dp is converted first.
                clipPagerTitleView.setTextSize(DensityUtils.dip2px(SaleAnalysisActivity.this, 15));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_595959));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only changes the page. The data request comes from
                        // onPageSelected.
                        customViewPager.setCurrentItem(index);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the navigator height minus 1dp above and below.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height4);
                float borderWidth = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                indicator.setRoundRadius(dp2px(5));
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards pager scrolling to the indicator. The listener added below is separate and
        // handles the data reload.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to type 1 and any other position to type 2.
                analysis_type = position == 0 ? 1 : 2;
                // Tapping the title of the page already shown fires no selection, so it triggers
                // no reload.
                getManageIndexLine();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * This screen only requests getManageIndexLine, so this and the other empty StatisticsView
     * callbacks have nothing to handle.
     */
    @Override
    public void getManageIndexResult(ManageIndexResult result) {

    }

    /**
     * Fills the order, purchase and profit summaries and redraws the three charts. Amounts are
     * divided by 10000 with scale 2.
     */
    @Override
    public void getManageIndexLineResult(ManageIndexLineResult result) {
        // Code 1 is success, and getData() is then read for every section. Any other code shows
        // the error page with the server's message.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (result.getData().getOrder() != null) {
                // Concatenating with "" turns the value into a String. A count that is an int is
                // then shown as text instead of going to the setText overload that takes a
                // resource id.
                tv_store_num.setText("" + result.getData().getOrder().getStore_num());
                tv_order_num.setText("" + result.getData().getOrder().getOrder_num());
                // All amount fields use the same division, so every figure shown is in units of
                // ten thousand.
                tv_amount.setText("" + BigDecimalUtils.div(result.getData().getOrder().getAmount(), "10000", 2, true));
            }
            if (result.getData().getPurchase() != null) {
                tv_supplier_num.setText("" + result.getData().getPurchase().getSupplier_num());
                tv_amount_cg.setText("" + BigDecimalUtils.div(result.getData().getPurchase().getAmount(), "10000", 2, true));
                tv_entry_amount.setText("" + BigDecimalUtils.div(result.getData().getPurchase().getEntry_amount(), "10000", 2, true));
            }

            if (result.getData().getProfit() != null) {
                tv_profit_num.setText("" + BigDecimalUtils.div(result.getData().getProfit().getAmount(), "10000", 2, true));
                // The rate string is shown as received with % appended, e.g. "12.5" becomes
                // "12.5%".
                tv_profit_num_rate.setText(result.getData().getProfit().getRate() + "%");
                // Zero or below is red; positive is orange.
                if (Double.parseDouble(result.getData().getProfit().getRate()) <= 0) {
                    tv_profit_num_rate.setTextColor(Color.parseColor("#FF4141"));
                } else {
                    tv_profit_num_rate.setTextColor(Color.parseColor("#FFA627"));
                }
                // The rate and the amount are both parsed as doubles. A non-numeric value throws
                // NumberFormatException before the charts below are cleared or redrawn.
                if (Double.parseDouble(result.getData().getProfit().getAmount()) <= 0) {
                    tv_profit_num.setTextColor(Color.parseColor("#FF4141"));
                } else {
                    tv_profit_num.setTextColor(Color.parseColor("#FFA627"));
                }
            }

            // All charts are cleared first, so a section missing from the result leaves its chart
            // empty instead of keeping old data.
            lineChart1.clear();
            lineChart2.clear();
            lineChart3.clear();
            if (result.getData().getOrder() != null) {
                // The int argument only picks the line color and the detail screen that a point
                // tap opens.
                setLineChartData(lineChart1, result.getData().getOrder().getLine(), 1);
            }
            if (result.getData().getPurchase() != null) {
                setLineChartData(lineChart2, result.getData().getPurchase().getLine(), 2);
            }
            if (result.getData().getProfit() != null) {
                setLineChartData(lineChart3, result.getData().getProfit().getLine(), 3);
            }
        } else {
            // The error state stays until a later success sets NORMAL; the charts keep their last
            // data meanwhile.
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    //type:1销售额;2;采购;3:毛利
    private void setLineChartData(LineChart lineChart, List<ManageIndexLineResult.LineBean> list, int type) {
        // One point per item, with x equal to the list index; labels.get(x) is that point's
        // month-day.
        List<Entry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // BarEntry is an Entry subclass, so it fits a LineDataSet. An amount that does not
            // parse as a float throws NumberFormatException.
            entries.add(new BarEntry(i, Float.parseFloat(list.get(i).getAmount())));
            labels.add(DateUtils.getMontyAndDay(list.get(i).getDate()));
        }
        // The label stays empty because the legend is disabled for every chart.
        LineDataSet set = new LineDataSet(entries, "");
        // The chart kind decides the line color: 1 green, 2 blue, 3 orange.
        if (type == 1) {
            set.setColor(Color.parseColor("#2CB167"));
        } else if (type == 2) {
            set.setColor(Color.parseColor("#50A2FD"));
        } else if (type == 3) {
            set.setColor(Color.parseColor("#FFA627"));
        }
        set.setLineWidth(3f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawValues(false);//取消折线中的标签
        set.setDrawCircles(false);//去掉圆点
        set.setHighLightColor(Color.parseColor("#F3F5F9"));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴显示位置
        xAxis.setAxisLineColor(Color.parseColor("#E5E5E5"));
        xAxis.setAxisLineWidth(1);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#666666"));
        // With 7 points this asks for about 6 labels; false lets the chart choose positions
        // instead of forcing that count.
        xAxis.setLabelCount(labels.size() - 1, false);
        // setGranularity also turns granularity back on, undoing a switch-off made by the
        // formatter's catch during an earlier load.
        xAxis.setGranularity(1f);
        // The formatter captures this load's labels but reads analysis_type each time the chart
        // draws, not when the data was set.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String s = "";
                try {
                    // Weekly mode labels every point; monthly mode labels index 0 and then every
                    // fifth point (indices 4, 9, 14, …).
                    if (analysis_type == 1) {
                        // Example: for axis value 6, 6.0 / 0.9 ≈ 6.67 truncates to index 6, the
                        // last of seven labels; value 3 gives 3.33 and index 3.
                        s = String.valueOf(labels.get((int) (BigDecimalUtils.round(value, 1) / 0.9f)));
                    } else {
                        int index = (int) BigDecimalUtils.round(value, 1);
                        // Monthly example: index 9 gives (9 + 1) % 5 == 0 and shows labels.get(9),
                        // while index 7 matches neither rule and stays empty.
                        if (index == 0) {
                            s = String.valueOf(labels.get(0));
                        } else if ((index + 1) % 5 == 0) {
                            s = String.valueOf(labels.get(index));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    // 下标越界时关闭粒度限制
                    xAxis.setGranularityEnabled(false);
                }
                // Positions no rule picks, or that ran past the list, return the empty string and
                // get no label.
                return s;
            }
        });

        YAxis leftYAxis = lineChart.getAxisLeft();
        // With both y axes off, the chart shows only the line shape. Amounts are read in the
        // summaries or on the detail screens.
        leftYAxis.setEnabled(false);
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);
        LineData data = new LineData(set);

        // Selecting any point opens the matching detail screen in the current analysis mode.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // analysis_type is read when the point is tapped, not when the chart was filled.
                openDetail(type);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        lineChart.animateX(300);
        lineChart.animateY(300, Easing.EaseInOutQuad);
        lineChart.setDrawMarkers(true);
        lineChart.setDrawMarkerViews(true);
        lineChart.setData(data);
        lineChart.invalidate(); // refresh
    }

    /**
     * 1 opens sales, 2 purchase and 3 profit data, each with the current analysis type.
     */
    private void openDetail(int type) {
        Bundle bundle = new Bundle();
        // The bundle's "type" is the window (1 for 7 days, 2 for 30 days). The method's own type
        // argument only picks the screen, and any value other than 1 to 3 starts nothing.
        bundle.putInt("type", analysis_type);
        if (type == 1) {
            UIUtils.intentActivity(SaleDataActivity.class, bundle);
        } else if (type == 2) {
            UIUtils.intentActivity(PurchaseDataActivity.class, bundle);
        } else if (type == 3) {
            UIUtils.intentActivity(ProfitDataActivity.class, bundle);
        }
    }

    @Override
    public void getManageSaleResult(ManageSaleResult result) {

    }

    @Override
    public void userOffResult(BaseResult result) {

    }

    @Override
    public void offBankResult(BaseResult result) {

    }

    /**
     * Summary rows are a second way into the detail screens, matching the chart taps for the same
     * section.
     */
    @OnClick({R.id.rl_analysis1, R.id.rl_analysis2, R.id.rl_analysis3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_analysis1:
                openDetail(1);
                break;
            case R.id.rl_analysis2:
                openDetail(2);
                break;
            case R.id.rl_analysis3:
                openDetail(3);
                break;
        }
    }

    /**
     * applyDimension returns a float and the cast truncates: 5dp at density 2.75 is 13.75px,
     * giving 13.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
