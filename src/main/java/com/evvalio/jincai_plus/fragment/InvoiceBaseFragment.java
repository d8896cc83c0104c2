/*
 * Hosts three ApprovalFragment pages in a swipeable pager under a tab strip whose titles carry
 * count badges. onActivityCreated first builds the pages, giving each its list kind through a
 * "type" argument, and attaches them through a pager adapter. It then builds the tab navigator,
 * whose adapter creates the badge TextViews and stores them in fields that initTextCount later
 * fills. Only the first page reports a count back. That count drives the first badge and is also
 * forwarded to any listener set through setOnStroeListCallBack.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class InvoiceBaseFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator mi_send_cv;
    @BindView(R.id.custom_viewPager)
    CustomViewPager vp_send_cv;
    /**
     * Pages in tab order, handed to the pager adapter.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Tab titles; index i here, TYPE[i] and the i-th page in list must stay aligned, so reordering
     * one array without the other pairs titles with the wrong data.
     */
    private String[] CHANNELS = new String[]{"待审批", "已同意", "已拒绝"};
    /**
     * Passed as the "type" argument of the page at the same index, so the first tab's page gets
     * "2", the second "1" and the third "3".
     */
    private String[] TYPE = new String[]{"2", "1", "3"};
    /**
     * Fixed-size list backed by CHANNELS; the navigator adapter reads its size for the tab count
     * and its entries for the title text.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private BaseFragmentPagerAdapter adapter;
    private SimplePagerTitleView titleView1;
    private SimplePagerTitleView titleView2;
    private SimplePagerTitleView titleView3;
    /**
     * Outer listener; it may stay null, which is checked before each forward.
     */
    public OnStroeListCallBack onStroeListCallBack;
    private ApprovalFragment one;
    private ApprovalFragment two;
    private ApprovalFragment three;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_approval;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before it is fetched on the next line; injecting here
        // means injected members are ready before the view work in onActivityCreated.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clearing first means a repeated onActivityCreated rebuilds the three pages instead of
        // appending three more.
        list.clear();
        one = new ApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE[0]);
        one.setArguments(bundle);
        // Only this first page gets a callback. It shows count on badge 0 and passes 0 for the
        // other two, so each report also hides badges 1 and 2.
        one.setOnStroeListCallBack(new ApprovalFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int count, int errorCount) {
                initTextCount(count, 0, 0);
                if (onStroeListCallBack != null)
                    onStroeListCallBack.onShowNum(count, errorCount);
            }
        });
        list.add(one);
        two = new ApprovalFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", TYPE[1]);
        two.setArguments(bundle1);
        list.add(two);
        three = new ApprovalFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", TYPE[2]);
        three.setArguments(bundle2);
        list.add(three);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        vp_send_cv.setAdapter(adapter);
        vp_send_cv.setScanScroll(true);
        // A limit of 3 covers every page, so all three stay created while off screen and keep
        // their loaded state when the user switches tabs.
        vp_send_cv.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields 0, giving an empty tab strip.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(14);
                titleView.setMinScale(0.9f);
                titleView.setNormalColor(getResources().getColor(R.color.color_595959));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the indicator follows through the bind
                        // done after the navigator is set.
                        vp_send_cv.setCurrentItem(index);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(titleView);
                // Each badge is kept in the field for its index so initTextCount can reach it. If
                // the navigator rebuilds a title, the new badge replaces the stored one. Indexes
                // past 2 get no badge.
                if (index == 0) {
                    badgeTextView0 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView0);
                } else if (index == 1) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (index == 2) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                }
                // The badge is offset -5 from the title content's right edge and 6 from its top,
                // so it overlaps the corner of the text.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 6));

                // Keeps the badge visible when its tab is selected; only initTextCount hides it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the line at the fixed 45 dp width set below, whatever the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });

        mi_send_cv.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so the line and title
        // colors track swipes.
        ViewPagerHelper.bind(mi_send_cv, vp_send_cv);
        // Hides every badge built so far, because a zero count maps to GONE.
        initTextCount(0, 0, 0);
    }

    /**
     * Each stays null until getTitleView builds the tab at that index, hence the null checks in
     * initTextCount.
     */
    TextView badgeTextView0;
    TextView badgeTextView1;
    TextView badgeTextView2;

    /**
     * Every count maps the same way: above 99 shows "99+", 1 to 99 shows the number (42 gives
     * "42"), and 0 or a negative count hides the badge. The method is synchronized on this
     * fragment, so overlapping calls apply their three updates one call at a time.
     */
    public synchronized void initTextCount(int newCount0, int newCount1, int newCount2) {
        if (badgeTextView0 != null) {
            if (newCount0 > 0) {
                badgeTextView0.setVisibility(View.VISIBLE);
                if (newCount0 > 99) {
                    badgeTextView0.setText("99+");
                } else {
                    badgeTextView0.setText(newCount0 + "");
                }
            } else {
                badgeTextView0.setVisibility(View.GONE);
            }
        }

        if (badgeTextView1 != null) {
            if (newCount1 > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                if (newCount1 > 99) {
                    badgeTextView1.setText("99+");
                } else {
                    badgeTextView1.setText(newCount1 + "");
                }
            } else {
                badgeTextView1.setVisibility(View.GONE);
            }
        }
        if (badgeTextView2 != null) {
            if (newCount2 > 0) {
                badgeTextView2.setVisibility(View.VISIBLE);
                if (newCount2 > 99) {
                    badgeTextView2.setText("99+");
                } else {
                    badgeTextView2.setText(newCount2 + "");
                }
            } else {
                badgeTextView2.setVisibility(View.GONE);
            }
        }
    }

    private void refreshDatas() {
        // The null checks cover calls made before onActivityCreated has created the pages.
        if (one != null)
            one.refreshData();
        if (two != null)
            two.refreshData();
        if (three != null)
            three.refreshData();
    }

    public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
        this.onStroeListCallBack = onStroeListCallBack;
    }

    /**
     * count is shown as a badge by this fragment; errorCount is only passed on to the outer
     * listener.
     */
    public interface OnStroeListCallBack {
        void onShowNum(int count, int errorCount);
    }
}
