/*
 * Screen for sales statistics over a 7-day or 30-day window, chosen by a two-tab pager. The type
 * field (1 or 2) selects the window and the desc field (0, 1 or 2) selects the sort order. Both
 * start from the intent or from defaults, and change when the user switches tabs or taps the
 * filter. Every change calls getSaleData, which asks SaleDataPresenter for data; the presenter
 * answers through getListResult. That callback fills three summary numbers, colours the amount and
 * hands the row list to SaleDataAdapter. The start and end date labels are kept in step with the
 * selected tab.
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
import com.evvalio.jincai_plus.adapter.SaleDataAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.SaleDataResult;
import com.evvalio.jincai_plus.presenter.SaleDataPresenter;
import com.evvalio.jincai_plus.pview.SaleDataView;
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
 * 销售统计
 */
public class SaleDataActivity extends BaseActivity implements SaleDataView {

      @Inject
      SaleDataPresenter mPresenter;
      @BindView(R.id.tv_page_name)
      TextView tv_page_name;
      @BindView(R.id.custom_viewPager)
      CustomViewPager customViewPager;
      @BindView(R.id.ll_magicIndicator)
      LinearLayout ll_magicIndicator;
      @BindView(R.id.magic_indicator)
      MagicIndicator magicIndicator;
      @BindView(R.id.recyclerView)
      RecyclerView recyclerView;
      @BindView(R.id.tv_start)
      TextView tv_start;
      @BindView(R.id.tv_end)
      TextView tv_end;
      @BindView(R.id.tv_num1)
      TextView tv_num1;
      @BindView(R.id.tv_num2)
      TextView tv_num2;
      @BindView(R.id.tv_num3)
      TextView tv_num3;
      @BindView(R.id.ll_filter)
      LinearLayout ll_filter;
      @BindView(R.id.iv_filter)
      ImageView iv_filter;

