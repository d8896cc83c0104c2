/*
 * Drives a statistics dashboard screen that shows sales, purchase and profit figures for a chosen
 * date range, a sortable merchant table, and three trend line charts. User taps in onClick change
 * the shared fields type, start, end, order, desc and analysis_type, then call the request
 * helpers, which pass those fields to the injected presenter. The presenter answers through the
 * StatisticsView callbacks (getManageIndexResult, getManageSaleResult, getManageIndexLineResult),
 * which fill the views, so a field must be updated before its request is sent. The date range
 * drives the index and merchant requests, while the charts depend only on analysis_type. Full
 * reloads happen on resume, on pull-to-refresh, on the error page's reload button and on a
 * matching EventBus event.
 */
package com.evvalio.jincai_plus.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.ProfitDataActivity;
import com.evvalio.jincai_plus.activity.ProfitStatActivity;
import com.evvalio.jincai_plus.activity.PurchaseDataActivity;
import com.evvalio.jincai_plus.activity.SaleDataActivity;
import com.evvalio.jincai_plus.activity.SaleInfoActivity;
import com.evvalio.jincai_plus.activity.SaleStatActivity;
import com.evvalio.jincai_plus.activity.StoreDataActivity;
import com.evvalio.jincai_plus.adapter.MerchantItemAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog2;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.ManageIndexLineResult;
import com.evvalio.jincai_plus.model.ManageIndexResult;
import com.evvalio.jincai_plus.model.ManageSaleResult;
import com.evvalio.jincai_plus.presenter.StatissticsPresenter;
import com.evvalio.jincai_plus.pview.StatisticsView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment acting as the StatisticsView for StatissticsPresenter; all views are bound by
 * ButterKnife from frg_statistics, so they can be used only after the base class has bound the
 * layout.
 */
