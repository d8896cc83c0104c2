/*
 * Shows two tabbed child pages of after-sales items, pending and handled, in a swipeable pager
 * under a tab strip whose titles can carry badges. onActivityCreated builds both child fragments,
 * the pager adapter, the tab navigator and a page listener in that order. The public methods then
 * forward selection state, refreshes and search keys to both children, and they do nothing while
 * the children are still null. Badge views are created by the navigator adapter and shown or
 * hidden by initTextCount, and a host can register a callback to hear of page changes.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * func：售后服务.
 */

public class AfterServiceFragment extends BaseFragment {

    private TextView badgeTextView1;
    private TextView badgeTextView2;
    /**
     * mDataList wraps this array and supplies the tab count and labels, so tab order must match
     * the order fragments are added to list.
     */
    private String[] CHANNELS = new String[]{"待处理", "已处理"};
    private String[] TYPE = new String[]{"1", "2"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Child pages in tab order: index 0 is one and index 1 is two.
     */
    private List<Fragment> list;
    private BaseFragmentPagerAdapter adapter;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;
    /**
     * Optional host listener; this class calls only its onSelPage, on each page change.
     */
    private OnServiveServiceCallBack onServiveServiceCallBack;
    private AfterServiceWaiteFragment one;
    private AfterServiceHandledFragment two;

    public void setOnServiveServiceCallBack(OnServiveServiceCallBack onServiveServiceCallBack) {
        this.onServiveServiceCallBack = onServiveServiceCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_after_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component for the host activity is created first so that the next line fetches it
        // for injection; inject depends on this order.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the ll_addr row from this layout; nothing in this class shows it again.
        ll_addr.setVisibility(View.GONE);
        list = new ArrayList<>(2);
        one = new AfterServiceWaiteFragment();
        // Counts reported by either child are ignored: each report calls initTextCount(0, 0),
        // which hides both badges.
        one.setOnServiceCallBack(new AfterServiceWaiteFragment.OnServiceCallBack() {
            @Override
            public void onShowNum(int totalOrder, int realTotalPrice, int totalList, int totalAmount, int totalPriceCount, int today_num) {
                initTextCount(0, 0);
            }
        });
        list.add(one);
        two = new AfterServiceHandledFragment();
        two.setOnServiceCallBack(new AfterServiceHandledFragment.OnServiceCallBack() {
            @Override
            public void onShowNum(int totalOrder, int realTotalPrice, int totalList, int totalAmount, int totalPriceCount, int today_num) {
                initTextCount(0, 0);
            }
        });
        list.add(two);

        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 3 is larger than the two pages, so the pager keeps both child fragments once
        // they are created instead of destroying the one off screen.
        customViewPager.setOffscreenPageLimit(3);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles evenly across the strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX((float) 0.35);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#595959"));
                clipPagerTitleView.setClipColor(Color.parseColor("#2CB167"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                // Only indices 0 and 1 get badge views, and these fields are what initTextCount
                // toggles; a third tab would get no badge.
                if (index == 0) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout2, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (index == 1) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout2, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                }
                // The horizontal offset is 3dp converted to pixels, while the vertical 12 is
                // passed as a raw value with no conversion.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 3)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 12));
                // Keeps the badge showing when its tab is selected, so initTextCount alone
                // controls its visibility.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public
            IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a pill inside the border: with navigator height h and border b,
                // the line height is h - 2b and the radius is half of that. For example, h = 30px
                // and b = 2px give a height of 26 and a radius of 13, offset b from the bottom.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height2);
                float borderWidth = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                indicator.setRoundRadius((navigatorHeight - 2 * borderWidth) / 2);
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
                if (one != null) one.setSel(false);
                if (two != null) two.setSel(false);
                if (onServiveServiceCallBack != null) {
                    onServiveServiceCallBack.onSelPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // By this point setNavigator has built the title views above, which fills badgeTextView1
        // and badgeTextView2; initTextCount uses them without a null check.
        initTextCount(0, 0);
    }

    /**
     * The null check covers calls made before the pager view field has been set.
     */
    public void setServcePage(int position) {
        if (customViewPager != null) {
            customViewPager.setCurrentItem(position);
        }
    }

    /**
     * Pushes one selection flag to both children; the null checks make it a no-op before
     * onActivityCreated creates them.
     */
    public void setSel(boolean isShow) {
        if (one != null) {
            one.setSel(isShow);
        }
        if (two != null) {
            two.setSel(isShow);
        }
    }

    /**
     * Asks both pages to reload, so the pending and handled lists refresh together.
     */
    public void refreshServiceData() {
        if (one != null) {
            one.refreshServiceData();
        }
        if (two != null) {
            two.refreshServiceData();
        }
    }


    /**
     * Applies the same search key to both pages, and each reloads through its own
     * refreshServiceDataByKey.
     */
    public void setSearchKey(String searchKey) {
        if (one != null) {
            one.refreshServiceDataByKey(searchKey);
        }
        if (two != null) {
            two.refreshServiceDataByKey(searchKey);
        }
    }


    /**
     * Shows a badge only for a positive count, so initTextCount(2, 0) shows the first badge and
     * hides the second, and zero or a negative count hides it. Both badge views must exist, so
     * this must only be called after the navigator has built its titles.
     */
    private void initTextCount(int num1, int num2) {
        if (num1 > 0) {
            badgeTextView1.setVisibility(View.VISIBLE);
        } else {
            badgeTextView1.setVisibility(View.GONE);
        }
        if (num2 > 0) {
            badgeTextView2.setVisibility(View.VISIBLE);
        } else {
            badgeTextView2.setVisibility(View.GONE);
        }
    }

    /**
     * Host-side listener; within this class only onSelPage is called, from the page change
     * listener.
     */
    public interface OnServiveServiceCallBack {
        void onShowNum(int num1, int num2, int num3, int num4, int num5);

        void onSelPage();
    }

}
