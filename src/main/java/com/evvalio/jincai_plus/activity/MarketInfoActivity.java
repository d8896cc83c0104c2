/*
 * Shows price trend line charts for one goods item across several trading platforms, above a grid
 * that lists the charted platforms. onCreate reads goods_id, status, type and goods_name from the
 * launching intent, fills the platform list, sets up both charts and asks the injected presenter
 * for data. The presenter answers through getmarketInfoResult, which copies the server's series
 * into per-platform fields and draws them into lineChart1 or lineChart2, depending on searchType.
 * The two method tabs switch searchType and fetch again, and the screen link opens
 * MarketInfoHorizationActivity with the last result. A status of 3 limits both the list and the
 * charted series to the single platform named by type.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.PlatmentAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.MarketInfoResult;
import com.evvalio.jincai_plus.model.PlatmentBean;
import com.evvalio.jincai_plus.presenter.MarketInfoPresenter;
import com.evvalio.jincai_plus.pview.MarketInfoView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements MarketInfoView so the presenter can deliver results back to this screen once
 * attachView has been called in onCreate.
 */
public class MarketInfoActivity extends BaseActivity implements MarketInfoView {

    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tv_method1)
    TextView tv_method1;
    @BindView(R.id.tv_method2)
    TextView tv_method2;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.rcv_platment)
    RecyclerView rcv_platment;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Created in initRecyclerView, which must run before onCreate hands the platform list to it.
     */
    PlatmentAdapter mAdapter;

    @Inject
    MarketInfoPresenter mPresenter;
    /**
     * Either 1 or 2. It picks which chart is shown and how x-axis labels are formatted, and it is
     * sent with every fetch.
     */
    int searchType = 1;
    /**
     * Stays 0 when the intent carries no goods_id extra.
     */
    int goods_id;
    String goods_name;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    private int status;  //3:只显示单个平台
    private int type;// 1食品商务网 2北京新发地 4南昌深农批 5壹号农业 6万邦国际 7石家庄国际
    /**
     * Built once in onCreate and never rebuilt on later fetches.
     */
    private List<PlatmentBean> platmentBeans = new ArrayList<>();
    /**
     * Last successful result after remapping. It is null until the first code-1 response, so the
     * screen link passes null as "bean" if it is tapped earlier.
     */
    MarketInfoResult resultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_market_info);
        // Injection must come first, because mPresenter is null until the component fills it in.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Missing int extras read as 0. With a type of 0, no platform is listed and no series is
        // charted.
        goods_id = getIntent().getIntExtra("goods_id", 0);
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getIntExtra("type", 0);
        goods_name = getIntent().getStringExtra("goods_name");
        // layout_base_top and ll_root_base_view belong to BaseActivity. Here the shared title bar
        // is hidden and the base background is made fully transparent.
        layout_base_top.setVisibility(View.GONE);
        if (null != ll_root_base_view) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        setPageState(PageState.LOADING);
        initRecyclerView();
        // Single-platform mode lists only the platform for type; a type outside 1, 2, 4, 5, 6 and
        // 7 leaves the list empty.
        if (status == 3) {
            if (type == 5) {
                platmentBeans.add(new PlatmentBean(5, "壹号农业"));
            } else if (type == 1) {
                platmentBeans.add(new PlatmentBean(1, "食品商务网"));
            } else if (type == 2) {
                platmentBeans.add(new PlatmentBean(2, "北京新发地"));
            } else if (type == 4) {
                platmentBeans.add(new PlatmentBean(4, "南昌深农批"));
            } else if (type == 6) {
                platmentBeans.add(new PlatmentBean(6, "万邦国际"));
            } else if (type == 7) {
                platmentBeans.add(new PlatmentBean(7, "石家庄国际"));
            }
        } else {
            // Type 5 lists all six platforms with code 5 first. Any other type lists code 5 plus
            // its own platform; for example, type 2 gives codes [5, 2].
            if (type == 5) {
                platmentBeans.add(new PlatmentBean(5, "壹号农业"));
                platmentBeans.add(new PlatmentBean(1, "食品商务网"));
                platmentBeans.add(new PlatmentBean(2, "北京新发地"));
                platmentBeans.add(new PlatmentBean(7, "石家庄国际"));
                platmentBeans.add(new PlatmentBean(6, "万邦国际"));
                platmentBeans.add(new PlatmentBean(4, "南昌深农批"));
            } else {
                platmentBeans.add(new PlatmentBean(5, "壹号农业"));
                if (type == 1) {
                    platmentBeans.add(new PlatmentBean(1, "食品商务网"));
                } else if (type == 2) {
                    platmentBeans.add(new PlatmentBean(2, "北京新发地"));
                } else if (type == 4) {
                    platmentBeans.add(new PlatmentBean(4, "南昌深农批"));
                } else if (type == 6) {
                    platmentBeans.add(new PlatmentBean(6, "万邦国际"));
                } else if (type == 7) {
                    platmentBeans.add(new PlatmentBean(7, "石家庄国际"));
                }
            }
        }
        mAdapter.updateListView(platmentBeans, false);
        // The close icon and the confirm button both just finish, so both play the custom exit
        // transition set in finish().
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Uses a transparent status bar with light icons, and the content is not padded for system
        // windows.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(false, 1f).init();
        tvTitle1.setText(goods_name);
        initLineChart();
        // The first fetch always uses searchType 1.
        getSaleStore();
    }

    private void initRecyclerView() {
        // Three columns in a vertical grid; setOrientation below repeats the orientation already
        // given here.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MarketInfoActivity.this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcv_platment.setLayoutManager(gridLayoutManager);
        mAdapter = new PlatmentAdapter(MarketInfoActivity.this);
        rcv_platment.setAdapter(mAdapter);
    }

    private void initLineChart() {
        // Only the settings that never change are applied here. The x-axis, y-axis, zoom and data
        // are redone in setLineChartData on every result.
        lineChart1.getDescription().setEnabled(false);
        lineChart1.setNoDataText("加载中");
        // 是否绘制背景颜色。
        lineChart1.setDrawGridBackground(false);
        // 触摸交互
        lineChart1.setPinchZoom(true);           //设置按比例缩放
        lineChart1.setScaleYEnabled(true);     //设置Y轴可以缩放
        lineChart1.setDoubleTapToZoomEnabled(false);//禁用双击缩放
        lineChart1.getLegend().setEnabled(false);

        lineChart2.getDescription().setEnabled(false);
        lineChart2.setNoDataText("加载中");
        // 是否绘制背景颜色。
        lineChart2.setDrawGridBackground(false);
        // 触摸交互
        lineChart2.setPinchZoom(true);           //设置按比例缩放
        lineChart2.setScaleYEnabled(true);     //设置Y轴可以缩放
        lineChart2.setDoubleTapToZoomEnabled(false);//禁用双击缩放
        lineChart2.getLegend().setEnabled(false);
    }

    public void getSaleStore() {
        // The result arrives asynchronously in getmarketInfoResult; type is sent so the server
        // knows which platform's series to return.
        mPresenter.getMarketInfo(searchType, goods_id, type);
    }

    @OnClick({R.id.tv_method1, R.id.tv_method2,  R.id.ll_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping a tab fetches again even when that tab is already selected.
            case R.id.tv_method1:
                searchType = 1;
                tv_method1.setTextColor(Color.parseColor("#2CB167"));
                tv_method1.setBackgroundResource(R.drawable.shape_2cb167_all5_2);
                tv_method2.setTextColor(Color.parseColor("#999999"));
                tv_method2.setBackgroundResource(R.drawable.shape_search4);
                ll_screen.setVisibility(View.GONE);
                getSaleStore();
                break;
            case R.id.tv_method2:
                searchType = 2;
                tv_method2.setTextColor(Color.parseColor("#2CB167"));
                tv_method2.setBackgroundResource(R.drawable.shape_2cb167_all5_2);
                tv_method1.setTextColor(Color.parseColor("#999999"));
                tv_method1.setBackgroundResource(R.drawable.shape_search4);
                // The screen link is only visible in mode 2.
                ll_screen.setVisibility(View.VISIBLE);
                getSaleStore();
                break;
            case R.id.ll_screen:
                // Passes the current goods, platform and status, plus the last result, to the
                // other screen. Request code 20000 is matched in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", goods_id);
                bundle.putString("goods_name", goods_name);
                bundle.putInt("type", type);
                bundle.putInt("status", status);
                bundle.putSerializable("bean", resultBean);
                UIUtils.intentActivityForResult(MarketInfoHorizationActivity.class, bundle, 20000, MarketInfoActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 20000 resets the screen; a cancelled return or any other
        // request leaves the mode and charts as they were.
        if (requestCode == 20000 && resultCode == RESULT_OK) {
            // Restores the same state as tapping tv_method1, then fetches again in mode 1.
            searchType = 1;
            tv_method1.setTextColor(Color.parseColor("#2CB167"));
            tv_method1.setBackgroundResource(R.drawable.shape_2cb167_all5_2);
            tv_method2.setTextColor(Color.parseColor("#999999"));
            tv_method2.setBackgroundResource(R.drawable.shape_search4);
            ll_screen.setVisibility(View.GONE);
            getSaleStore();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish call, including the close and confirm buttons.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    @Override
    public void getmarketInfoResult(MarketInfoResult bean) {
        // A code of 1 means success. Any other code only shows the server message and leaves the
        // charts unchanged.
        if (bean.getCode() == 1) {
            // For types other than 5, the platform's series arrives in price_json and the local
            // series in sys_price_json. They are copied into the fields that setLineChartData
            // reads; for example, type 2 fills xfd_price. For type 5, the fields are used as
            // delivered.
            if (type != 5) {
                if (type == 1) {
                    bean.getData().setSp_price(bean.getData().getPrice_json());
                } else if (type == 2) {
                    bean.getData().setXfd_price(bean.getData().getPrice_json());
                } else if (type == 4) {
                    bean.getData().setSnp_price(bean.getData().getPrice_json());
                } else if (type == 6) {
                    bean.getData().setWbgj_price(bean.getData().getPrice_json());
                } else if (type == 7) {
                    bean.getData().setSjz_price(bean.getData().getPrice_json());
                }
                //本地商城
                bean.getData().setLocal_price(bean.getData().getSys_price_json());
            }
            // Stored after remapping, so MarketInfoHorizationActivity receives the remapped
            // fields.
            resultBean = bean;
            // Exactly one chart is visible at a time. clear() drops the previous data before the
            // redraw so old lines do not linger.
            if (searchType == 1) {
                lineChart2.setVisibility(View.GONE);
                lineChart1.setVisibility(View.VISIBLE);
                lineChart1.clear();
                setLineChartData(lineChart1, bean.getData());
            } else {
                lineChart1.setVisibility(View.GONE);
                lineChart2.setVisibility(View.VISIBLE);
                lineChart2.clear();
                setLineChartData(lineChart2, bean.getData());
            }
        } else {
            showMessage(bean.getMsg());
        }
    }

    /**
     * Builds up to six line data sets, one per price series, then configures the axes and zoom. It
     * picks the sets to show from status and type, then sets the data and the marker. It reads the
     * searchType, status and type fields, so those must already hold the values used for the
     * fetch.
     */
    private void setLineChartData(LineChart lineChart, MarketInfoResult.DataBean data) {
        // Resets any zoom left from the previous draw before the zoom calls further down.
        lineChart.fitScreen();
        List<Entry> local_value1 = new ArrayList<>();
        List<String> local_value5 = new ArrayList<>();
        LineDataSet local_value = null;
        // A null or empty series leaves its data set null, and nonNullLineData then leaves it out.
        if (data.getLocal_price() != null && data.getLocal_price().size() > 0) {
            for (int i = 0; i < data.getLocal_price().size(); i++) {
                // The x value is the point's position, not its time, so series of different
                // lengths all start at index 0. The time is kept as the entry's data. A value that
                // is not numeric makes Float.parseFloat throw.
                local_value1.add(new BarEntry(i, Float.parseFloat(data.getLocal_price().get(i).getValue()), data.getLocal_price().get(i).getTime()));
                // Only the local series supplies x-axis label texts. If it is empty, the label
                // count is 0 and every label the formatter returns is empty.
                local_value5.add(DateUtils.getMontyAndDay(data.getLocal_price().get(i).getTime()));
            }
            // Labels "1" to "6" only tell the sets apart, since the legend is disabled.
            local_value = new LineDataSet(local_value1, "1");
            local_value.setColor(Color.parseColor("#99D815"));
            //设置线宽
            local_value.setLineWidth(3f);
            local_value.setAxisDependency(YAxis.AxisDependency.LEFT);
            local_value.setDrawValues(false);
            local_value.setDrawCircles(false);
            local_value.setHighLightColor(Color.parseColor("#F3F5F9"));
            //折线模式
            local_value.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        LineDataSet platform2_data = null;
        // Same recipe as the local series, using sp_price, which type 1 fills.
        if (data.getSp_price() != null && data.getSp_price().size() > 0) {
            List<Entry> platform2_value = new ArrayList<>();
            List<String> platform2_value5 = new ArrayList<>();
            for (int i = 0; i < data.getSp_price().size(); i++) {
                platform2_value.add(new BarEntry(i, Float.parseFloat(data.getSp_price().get(i).getValue()), data.getSp_price().get(i).getTime()));
                platform2_value5.add(DateUtils.getMontyAndDay(data.getSp_price().get(i).getTime()));
            }
            platform2_data = new LineDataSet(platform2_value, "2");
            platform2_data.setColor(Color.parseColor("#0476FC"));
            //设置线宽
            platform2_data.setLineWidth(3f);
            platform2_data.setAxisDependency(YAxis.AxisDependency.LEFT);
            platform2_data.setDrawValues(false);
            platform2_data.setDrawCircles(false);
            platform2_data.setHighLightColor(Color.parseColor("#F3F5F9"));
            //折线模式
            platform2_data.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        LineDataSet platform3_data = null;
        List<Entry> platform3_value = new ArrayList<>();
        List<String> platform3_value5 = new ArrayList<>();
        // xfd_price series, filled for type 2.
        if (data.getXfd_price() != null && data.getXfd_price().size() > 0) {
            for (int i = 0; i < data.getXfd_price().size(); i++) {
                platform3_value.add(new BarEntry(i, Float.parseFloat(data.getXfd_price().get(i).getValue()), data.getXfd_price().get(i).getTime()));
                platform3_value5.add(DateUtils.getMontyAndDay(data.getXfd_price().get(i).getTime()));
            }
            platform3_data = new LineDataSet(platform3_value, "3");
            platform3_data.setColor(Color.parseColor("#14C7C7"));
            //设置线宽
            platform3_data.setLineWidth(3f);
            platform3_data.setAxisDependency(YAxis.AxisDependency.LEFT);
            platform3_data.setDrawValues(false);
            platform3_data.setDrawCircles(false);
            platform3_data.setHighLightColor(Color.parseColor("#F3F5F9"));
            //折线模式
            platform3_data.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }


        LineDataSet platform4_data = null;
        List<Entry> platform4_value = new ArrayList<>();
        List<String> platform4_value5 = new ArrayList<>();
        // sjz_price series, filled for type 7.
        if (data.getSjz_price() != null && data.getSjz_price().size() > 0) {
            for (int i = 0; i < data.getSjz_price().size(); i++) {
                platform4_value.add(new BarEntry(i, Float.parseFloat(data.getSjz_price().get(i).getValue()), data.getSjz_price().get(i).getTime()));
                platform4_value5.add(DateUtils.getMontyAndDay(data.getSjz_price().get(i).getTime()));
            }
            platform4_data = new LineDataSet(platform4_value, "4");
            platform4_data.setColor(Color.parseColor("#F8DA18"));
            //设置线宽
            platform4_data.setLineWidth(3f);
            platform4_data.setAxisDependency(YAxis.AxisDependency.LEFT);
            platform4_data.setDrawValues(false);
            platform4_data.setDrawCircles(false);
            platform4_data.setHighLightColor(Color.parseColor("#F3F5F9"));
            //折线模式
            platform4_data.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        LineDataSet platform5_data = null;
        List<Entry> platform5_value = new ArrayList<>();
        List<String> platform5_value5 = new ArrayList<>();
        // wbgj_price series, filled for type 6.
        if (data.getWbgj_price() != null && data.getWbgj_price().size() > 0) {
            for (int i = 0; i < data.getWbgj_price().size(); i++) {
                platform5_value.add(new BarEntry(i, Float.parseFloat(data.getWbgj_price().get(i).getValue()), data.getWbgj_price().get(i).getTime()));
                platform5_value5.add(DateUtils.getMontyAndDay(data.getWbgj_price().get(i).getTime()));
            }
            platform5_data = new LineDataSet(platform5_value, "5");
            platform5_data.setColor(Color.parseColor("#F29A00"));
            //设置线宽
            platform5_data.setLineWidth(3f);
            platform5_data.setAxisDependency(YAxis.AxisDependency.LEFT);
            platform5_data.setDrawValues(false);
            platform5_data.setDrawCircles(false);
            platform5_data.setHighLightColor(Color.parseColor("#F3F5F9"));
            //折线模式
            platform5_data.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        LineDataSet platform6_data = null;
        List<Entry> platform6_value = new ArrayList<>();
        List<String> platform6_value5 = new ArrayList<>();
        // snp_price series, filled for type 4.
        if (data.getSnp_price() != null && data.getSnp_price().size() > 0) {
            for (int i = 0; i < data.getSnp_price().size(); i++) {
                platform6_value.add(new BarEntry(i, Float.parseFloat(data.getSnp_price().get(i).getValue()), data.getSnp_price().get(i).getTime()));
                platform6_value5.add(DateUtils.getMontyAndDay(data.getSnp_price().get(i).getTime()));
            }
            platform6_data = new LineDataSet(platform6_value, "6");
            platform6_data.setColor(Color.parseColor("#3490F8"));
            //设置线宽
            platform6_data.setLineWidth(3f);
            platform6_data.setAxisDependency(YAxis.AxisDependency.LEFT);
            platform6_data.setDrawValues(false);
            platform6_data.setDrawCircles(false);
            platform6_data.setHighLightColor(Color.parseColor("#F3F5F9"));
            //折线模式
            platform6_data.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#E5E5E5"));
        xAxis.setAxisLineWidth(1f);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#666666"));
        lineChart.zoom(0, 1, 0, 0);
        // With 10 or more points, the x scale grows by points / 14. For example, 28 points zoom by
        // 2, so about 14 points fit on screen; dragging then scrolls through the rest while
        // scaling is turned off. With fewer points there is one label per point and no zoom.
        if (local_value5.size() >= 10) {
            lineChart.zoom((float) local_value5.size() / 14, 1, 0, 0);
            lineChart.setScaleEnabled(false);// 设置是否可以缩放 x和y轴, 默认是true
            lineChart.setTouchEnabled(true);
            lineChart.setDragEnabled(true);
            xAxis.setLabelCount(10, false);
        } else {
            xAxis.setLabelCount(local_value5.size(), false);
        }
        // Keeps labels on whole indexes so each one maps to one entry in local_value5.
        xAxis.setGranularity(1f);
        // The formatter reads searchType when it draws, not when it is created, and it uses the
        // label list captured from this call.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String pos = "";
                try {
                    // Mode 1 labels every index. An index past the end of the series 5 labels
                    // yields an empty label, which leaves that position unlabelled.
                    if (searchType == 1) {
                        pos = value < local_value5.size() ? String.valueOf(local_value5.get((int) ((BigDecimalUtils.round(value, 1)) / 1))) : "";
                    } else {
                        // Mode 2 labels index 0 and every even index and leaves odd ones blank;
                        // for example, index 3 gives "" and index 4 gives the fifth label.
                        int index = (int) BigDecimalUtils.round(value, 1);
                        if (index == 0) {
                            pos = String.valueOf(local_value5.get(0));
                        } else if ((index % 2) == 0) {
                            pos = String.valueOf(local_value5.get(index));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    // An index past the end of the label list lands here. Granularity is turned
                    // off on the axis and that position gets an empty label.
                    xAxis.setGranularityEnabled(false);
                }
                return pos;
            }
        });
        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getAxisLeft().setTextColor(Color.parseColor("#666666"));
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawZeroLine(false);
        lineChart.getAxisLeft().removeAllLimitLines();
        // The left axis starts at 0, so every line is drawn against the same zero baseline.
        lineChart.getAxisLeft().setAxisMinValue(0);
        lineChart.getAxisLeft().setAxisLineColor(Color.parseColor("#E5E5E5"));

        // Stays null when type is not 1, 2, 4, 5, 6 or 7. A data set passed below is null when its
        // series was missing or empty; nonNullLineData leaves such sets out.
        LineData lineData = null;
        //只有单个平台
        if (status == 3) {
            // Mapping from type to series: 5 is the local set, 1 is sp, 2 is xfd, 4 is snp, 6 is
            // wbgj and 7 is sjz.
            if (type == 5) {
                lineData = nonNullLineData(local_value);
            } else if (type == 1) {
                lineData = nonNullLineData(platform2_data);
            } else if (type == 2) {
                lineData = nonNullLineData(platform3_data);
            } else if (type == 4) {
                lineData = nonNullLineData(platform6_data);
            } else if (type == 6) {
                lineData = nonNullLineData(platform5_data);
            } else if (type == 7) {
                lineData = nonNullLineData(platform4_data);
            }
        } else {
            // Outside single-platform mode, type 5 overlays all six sets. Any other type overlays
            // the local set with that platform's own set.
            if (type == 5) {
                lineData = nonNullLineData(local_value, platform2_data, platform3_data, platform4_data, platform5_data, platform6_data);
            } else if (type == 1) {
                lineData = nonNullLineData(local_value, platform2_data);
            } else if (type == 2) {
                lineData = nonNullLineData(local_value, platform3_data);
            } else if (type == 4) {
                lineData = nonNullLineData(local_value, platform6_data);
            } else if (type == 6) {
                lineData = nonNullLineData(local_value, platform5_data);
            } else if (type == 7) {
                lineData = nonNullLineData(local_value, platform4_data);
            }
        }
        // X and Y animations are both 300 ms, and Y uses quadratic ease-in-out.
        lineChart.animateX(300);
        lineChart.animateY(300, Easing.EaseInOutQuad);
        lineChart.setDrawMarkers(true);
        lineChart.setDrawMarkerViews(true);
        //  设置数据
        lineChart.setData(lineData);
        // The marker is only attached while the activity is not finishing. It shares the axis
        // formatter, so marker dates match the axis labels.
        if (!isFinishing()) {
            LineChartMarkView markerView = new LineChartMarkView(MarketInfoActivity.this, xAxis.getValueFormatter());
            markerView.setChartView(lineChart);
            lineChart.setMarkerView(markerView);
        }
        // Forces a redraw with the new data, axes and marker.
        lineChart.invalidate();
    }

    /**
     * Drops null sets and keeps the rest in argument order, which is the order the lines are drawn
     * in. If every set is null, the result is a LineData with no sets.
     */
    private static LineData nonNullLineData(LineDataSet... sets) {
        List<ILineDataSet> list = new ArrayList<>();
        for (LineDataSet set : sets) {
            if (set != null) {
                list.add(set);
            }
        }
        return new LineData(list.toArray(new ILineDataSet[0]));
    }
}
