/*
 * Shows a sales list for one date range (today, the current week, or a custom range picked in
 * SelDateDialog2) with its total amount, and lets the user sort by one of three columns. The
 * fields type, start, end, order and desc hold the query. Each tap that changes them calls
 * getSaleData, which hands all five to the injected presenter, and getListResult fills the total
 * and the adapter from the reply. showTopView restyles the range tabs after each change of type.
 * Tapping a row opens SaleStoreActivity with the same range plus that row's goods details.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.evvalio.jincai_plus.adapter.SaleDetailAdapter;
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
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

/**
 * 商品销售明细
 */
public class SaleDetailActivity extends BaseActivity implements SaleDetailView {

    /**
     * Package-visible because SaleDetailActivity_MembersInjector assigns it directly; it stays
     * null until the inject call in onCreate.
     */
    @Inject
    SaleDetailPresenter mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SaleDetailAdapter mAdapter;

    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_zdy)
    TextView tv_zdy;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.iv_filter1)
    ImageView iv_filter1;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    @BindView(R.id.iv_filter3)
    ImageView iv_filter3;
    @BindView(R.id.iv_zdy1)
    ImageView iv_zdy1;
    @BindView(R.id.iv_zdy2)
    ImageView iv_zdy2;
    @BindView(R.id.rl_zdy)
    RelativeLayout rl_zdy;

    private int type = 1; //1--今日  2--本周  3--自定义
    private int desc = 2; //排序方向，1 与 2 之间切换

    private String start;
    private String end;

    private int order = 1; //排序列，对应 ll_filter1 ~ ll_filter3

    /**
     * Data from the last reply with code 1; it stays null until then, so tapping the amount before
     * the first success does nothing.
     */
    private SaleDetailResult.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sale_detail);
        // Injection must come before attachView, because mPresenter is null until this call.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);

        // The base top bar is hidden; this layout has its own back control, ll_back, which onClick
        // handles with finish.
        layout_base_top.setVisibility(View.GONE);

        // type falls back to 1 when the extra is absent; start and end are null if they were not
        // passed.
        type = getIntent().getIntExtra("type", 1);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        initRecyclerView();
        // The page stays in LOADING until getListResult switches it to NORMAL or ERROR.
        setPageState(PageState.LOADING);

        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });


        // For type 1 and 2 the range is rebuilt as onClick sets it for today and the current
        // week, replacing any passed-in dates; type 3 keeps the dates from the intent.
        if (type == 1){
            start = DateUtils.getCurrentYearMonthDay();
            end = DateUtils.getCurrentYearMonthDay();
        }else if (type == 2){
            start = DateUtils.getWeekStart();
            end = DateUtils.getWeekEnd();
        }

        // Styles the tabs for the incoming type before the first request goes out.
        showTopView();
        getSaleData();
        setReloadInterface(
                new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SaleDetailAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setGoodsServiceCallBack(new SaleDetailAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(SaleDetailResult.ListBean listBean,int pos) {
                // type, start and end are read when the row is tapped, so the next screen gets the
                // range currently selected, together with the tapped row's goods, spec, unit and
                // spec_id.
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putString("start",start);
                bundle.putString("end",end);
                bundle.putString("goods_name",listBean.getGoods_name());
                bundle.putString("spec_name",listBean.getSpec_name());
                bundle.putString("unit_name",listBean.getUnit_name());
                bundle.putInt("spec_id",listBean.getSpec_id());
                UIUtils.intentActivity2(SaleStoreActivity.class,bundle,SaleDetailActivity.this);
            }
        });
    }


    /**
     * 获取销售统计
     */
    public void getSaleData() {
        // Sends the whole current query. Every caller in onClick updates the state fields first
        // and then calls this, so that the request carries the new values.
        mPresenter.getSaleDataList(type, start, end, order, desc);
    }


    @OnClick({R.id.ll_back, R.id.tv_today, R.id.tv_week, R.id.rl_zdy, R.id.tv_amount,R.id.ll_filter1,R.id.ll_filter2,
    R.id.ll_filter3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_amount:
                if (dataBean != null) {
                    // Today's total is shown in 元. Week and custom totals go through
                    // BigDecimalUtils.div with the divisor 10000 and are shown in 万元, the same
                    // unit getListResult puts on tv_tag.
                    if (type == 1){
                        showMessage("销售金额："+dataBean.getTotal_amount()+"元");
                    }else {
                        showMessage("销售金额："+BigDecimalUtils.div(dataBean.getTotal_amount(),"10000")+"万元");
                    }
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_today:
                type = 1;
                start = DateUtils.getCurrentYearMonthDay();
                end = DateUtils.getCurrentYearMonthDay();
                // Clears the custom-range label, because it only describes a type 3 range.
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
            case R.id.rl_zdy:
                // The dialog opens on a date offset -31 days from today, or on the current start
                // when a custom range is already active. end is passed as it stands, so after a
                // today or week selection it is that preset's end date.
                String time = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -31);
                if (type == 3){
                    time = start;
                }
                SelDateDialog2 dialog = new SelDateDialog2(this, time, end);
                dialog.setTitle("请选择日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog2.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        type = 3;
                        // showTopView reads only type, so calling it before start and end are
                        // assigned does not change the styling.
                        showTopView();
                        start = time1;
                        end = time2;
                        // A one-day range shows the full start string; a longer one shows both
                        // ends through DateUtils.getMontyAndDay, joined by 至. time1 is
                        // dereferenced here, so it must not be null.
                        if (start.equals(end)) {
                            tv_zdy.setText(start);
                        } else {
                            tv_zdy.setText(DateUtils.getMontyAndDay(start) +
                                    "至" + DateUtils.getMontyAndDay(end));
                        }
                        getSaleData();
                    }
                });
                break;
            // Tapping the active column flips desc between 2 and 1, and tapping another column
            // makes it active with desc reset to 2. Starting from order 1 and desc 2, a tap on
            // ll_filter1 gives desc 1 and the ic_zs_select icon. A following tap on ll_filter2
            // gives order 2, desc 2 and ic_zs_normal, and the other two icons return to ic_zs.
            case R.id.ll_filter1:
                if (order == 1){
                    if (desc == 2){
                        desc = 1;
                    }else {
                        desc = 2;
                    }
                }else {
                    desc = 2;
                }
                order = 1;
                if (desc == 2){
                    iv_filter1.setImageResource(R.mipmap.ic_zs_normal);
                }else {
                    iv_filter1.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter2.setImageResource(R.mipmap.ic_zs);
                iv_filter3.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            // The same toggle as ll_filter1, applied to column 2.
            case R.id.ll_filter2:
                if (order == 2){
                    if (desc == 2){
                        desc = 1;
                    }else {
                        desc = 2;
                    }
                }else {
                    desc = 2;
                }
                order = 2;
                if (desc == 2){
                    iv_filter2.setImageResource(R.mipmap.ic_zs_normal);
                }else {
                    iv_filter2.setImageResource(R.mipmap.ic_zs_select);
                }

                iv_filter1.setImageResource(R.mipmap.ic_zs);
                iv_filter3.setImageResource(R.mipmap.ic_zs);

                getSaleData();
                break;
            // The same toggle for column 3. Each filter case resets the other two icons to ic_zs,
            // so only the active column shows a direction icon.
            case R.id.ll_filter3:
                if (order == 3){
                    if (desc == 2){
                        desc = 1;
                    }else {
                        desc = 2;
                    }
                }else {
                    desc = 2;
                }
                order = 3;
                if (desc == 2){
                    iv_filter3.setImageResource(R.mipmap.ic_zs_normal);
                }else {
                    iv_filter3.setImageResource(R.mipmap.ic_zs_select);
                }

                iv_filter1.setImageResource(R.mipmap.ic_zs);
                iv_filter2.setImageResource(R.mipmap.ic_zs);

                getSaleData();
                break;
                default:
                    break;
        }
    }

    /**
     * 显示选中项样式
     */
    public void showTopView() {
        // The custom-tab icons are reset on every call, and only type 3 swaps iv_zdy1 for iv_zdy2.
        iv_zdy1.setVisibility(View.VISIBLE);
        iv_zdy2.setVisibility(View.GONE);

        // The selected tab gets shape_search5 and the first colour, and the other two get
        // shape_search4 and the second colour. A type outside 1 to 3 leaves the tab backgrounds
        // and colours unchanged.
        if (type == 1) {
            tv_today.setBackgroundResource(R.drawable.shape_search5);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setTextColor(Color.parseColor("#2CB167"));
            tv_week.setTextColor(Color.parseColor("#999999"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
        } else if (type == 2) {
            tv_week.setBackgroundResource(R.drawable.shape_search5);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_week.setTextColor(Color.parseColor("#2CB167"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
        } else if (type == 3) {
            rl_zdy.setBackgroundResource(R.drawable.shape_search5);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            tv_zdy.setTextColor(Color.parseColor("#2CB167"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_week.setTextColor(Color.parseColor("#999999"));
            iv_zdy1.setVisibility(View.GONE);
            iv_zdy2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListResult(SaleDetailResult result) {
        // A code of 1 counts as success; any other code switches to the error page and shows the
        // result's msg.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            dataBean = result.getData();
            // The unit depends on type at the moment the reply is handled: 元 for today, and 万元 for
            // week and custom, where the total goes through BigDecimalUtils.div with the divisor
            // 10000.
            if (type == 1){
                tv_amount.setText(result.getData().getTotal_amount());
                tv_tag.setText("元");
            }else {
                tv_amount.setText(BigDecimalUtils.div(result.getData().getTotal_amount(),"10000",4,true));
                tv_tag.setText("万元");
            }

            mAdapter.updateListView(result.getData().getList(), false);
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    /**
     * SaleDetailView also declares the stat, profit and store callbacks; this screen has no use
     * for them and leaves them empty.
     */
    @Override
    public void getSaleStatResult(SaleStatResult result) {

    }

    @Override
    public void getProfitStatResult(ProfitStatResult result) {

    }

    @Override
    public void getSaleStore(SaleStoreResult result) {

    }
}