      private SaleDataResult.DataBean dataBean;
      private SaleDataAdapter mAdapter;
      /**
       * CHANNELS is static, so it is set before this instance field runs, even though it is
       * declared below. The tab list therefore always starts with the two labels.
       */
      private List<String> mDataList = new ArrayList<>(Arrays.asList(CHANNELS));
      /**
       * The pager adapter and the indicator's navigator both read mDataList, so both show the same
       * number of pages and titles.
       */
      private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
      private static final String[] CHANNELS = new String[]{"近7天", "近30天"};
      /**
       * The period code sent to the presenter: 1 goes with tab 0 (近7天) and 2 goes with tab 1
       * (近30天).
       */
      private int type = 1;
      /**
       * The sort state sent to the presenter. The filter tap cycles it 0 → 1 → 2 → 0.
       */
      private int desc = 0;
      private String start;
      private String end;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_sale_data);
            // Injection must happen before the next line, or mPresenter is still null.
            BaseApplication.getInstance().getActivityComponent().inject(this);

            mPresenter.attachView(this);
            tv_page_name.setText("销售统计");

            // Callers may pass "type". Without it the screen opens on the 7-day view.
            type = getIntent().getIntExtra("type", 1);
            initRecyclerView();
            // The adapter must be set before initMagicIndicator, which binds the indicator to this
            // pager.
            customViewPager.setAdapter(mExamplePagerAdapter);
            initMagicIndicator();
            // The loading state shows until getListResult switches the page to NORMAL or ERROR.
            setPageState(PageState.LOADING);
            getSaleData();
            // The reload hook re-requests with the current type and desc. It is set again at the
            // end of onCreate with the same behaviour.
            setReloadInterface(new ReloadInterface() {
                  @Override
                  public void reloadClickListener() {
                        getSaleData();
                  }
            });

            // The offsets track the tab labels: -6 with the 7-day tab and -29 with the 30-day tab.
            // The end date is today in both cases. The same mapping is repeated in onPageSelected
            // and must stay in step with it.
            if (type == 1) {
                  start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -6);
                  end = DateUtils.getCurrentYearMonthDay();
                  customViewPager.setCurrentItem(0);
            } else {
                  start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -29);
                  end = DateUtils.getCurrentYearMonthDay();
                  customViewPager.setCurrentItem(1);
            }
            tv_start.setText(DateUtils.date2String(start));
            tv_end.setText(DateUtils.date2String(end));

            // Each tap moves desc one step and swaps the icon to match. Example: 0 becomes 1 with
            // ic_zs_select, then 2 with ic_zs_normal, then back to 0 with ic_zs. Each tap then
            // reloads the data with the new order.
            ll_filter.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if (desc == 0) {
                              desc = 1;
                              iv_filter.setImageResource(R.mipmap.ic_zs_select);
                        } else if (desc == 1) {
                              desc = 2;
                              iv_filter.setImageResource(R.mipmap.ic_zs_normal);
                        } else if (desc == 2) {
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

      private void initRecyclerView() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = new SaleDataAdapter(this);
            recyclerView.setAdapter(mAdapter);
      }

      /**
       * Uses the fields as they are at call time, so any change to type or desc must be made
       * before calling this.
       */
      public void getSaleData() {
            mPresenter.getSaleDataList(type,desc);
      }

      @OnClick({R.id.ll_num1})
      public void onClick(View view) {
            switch (view.getId()) {
                  // Only ll_num1 is wired to this handler, through the generated binder.
                  case R.id.ll_num1:
                        // dataBean is null until the first successful result, so taps made before
                        // then do nothing.
                        if (dataBean != null){
                              // The amount string is divided by 10000 to show it in units of 万
                              // (ten thousand). For example, 250000 becomes 25.
                              showMessage("销售金额："+ BigDecimalUtils.div(dataBean.getAmount(),"10000") +"万元");
                        }
                        break;
            }
      }

      private void initMagicIndicator() {
            magicIndicator.setBackgroundColor(Color.TRANSPARENT);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            // Adjust mode spreads the two titles evenly across the indicator's width instead of
            // letting them scroll.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setScrollPivotX(0.35f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                  @Override
                  public int getCount() {
                        // The title count follows mDataList. It guards against null and yields 0
                        // titles in that case.
                        return mDataList == null ? 0 : mDataList.size();
                  }

                  @Override
                  public IPagerTitleView getTitleView(Context context, final int index) {
                        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                        clipPagerTitleView.setText(mDataList.get(index));
                        // The size is converted from dp to pixels first, so the value passed is in
                        // pixels.
                        clipPagerTitleView.setTextSize(DensityUtils.dip2px(SaleDataActivity.this, 15));
                        clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_595959));
                        // The clip colour is drawn over the part of the title covered by the
                        // moving indicator. The base colour shows elsewhere.
                        clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    // A title tap only moves the pager. The data reload then comes
                                    // from onPageSelected.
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
                        // The line fills the navigator's height less one border width at the top
                        // and the bottom. For example, a 30dp navigator height gives a 28dp line,
                        // shifted up 1dp by the Y offset.
                        float lineHeight = navigatorHeight - 2 * borderWidth;
                        indicator.setLineHeight(lineHeight);
                        indicator.setRoundRadius(dp2px(5));
                        indicator.setYOffset(borderWidth);
                        indicator.setColors(Color.WHITE);
                        return indicator;
                  }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Binding lets the indicator follow the pager's scrolling and selection.
            ViewPagerHelper.bind(magicIndicator, customViewPager);
            customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                  @Override
                  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                  }

                  @Override
                  public void onPageSelected(int position) {
                        // Position 0 means the 7-day window and any other position means the
                        // 30-day window. Type, both dates and both labels are recomputed before
                        // the reload.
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
      public void getListResult(SaleDataResult result) {
            // A code of 1 counts as success. Any other code falls through to the error state and
            // shows the server message.
            if (result.getCode() == 1) {
                  setPageState(PageState.NORMAL);
                  // The data is kept for the ll_num1 tap, which shows the full amount.
                  dataBean = result.getData();
                  // The empty string prefix turns the numbers into text; passing a bare int to
                  // setText would be taken as a resource id.
                  tv_num1.setText("" + result.getData().getStore_num());
                  tv_num2.setText("" + result.getData().getOrder_num());
                  // Shows the amount in units of ten thousand, using the div overload that takes 4
                  // and true.
                  tv_num3.setText(BigDecimalUtils.div(result.getData().getAmount(), "10000",4,true));
                  // A positive amount is shown in dark grey. An empty, zero or negative amount is
                  // shown in red. A non-numeric amount makes parseDouble throw
                  // NumberFormatException.
                  if (!TextUtils.isEmpty(result.getData().getAmount()) && Double.parseDouble(result.getData().getAmount()) > 0) {
                        tv_num3.setTextColor(Color.parseColor("#333333"));
                  } else {
                        tv_num3.setTextColor(Color.parseColor("#ff4141"));
                  }
                  // The false flag is passed on to the adapter together with the new row list.
                  mAdapter.updateListView(result.getData().getList(),false);
                  return;
            }
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
      }

      private int dp2px(float dpValue) {
            // The cast truncates toward zero, so 5dp at density 1.5 gives 7 rather than 7.5.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
      }
}
