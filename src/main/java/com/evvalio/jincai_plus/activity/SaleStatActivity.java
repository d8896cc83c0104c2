/*
 * Shows sale statistics for a chosen date range: a total delivery amount and a sortable list. The
 * range comes from intent extras at start, and later from the today, yesterday, this-week and
 * custom-date tabs. Each change rewrites the shared type, start and end fields, repaints the tabs
 * through showTopView and asks SaleDetailPresenter for new data through getSaleData. The three
 * sort headers change order and desc before sending the same request. The presenter answers
 * through getSaleStatResult, which fills the amount, unit label and list and keeps the data for
 * the amount tap.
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
import com.evvalio.jincai_plus.adapter.SaleStatAdapter;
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

public class SaleStatActivity extends BaseActivity implements SaleDetailView {

    /**
     * Filled by the activity component in onCreate; getSaleData dereferences it, so injection must
     * happen before any request.
     */
    @Inject
    SaleDetailPresenter mPresenter;
    /**
     * Created once in initRecyclerView; each successful result hands it new rows.
     */
    private SaleStatAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_zdy)
    TextView tv_zdy;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.rl_zdy)
    RelativeLayout rl_zdy;
    @BindView(R.id.iv_filter1)
    ImageView iv_filter1;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    @BindView(R.id.iv_filter3)
    ImageView iv_filter3;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.iv_zdy1)
    ImageView iv_zdy1;
    @BindView(R.id.iv_zdy2)
    ImageView iv_zdy2;

    /**
     * Also picks the amount unit: 1 and 4 show plain yuan, 2 and 3 show 万元 (the figure divided by
     * 10000).
     */
    private int type = 1; //1：今天 2：本周 3：自定义 4：昨天
    private String start, end; //开始结束时间

    /**
     * Only 1 and 2 are ever assigned. Pressing the active sort header again flips it, and
     * switching to another header resets it to 2.
     */
    private int desc = 2; //排序方向
    /**
     * Takes 1 to 3, one per sort header ll_filter1 to ll_filter3, and starts on the first header.
     */
    private int order = 1; //排序类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sale_stat);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Hands this activity to the presenter as its SaleDetailView, the receiver of
        // getSaleStatResult.
        mPresenter.attachView(this);
        // Hides the base activity's top bar; this layout has its own back control, ll_back.
        layout_base_top.setVisibility(View.GONE);

        // If an extra is missing, type stays 1 and start and end are null.
        type = getIntent().getIntExtra("type", 1);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        initRecyclerView();
        // The loading state lasts until getSaleStatResult switches to NORMAL or ERROR.
        setPageState(PageState.LOADING);
        getSaleData();
        // A reload tap repeats the request with whatever type, dates and sort are current.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
        // Type 4 has no branch here, so its start and end stay as passed in the intent.
        if(type == 1){ //今天
            start = DateUtils.getCurrentYearMonthDay(); //当前日期
            end = DateUtils.getCurrentYearMonthDay();
        }else if(type == 2){ //本周
            start = DateUtils.getWeekStart();
            end = DateUtils.getWeekEnd();
        }else if(type == 3){ //自定义
            // A single day shows once; a range shows month-day of start and end joined by 至, the
            // same format as the dialog callback.
            if(start.equals(end)){
                tv_zdy.setText(start);
            }else{
                tv_zdy.setText(DateUtils.getMontyAndDay(start) + "至" + DateUtils.getMontyAndDay(end));
            }
        }
        showTopView();
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });

    }

    /**
     * Vertical list.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SaleStatAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取时间段内的销售数据
     */
    public void getSaleData() {
        // Every tab, sort header, reload and dialog path ends here, sending all five fields as
        // they stand.
        mPresenter.getSaleStat(type, start, end, order, desc);
    }

    /**
     * Shared handler for back, the four date tabs, the three sort headers and the amount tap; the
     * view binding routes each listed id here.
     */
    @OnClick({R.id.ll_back, R.id.tv_today, R.id.tv_yesterday, R.id.tv_week, R.id.rl_zdy, R.id.ll_filter1,  R.id.ll_filter2, R.id.ll_filter3, R.id.tv_amount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_amount:
                // dataBean stays null until the first successful result, so earlier taps do
                // nothing.
                if(dataBean == null){
                    return;
                }
                // Single-day types show the raw figure; others divide by 10000, so a total of
                // 250000 is reported as 25 万元.
                if(type == 1 || type == 4){
                    showMessage("采购成本：" + dataBean.getTotal_delivery_money() + "元");
                }else {
                    String money = BigDecimalUtils.div(dataBean.getTotal_delivery_money(), "10000");
                    showMessage("采购成本：" + money + "万元");
                }
                break;
            case R.id.ll_filter1:
                // Sort toggle: with order 1 and desc 2, a tap on this header gives desc 1. A
                // second tap gives desc 2 again. Coming from another header always starts at desc
                // 2.
                if(order == 1){
                    if(desc == 2){
                        desc = 1;
                    }else{
                        desc = 2;
                    }
                }else{
                    desc = 2;
                }
                order = 1; //切换列表排序类型
                // ic_zs_normal marks desc 2 and ic_zs_select marks desc 1; the other two headers
                // reset to the neutral ic_zs.
                if(desc == 2){
                    iv_filter1.setImageResource(R.mipmap.ic_zs_normal);
                }else{
                    iv_filter1.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter2.setImageResource(R.mipmap.ic_zs);
                iv_filter3.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            case R.id.ll_filter2:
                // Same toggle as the first header, for order 2.
                if(order == 2){
                    if(desc == 2){
                        desc = 1;
                    }else{
                        desc = 2;
                    }
                }else{
                    desc = 2;
                }
                order = 2;

                if(desc == 2){
                    iv_filter2.setImageResource(R.mipmap.ic_zs_normal);
                }else{
                    iv_filter2.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter1.setImageResource(R.mipmap.ic_zs);
                iv_filter3.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            case R.id.ll_filter3:
                // Same toggle again, for order 3.
                if(order == 3){
                    if(desc == 2){
                        desc = 1;
                    }else{
                        desc = 2;
                    }
                }else{
                    desc = 2;
                }
                order = 3;
                if(desc == 2){
                    iv_filter3.setImageResource(R.mipmap.ic_zs_normal);
                }else{
                    iv_filter3.setImageResource(R.mipmap.ic_zs_select);
                }
                iv_filter1.setImageResource(R.mipmap.ic_zs);
                iv_filter2.setImageResource(R.mipmap.ic_zs);
                getSaleData();
                break;
            //今天
            case R.id.tv_today:
                type = 1;
                start = DateUtils.getCurrentYearMonthDay(); //当前日期
                end = DateUtils.getCurrentYearMonthDay(); //当前日期
                tv_zdy.setText(null); //自定义文本内容归空
                showTopView(); //显示顶部选择时间文本框颜色
                getSaleData(); //获取销售数据
                break;

            //本周
            case R.id.tv_week:
                type = 2;
                start = DateUtils.getWeekStart(); //本周开始日期
                end = DateUtils.getWeekEnd(); //本周结束日期
                tv_zdy.setText(null); //自定义文本内容归空
                showTopView(); //显示顶部选择时间文本框颜色
                getSaleData(); //获取销售数据
                break;

            //自定义
            case R.id.rl_zdy:
                // The dialog opens on the current custom start when already in custom mode,
                // otherwise on 31 days before today; the end passed is the current end in every
                // mode.
                String defaultStartDate = null;
                if (type == 3) {
                    defaultStartDate = start;
                } else {
                    defaultStartDate = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -31);
                }
                SelDateDialog2 dialog = new SelDateDialog2(this, defaultStartDate, end);
                dialog.setTitle("请选择日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog2.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        // The fields change only inside this confirm callback, so until it fires
                        // the previous range and type stay in effect.
                        type = 3;
                        // showTopView reads only type, so it can run before start and end are
                        // replaced.
                        showTopView();
                        start = time1;
                        end = time2;
                        if (start.equals(end)) {
                            tv_zdy.setText(start);
                        } else {
                            tv_zdy.setText(DateUtils.getMontyAndDay(start) + "至" + DateUtils.getMontyAndDay(end));
                        }
                        getSaleData(); //获取销售数据
                    }
                });
                break;

            //昨天
            case R.id.tv_yesterday:
                type = 4;
                // getOldDate with -1 gives the day before today; start and end are that same date.
                start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                end = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1);
                tv_zdy.setText(null); //自定义文本内容归空
                showTopView(); //显示顶部选择时间文本框颜色
                getSaleData(); //获取销售数据
                break;
            default:
                break;
        }
    }

    /**
     * 显示顶部选择时间文本框颜色
     */
    public void showTopView() {
        // Both icons are reset first, so only type 3 ends with iv_zdy2 visible and every other
        // type ends with iv_zdy1.
        iv_zdy1.setVisibility(View.VISIBLE);
        iv_zdy2.setVisibility(View.GONE);
        // The selected tab gets shape_search5 and #2CB167, the other three shape_search4 and
        // #999999; a type outside 1 to 4 leaves the tab colours as they were.
        if (type == 1) {
            tv_today.setBackgroundResource(R.drawable.shape_search5);
            tv_yesterday.setBackgroundResource(R.drawable.shape_search4);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setTextColor(Color.parseColor("#2CB167"));
            tv_week.setTextColor(Color.parseColor("#999999"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
            tv_yesterday.setTextColor(Color.parseColor("#999999"));
        } else if (type == 2) {
            tv_week.setBackgroundResource(R.drawable.shape_search5);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            tv_yesterday.setBackgroundResource(R.drawable.shape_search4);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_week.setTextColor(Color.parseColor("#2CB167"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
            tv_yesterday.setTextColor(Color.parseColor("#999999"));
        } else if (type == 3) {
            rl_zdy.setBackgroundResource(R.drawable.shape_search5);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            tv_yesterday.setBackgroundResource(R.drawable.shape_search4);
            tv_zdy.setTextColor(Color.parseColor("#2CB167"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_week.setTextColor(Color.parseColor("#999999"));
            tv_yesterday.setTextColor(Color.parseColor("#999999"));
            iv_zdy1.setVisibility(View.GONE);
            iv_zdy2.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            tv_yesterday.setBackgroundResource(R.drawable.shape_search5);
            rl_zdy.setBackgroundResource(R.drawable.shape_search4);
            tv_week.setBackgroundResource(R.drawable.shape_search4);
            tv_today.setBackgroundResource(R.drawable.shape_search4);
            tv_yesterday.setTextColor(Color.parseColor("#2CB167"));
            tv_zdy.setTextColor(Color.parseColor("#999999"));
            tv_today.setTextColor(Color.parseColor("#999999"));
            tv_week.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Required by SaleDetailView; this screen makes no use of list results and leaves it empty.
     */
    @Override
    public void getListResult(SaleDetailResult result) {

    }

    /**
     * The latest successful data, read by the amount tap; a failed result does not clear it.
     */
    private SaleStatResult.DataBean dataBean;
    @Override
    public void getSaleStatResult(SaleStatResult result) {
        // Code 1 is the success case. Any other code shows the server message and switches to the
        // error page, leaving the previous amount and list on screen.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            dataBean = result.getData();
            // The unit follows the type current when the answer arrives.
            if(type == 1 || type == 4){
                tv_amount.setText(result.getData().getTotal_delivery_money());
                tv_tag.setText("元");
            }else{
                // This passes the extra arguments 4 and true to div, while the amount tap uses the
                // two-argument form.
                tv_amount.setText(BigDecimalUtils.div(result.getData().getTotal_delivery_money(), "10000", 4, true));
                tv_tag.setText("万元");
            }
            mAdapter.updateListView(result.getData().getList(), false);
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    /**
     * Required by SaleDetailView and left empty here.
     */
    @Override
    public void getProfitStatResult(ProfitStatResult result) {

    }

    /**
     * Required by SaleDetailView and left empty here.
     */
    @Override
    public void getSaleStore(SaleStoreResult result) {
    }
}
