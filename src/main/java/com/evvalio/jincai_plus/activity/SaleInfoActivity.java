/*
 * Shows sales figures for a chosen date range. onCreate reads the range from the intent, and
 * getSaleData asks the injected presenter for sale info. getManageSaleResult then fills in the
 * total, a two-column category grid and a rotatable pie chart. Before either view gets the list,
 * each category is given a color slot and its share of the total, so the pie, the grid and the
 * selected-category panel agree. The fields type, start and end hold the current range; the date
 * buttons and the date dialog change them, restyle the top bar and request data again. A pie
 * selection stores selectBean, which the category panel uses to open CateRankActivity with the
 * same range.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.CateItemAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog2;
import com.evvalio.jincai_plus.model.ManageIndexLineResult;
import com.evvalio.jincai_plus.model.ManageIndexResult;
import com.evvalio.jincai_plus.model.ManageSaleResult;
import com.evvalio.jincai_plus.presenter.StatissticsPresenter;
import com.evvalio.jincai_plus.pview.StatisticsView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.pierotateview.PieRotateView;
import com.evvalio.jincai_plus.widget.pierotateview.PieRotateViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 销售额
 */
public class SaleInfoActivity extends BaseActivity implements StatisticsView {
    /**
     * Null until the Dagger component injects it in onCreate, so nothing may call getSaleData
     * before that injection.
     */
    @Inject
    StatissticsPresenter mPresenter;
    @BindView(R.id.pie)
    PieRotateView pie;
    @BindView(R.id.tv_total_cate)
    TextView tv_total_cate;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.tv_amount_cate)
    TextView tv_amount_cate;
    @BindView(R.id.tv_pruchase_amount)
    TextView tv_pruchase_amount;
    @BindView(R.id.tv_profit_rate_amount)
    TextView tv_profit_rate_amount;
    @BindView(R.id.tv_profit_amount)
    TextView tv_profit_amount;
    @BindView(R.id.tv_total_rate)
    TextView tv_total_rate;

    @BindView(R.id.ll_cur_cate)
    RelativeLayout ll_cur_cate;
    @BindView(R.id.rcv_cate)
    RecyclerView rcv_cate;
    /**
     * Created in initCateRecyclerView and refilled with each successful result, so it must exist
     * before the first response arrives.
     */
    private CateItemAdapter cateItemAdapter;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.iv_zdy1)
    ImageView iv_zdy1;
    @BindView(R.id.iv_zdy2)
    ImageView iv_zdy2;
    @BindView(R.id.tv_zdy)
    TextView tv_zdy;
    @BindView(R.id.rl_zdy)
    RelativeLayout rl_zdy;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_sale)
    LinearLayout ll_sale;

    /**
     * Selected range kind: 1 today, 2 this week, 3 custom dates, 4 yesterday. showTopView reads it
     * to highlight the matching button, and it is forwarded to CateRankActivity.
     */
    private int type = 1;
    /**
     * Date range sent to the presenter and passed on to CateRankActivity; for type 3 they come
     * from the intent or from the date dialog.
     */
    private String start, end;
    private int order = 3;//排序字段
    private int desc = 2;//排序方式

    /**
     * Last successful payload, kept so a tap on the total amount can show it at higher precision;
     * it stays null until the first success.
     */
    private ManageSaleResult.DataBean saleData;
    /**
     * Category last chosen in the pie or the grid; the current-category panel uses it when clicked
     * and does nothing while it is null.
     */
    private ManageSaleResult.OrderCateBean selectBean;
    /**
     * Same list object that was passed to setPieData, so a pie position is also an index into this
     * list.
     */
    private List<ManageSaleResult.OrderCateBean> cateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sale_info);
        // Injection must run before attachView, because mPresenter is only assigned here.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);

        tv_page_name.setText("销售额");

        type = getIntent().getIntExtra("type", 1);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        // For type 3 the caller must supply both start and end, since start is dereferenced. A
        // one-day range shows the full date; a longer one shows the month/day of each end joined
        // by 至.
        if (type == 3) {
            if (start.equals(end)) {
                tv_zdy.setText(start);
            } else {
                tv_zdy.setText(DateUtils.getMontyAndDay(start) + "至" + DateUtils.getMontyAndDay(end));
            }
        }
        initCateRecyclerView();
        initPie();
        // The loading state is set before the request so the error state and reload hook can
        // replace it when the result comes back.
        setPageState(PageState.LOADING);
        getSaleData();
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
        //顶部日期选项显示
        showTopView();
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
    }

    private void initCateRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rcv_cate.setLayoutManager(manager);
        cateItemAdapter = new CateItemAdapter(this);
        rcv_cate.setAdapter(cateItemAdapter);
        cateItemAdapter.setGoodsServiceCallBack(new CateItemAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(ManageSaleResult.OrderCateBean listBean, int pos) {
                // The grid click records the selection and opens the ranking screen for that
                // category with the current range.
                selectBean = listBean;
                Bundle bundle = new Bundle();
                bundle.putInt("cate_id", listBean.getCate_id());
                bundle.putInt("type", type);
                bundle.putString("cate_name", listBean.getCate_name());
                bundle.putString("start", start);
                bundle.putString("end", end);
                UIUtils.intentActivity(CateRankActivity.class, bundle);
            }
        });
    }

    private void initPie() {
        pie.setCircleColor(Color.parseColor("#ffffff"));
        pie.setTextColor(Color.parseColor("#666666"));
        pie.setArrawColor(Color.parseColor("#ffffff"));
        pie.setFling(true);
        pie.setOnSelectionListener(new PieRotateView.onSelectionListener() {
            @Override
            public void onSelect(int position, String percent) {
                ll_cur_cate.setVisibility(View.VISIBLE);
                // Reads the shared cateList: position i matches the i-th PieRotateViewModel built
                // in setPieData from the same list.
                selectBean = cateList.get(position);
                tv_cate.setText(cateList.get(position).getCate_name());

                // Amounts are divided by 10000 at scale 2, so 125000 is shown as 12.50.
                tv_amount_cate.setText(BigDecimalUtils.div(cateList.get(position).getOrder_amount(), "10000", 2, true));
                tv_pruchase_amount.setText(BigDecimalUtils.div(cateList.get(position).getOut_amount(), "10000", 2, true));
                tv_profit_amount.setText(BigDecimalUtils.div(cateList.get(position).getProfit(), "10000", 2, true));
                tv_profit_rate_amount.setText(cateList.get(position).getProfit_rate());
                // rate is a fraction at scale 4 set in getManageSaleResult; multiplying by 100 at
                // scale 2 turns 0.2500 into 25.00%.
                tv_total_rate.setText("占比：" + BigDecimalUtils.mul(cateList.get(position).getRate(), "100", 2) + "%");

                // A profit rate of 30 or more shows in the normal dark color; a lower or empty
                // rate shows in red.
                if (!TextUtils.isEmpty(cateList.get(position).getProfit_rate()) && Double.parseDouble(cateList.get(position).getProfit_rate()) >= 30) {
                    tv_profit_rate_amount.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_profit_rate_amount.setTextColor(Color.parseColor("#ff4141"));
                }
                // Only a strictly positive profit is dark; zero, negative or empty profit shows in
                // red.
                if (!TextUtils.isEmpty(cateList.get(position).getProfit()) && Double.parseDouble(cateList.get(position).getProfit()) > 0) {
                    tv_profit_amount.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_profit_amount.setTextColor(Color.parseColor("#ff4141"));
                }
                // The label, the share badge and the grid highlight all follow the category's
                // colorType, so they match that category's slice.
                tv_cate.setTextColor(getItemColor(cateList.get(position).getColorType()));
                tv_total_rate.setBackgroundResource(getItemBg(cateList.get(position).getColorType()));
                tv_total_rate.setTextColor(getItemColor(cateList.get(position).getColorType()));
                // Hands the selected category id to the grid adapter so the grid follows the pie
                // selection.
                cateItemAdapter.setSelect(cateList.get(position).getCate_id());
            }
        });
    }

    /**
     * Builds one slice per category in list order, each weighted by its rate and colored by its
     * colorType. Every rate must parse as a float; getManageSaleResult sets each one before this
     * is called.
     */
    private void setPieData(List<ManageSaleResult.OrderCateBean> cateList) {
        List<PieRotateViewModel> list = new ArrayList<>();
        if (cateList != null) {
            for (int i = 0; i < cateList.size(); i++) {
                PieRotateViewModel pieRotateViewModel = new PieRotateViewModel(cateList.get(i).getCate_name(), Float.parseFloat(cateList.get(i).getRate()), getItemColor(cateList.get(i).getColorType()));
                list.add(pieRotateViewModel);
            }
        }
        // With zero or one slice there is nothing to rotate between, so flinging and touch are
        // turned off.
        if (list.size() > 1) {
            pie.setFling(true);
            pie.setEnableTouch(true);
        } else {
            pie.setFling(false);
            pie.setEnableTouch(false);
        }
        pie.setPieRotateViewModelList(list);

    }

    //获取销售数据
    public void getSaleData() {
        // order and desc are never changed in this class, so every request uses the same sort.
        mPresenter.getManagerSaleInfo(order, desc, start, end);
    }

    /**
     * Each range button sets type, start and end, clears the custom label, restyles the top bar
     * and requests again; the other targets only navigate or show a message.
     */
    @OnClick({R.id.tv_today, R.id.tv_week, R.id.tv_total_amount, R.id.rl_zdy, R.id.tv_yesterday, R.id.ll_cur_cate, R.id.ll_sale})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_week:
                type = 2;
                start = DateUtils.getWeekStart();
                end = DateUtils.getWeekEnd();
                tv_zdy.setText(null);
                showTopView();
                getSaleData();

                break;
            case R.id.rl_zdy:
                // If a custom range is already active the dialog opens on it; otherwise the start
                // defaults to 31 days before today.
                SelDateDialog2 dialog = new SelDateDialog2(this, type == 3 ? start : DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -31), end);
                dialog.setTitle("请选择日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog2.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        // showTopView reads only type, so it can run before start and end are
                        // replaced.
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
            case R.id.tv_today:
                type = 1;
                start = DateUtils.getCurrentYearMonthDay();
                end = DateUtils.getCurrentYearMonthDay();
                tv_zdy.setText(null);
                showTopView();
                getSaleData();

                break;
            // Opens the category ranking screen only after a category has been selected in the pie
            // or the grid.
            case R.id.ll_cur_cate:
            case R.id.ll_cate:
                if (selectBean != null) {
                    bundle.putInt("cate_id", selectBean.getCate_id());
                    bundle.putString("cate_name", selectBean.getCate_name());
                    bundle.putString("start", start);
                    bundle.putString("end", end);
                    bundle.putInt("type", type);
                    UIUtils.intentActivity(CateRankActivity.class, bundle);
                }

                break;
            case R.id.tv_yesterday:
                type = 4;
                // Yesterday is a one-day range: start and end are both today minus one day.
                start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                end = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                tv_zdy.setText(null);
                showTopView();
                getSaleData();

                break;

            case R.id.tv_total_amount:
                if (saleData != null) {
                    // Shows the total at scale 4 in units of ten thousand, finer than the 2-digit
                    // figure on screen.
                    showMessage("销售金额：" + BigDecimalUtils.div(saleData.getTotal_amount(), "10000", 4, true) + "万元");
                }
                break;
            case R.id.ll_sale:
                // With no cate_id in the bundle, the ranking screen gets only the range.
                bundle.putInt("type", type);
                bundle.putString("start", start);
                bundle.putString("end", end);
                UIUtils.intentActivity(CateRankActivity.class, bundle);

                break;
        }
    }

    /**
     * Maps a colorType slot 0–24 to a fixed color. Any other value falls back to the slot-0 color,
     * the same value the first branch assigns.
     */
    public int getItemColor(int type) {
        int color = Color.parseColor("#0476FC");
        if (type == 0) {
            color = Color.parseColor("#0476FC");
        } else if (type == 1) {
            color = Color.parseColor("#F29A00");
        } else if (type == 2) {
            color = Color.parseColor("#008000");
        } else if (type == 3) {
            color = Color.parseColor("#14C7C7");
        } else if (type == 4) {
            color = Color.parseColor("#F8da18");
        } else if (type == 5) {
            color = Color.parseColor("#99d815");
        } else if (type == 6) {
            color = Color.parseColor("#00cc66");
        } else if (type == 7) {
            color = Color.parseColor("#FFA500");
        } else if (type == 8) {
            color = Color.parseColor("#FF8C00");
        } else if (type == 9) {
            color = Color.parseColor("#FF7F50");
        } else if (type == 10) {
            color = Color.parseColor("#FF6347");
        } else if (type == 11) {
            color = Color.parseColor("#FF4500");
        } else if (type == 12) {
            color = Color.parseColor("#DDA0DD");
        } else if (type == 13) {
            color = Color.parseColor("#EE82EE");
        } else if (type == 14) {
            color = Color.parseColor("#DA70D6");
        } else if (type == 15) {
            color = Color.parseColor("#FF00FF");
        } else if (type == 16) {
            color = Color.parseColor("#7B68EE");
        } else if (type == 17) {
            color = Color.parseColor("#4B0082");
        } else if (type == 18) {
            color = Color.parseColor("#00BFFF");
        } else if (type == 19) {
            color = Color.parseColor("#778899");
        } else if (type == 20) {
            color = Color.parseColor("#F5F5DC");
        } else if (type == 21) {
            color = Color.parseColor("#A0522D");
        } else if (type == 22) {
            color = Color.parseColor("#BC8F8F");
        } else if (type == 23) {
            color = Color.parseColor("#ADFF2F");
        } else if (type == 24) {
            color = Color.parseColor("#B0E0E6");
        }
        return color;
    }

    /**
     * Badge background for each colorType; slot 0 and any value outside 0–24 keep oval_bg1, and
     * slot n otherwise uses oval_bg(n+1).
     */
    public int getItemBg(int type) {
        int res = R.drawable.oval_bg1;
        if (type == 0) {
        } else if (type == 1) {
            res = R.drawable.oval_bg2;
        } else if (type == 2) {
            res = R.drawable.oval_bg3;
        } else if (type == 3) {
            res = R.drawable.oval_bg4;
        } else if (type == 4) {
            res = R.drawable.oval_bg5;
        } else if (type == 5) {
            res = R.drawable.oval_bg6;
        } else if (type == 6) {
            res = R.drawable.oval_bg7;
        } else if (type == 7) {
            res = R.drawable.oval_bg8;
        } else if (type == 8) {
            res = R.drawable.oval_bg9;
        } else if (type == 9) {
            res = R.drawable.oval_bg10;
        } else if (type == 10) {
            res = R.drawable.oval_bg11;
        } else if (type == 11) {
            res = R.drawable.oval_bg12;
        } else if (type == 12) {
            res = R.drawable.oval_bg13;
        } else if (type == 13) {
            res = R.drawable.oval_bg14;
        } else if (type == 14) {
            res = R.drawable.oval_bg15;
        } else if (type == 15) {
            res = R.drawable.oval_bg16;
        } else if (type == 16) {
            res = R.drawable.oval_bg17;
        } else if (type == 17) {
            res = R.drawable.oval_bg18;
        } else if (type == 18) {
            res = R.drawable.oval_bg19;
        } else if (type == 19) {
            res = R.drawable.oval_bg20;
        } else if (type == 20) {
            res = R.drawable.oval_bg21;
        } else if (type == 21) {
            res = R.drawable.oval_bg22;
        } else if (type == 22) {
            res = R.drawable.oval_bg23;
        } else if (type == 23) {
            res = R.drawable.oval_bg24;
        } else if (type == 24) {
            res = R.drawable.oval_bg25;
        }
        return res;
    }

    /**
     * Resets the custom-range icon pair first, and only type 3 swaps them. Each branch then gives
     * the selected button the highlighted background with white text and sets the other three to
     * the plain style.
     */
    public void showTopView() {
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
     * Left empty: this screen only issues the sale-info request, so it does not handle the other
     * StatisticsView callbacks.
     */
    @Override
    public void getManageIndexLineResult(ManageIndexLineResult result) {
    }

    @Override
    public void getManageIndexResult(ManageIndexResult result) {

    }

    @Override
    public void userOffResult(BaseResult result) {

    }

    @Override
    public void offBankResult(BaseResult result) {

    }

    @Override
    public void getManageSaleResult(ManageSaleResult result) {
        // A code of 1 means success; anything else switches to the error state and shows the
        // server message.
        if (result.getCode() == 1) {
            saleData = result.getData();
            setPageState(PageState.NORMAL);
            tv_total_amount.setText(BigDecimalUtils.div(result.getData().getTotal_amount(), "10000", 2, true));
            // The category count is the list size, or "0" when the list is null.
            tv_total_cate.setText(result.getData().getOrder_cate() == null ? "0" : result.getData().getOrder_cate().size() + "");

            if (result.getData().getOrder_cate() != null && result.getData().getOrder_cate().size() > 0) {
                for (int i = 0; i < result.getData().getOrder_cate().size(); i++) {
                    // Color slots wrap every 25 categories, so index 26 gets slot 1 and shares its
                    // color with index 1.
                    result.getData().getOrder_cate().get(i).setColorType(i % 25);
                    // Each share is order_amount divided by total_amount at scale 4 (2500 of 10000
                    // gives 0.2500). An empty or zero total sets every rate to "0" instead of
                    // dividing by zero.
                    if (!TextUtils.isEmpty(result.getData().getTotal_amount()) && Double.parseDouble(result.getData().getTotal_amount()) != 0) {
                        result.getData().getOrder_cate().get(i).setRate(BigDecimalUtils.div(result.getData().getOrder_cate().get(i).getOrder_amount(), result.getData().getTotal_amount(), 4, true));
                    } else {
                        result.getData().getOrder_cate().get(i).setRate("0");
                    }
                }
            }
            if (result.getData().getOrder_cate() == null || result.getData().getOrder_cate().size() == 0) {
                ll_cur_cate.setVisibility(View.GONE);
            } else {
                ll_cur_cate.setVisibility(View.VISIBLE);
            }

            // The adapter, cateList and the pie all get the same annotated list; cateList is
            // assigned before setPieData so any slice selection reads the new list.
            cateItemAdapter.updateListView(result.getData().getOrder_cate(), false);
            cateList = result.getData().getOrder_cate();

            setPieData(result.getData().getOrder_cate());
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }
}
