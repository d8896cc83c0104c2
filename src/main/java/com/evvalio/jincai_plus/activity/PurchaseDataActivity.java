/*
 * Shows purchase statistics for the last 7 or 30 days. A two-title MagicIndicator over a
 * CustomViewPager picks the range, and the filter button cycles a sort mode. Each change calls
 * getSaleData, which asks the injected PurchaseDataPresenter for data. The presenter replies
 * through getListResult, which fills three summary numbers and the list adapter, or shows an
 * error. The callbacks share type (1 or 2), desc (0–2), the start/end strings shown as the range,
 * and the last DataBean, which the summary taps read. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.evvalio.jincai_plus.adapter.PurchaseDataAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.PurchaseDataResult;
import com.evvalio.jincai_plus.presenter.PurchaseDataPresenter;
import com.evvalio.jincai_plus.pview.PurchaseDataView;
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

public class PurchaseDataActivity extends BaseActivity implements PurchaseDataView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PurchaseDataAdapter mAdapter;
    @Inject
    PurchaseDataPresenter mPresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    private String start,end;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Title order matches pager indices: index 0 is the 7-day range (type 1) and index 1 is the
     * 30-day range (type 2).
     */
    private static final String[] CHANNELS = new String[]{"近7天", "近30天"};
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    /**
     * Both the pager adapter and the navigator read this list, so the page count and the title
     * count stay equal.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(CHANNELS));
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.ll_magicIndicator)
    LinearLayout ll_magicIndicator;
    private int type = 1;//1近7天2近30天
    private int desc = 0;//0默认，1、2为两种排序
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_purchase_data);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Attached before the first getSaleData call, so the presenter has a view to deliver
        // results to.
        mPresenter.attachView(this);
        tv_page_name.setText("采购统计");
        // The caller picks the starting range; a missing extra means 1, the 7-day range.
        type = getIntent().getIntExtra("type",1);
        // An offset of -6 with end set to today gives a 7-day span that counts today; for example,
        // if today is the 10th, start is the 4th.
        start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(),-6);
        end = DateUtils.getCurrentYearMonthDay();
        tv_start.setText(DateUtils.date2String(start));
        tv_end.setText(DateUtils.date2String(end));
        // The adapter must exist before any request, because getListResult writes into mAdapter.
        initRecyclerView();
        customViewPager.setAdapter(mExamplePagerAdapter);
        initMagicIndicator();
        // The page stays in LOADING until getListResult switches it to NORMAL or ERROR.
        setPageState(PageState.LOADING);
        getSaleData();
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
        // This request already used the intent's type above; the branch only resets the dates and
        // moves the pager, and a change to page 1 goes through the page listener added in
        // initMagicIndicator.
        if(type == 1){
            start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(),-6);
            end = DateUtils.getCurrentYearMonthDay();
            customViewPager.setCurrentItem(0);
        }else{
            start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(),-29);
            end = DateUtils.getCurrentYearMonthDay();
            customViewPager.setCurrentItem(1);
        }
        // Each tap advances desc 0 → 1 → 2 → 0, swaps the icon to match and reloads the current
        // range with the new order.
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(desc == 0){
                    desc = 1;
                    iv_filter.setImageResource(R.mipmap.ic_zs_select);
                }else if(desc == 1) {
                    desc = 2;
                    iv_filter.setImageResource(R.mipmap.ic_zs_normal);
                }else if(desc == 2){
                    desc = 0;
                    iv_filter.setImageResource(R.mipmap.ic_zs);
                }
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

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new PurchaseDataAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }
    /**
     * Only type and desc reach the presenter; start and end are used only for the labels.
     */
    public void getSaleData(){
        mPresenter.getPurchaseDataList(type,desc);
    }


    /**
     * In adjust mode the titles are spread across the width. Each title is a ClipPagerTitleView
     * wrapped in a BadgePagerTitleView, and tapping a title moves the pager to that index.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list so the navigator sees zero titles instead of failing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // ClipPagerTitleView receives a pixel size, so 15dp is converted first.
                clipPagerTitleView.setTextSize(DensityUtils.dip2px(PurchaseDataActivity.this,15));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_595959));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // The bar height is the navigator height dimension minus 2dp, and it is raised 1dp
                // from the bottom, leaving 1dp above and below; for example, a 40dp dimension
                // gives a 38dp white bar.
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_navigator_height4) - (UIUtil.dip2px(context, 1) * 2));
                indicator.setRoundRadius(dp2px(5));
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows the page.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 maps to type 1 and today minus 6 days; every other page maps to type 2
                // and today minus 29 days. Both branches recompute from today's date, refresh the
                // labels and reload.
                if(i == 0){
                    type = 1;
                    start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(),-6);
                    end = DateUtils.getCurrentYearMonthDay();
                    tv_start.setText(DateUtils.date2String(start));
                    tv_end.setText(DateUtils.date2String(end));
                    getSaleData();
                }else{
                    type = 2;
                    start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(),-29);
                    end = DateUtils.getCurrentYearMonthDay();
                    tv_start.setText(DateUtils.date2String(start));
                    tv_end.setText(DateUtils.date2String(end));
                    getSaleData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * The cast truncates; for example, 5dp at density 2.625 is 13.125 and becomes 13.
     */
    private int dp2px(float dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Before the first successful response dataBean is null, so these taps do nothing; afterwards
     * they show the amount in units of ten thousand (万元).
     */
    @OnClick({R.id.ll_num1,R.id.ll_num2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_num1:
                if(dataBean != null){
                    showMessage("采购金额："+BigDecimalUtils.div(dataBean.getAmount(),"10000")+"万元");
                }
                break;
            case R.id.ll_num2:
                if(dataBean != null){
                    showMessage("入库金额："+BigDecimalUtils.div(dataBean.getEntry_amount(),"10000")+"万元");
                }
                break;
        }
    }
    /**
     * Holds the last successful data; an error response leaves the previous value in place.
     */
    private PurchaseDataResult.DataBean dataBean;
    @Override
    public void getListResult(PurchaseDataResult result) {
        // A code of 1 is treated as success; any other code shows the server message on the error
        // page.
        if(result.getCode() == 1){
            setPageState(PageState.NORMAL);
            dataBean = result.getData();
            // The empty-string concatenation turns the supplier count into text.
            tv_num1.setText(""+result.getData().getSupplier_num());
            // The amount and the entry amount are divided by 10000 to match the ten-thousand unit
            // used in the tap messages.
            tv_num2.setText(BigDecimalUtils.div(result.getData().getAmount(),"10000",4,true));
            tv_num3.setText(BigDecimalUtils.div(result.getData().getEntry_amount(),"10000",4,true));
            mAdapter.updateListView(result.getData().getList(),false);
        }else{
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }
}