public class StatisticsFragment extends LazyLoadFragment implements StatisticsView {
    @BindView(R.id.rl_zdy)
    RelativeLayout rl_zdy;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.tv_zdy)
    TextView tv_zdy;
    @BindView(R.id.iv_zdy1)
    ImageView iv_zdy1;
    @BindView(R.id.iv_zdy2)
    ImageView iv_zdy2;
    @BindView(R.id.tv_sell_amount)
    TextView tv_sell_amount;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_purchase_tag)
    TextView tv_purchase_tag;
    @BindView(R.id.iv_crese2)
    ImageView iv_crese2;
    @BindView(R.id.tv_purchase_last)
    TextView tv_purchase_last;
    @BindView(R.id.tv_sell_amount_tag)
    TextView tv_sell_amount_tag;
    @BindView(R.id.iv_crese1)
    ImageView iv_crese1;
    @BindView(R.id.tv_sell_last)
    TextView tv_sell_last;
    @BindView(R.id.tv_profit)
    TextView tv_profit;
    @BindView(R.id.tv_tag3)
    TextView tv_tag3;
    @BindView(R.id.tv_profit_tag)
    TextView tv_profit_tag;
    @BindView(R.id.iv_crese3)
    ImageView iv_crese3;
    @BindView(R.id.tv_profit_last)
    TextView tv_profit_last;
    @BindView(R.id.tv_profit_rate)
    TextView tv_profit_rate;
    @BindView(R.id.tv_profit_rate_tag)
    TextView tv_profit_rate_tag;
    @BindView(R.id.iv_crese4)
    ImageView iv_crese4;
    @BindView(R.id.tv_profit_rate_last)
    TextView tv_profit_rate_last;
    /**
     * Filled by field injection in onCreate; every request helper checks it for null before use,
     * so a missing injection sends no requests instead of crashing.
     */
    @Inject
    StatissticsPresenter mPresenter;

    /**
     * Latest successful index data, kept so that taps on the headline amounts can show the full
     * value; stays null until the first successful index response.
     */
    private ManageIndexResult.DataBean indexResult;
    private ManageSaleResult.DataBean saleData;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_supplier_num)
    TextView tv_supplier_num;
    @BindView(R.id.tv_amount_cg)
    TextView tv_amount_cg;
    @BindView(R.id.tv_entry_amount)
    TextView tv_entry_amount;
    @BindView(R.id.tv_profit_num)
    TextView tv_profit_num;
    @BindView(R.id.tv_profit_num_rate)
    TextView tv_profit_num_rate;

    /**
     * Selects both the request range and how getManageIndexResult formats amounts and labels; it
     * starts at 4 to match the yesterday dates set in onActivityCreated.
     */
    private int type = 4;//type : 1=今日，2=本周,3=自定义,4=昨日
    private int analysis_type = 1;// 1= 按周，2=按月，
    /**
     * Date strings sent with the index and merchant requests and passed on to the detail screens.
     */
    private String start, end;
    /**
     * Sort column for the merchant table, 1 to 4 matching ll_filter1 to ll_filter4; it starts on
     * the amount column.
     */
    private int order = 3;
    /**
     * Sort direction sent with order; 2 is the state a newly chosen column starts in, and tapping
     * the same column again switches between 2 and 1.
     */
    private int desc = 2;

    @BindView(R.id.ll_filter1)
    LinearLayout ll_filter1;
    @BindView(R.id.iv_filter1)
    ImageView iv_filter1;
    @BindView(R.id.ll_filter2)
    LinearLayout ll_filter2;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    @BindView(R.id.ll_filter3)
    LinearLayout ll_filter3;
    @BindView(R.id.iv_filter3)
    ImageView iv_filter3;
    @BindView(R.id.ll_filter4)
    LinearLayout ll_filter4;
    @BindView(R.id.iv_filter4)
    ImageView iv_filter4;

    @BindView(R.id.rcv_merchant)
    RecyclerView rcv_merchant;
    private MerchantItemAdapter merchantItemAdapter;
    @BindView(R.id.tv_total_merchant)
    TextView tv_total_merchant;

    @BindView(R.id.tv_store_num)
    TextView tv_store_num;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_method1)
    TextView tv_method1;
    @BindView(R.id.tv_method2)
    TextView tv_method2;
    @BindView(R.id.ll_data_analysis)
    LinearLayout ll_data_analysis;
    @BindView(R.id.iv_analysis)
    ImageView iv_analysis;
    @BindView(R.id.tv_analysis)
    TextView tv_analysis;
    @BindView(R.id.ll_analysis)
    LinearLayout ll_analysis;

    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.lineChart3)
    LineChart lineChart3;
    @BindView(R.id.ll_num1)
    LinearLayout ll_num1;
    @BindView(R.id.ll_num2)
    LinearLayout ll_num2;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_num3)
    LinearLayout ll_num3;
    @BindView(R.id.ll_num4)
    LinearLayout ll_num4;

    /**
     * Injection runs here, before onActivityCreated attaches the presenter and before onResume
     * sends the first requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component is created for the host activity first, because the following
        // line asks that component to inject this fragment.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Sets up listeners, default dates, the merchant list and chart styling; it does not load
     * data, which onResume does.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy; without registration sendActionEvent would
        // never be called.
        EventBus.getDefault().register(this);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Both ends are one day before today, a single-day range that matches the default type 4.
        start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
        end = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);//默认昨日
        // The adapter must exist before any sale response arrives, because getManageSaleResult
        // calls updateListView on it without a null check.
        initMerchantRecyclerView();
        // The error page's reload button repeats the same three requests as onResume, since any of
        // them can put the page into the error state.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getManagerIndexInfo();
                getManagerSaleInfo();
                getManagerIndexLineInfo();
            }
        });
        // Pull-to-refresh reloads all three sections; the spinner is stopped by finishRefresh in
        // the index and sale callbacks.
        srl.setOnRefreshListener(refreshLayout -> {
            getManagerIndexInfo();
            getManagerSaleInfo();
            getManagerIndexLineInfo();
        });
        // Only refresh is used; the merchant table is loaded in one response, so load-more is
        // turned off.
        srl.setEnableLoadMore(false);
        BezierCircleHeader header = new BezierCircleHeader(getContext());
        header.setPrimaryColors(Color.parseColor("#eeeeee"));
        srl.setRefreshHeader(header);
        // Chart styling is set once here; data, axes and listeners are set for each response in
        // setLineChartData.
        initLineChart();
    }

    /**
     * Sets up the merchant table with a vertical list layout and a click callback.
     */
    private void initMerchantRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv_merchant.setLayoutManager(manager);
        merchantItemAdapter = new MerchantItemAdapter(getContext());
        rcv_merchant.setAdapter(merchantItemAdapter);
        merchantItemAdapter.setGoodsServiceCallBack(new MerchantItemAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(ManageSaleResult.ListBean listBean, int pos) {
                // The detail screen gets the current start and end, so it shows the same range as
                // this dashboard at the moment of the tap, plus the tapped merchant's id and name.
                Bundle bundle = new Bundle();
                bundle.putString("start", start);
                bundle.putString("end", end);
                bundle.putInt("merchant_id", listBean.getMerchant_id());
                bundle.putString("merchant_name", listBean.getMerchant_name());
                UIUtils.intentActivity(StoreDataActivity.class, bundle);
            }
        });
    }

    /**
     * Sends type with start and end; the presenter's reply arrives in getManageIndexResult.
     */
    public void getManagerIndexInfo() {
        if (mPresenter != null) {
            mPresenter.getManagerIndexInfo(type, start, end);
        }
    }

    /**
     * Sends the current sort column and direction along with the date range; the reply arrives in
     * getManageSaleResult.
     */
    public void getManagerSaleInfo() {
        if (mPresenter != null) {
            mPresenter.getManagerSaleInfo(order, desc, start, end);
        }
    }

    /**
     * Reloads every section each time the fragment resumes, so data is refreshed when the user
     * returns from any of the detail screens opened below.
     */
    @Override
    public void onResume() {
        super.onResume();
        getManagerIndexInfo();
        getManagerSaleInfo();
        getManagerIndexLineInfo();
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_statistics;
    }

    /**
     * Left empty; loading is done in onResume instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * All three charts get the same settings: no description or legend, no grid background,
     * horizontal-only zoom and no double-tap zoom; "加载中" is the text they show while they hold no
     * data.
     */
    private void initLineChart() {
        lineChart1.getDescription().setEnabled(false);
        lineChart1.setNoDataText("加载中");
        lineChart1.setDrawGridBackground(false);
        lineChart1.setPinchZoom(true);
        lineChart1.setScaleYEnabled(false);
        lineChart1.setDoubleTapToZoomEnabled(false);
        lineChart1.getLegend().setEnabled(false);
        lineChart2.getDescription().setEnabled(false);
        lineChart2.setNoDataText("加载中");
        lineChart2.setDrawGridBackground(false);
        lineChart2.setPinchZoom(true);
        lineChart2.setScaleYEnabled(false);
        lineChart2.setDoubleTapToZoomEnabled(false);
        lineChart2.getLegend().setEnabled(false);
        lineChart3.getDescription().setEnabled(false);
        lineChart3.setNoDataText("加载中");
        lineChart3.setDrawGridBackground(false);
        lineChart3.setPinchZoom(true);
        lineChart3.setScaleYEnabled(false);
        lineChart3.setDoubleTapToZoomEnabled(false);
        lineChart3.getLegend().setEnabled(false);
    }

    /**
     * Required by StatisticsView but does nothing on this screen.
     */
    @Override
    public void offBankResult(BaseResult result) {

    }

    /**
     * Fills the headline cards; the amount formatting and the comparison rows depend on the type
     * that is current when the response arrives, not the one used for the request.
     */
    @Override
    public void getManageIndexResult(ManageIndexResult result) {
        // Both this and the sale callback stop the refresh spinner, so it stops on whichever
        // response comes first, success or not.
        srl.finishRefresh();
        if (result.getCode() == 1) {
            indexResult = result.getData();
            setPageState(PageState.NORMAL);
            // Single-day ranges (today, yesterday) show comma-separated yuan; week and custom
            // ranges pass each amount to BigDecimalUtils.div with "10000" and 4 and switch the
            // unit label to 万元.
            if (type == 1 || type == 4) {
                tv_sell_amount.setText(DateUtils.addComma(result.getData().getSell_amount()));
                tv_purchase.setText(DateUtils.addComma(result.getData().getPurchase_today()));
                tv_profit.setText(DateUtils.addComma(result.getData().getProfit_today()));
                tv_tag1.setText("元");
                tv_tag2.setText("元");
                tv_tag3.setText("元");
            } else {
                tv_sell_amount.setText(BigDecimalUtils.div(result.getData().getSell_amount(), "10000", 4, true));
                tv_purchase.setText(BigDecimalUtils.div(result.getData().getPurchase_today(), "10000", 4, true));
                tv_profit.setText(BigDecimalUtils.div(result.getData().getProfit_today(), "10000", 4, true));
                tv_tag1.setText("万元");
                tv_tag2.setText("万元");
                tv_tag3.setText("万元");
            }
            // The rate's color is picked by a threshold of 30: an empty rate or, for example, "25"
            // gets "#FF4141", while "30" or "35" gets "#333333".
            tv_profit_rate.setText("" + result.getData().getProfit_today_rate());
            //毛利率
            if (TextUtils.isEmpty(result.getData().getProfit_today_rate())) {
                tv_profit_rate.setTextColor(Color.parseColor("#FF4141"));
            } else if (Double.parseDouble(result.getData().getProfit_today_rate()) >= 30) {
                tv_profit_rate.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_profit_rate.setTextColor(Color.parseColor("#FF4141"));
            }
            // Profit must be strictly above zero for the normal color, so "0", a negative value or
            // an empty string all get "#FF4141".
            if (TextUtils.isEmpty(result.getData().getProfit_today())) {
                tv_profit.setTextColor(Color.parseColor("#FF4141"));
            } else if (Double.parseDouble(result.getData().getProfit_today()) > 0) {
                tv_profit.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_profit.setTextColor(Color.parseColor("#FF4141"));
            }

            // The comparison rows are shown only for today, week and yesterday; a custom range
            // (type 3) hides all four in the else branch.
            if (type == 1 || type == 2 || type == 4) {
                ll_num1.setVisibility(View.VISIBLE);
                ll_num2.setVisibility(View.VISIBLE);
                ll_num3.setVisibility(View.VISIBLE);
                ll_num4.setVisibility(View.VISIBLE);
                // The tag texts name the earlier period being compared against, one per type.
                if (type == 1) {
                    tv_sell_amount_tag.setText("较昨日");
                    tv_purchase_tag.setText("较昨日");
                    tv_profit_tag.setText("较昨日");
                    tv_profit_rate_tag.setText("较昨日");
                } else if (type == 2) {
                    tv_sell_amount_tag.setText("较上周");
                    tv_purchase_tag.setText("较上周");
                    tv_profit_tag.setText("较上周");
                    tv_profit_rate_tag.setText("较上周");
                } else if (type == 4) {
                    tv_sell_amount_tag.setText("较前日");
                    tv_purchase_tag.setText("较前日");
                    tv_profit_tag.setText("较前日");
                    tv_profit_rate_tag.setText("较前日");
                }
                //销售额较上一阶段增长
                if (TextUtils.isEmpty(result.getData().getSell_profit())) {
                    // An empty change value is shown as "+0%" in the rising color instead of being
                    // parsed, because Double.parseDouble would throw on an empty string.
                    tv_sell_last.setTextColor(Color.parseColor("#2CB167"));
                    tv_sell_last.setText("+0%");
                } else {
                    // Zero counts as rising: "0" becomes "+0%"; "2.5" becomes "+2.5%" in
                    // "#2CB167", and "-3" is shown as "-3%" in "#FF3636" with its own minus sign.
                    Double aDouble = Double.parseDouble(result.getData().getSell_profit());
                    if (aDouble >= 0) {
                        tv_sell_last.setTextColor(Color.parseColor("#2CB167"));
                        tv_sell_last.setText("+" + result.getData().getSell_profit() + "%");
                    } else {
                        tv_sell_last.setTextColor(Color.parseColor("#FF3636"));
                        tv_sell_last.setText(result.getData().getSell_profit() + "%");
                    }
                }
                //毛利额较上一阶段增长
                if (TextUtils.isEmpty(result.getData().getIncrement_profit())) {
                    tv_profit_last.setTextColor(Color.parseColor("#2CB167"));
                    tv_profit_last.setText("+0%");
                } else {
                    Double aDouble = Double.parseDouble(result.getData().getIncrement_profit());
                    if (aDouble >= 0) {
                        tv_profit_last.setTextColor(Color.parseColor("#2CB167"));
                        tv_profit_last.setText("+" + result.getData().getIncrement_profit() + "%");
                    } else {
                        tv_profit_last.setTextColor(Color.parseColor("#FF3636"));
                        tv_profit_last.setText(result.getData().getIncrement_profit() + "%");
                    }
                }
                //毛利率较上一阶段增长
                if (TextUtils.isEmpty(result.getData().getIncrement_profit_rate())) {
                    tv_profit_rate_last.setTextColor(Color.parseColor("#2CB167"));
                    tv_profit_rate_last.setText("+0%");
                } else {
                    Double aDouble = Double.parseDouble(result.getData().getIncrement_profit_rate());
                    if (aDouble >= 0) {
                        tv_profit_rate_last.setTextColor(Color.parseColor("#2CB167"));
                        tv_profit_rate_last.setText("+" + result.getData().getIncrement_profit_rate() + "%");
                    } else {
                        tv_profit_rate_last.setTextColor(Color.parseColor("#FF3636"));
                        tv_profit_rate_last.setText(result.getData().getIncrement_profit_rate() + "%");
                    }
                }
                //销售额ICON
                if (TextUtils.isEmpty(result.getData().getSell_profit())) {
                    // The four arrow icons follow one pattern: hidden when the value is empty or
                    // exactly zero, the incre image above zero, the decline image below zero.
                    iv_crese1.setVisibility(View.GONE);
                } else {
                    iv_crese1.setVisibility(View.VISIBLE);
                    Double aDouble = Double.parseDouble(result.getData().getSell_profit());
                    // Unlike the text above, zero is split out here, so a value of "0" shows "+0%"
                    // text but no arrow.
                    if (aDouble > 0) {
                        iv_crese1.setImageResource(R.mipmap.incre);
                    } else if (aDouble < 0) {
                        iv_crese1.setImageResource(R.mipmap.decline);
                    } else {
                        iv_crese1.setVisibility(View.GONE);
                    }
                }
                //采购额ICON
                if (TextUtils.isEmpty(result.getData().getPurchase_profit())) {
                    iv_crese2.setVisibility(View.GONE);
                } else {
                    iv_crese2.setVisibility(View.VISIBLE);
                    Double aDouble = Double.parseDouble(result.getData().getPurchase_profit());
                    if (aDouble > 0) {
                        iv_crese2.setImageResource(R.mipmap.incre);
                    } else if (aDouble < 0) {
                        iv_crese2.setImageResource(R.mipmap.decline);
                    } else {
                        iv_crese2.setVisibility(View.GONE);
                    }
                }
                //毛利额ICON
                if (TextUtils.isEmpty(result.getData().getIncrement_profit())) {
                    iv_crese3.setVisibility(View.GONE);
                } else {
                    iv_crese3.setVisibility(View.VISIBLE);
                    Double aDouble = Double.parseDouble(result.getData().getIncrement_profit());
                    if (aDouble > 0) {
                        iv_crese3.setImageResource(R.mipmap.incre);
                    } else if (aDouble < 0) {
                        iv_crese3.setImageResource(R.mipmap.decline);
                    } else {
                        iv_crese3.setVisibility(View.GONE);
                    }
                }
                //毛利率ICON
                if (TextUtils.isEmpty(result.getData().getIncrement_profit_rate())) {
                    iv_crese4.setVisibility(View.GONE);
                } else {
                    iv_crese4.setVisibility(View.VISIBLE);
                    Double aDouble = Double.parseDouble(result.getData().getIncrement_profit_rate());
                    if (aDouble > 0) {
                        iv_crese4.setImageResource(R.mipmap.incre);
                    } else if (aDouble < 0) {
                        iv_crese4.setImageResource(R.mipmap.decline);
                    } else {
                        iv_crese4.setVisibility(View.GONE);
                    }
                }
                //采购额较上一阶段增长
                if (TextUtils.isEmpty(result.getData().getPurchase_today()) || Double.parseDouble(result.getData().getPurchase_today()) == 0) {
                    // This purchase block runs after the purchase icon block and after tv_purchase
                    // was filled, so when purchase_today is empty or zero it overrides both: the
                    // amount becomes "----", the tag "暂未更新", and the arrow and change text are
                    // hidden.
                    tv_purchase_last.setVisibility(View.GONE);
                    iv_crese2.setVisibility(View.GONE);
                    tv_purchase.setText("----");
                    tv_purchase_tag.setText("暂未更新");
                } else {
                    // Both views are made visible again because an earlier response may have
                    // hidden them through the branch above; the arrow shown here was already
                    // chosen by the purchase icon block.
                    tv_purchase_last.setVisibility(View.VISIBLE);
                    iv_crese2.setVisibility(View.VISIBLE);
                    // Same formatting rule as the sales change: empty becomes "+0%", zero or above
                    // gets a plus sign, below zero keeps its own minus sign.
                    if (TextUtils.isEmpty(result.getData().getPurchase_profit())) {
                        tv_purchase_last.setTextColor(Color.parseColor("#2CB167"));
                        tv_purchase_last.setText("+0%");
                    } else {
                        Double aDouble = Double.parseDouble(result.getData().getPurchase_profit());
                        if (aDouble >= 0) {
                            tv_purchase_last.setTextColor(Color.parseColor("#2CB167"));
                            tv_purchase_last.setText("+" + result.getData().getPurchase_profit() + "%");
                        } else {
                            tv_purchase_last.setTextColor(Color.parseColor("#FF3636"));
                            tv_purchase_last.setText(result.getData().getPurchase_profit() + "%");
                        }
                    }
                }
            } else {
                // Hidden rather than cleared, so their old texts stay in place and reappear when a
                // non-custom range is chosen again.
                ll_num1.setVisibility(View.GONE);
                ll_num2.setVisibility(View.GONE);
                ll_num3.setVisibility(View.GONE);
                ll_num4.setVisibility(View.GONE);
            }
        } else {
            // Any non-1 code puts the whole page into the error state and shows the server
            // message; the other two callbacks do the same.
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }


    @Override
    public void getManageSaleResult(ManageSaleResult result) {
        // Stops the refresh spinner even on failure, for the same reason as in
        // getManageIndexResult.
        srl.finishRefresh();
        if (result.getCode() == 1) {
            saleData = result.getData();
            setPageState(PageState.NORMAL);
            // A null list is shown as "0家"; otherwise the count is the list size, for example 12
            // merchants give "12家".
            tv_total_merchant.setText(result.getData().getList() == null ? "0家" : result.getData().getList().size() + "家");
            // Each category gets a color slot and its share of the total before the data is used
            // elsewhere; the loop writes into the response objects themselves.
            if (result.getData().getOrder_cate() != null && result.getData().getOrder_cate().size() > 0) {
                for (int i = 0; i < result.getData().getOrder_cate().size(); i++) {
                    // Color slots cycle through 0 to 24, so with 27 categories the 26th and 27th
                    // reuse slots 0 and 1.
                    result.getData().getOrder_cate().get(i).setColorType(i % 25);
                    // An empty or zero total would make the share a division by zero, so every
                    // category gets "0" instead.
                    if (TextUtils.isEmpty(result.getData().getTotal_amount()) || Double.parseDouble(result.getData().getTotal_amount()) == 0) {
                        result.getData().getOrder_cate().get(i).setRate("0");
                    } else {
                        // Each share is the category's order_amount divided by total_amount,
                        // passed to BigDecimalUtils.div with 4 and true.
                        result.getData().getOrder_cate().get(i).setRate(BigDecimalUtils.div(result.getData().getOrder_cate().get(i).getOrder_amount(), result.getData().getTotal_amount(), 4, true));
                    }
                }
            }
            // The merchant list is handed to the adapter even when it is null; the meaning of the
            // false flag belongs to MerchantItemAdapter.
            merchantItemAdapter.updateListView(result.getData().getList(), false);
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }


    /**
     * Fills the analysis panel: the totals for orders, purchases and profit, then one chart each;
     * each section is skipped when its part of the response is null.
     */
    @Override
    public void getManageIndexLineResult(ManageIndexLineResult result) {
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            // Store and order counts are shown as given; amounts are passed to BigDecimalUtils.div
            // with "10000" and 2.
            if (result.getData().getOrder() != null) {
                tv_store_num.setText("" + result.getData().getOrder().getStore_num());
                tv_order_num.setText("" + result.getData().getOrder().getOrder_num());
                tv_amount.setText("" + BigDecimalUtils.div(result.getData().getOrder().getAmount(), "10000", 2, true));
            }
            if (result.getData().getPurchase() != null) {
                tv_supplier_num.setText("" + result.getData().getPurchase().getSupplier_num());
                tv_amount_cg.setText("" + BigDecimalUtils.div(result.getData().getPurchase().getAmount(), "10000", 2, true));
                tv_entry_amount.setText("" + BigDecimalUtils.div(result.getData().getPurchase().getEntry_amount(), "10000", 2, true));
            }

            if (result.getData().getProfit() != null) {
                tv_profit_num.setText("" + BigDecimalUtils.div(result.getData().getProfit().getAmount(), "10000", 2, true));
                tv_profit_num_rate.setText(result.getData().getProfit().getRate() + "%");
                // A profit rate of zero or below, or a profit amount of zero or below, gets
                // "#FF4141"; positive values get "#FFA627", the same color used for the profit
                // chart line.
                if (Double.parseDouble(result.getData().getProfit().getRate()) <= 0) {
                    tv_profit_num_rate.setTextColor(Color.parseColor("#FF4141"));
                } else {
                    tv_profit_num_rate.setTextColor(Color.parseColor("#FFA627"));
                }
                if (Double.parseDouble(result.getData().getProfit().getAmount()) <= 0) {
                    tv_profit_num.setTextColor(Color.parseColor("#FF4141"));
                } else {
                    tv_profit_num.setTextColor(Color.parseColor("#FFA627"));
                }
            }

            // All charts are cleared first, so a section missing from this response leaves its
            // chart without data instead of keeping the previous line.
            lineChart1.clear();
            lineChart2.clear();
            lineChart3.clear();
            // Each chart gets its own kind number, which selects its line color and the detail
            // screen opened when a point is tapped.
            if (result.getData().getOrder() != null) {
                setLineChartData(lineChart1, result.getData().getOrder().getLine(), 1);
            }
            if (result.getData().getPurchase() != null) {
                setLineChartData(lineChart2, result.getData().getPurchase().getLine(), 2);
            }
            if (result.getData().getProfit() != null) {
                setLineChartData(lineChart3, result.getData().getProfit().getLine(), 3);
            }

        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    //type:1销售额;2;采购;3:毛利
    private void setLineChartData(LineChart lineChart, List<ManageIndexLineResult.LineBean> list, int type) {
        // The parameter type shadows the field type; inside this method it is the chart kind 1 to
        // 3, not the date range.
        List<Entry> entries = new ArrayList<>();
        List labels = new ArrayList<>();
        // Points are placed at x = 0, 1, 2 in list order and y = the parsed amount; labels holds
        // one month-and-day string per point at the same index, which the axis formatter reads
        // back.
        for (int i = 0; i < list.size(); i++) {
            entries.add(new BarEntry(i, Float.parseFloat(list.get(i).getAmount())));
            labels.add(DateUtils.getMontyAndDay(list.get(i).getDate()));
        }
        LineDataSet set = new LineDataSet(entries, "");
        // Kind 1 gets "#2CB167", kind 2 "#50A2FD" and kind 3 "#FFA627"; any other kind keeps the
        // data set's default color.
        if (type == 1)
            set.setColor(Color.parseColor("#2CB167"));
        else if (type == 2) {
            set.setColor(Color.parseColor("#50A2FD"));
        }
        if (type == 3)
            set.setColor(Color.parseColor("#FFA627"));
        // A thick smoothed line with no point circles and no value labels.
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
        // Both analysis modes request one label fewer than there are points, without forcing that
        // count.
        if (analysis_type == 1) {
            xAxis.setLabelCount(labels.size() - 1, false);
        } else {
            xAxis.setLabelCount(labels.size() - 1, false);
        }
        // A granularity of 1 keeps axis labels on whole x positions, which are the indexes of
        // labels.
        xAxis.setGranularity(1f);
        // The formatter maps an axis position back to a date label; in weekly mode the position,
        // rounded to one decimal, is divided by 0.9f and truncated, so for example 3 gives 3.33
        // and label index 3.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String s = "";
                try {
                    if (analysis_type == 1) {
                        s = String.valueOf(labels.get((int) (BigDecimalUtils.round(value, 1) / 0.9f)));
                    } else {
                        // In monthly mode only some positions get text: index 0 and every index
                        // where index + 1 is a multiple of 5, that is 4, 9, 14 and so on; all
                        // others get an empty string.
                        int index = (int) BigDecimalUtils.round(value, 1);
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
                // An out-of-range index leaves s empty and turns granularity off on this axis for
                // later draws.
                return s;
            }
        });

        // Both y axes are hidden, so only the line and the date axis are drawn.
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setEnabled(false);
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);
        LineData data = new LineData(set);

        // Tapping any point opens the detail screen for this chart's kind with the current
        // analysis_type; the tapped entry itself is not passed on.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", analysis_type);
                    UIUtils.intentActivity(SaleDataActivity.class, bundle);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", analysis_type);
                    UIUtils.intentActivity(PurchaseDataActivity.class, bundle);
                } else if (type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", analysis_type);
                    UIUtils.intentActivity(ProfitDataActivity.class, bundle);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });


        // Animations are set before setData; invalidate then redraws the chart with the new data.
        lineChart.animateX(300);
        lineChart.animateY(300, Easing.EaseInOutQuad);
        lineChart.setDrawMarkers(true);
        lineChart.setDrawMarkerViews(true);
        lineChart.setData(data);
        lineChart.invalidate(); // refresh
    }

    /**
     * Response to an account cancellation request; hides the progress dialog first whatever the
     * outcome.
     */
    @Override
    public void userOffResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("注销成功！");
            // On success the stored "token" is removed before opening the login screen, and the
            // host activity is finished so that back does not return to this dashboard.
            SPUtils.remove("token");
            UIUtils.intentActivity(LoginActivity.class, null, getActivity());
            getActivity().finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * One handler for every clickable view; the bundle is created for every tap, but only the
     * navigation cases fill it.
     */
    @OnClick({R.id.tv_today,
            R.id.tv_week, R.id.tv_yesterday, R.id.rl_zdy, R.id.rl_analysis1,
            R.id.rl_analysis2, R.id.rl_analysis3, R.id.ll_filter1,
            R.id.ll_filter2, R.id.ll_filter3, R.id.ll_filter4,
            R.id.tv_method1, R.id.tv_method2, R.id.ll_data_analysis,
            R.id.ll_num1_total, R.id.ll_num4_total, R.id.ll_num3_total, R.id.ll_num2_total, R.id.tv_sell_amount,
            R.id.tv_purchase, R.id.tv_profit
    })
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_today: //今日
                type = 1;
                start = DateUtils.getCurrentYearMonthDay();
                end = DateUtils.getCurrentYearMonthDay();
                // Clearing tv_zdy drops any custom range text; only the custom dialog sets it
                // again.
                tv_zdy.setText(null);
                showTopView();
                // Only the index and merchant requests are sent; the chart request takes just
                // analysis_type, so a date change does not need it.
                getManagerIndexInfo();
                getManagerSaleInfo();
                break;
            case R.id.tv_week://本周
                type = 2;
                start = DateUtils.getWeekStart();
                end = DateUtils.getWeekEnd();
                tv_zdy.setText(null);
                showTopView();
                getManagerIndexInfo();
                getManagerSaleInfo();
                break;
            case R.id.tv_yesterday:
                type = 4;
                start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                end = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                tv_zdy.setText(null);
                showTopView();
                getManagerIndexInfo();
                getManagerSaleInfo();
                break;
            case R.id.rl_zdy:// 自定义
                // The dialog opens on the current custom range when one is active; otherwise it
                // opens on a range starting 31 days before today and ending at the current end.
                SelDateDialog2 dialog = new SelDateDialog2(getContext(), type == 3 ? start :
                        DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -31), end);
                dialog.setTitle("请选择日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog2.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        // type is set before showTopView because that method reads it to highlight
                        // the custom button.
                        type = 3;
                        showTopView();
                        start = time1;
                        end = time2;
                        // A single day is shown as the plain date string; a range is shown as two
                        // month-and-day parts joined by "至".
                        if (start.equals(end)) {
                            tv_zdy.setText(start);
                        } else {
                            tv_zdy.setText(DateUtils.getMontyAndDay(start) + "至" + DateUtils.getMontyAndDay(end));
                        }
                        getManagerIndexInfo();
                        getManagerSaleInfo();
                    }
                });
                break;
            // The four sort cases share one rule: tapping the current column switches desc between
            // 2 and 1, tapping another column selects it with desc 2. For example, from order 3
            // and desc 2, tapping this gives order 1 and desc 2, and tapping it again gives desc
            // 1.
            case R.id.ll_filter1://姓名
                if (order == 1) {//本身
                    if (desc != 2) {
                        desc = 2;
                    } else {
                        desc = 1;
                    }
                } else {
                    desc = 2;
                }
                // order is updated after the desc check, because that check compares against the
                // previous column.
                order = 1;
                // The tapped column's icon shows its direction, and the other three are reset to
                // their default images.
                if (desc == 2) {
                    iv_filter1.setImageResource(R.mipmap.ic_filter1_default_d);
                } else {
                    iv_filter1.setImageResource(R.mipmap.ic_filter1_default_u);
                }
                iv_filter2.setImageResource(R.mipmap.ic_filter2_default);
                iv_filter3.setImageResource(R.mipmap.ic_filter3_default);
                iv_filter4.setImageResource(R.mipmap.ic_zs);
                // Only the merchant table depends on sorting, so only the sale request is sent.
                getManagerSaleInfo();
                break;
            case R.id.ll_filter2://档口数量
                if (order == 2) {//本身
                    if (desc != 2) {
                        desc = 2;
                    } else {
                        desc = 1;
                    }
                } else {
                    desc = 2;
                }
                order = 2;
                if (desc == 2) {
                    iv_filter2.setImageResource(R.mipmap.ic_filter2_default_d);
                } else {
                    iv_filter2.setImageResource(R.mipmap.ic_filter2_default_u);
                }
                iv_filter1.setImageResource(R.mipmap.ic_filter1_default);
                iv_filter3.setImageResource(R.mipmap.ic_filter3_default);
                iv_filter4.setImageResource(R.mipmap.ic_zs);
                getManagerSaleInfo();
                break;
            case R.id.ll_filter3:  //金额
                if (order == 3) {//本身
                    if (desc != 2) {
                        desc = 2;
                    } else {
                        desc = 1;
                    }
                } else {
                    desc = 2;
                }
                order = 3;
                if (desc == 2) {
                    iv_filter3.setImageResource(R.mipmap.ic_filter3_default_d);
                } else {
                    iv_filter3.setImageResource(R.mipmap.ic_filter3_default_u);
                }
                iv_filter1.setImageResource(R.mipmap.ic_filter1_default);
                iv_filter2.setImageResource(R.mipmap.ic_filter2_default);
                iv_filter4.setImageResource(R.mipmap.ic_zs);
                getManagerSaleInfo();
                break;
            case R.id.ll_filter4:  //占比
                if (order == 4) {//本身
                    if (desc != 2) {
                        desc = 2;
                    } else {
                        desc = 1;
                    }
                } else {
                    desc = 2;
                }
                order = 4;
                // The proportion column uses its own image pair instead of the _d and _u images
                // used by the first three columns.
                if (desc == 2) {
                    iv_filter4.setImageResource(R.mipmap.ic_zs_normal);
                } else {
                    iv_filter4.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter1.setImageResource(R.mipmap.ic_filter1_default);
                iv_filter2.setImageResource(R.mipmap.ic_filter2_default);
                iv_filter3.setImageResource(R.mipmap.ic_filter3_default);
                getManagerSaleInfo();
                break;
            // The two mode buttons set analysis_type, restyle themselves and reload only the
            // charts, whose request depends on nothing else.
            case R.id.tv_method1:
                analysis_type = 1;
                showAnalysisView();
                getManagerIndexLineInfo();
                break;
            case R.id.tv_method2:
                analysis_type = 2;
                showAnalysisView();
                getManagerIndexLineInfo();
                break;

            case R.id.ll_data_analysis:
                // Toggles the analysis panel and restyles its header to match.
                if (ll_analysis.getVisibility() == View.VISIBLE) {
                    ll_analysis.setVisibility(View.GONE);
                    ll_data_analysis.setBackgroundResource(R.drawable.shape_999999_all50);
                    tv_analysis.setTextColor(Color.parseColor("#333333"));
                    iv_analysis.setImageResource(R.mipmap.icon_down_tj);
                } else {
                    ll_analysis.setVisibility(View.VISIBLE);
                    ll_data_analysis.setBackgroundResource(R.drawable.shape_2cb167_all50);
                    tv_analysis.setTextColor(Color.parseColor("#2cb167"));
                    iv_analysis.setImageResource(R.mipmap.up_blue);
                    // The scroll is posted so it runs after the newly shown panel has been laid
                    // out; scrolling at once would not reach the panel's new bottom.
                    nsv.post(() -> nsv.fullScroll(NestedScrollView.FOCUS_DOWN));
                }
                break;
            // These three rows open the same detail screens as tapping a chart point, with the
            // same extra.
            case R.id.rl_analysis1:
                bundle.putInt("type", analysis_type);
                UIUtils.intentActivity(SaleDataActivity.class, bundle);
                break;
            case R.id.rl_analysis2:
                bundle.putInt("type", analysis_type);
                UIUtils.intentActivity(PurchaseDataActivity.class, bundle);
                break;
            case R.id.rl_analysis3:
                bundle.putInt("type", analysis_type);
                UIUtils.intentActivity(ProfitDataActivity.class, bundle);
                break;
            // The total rows pass the current range and type so the detail screen shows the same
            // period.
            case R.id.ll_num1_total://销售总览
                bundle.putString("start", start);
                bundle.putString("end", end);
                bundle.putInt("type", type);
                UIUtils.intentActivity(SaleInfoActivity.class, bundle);
                break;
            // The profit and profit-rate rows fall through to the same screen.
            case R.id.ll_num3_total://毛利
            case R.id.ll_num4_total:
                bundle.putString("start", start);
                bundle.putString("end", end);
                bundle.putInt("type", type);
                UIUtils.intentActivity(ProfitStatActivity.class, bundle);
                break;
            // Opens SaleStatActivity with the same three extras as the other total rows.
            case R.id.ll_num2_total://采购
                bundle.putString("start", start);
                bundle.putString("end", end);
                bundle.putInt("type", type);
                UIUtils.intentActivity(SaleStatActivity.class, bundle);

                break;
            // The amount taps show the full value from the cached indexResult, and do nothing
            // before the first successful index response.
            case R.id.tv_sell_amount://销售额
                if (indexResult != null) {
                    // Single-day ranges show the raw yuan string; other ranges show the
                    // two-argument BigDecimalUtils.div of the amount by "10000" with 万元.
                    if (type == 1 || type == 4) {
                        showMessage("销售额：" + indexResult.getSell_amount() + "元");
                    } else {
                        showMessage("销售额：" + BigDecimalUtils.div(indexResult.getSell_amount(), "10000") + "万元");
                    }
                }
                break;
            case R.id.tv_profit://毛利
                if (indexResult != null) {
                    if (type == 1 || type == 4) {
                        showMessage("毛利：" + indexResult.getProfit_today() + "元");
                    } else {
                        showMessage("毛利：" + BigDecimalUtils.div(indexResult.getProfit_today(), "10000") + "万元");
                    }
                }
                break;
            case R.id.tv_purchase://采购成本
                if (indexResult != null) {
                    if (type == 1 || type == 4) {
                        showMessage("采购成本：" + indexResult.getPurchase_today() + "元");
                    } else {
                        showMessage("采购成本：" + BigDecimalUtils.div(indexResult.getPurchase_today(), "10000") + "万元");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only analysis_type is sent; the reply arrives in getManageIndexLineResult.
     */
    public void getManagerIndexLineInfo() {
        if (mPresenter != null) {
            mPresenter.getManageIndexLine(analysis_type);
        }
    }

    /**
     * Highlights the selected mode button and dims the other; any analysis_type other than 1 or 2
     * leaves both unchanged.
     */
    public void showAnalysisView() {
        //分析
        if (analysis_type == 1) {
            tv_method1.setBackgroundResource(R.drawable.shape_search3_white);
            tv_method2.setBackgroundResource(R.drawable.shape_search4);
            tv_method1.setTextColor(Color.parseColor("#2CB167"));
            tv_method2.setTextColor(Color.parseColor("#999999"));
        } else if (analysis_type == 2) {
            tv_method2.setBackgroundResource(R.drawable.shape_search3_white);
            tv_method1.setBackgroundResource(R.drawable.shape_search4);
            tv_method2.setTextColor(Color.parseColor("#2CB167"));
            tv_method1.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Restyles the four range buttons so only the one matching type is highlighted with
     * "shape_2cb167_all5" and white text.
     */
    public void showTopView() {
        // The two custom-range icons are reset first, so only the type 3 branch shows iv_zdy2
        // instead of iv_zdy1.
        iv_zdy1.setVisibility(View.VISIBLE);
        iv_zdy2.setVisibility(View.GONE);
        if (type == 1) {
            tv_today.setBackgroundResource(R.drawable.shape_2cb167_all5);
            tv_week.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_yesterday.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            rl_zdy.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_today.setTextColor(Color.parseColor("#ffffff"));
            tv_week.setTextColor(Color.parseColor("#333333"));
            tv_zdy.setTextColor(Color.parseColor("#333333"));
            tv_yesterday.setTextColor(Color.parseColor("#333333"));
        } else if (type == 2) {
            tv_week.setBackgroundResource(R.drawable.shape_2cb167_all5);
            tv_today.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_yesterday.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            rl_zdy.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_week.setTextColor(Color.parseColor("#ffffff"));
            tv_today.setTextColor(Color.parseColor("#333333"));
            tv_zdy.setTextColor(Color.parseColor("#333333"));
            tv_yesterday.setTextColor(Color.parseColor("#333333"));
        } else if (type == 3) {
            rl_zdy.setBackgroundResource(R.drawable.shape_2cb167_all5);
            tv_week.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_yesterday.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_today.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_zdy.setTextColor(Color.parseColor("#ffffff"));
            tv_today.setTextColor(Color.parseColor("#333333"));
            tv_week.setTextColor(Color.parseColor("#333333"));
            tv_yesterday.setTextColor(Color.parseColor("#333333"));
            iv_zdy1.setVisibility(View.GONE);
            iv_zdy2.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            tv_yesterday.setBackgroundResource(R.drawable.shape_2cb167_all5);
            rl_zdy.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_week.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_today.setBackgroundResource(R.drawable.shape_f2f5f9_all5);
            tv_yesterday.setTextColor(Color.parseColor("#ffffff"));
            tv_today.setTextColor(Color.parseColor("#333333"));
            tv_week.setTextColor(Color.parseColor("#333333"));
            tv_zdy.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Called by EventBus on the main thread, so the view updates started here are on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeStoreActionEvent event) {
        // Skips the event when the fragment has no host activity.
        if (getActivity() == null) {
            return;
        }
        // Only events whose type equals 10087 trigger a full reload of all three sections; others
        // are ignored.
        if (event != null && event.getType() == 10087) {
            getManagerIndexInfo();
            getManagerSaleInfo();
            getManagerIndexLineInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onActivityCreated, so EventBus stops delivering events
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }

}
