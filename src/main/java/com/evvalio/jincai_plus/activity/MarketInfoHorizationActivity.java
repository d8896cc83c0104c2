/*
 * Shows a goods item's price history on one line chart, using a MarketInfoResult passed in the
 * launching intent. onCreate reads the name, status and type extras, chooses which of the six
 * ll_lendge rows are visible, configures the chart once and hands the bean's data to
 * setLineChartData. That method turns each of six price lists into an optional LineDataSet and
 * sets up the axes. It then uses the same status and type values to pick which sets to plot, and
 * buildLineData drops the absent ones. The back row closes the screen, and tv_method1 closes it
 * with RESULT_OK.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.model.MarketInfoResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.widget.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

public class MarketInfoHorizationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    int goods_id;
    String goods_name;

    @BindView(R.id.lineChart1)
    LineChart lineChart1;

    @BindView(R.id.ll_lendge1)
    LinearLayout ll_lendge1;
    @BindView(R.id.ll_lendge2)
    LinearLayout ll_lendge2;
    @BindView(R.id.ll_lendge3)
    LinearLayout ll_lendge3;
    @BindView(R.id.ll_lendge4)
    LinearLayout ll_lendge4;
    @BindView(R.id.ll_lendge5)
    LinearLayout ll_lendge5;
    @BindView(R.id.ll_lendge6)
    LinearLayout ll_lendge6;

    MarketInfoResult resultBean;

    /**
     * Set from the intent in onCreate and read again in setLineChartData, where the same status
     * and type branches choose the data sets; row ll_lendgeN is shown when setN is plotted.
     */
    private int status;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_market_info_horization);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        layout_base_top.setVisibility(View.GONE);

        // Absent int extras default to 0, which matches none of the type branches below.
        goods_id = getIntent().getIntExtra("goods_id",0);
        status = getIntent().getIntExtra("status",0);
        type = getIntent().getIntExtra("type",0);
        goods_name = getIntent().getStringExtra("goods_name");
        // The bean is dereferenced at the end of onCreate, so callers must supply a
        // MarketInfoResult under "bean".
        resultBean = (MarketInfoResult)getIntent().getSerializableExtra("bean");

        tv_title.setText(goods_name);
        // With status 3, only the row for the chosen type is shown; any other status also shows
        // row 1, and with type 5 it shows all six. Example: status 3, type 4 leaves only
        // ll_lendge6 visible, while status 0, type 4 shows ll_lendge1 and ll_lendge6.
        if (status == 3){
            if (type == 5) {
                ll_lendge1.setVisibility(View.VISIBLE);
                ll_lendge2.setVisibility(View.GONE);
                ll_lendge3.setVisibility(View.GONE);
                ll_lendge4.setVisibility(View.GONE);
                ll_lendge5.setVisibility(View.GONE);
                ll_lendge6.setVisibility(View.GONE);
            }else {
                // Everything is hidden first so that only the row matched below ends up visible;
                // an unlisted type leaves all six hidden.
                ll_lendge1.setVisibility(View.GONE);
                ll_lendge2.setVisibility(View.GONE);
                ll_lendge3.setVisibility(View.GONE);
                ll_lendge4.setVisibility(View.GONE);
                ll_lendge5.setVisibility(View.GONE);
                ll_lendge6.setVisibility(View.GONE);
                if (type == 1) {
                    ll_lendge2.setVisibility(View.VISIBLE);
                }else if (type == 2) {
                    ll_lendge3.setVisibility(View.VISIBLE);
                }else if (type == 4) {
                    ll_lendge6.setVisibility(View.VISIBLE);
                }else if (type == 6) {
                    ll_lendge5.setVisibility(View.VISIBLE);
                }else if (type == 7) {
                    ll_lendge4.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (type == 5) {
                ll_lendge1.setVisibility(View.VISIBLE);
                ll_lendge2.setVisibility(View.VISIBLE);
                ll_lendge3.setVisibility(View.VISIBLE);
                ll_lendge4.setVisibility(View.VISIBLE);
                ll_lendge5.setVisibility(View.VISIBLE);
                ll_lendge6.setVisibility(View.VISIBLE);
            }else {
                // Row 1 stays visible for every non-5 type here, since set1 is plotted beside the
                // chosen series in the matching data branch.
                ll_lendge1.setVisibility(View.VISIBLE);
                ll_lendge2.setVisibility(View.GONE);
                ll_lendge3.setVisibility(View.GONE);
                ll_lendge4.setVisibility(View.GONE);
                ll_lendge5.setVisibility(View.GONE);
                ll_lendge6.setVisibility(View.GONE);
                if (type == 1) {
                    ll_lendge2.setVisibility(View.VISIBLE);
                }else if (type == 2) {
                    ll_lendge3.setVisibility(View.VISIBLE);
                }else if (type == 4) {
                    ll_lendge6.setVisibility(View.VISIBLE);
                }else if (type == 6) {
                    ll_lendge5.setVisibility(View.VISIBLE);
                }else if (type == 7) {
                    ll_lendge4.setVisibility(View.VISIBLE);
                }
            }
        }


        // The data-independent chart settings come first; clear empties any earlier data before
        // the new sets are applied.
        initLineChart();
        lineChart1.clear();
        setLineChartData(lineChart1,resultBean.getData());
    }

    /**
     * ll_back just finishes; tv_method1 finishes with RESULT_OK so the caller's result callback
     * can tell the two apart.
     */
    @OnClick({R.id.tv_method1,R.id.ll_back })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_method1:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Builds up to six data sets, one per price list in the bean: local, sp, xfd, sjz, wbgj and
     * snp become set1 to set6. A list that is null or empty leaves its set null. Each point uses
     * its list index as x, so the series line up by position, not by time. A value that does not
     * parse as a float throws NumberFormatException.
     */
    private void setLineChartData(LineChart lineChart,MarketInfoResult.DataBean bean){
        List<Entry> local_value1 = new ArrayList<>();
        List<String> local_value2 = new ArrayList<>();
        LineDataSet set1 = null;
        if (bean.getLocal_price() != null && bean.getLocal_price().size() > 0){
            for (int i = 0; i < bean.getLocal_price().size(); i++) {
                // The time string is stored as the entry's data object, and its month-day form is
                // kept at the same index i for use as an axis label.
                local_value1.add(new BarEntry(i, Float.parseFloat(bean.getLocal_price().get(i).getValue()),bean.getLocal_price().get(i).getTime()));
                local_value2.add(DateUtils.getMontyAndDay(bean.getLocal_price().get(i).getTime()));
            }
            set1 = new LineDataSet(local_value1, "1");
            set1.setColor(Color.parseColor("#99D815"));//设置折线的颜色
            set1.setLineWidth(3f);//设置折线的宽度
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setHighLightColor(Color.parseColor("#F3F5F9"));

            //曲线模式
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        // The next five blocks repeat the same steps for the other price lists, differing only in
        // source list, label and colour.
        List<Entry> hb_value1 = new ArrayList<>();
        List<String> hb_value2 = new ArrayList<>();
        LineDataSet set2 = null;
        if (bean.getSp_price() != null && bean.getSp_price().size() > 0){
            for (int i = 0; i < bean.getSp_price().size(); i++) {
                hb_value1.add(new BarEntry(i, Float.parseFloat(bean.getSp_price().get(i).getValue()),bean.getSp_price().get(i).getTime()));
                hb_value2.add(DateUtils.getMontyAndDay(bean.getSp_price().get(i).getTime()));
            }
            set2 = new LineDataSet(hb_value1, "2");
            set2.setColor(Color.parseColor("#0476FC"));//设置折线的颜色
            set2.setLineWidth(3f);//设置折线的宽度
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setDrawValues(false);
            set2.setDrawCircles(false);
            set2.setHighLightColor(Color.parseColor("#F3F5F9"));

            //曲线模式
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        List<Entry> xfd_value1 = new ArrayList<>();
        List<String> xfd_value2 = new ArrayList<>();
        LineDataSet set3 = null;
        if (bean.getXfd_price() != null && bean.getXfd_price().size() > 0){
            for (int i = 0; i < bean.getXfd_price().size(); i++) {
                xfd_value1.add(new BarEntry(i,Float.parseFloat(bean.getXfd_price().get(i).getValue()),bean.getXfd_price().get(i).getTime()));
                xfd_value2.add(DateUtils.getMontyAndDay(bean.getXfd_price().get(i).getTime()));
            }
            set3 = new LineDataSet(xfd_value1, "3");
            set3.setColor(Color.parseColor("#14C7C7"));//设置折线的颜色
            set3.setLineWidth(3f);//设置折线的宽度
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setDrawValues(false);
            set3.setDrawCircles(false);
            set3.setHighLightColor(Color.parseColor("#F3F5F9"));

            //曲线模式
            set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        List<Entry> sjz_value1 = new ArrayList<>();
        List<String> sjz_value2 = new ArrayList<>();
        LineDataSet set4 = null;
        if (bean.getSjz_price() != null && bean.getSjz_price().size() > 0){
            for (int i = 0; i < bean.getSjz_price().size(); i++) {
                sjz_value1.add(new BarEntry(i,Float.parseFloat(bean.getSjz_price().get(i).getValue()),bean.getSjz_price().get(i).getTime()));
                sjz_value2.add(DateUtils.getMontyAndDay(bean.getSjz_price().get(i).getTime()));
            }
            set4 = new LineDataSet(sjz_value1, "4");
            set4.setColor(Color.parseColor("#F8DA18"));//设置折线的颜色
            set4.setLineWidth(3f);//设置折线的宽度
            set4.setAxisDependency(YAxis.AxisDependency.LEFT);
            set4.setDrawValues(false);
            set4.setDrawCircles(false);
            set4.setHighLightColor(Color.parseColor("#F3F5F9"));

            //曲线模式
            set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        List<Entry> wbgj_value1 = new ArrayList<>();
        List<String> wbgj_value2 = new ArrayList<>();
        LineDataSet set5 = null;
        if (bean.getWbgj_price() != null && bean.getWbgj_price().size() > 0){
            for (int i = 0; i < bean.getWbgj_price().size(); i++) {
                wbgj_value1.add(new BarEntry(i,Float.parseFloat(bean.getWbgj_price().get(i).getValue()),bean.getWbgj_price().get(i).getTime()));
                wbgj_value2.add(DateUtils.getMontyAndDay(bean.getWbgj_price().get(i).getTime()));
            }
            set5 = new LineDataSet(wbgj_value1, "5");
            set5.setColor(Color.parseColor("#F29A00"));//设置折线的颜色
            set5.setLineWidth(3f);//设置折线的宽度
            set5.setAxisDependency(YAxis.AxisDependency.LEFT);
            set5.setDrawValues(false);
            set5.setDrawCircles(false);
            set5.setHighLightColor(Color.parseColor("#F3F5F9"));

            //曲线模式
            set5.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        List<Entry> wbnp_value1 = new ArrayList<>();
        List<String> wbnp_value2 = new ArrayList<>();
        LineDataSet set6 = null;
        if (bean.getSnp_price() != null && bean.getSnp_price().size() > 0){
            for (int i = 0; i < bean.getSnp_price().size(); i++) {
                wbnp_value1.add(new BarEntry(i,Float.parseFloat(bean.getSnp_price().get(i).getValue()),bean.getSnp_price().get(i).getTime()));
                wbnp_value2.add(DateUtils.getMontyAndDay(bean.getSnp_price().get(i).getTime()));
            }
            set6 = new LineDataSet(wbnp_value1, "6");
            set6.setColor(Color.parseColor("#3490F8"));//设置折线的颜色
            set6.setLineWidth(3f);//设置折线的宽度
            set6.setAxisDependency(YAxis.AxisDependency.LEFT);
            set6.setDrawValues(false);
            set6.setDrawCircles(false);
            set6.setHighLightColor(Color.parseColor("#F3F5F9"));

            //曲线模式
            set6.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        //x坐标轴设置
        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#E5E5E5"));
        xAxis.setAxisLineWidth(1f);
        xAxis.setEnabled(true);//启用绘制此轴
        xAxis.setDrawGridLines(false);//设置坐标线是否显示
        xAxis.setTextColor(Color.parseColor("#666666"));
        // The label count is one less than the number of local_price points, and the labels come
        // only from local_value2, so the other series' dates never appear on the axis.
        xAxis.setLabelCount(local_value2.size() - 1,false);
        xAxis.setGranularity(1f);// 设置最小间隔，防止当放大时，出现重复标签。
        // Turns an axis value into a date label. The value goes through BigDecimalUtils.round and
        // is cast to int. Index 0 and even indexes get local_value2 at that index, and odd ones
        // get an empty string, so with ten points the labels fall on 0, 2, 4, 6 and 8. An index
        // beyond local_value2 raises IndexOutOfBoundsException, which is caught: the label stays
        // empty and granularity is switched off on the axis.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String data = "";
                try {
                    int valueInt = (int) BigDecimalUtils.round(value, 1);
                    if (valueInt == 0){
                        data = String.valueOf(local_value2.get(0));
                    }else if (valueInt % 2 == 0){
                        data = String.valueOf(local_value2.get(valueInt));
                    }
                }catch (IndexOutOfBoundsException e){
                    xAxis.setGranularityEnabled(false);
                }
                return data;
            }
        });

        //左侧Y坐标轴设置
        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setTextColor(Color.parseColor("#666666"));
        lineChart.getAxisLeft().setDrawGridLines(false);//设置y轴的线
        lineChart.getAxisLeft().setDrawZeroLine(false);
        lineChart.getAxisLeft().removeAllLimitLines();
        // The left axis starts at zero whatever the data's minimum.
        lineChart.getAxisLeft().setAxisMinValue(0f);
        lineChart.getAxisLeft().setAxisLineColor(Color.parseColor("#E5E5E5"));

        // Mirrors the row visibility in onCreate: status 3 plots only the set for the type, other
        // statuses plot set1 plus that set, and type 5 plots all of them. Example: status 3, type
        // 7 plots set4 alone; status 1, type 7 plots set1 and set4. An unlisted type leaves data
        // null.
        LineData data = null;
        if (status == 3){
            if (type == 5) {
                data = buildLineData(set1);
            }else if (type == 1) {
                data = buildLineData(set2);
            }else if (type == 2) {
                data = buildLineData(set3);
            }else if (type == 4) {
                data = buildLineData(set6);
            }else if (type == 6) {
                data = buildLineData(set5);
            }else if (type == 7) {
                data = buildLineData(set4);
            }
        }else {
            if (type == 5) {
                data = buildLineData(set1, set2,set3,set4,set5,set6);
            }else if (type == 1) {
                data = buildLineData(set1,set2);
            }else if (type == 2) {
                data = buildLineData(set1,set3);
            }else if (type == 4) {
                data = buildLineData(set1, set6);
            }else if (type == 6) {
                data = buildLineData(set1, set5);
            }else if (type == 7) {
                data = buildLineData(set1, set4);
            }
        }

        //图表动画效果
        lineChart.animateX(300);
        lineChart.animateY(300, Easing.EaseInOutQuad);
        lineChart.setDrawMarkers(true);
        lineChart.setDrawMarkerViews(true);
        // Null data, from an unlisted type or from all chosen sets being absent, leaves the chart
        // showing its no-data text.
        lineChart.setData(data);

        // The marker takes this activity as its context and receives the x-axis formatter defined
        // above; it is attached only while the activity is not finishing.
        if (!isFinishing()){
            LineChartMarkView lineChartMarkView = new LineChartMarkView(this, xAxis.getValueFormatter());
            lineChartMarkView.setChartView(lineChart);// For bounds control
            lineChart.setMarkerView(lineChartMarkView); // Set the marker to the chart
        }
        // invalidate redraws the chart with the new data and marker.
        lineChart.invalidate();
    }

    /**
     * Null sets are skipped; if all of them are null the result is null rather than an empty
     * LineData. Example: buildLineData(set1, null) yields data with set1 alone.
     */
    private LineData buildLineData(LineDataSet... sets) {
        List<ILineDataSet> list = new ArrayList<>();
        for (LineDataSet s : sets) {
            if (s != null) list.add(s);
        }
        return list.isEmpty() ? null : new LineData(list.toArray(new ILineDataSet[0]));
    }


    /**
     * Sets the options that do not depend on data, once per onCreate: no description, built-in
     * legend off, pinch zoom on and double-tap zoom off. The no-data text shows until data
     * arrives.
     */
    private void initLineChart(){
        lineChart1.getDescription().setEnabled(false);
        lineChart1.setNoDataText("加载中");
        lineChart1.setDrawGridBackground(false);

        lineChart1.setPinchZoom(true); // 如果禁用,缩放仅在每个轴独立地允许
        lineChart1.setScaleYEnabled(true);
        lineChart1.setDoubleTapToZoomEnabled(false);
        lineChart1.getLegend().setEnabled(false);
    }
}
