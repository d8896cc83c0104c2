/*
 * Shows a profit summary (sales, purchase, gross profit, profit rate) and a sortable per-row list
 * for one date range, chosen from four range tabs or a custom date dialog. onCreate reads the
 * initial range from the launching Intent, and each tab, sort header or dialog confirmation
 * rewrites the shared fields type, start, end, order and desc before calling getSaleData. The
 * presenter answers through getProfitStatResult, which fills the header figures, keeps the result
 * in dataBean for the total pop-ups and hands the list to the adapter. showTopView must run after
 * type changes so that the highlighted tab matches the range that was queried.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ProfitStatAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog2;
import com.evvalio.jincai_plus.model.ProfitStatResult;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.model.SaleStatResult;
import com.evvalio.jincai_plus.model.SaleStoreResult;
import com.evvalio.jincai_plus.presenter.SaleDetailPresenter;
import com.evvalio.jincai_plus.pview.SaleDetailView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;

import javax.inject.Inject;

/**
 * Serves as the SaleDetailView for the shared presenter, but only the profit callback does any
 * work here.
 */
public class ProfitStatActivity extends BaseActivity implements SaleDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_zdy)
    TextView tv_zdy;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.rl_zdy)
    RelativeLayout rl_zdy;
    @BindView(R.id.tv_profit)
    TextView tv_profit;
    @BindView(R.id.tv_sell_amount)
    TextView tv_sell_amount;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    @BindView(R.id.tv_profit_rate)
    TextView tv_profit_rate;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_tag3)
    TextView tv_tag3;
    @BindView(R.id.iv_zdy1)
    ImageView iv_zdy1;
    @BindView(R.id.iv_zdy2)
    ImageView iv_zdy2;
    @Inject
    SaleDetailPresenter mPresenter;
    private ProfitStatAdapter mAdapter;

    /**
     * Range mode: 1 today, 2 current week, 3 custom range from the dialog, 4 yesterday; modes 1
     * and 4 show amounts as plain values, the others in units of 10000.
     */
    private int type = 1;
    private String start;
    private String end;

    @BindView(R.id.iv_filter1)
    ImageView iv_filter1;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    @BindView(R.id.iv_filter3)
    ImageView iv_filter3;
    @BindView(R.id.iv_filter4)
    ImageView iv_filter4;

    /**
     * Sort direction flag, either 1 or 2, sent with order on every request; 2 is the value a newly
     * picked column starts with.
     */
    private int desc = 1;
    /**
     * Index (1 to 4) of the sort column, matching ll_filter1 to ll_filter4, so the list starts
     * sorted by column 4 with desc 1.
     */
    private int order = 4;

    /**
     * Last successful result, kept for the total pop-ups; it stays null until the first successful
     * response, so those taps do nothing before then.
     */
    private ProfitStatResult.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profit_stat);
        // The presenter is injected here, so attachView and any request must come after this call
        // or mPresenter would still be null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);

        layout_base_top.setVisibility(View.GONE);

        // The Intent may preset the range; with no "type" extra the screen opens on today, and for
        // types 1 and 2 any passed dates are replaced just below.
        type = getIntent().getIntExtra("type", 1);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        initRecyclerView();
        setPageState(PageState.LOADING);
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });

        // Today and the current week use the same ranges that onClick sets for them.
        if (type == 1) {
            start = DateUtils.getCurrentYearMonthDay();
            end = DateUtils.getCurrentYearMonthDay();
        } else if (type == 2) {
            start = DateUtils.getWeekStart();
            end = DateUtils.getWeekEnd();
        } else if (type == 3) {
            // A custom range whose two ends are equal shows the single date, otherwise both ends
            // are shortened by getMontyAndDay and joined; here start must come from the Intent.
            if (start.equals(end)) {
                tv_zdy.setText(start);
            } else {
                tv_zdy.setText(DateUtils.getMontyAndDay(start) + "至" + DateUtils.getMontyAndDay(end));
            }
        }
        showTopView();
        getSaleData();
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ProfitStatAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Every query sends the current range and sort state together, so callers only change those
     * fields and then call this.
     */
    public void getSaleData() {
        mPresenter.getProfitStat(type, start, end, order, desc);
    }

    @OnClick({R.id.tv_today, R.id.tv_week, R.id.rl_zdy, R.id.tv_yesterday,
            R.id.ll_back, R.id.ll_filter1, R.id.ll_filter2, R.id.ll_filter3, R.id.ll_filter4,
            R.id.ll_num1_total, R.id.ll_num2_total, R.id.ll_num3_total})
    public void onClick(View view) {
        // The range tabs reset type, dates and the custom label, restyle the tabs and reload; the
        // filter headers change only the sort; the total rows only show a message.
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_today:
                type = 1;
                start = DateUtils.getCurrentYearMonthDay();
                end = DateUtils.getCurrentYearMonthDay();
                tv_zdy.setText(null);
                showTopView();
                getSaleData();
                break;
            case R.id.tv_week:
                type = 2;
                start = DateUtils.getWeekStart();
                end = DateUtils.getWeekEnd();
                tv_zdy.setText(null);
                showTopView();
                getSaleData();
                break;
            case R.id.tv_yesterday:
                type = 4;
                // Yesterday is today's date moved by -1 through getOldDate, used as both ends of
                // the range.
                start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                end = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                tv_zdy.setText(null);
                showTopView();
                getSaleData();
                break;
            case R.id.rl_zdy://自定义
                // If a custom range is already in use, the dialog opens on it; otherwise it starts
                // 31 days before today and ends at the current end date.
                SelDateDialog2 dialog = new SelDateDialog2(this,
                        type == 3 ? start : DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -31), end);
                dialog.setTitle("请选择日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog2.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        // The range fields change only when the user confirms, so closing the
                        // dialog leaves the previous query and tab untouched.
                        type = 3;
                        showTopView();
                        start = time1;
                        end = time2;
                        if (start.equals(end)) {
                            tv_zdy.setText(start);
                        } else {
                            tv_zdy.setText(DateUtils.getMontyAndDay(start) + "至" + DateUtils.getMontyAndDay(end));
                        }
                        getSaleData();
                    }
                });
                break;
            case R.id.ll_filter1:
                // Tapping the active column flips desc between 1 and 2, while tapping another
                // column starts at desc 2; for example, from the initial order 4 and desc 1,
                // tapping column 4 gives desc 2, tapping it again gives 1, and then tapping column
                // 2 gives order 2 with desc 2.
                if (order == 1) {
                    if (desc == 2) {
                        desc = 1;
                    } else {
                        desc = 2;
                    }
                } else {
                    desc = 2;
                }
                order = 1;
                // The tapped column's icon shows the direction (normal for desc 2, select for desc
                // 1), and the next lines reset the other three icons to the neutral one.
                if (desc == 2) {
                    iv_filter1.setImageResource(R.mipmap.ic_zs_normal);
                } else {
                    iv_filter1.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter2.setImageResource(R.mipmap.ic_zs);
                iv_filter3.setImageResource(R.mipmap.ic_zs);
                iv_filter4.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            case R.id.ll_filter2:
                if (order == 2) {
                    if (desc == 2) {
                        desc = 1;
                    } else {
                        desc = 2;
                    }
                } else {
                    desc = 2;
                }
                order = 2;
                if (desc == 2) {
                    iv_filter2.setImageResource(R.mipmap.ic_zs_normal);
                } else {
                    iv_filter2.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter1.setImageResource(R.mipmap.ic_zs);
                iv_filter3.setImageResource(R.mipmap.ic_zs);
                iv_filter4.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            case R.id.ll_filter3:
                if (order == 3) {
                    if (desc == 2) {
                        desc = 1;
                    } else {
                        desc = 2;
                    }
                } else {
                    desc = 2;
                }
                order = 3;
                if (desc == 2) {
                    iv_filter3.setImageResource(R.mipmap.ic_zs_normal);
                } else {
                    iv_filter3.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter1.setImageResource(R.mipmap.ic_zs);
                iv_filter2.setImageResource(R.mipmap.ic_zs);
                iv_filter4.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            case R.id.ll_filter4:
                if (order == 4) {
                    if (desc == 2) {
                        desc = 1;
                    } else {
                        desc = 2;
                    }
                } else {
                    desc = 2;
                }
                order = 4;
                if (desc == 2) {
                    iv_filter4.setImageResource(R.mipmap.ic_zs_normal);
                } else {
                    iv_filter4.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter1.setImageResource(R.mipmap.ic_zs);
                iv_filter2.setImageResource(R.mipmap.ic_zs);
                iv_filter3.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            case R.id.ll_num1_total:
                // The message uses the same units as the header: plain values for today and
                // yesterday, otherwise the amount divided by 10000 with the unit text changed.
                if(dataBean != null){
                    if(type == 1 || type == 4){
                        showMessage("销售额：" + dataBean.getTotal_amount() + "元");
                    }else {
                        showMessage("销售额：" + BigDecimalUtils.div(dataBean.getTotal_amount(), "10000") + "万元");
                    }
                }
                break;
            case R.id.ll_num2_total:
                if(dataBean != null){
                    if(type == 1 || type == 4){
                        showMessage("采购额：" + dataBean.getTotal_delivery_money() + "元");
                    }else {
                        showMessage("采购额：" + BigDecimalUtils.div(dataBean.getTotal_delivery_money(), "10000") + "万元");
                    }
                }
                break;
            case R.id.ll_num3_total:
                if(dataBean != null){
                    if(type == 1 || type == 4){
                        showMessage("毛利：" + dataBean.getProfit() + "元");
                    }else {
                        showMessage("毛利：" + BigDecimalUtils.div(dataBean.getProfit(), "10000") + "万元");
                    }
                }
                break;
        }
    }

    /**
     * Both custom-range icons are first reset to their default visibility, so only type 3 swaps
     * them; each branch gives the active tab the green style and grey to the other three.
     */
    public void showTopView(){
        iv_zdy1.setVisibility(View.VISIBLE);
        iv_zdy2.setVisibility(View.GONE);
        if(type == 1){
            tv_today.setBackgroundResource(R.drawable.shape_search5);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            tv_yesterday.setBackgroundResource(R.drawable.shape_search4);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setTextColor(Color.parseColor("#2CB167"));
            tv_week.setTextColor(Color.parseColor("#999999"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
            tv_yesterday.setTextColor(Color.parseColor("#999999"));
        }else if (type == 2){
            tv_week.setBackgroundResource(R.drawable.shape_search5);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            tv_yesterday.setBackgroundResource(R.drawable.shape_search4);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_week.setTextColor(Color.parseColor("#2CB167"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
            tv_yesterday.setTextColor(Color.parseColor("#999999"));
        }else if (type == 3) {
            rl_zdy.setBackgroundResource(R.drawable.shape_search5);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            tv_yesterday.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            tv_zdy.setTextColor(Color.parseColor("#2CB167"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_week.setTextColor(Color.parseColor("#999999"));
            tv_yesterday.setTextColor(Color.parseColor("#999999"));
            iv_zdy1.setVisibility(View.GONE);
            iv_zdy2.setVisibility(View.VISIBLE);
        }else if (type == 4){
            tv_yesterday.setBackgroundResource(R.drawable.shape_search5);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            tv_yesterday.setTextColor(Color.parseColor("#2CB167"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_week.setTextColor(Color.parseColor("#999999"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * These SaleDetailView callbacks are left empty because this screen requests only profit
     * statistics.
     */
    @Override
    public void getSaleStatResult(SaleStatResult result) {

    }

    @Override
    public void getListResult(SaleDetailResult result) {

    }

    @Override
    public void getSaleStore(SaleStoreResult result) {

    }

    @Override
    public void getProfitStatResult(ProfitStatResult result) {
        // Only a code of 1 counts as success; any other code shows the error page state, which
        // lets the reload handler run getSaleData again.
        if(result.getCode() == 1){
            setPageState(PageState.NORMAL);
            dataBean = result.getData();
            // The unit is chosen from the current type, so a response is formatted for whatever
            // range is selected when it arrives.
            if(type == 1 || type == 4){
                tv_sell_amount.setText(result.getData().getTotal_amount());
                tv_purchase.setText(result.getData().getTotal_delivery_money());
                tv_profit.setText(result.getData().getProfit());
                tv_tag1.setText("元");
                tv_tag2.setText("元");
                tv_tag3.setText("元");
            }else {
                // Longer ranges are scaled to units of 10000, passing 4 and true to
                // BigDecimalUtils.div; a total of 123456 becomes the quotient 12.3456.
                tv_sell_amount.setText(BigDecimalUtils.div(result.getData().getTotal_amount(), "10000", 4, true));
                tv_purchase.setText(BigDecimalUtils.div(result.getData().getTotal_delivery_money(), "10000", 4, true));
                tv_profit.setText(BigDecimalUtils.div(result.getData().getProfit(), "10000", 4, true));
                tv_tag1.setText("万元");
                tv_tag2.setText("万元");
                tv_tag3.setText("万元");
            }
            tv_profit_rate.setText(result.getData().getProfit_rate());
            // A rate of 30 or more is drawn in dark grey, and anything lower, or an empty rate, in
            // red; for example, 29.5 is red and 30 is dark grey.
            if(!TextUtils.isEmpty(result.getData().getProfit_rate()) && Double.parseDouble(result.getData().getProfit_rate()) >= 30){
                tv_profit_rate.setTextColor(Color.parseColor("#333333"));
            }else {
                tv_profit_rate.setTextColor(Color.parseColor("#FF4141"));
            }
            // The list comes from the same response as the header, so rows and totals always
            // describe one range and sort order.
            mAdapter.updateListView(result.getData().getList(), false);
        }else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }
}
