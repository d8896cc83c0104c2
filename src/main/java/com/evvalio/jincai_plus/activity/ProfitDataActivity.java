/*
 * Shows gross-profit figures for either a seven-day or a thirty-day window. A two-tab indicator
 * bound to the pager picks the window. Each tab change, sort-header tap or reload calls
 * getSaleData, which asks the injected presenter for data using the shared fields type, order and
 * desc. getListResult, the ProfitDataView callback, fills the three summary numbers, colours two
 * of them by sign and passes the row list to the recycler adapter. The presenter is attached in
 * onCreate before the first fetch, and dataBean keeps the last successful payload for the
 * summary-card taps.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ProfitDataAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.ProfitDataResult;
import com.evvalio.jincai_plus.presenter.ProfitDataPresenter;
import com.evvalio.jincai_plus.pview.ProfitDataView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.DensityUtils;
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
 * Description:毛利统计
 */
public class ProfitDataActivity extends BaseActivity implements ProfitDataView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_magicIndicator)
    LinearLayout ll_magicIndicator;
    /**
     * Tab labels. Index 0 maps to type 1 and index 1 to type 2 in onPageSelected.
     */
    private static final String[] CHANNELS = new String[]{"近7天", "近30天"};
    /**
     * Copied into a new ArrayList, so it is separate from the fixed-size Arrays.asList view. The
     * pager adapter and the navigator's getCount and getTitleView all read this same list.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(CHANNELS));
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Inject
    ProfitDataPresenter mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProfitDataAdapter mAdapter;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    private String start;
    private String end;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    /**
     * Sent by getSaleData. It is set from the launching intent extra "type" (default 1) and
     * rewritten by onPageSelected.
     */
    private int type = 1; //1-近7天  2-近30天
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.ll_filter2)
    LinearLayout ll_filter2;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    /**
     * desc and order together form the sort request. order 0 means no column is chosen, 2 means
     * the ll_filter column and 1 the ll_filter2 column. desc steps through 0, 2, 1 on repeated
     * taps of the same column.
     */
    private int desc = 0;
    private int order = 0;
    /**
     * Last successful payload. It stays null until getListResult succeeds, so summary-card taps
     * before then show nothing.
     */
    private ProfitDataResult.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profit_data);
        // Injection has to come before attachView below, because mPresenter is null until the
        // component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        type = getIntent().getIntExtra("type",1);
        tv_page_name.setText("毛利统计");
        // An offset of -6 from today, counting today itself, spans seven days, which matches the
        // default first tab.
        start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -6);
        end = DateUtils.getCurrentYearMonthDay();
        tv_start.setText(DateUtils.date2String(start));
        tv_end.setText(DateUtils.date2String(end));
        initRecyclerView();
        customViewPager.setAdapter(mExamplePagerAdapter);
        initMagicIndicator();
        // The loading state stays until getListResult switches to NORMAL or ERROR.
        setPageState(PageState.LOADING);
        getSaleData();
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
        // The tab is chosen from the intent extra. start and end are set here without touching
        // tv_start or tv_end; only the lines above and onPageSelected write those labels.
        if(type == 1){
            start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -6);
            end = DateUtils.getCurrentYearMonthDay();
            customViewPager.setCurrentItem(0);
        }else{
            start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -29);
            end = DateUtils.getCurrentYearMonthDay();
            customViewPager.setCurrentItem(1);
        }
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the same column again cycles desc 0→2→1→0, while a first tap or a switch
                // from the other column restarts at 2. For example, three taps on a fresh screen
                // give desc 2, 1, 0 with icons ic_zs_normal, ic_zs_select, ic_zs.
                if(order == 2){
                    if(desc == 0){
                        desc = 2;
                    }else if(desc == 2){
                        desc = 1;
                    }else if(desc == 1){
                        desc = 0;
                    }
                }else{
                    desc = 2;
                }
                order = 2;

                if(desc == 2){
                    iv_filter.setImageResource(R.mipmap.ic_zs_normal);
                }else if(desc == 1){
                    iv_filter.setImageResource(R.mipmap.ic_zs_select);
                }else{
                    iv_filter.setImageResource(R.mipmap.ic_zs);
                }
                // The other column's icon is reset, because only one column carries a sort at a
                // time.
                iv_filter2.setImageResource(R.mipmap.ic_zs);

                getSaleData();
            }
        });
        ll_filter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as ll_filter, but it marks order 1 and drives iv_filter2.
                if(order == 1){
                    if(desc == 0){
                        desc = 2;
                    }else if(desc == 2){
                        desc = 1;
                    }else if(desc == 1){
                        desc = 0;
                    }
                }else{
                    desc = 2;
                }
                order = 1;

                if(desc == 2){
                    iv_filter2.setImageResource(R.mipmap.ic_zs_normal);
                }else if(desc == 1){
                    iv_filter2.setImageResource(R.mipmap.ic_zs_select);
                }else{
                    iv_filter2.setImageResource(R.mipmap.ic_zs);
                }
                iv_filter.setImageResource(R.mipmap.ic_zs);

                getSaleData();
            }
        });
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProfitDataAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Sends the current window, sort column and direction. getListResult renders the response.
     */
    public void getSaleData() {
        mPresenter.getProfitDataList(type,order,desc);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles over the full width instead of scrolling them.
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

                // The text is drawn in color_595959, and the part covered by the indicator is
                // overdrawn in main_color, so the selected title takes the clip colour on the
                // white pill.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextSize(DensityUtils.dip2px(ProfitDataActivity.this,15));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_595959));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager, and the ViewPagerHelper binding and the
                        // page listener below follow that move.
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
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height4);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The pill is inset by one border width top and bottom. For example, a 40px
                // navigator with a 2px border gives a 36px line offset by 2px.
                indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                indicator.setRoundRadius(dp2px(5));
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives type 1 with a -6 day offset (seven days). Any other position
                // gives type 2 with -29 (thirty days). The labels are refreshed before the fetch.
                if (position == 0) {
                    type = 1;
                    start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -6);
                    end = DateUtils.getCurrentYearMonthDay();
                    tv_start.setText(DateUtils.date2String(start));
                    tv_end.setText(DateUtils.date2String(end));
                    getSaleData();
                } else {
                    type = 2;
                    start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -29);
                    end = DateUtils.getCurrentYearMonthDay();
                    tv_start.setText(DateUtils.date2String(start));
                    tv_end.setText(DateUtils.date2String(end));
                    getSaleData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void getListResult(ProfitDataResult result) {
        // Code 1 is treated as success. Any other code shows the message and leaves the error page
        // state, whose reload action calls getSaleData.
        if(result.getCode() == 1){
            setPageState(PageState.NORMAL);
            dataBean = result.getData();
            // Profit and order amount go through BigDecimalUtils.div with divisor "10000" and
            // scale 4, matching the ten-thousand-yuan unit in the tap messages. The rate is shown
            // unchanged with a percent sign.
            tv_num1.setText(BigDecimalUtils.div(result.getData().getProfit(),"10000",4,true));
            tv_num3.setText(BigDecimalUtils.div(result.getData().getOrder_amount(),"10000",4,true));
            tv_num2.setText(result.getData().getProfit_rate() + "%");
            // Empty, zero or negative values get #FF4141 and positive ones get #333333. A
            // non-empty value that parseDouble cannot read throws NumberFormatException here.
            if(!TextUtils.isEmpty(result.getData().getProfit()) && Double.parseDouble(result.getData().getProfit()) > 0){
                tv_num1.setTextColor(Color.parseColor("#333333"));
            }else{
                tv_num1.setTextColor(Color.parseColor("#FF4141"));
            }
            if(!TextUtils.isEmpty(result.getData().getProfit_rate()) && Double.parseDouble(result.getData().getProfit_rate()) > 0){
                tv_num2.setTextColor(Color.parseColor("#333333"));
            }else{
                tv_num2.setTextColor(Color.parseColor("#FF4141"));
            }
            mAdapter.updateListView(result.getData().getList(),false);
        }else{
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
        }
    }



    @OnClick({R.id.ll_num1,R.id.ll_num3})
    public void onClick(View view){
        // Each card tap shows its figure in ten-thousand units, using div without a scale
        // argument. Nothing happens until a successful result has set dataBean.
        if(view.getId() == R.id.ll_num1){
            if(dataBean != null){
                showMessage("毛利：" + BigDecimalUtils.div(dataBean.getProfit(),"10000") + "万元");
            }
        }else if(view.getId() == R.id.ll_num3){
            if(dataBean != null){
                showMessage("销售额：" + BigDecimalUtils.div(dataBean.getOrder_amount(),"10000") + "万元");
            }
        }
    }



    /**
     * Converts dp to pixels with the screen density and truncates the result. At density 2.0,
     * dp2px(5) returns 10.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
