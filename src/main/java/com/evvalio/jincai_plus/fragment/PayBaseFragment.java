/*
 * Hosts three PayApprovalFragment tabs in a swipeable pager, one per type "1", "2" and "3", under
 * a MagicIndicator tab strip whose titles carry count badges. onActivityCreated builds the
 * children, gives each its type through arguments, and wires the pager adapter and navigator. It
 * then hides the badges. Only the first child gets a count callback, which updates the badges and
 * forwards the numbers to this fragment's own listener. Badge TextViews are created lazily by the
 * navigator, so initTextCount skips any that do not exist yet.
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class PayBaseFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator mi_send_cv;
    @BindView(R.id.custom_viewPager)
    CustomViewPager vp_send_cv;

    /**
     * Set inside getTitleView rather than by view binding, so each stays null until the navigator
     * builds its title view.
     */
    TextView badgeTextView0;
    TextView badgeTextView1;
    TextView badgeTextView2;

    /**
     * Receives the first tab's counts; set through setOnStroeListCallBack.
     */
    public OnStroeListCallBack onStroeListCallBack;

    private PayApprovalFragment one, two, three;
    private List<Fragment> list = new ArrayList<>();
    private BaseFragmentPagerAdapter adapter;
    /**
     * Tab titles; index i pairs with TYPE[i] and with child fragment i in the pager.
     */
    private String[] CHANNELS = new String[]{"待审批", "已同意", "已拒绝"};
    /**
     * Passed to each child as its "type" argument, which the child sends with every list request.
     */
    private String[] TYPE = new String[]{"1", "2", "3"};
    /**
     * Supplies the navigator's count and titles; Arrays.asList wraps the array, so the list size
     * is fixed.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_approval;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (BaseApplication.getInstance()).createActivityComponent(getActivity());
        (BaseApplication.getInstance()).getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        one = new PayApprovalFragment();
        Bundle bundleOne = new Bundle();
        bundleOne.putString("type", TYPE[0]);
        one.setArguments(bundleOne);
        one.setOnStroeListCallBack(new PayApprovalFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int num, int status) {
                // The second value, total, goes to the first badge, and passing 0 hides the other
                // two badges.
                initTextCount(status, 0, 0);
                if (onStroeListCallBack != null) {
                    onStroeListCallBack.onShowNum(num, status);
                }
            }
        });
        // Insertion order sets the pager order and must match CHANNELS and TYPE.
        list.add(one);
        two = new PayApprovalFragment();
        Bundle bundleTwo = new Bundle();
        bundleTwo.putString("type", TYPE[1]);
        two.setArguments(bundleTwo);
        list.add(two);

        three = new PayApprovalFragment();
        Bundle bundleThree = new Bundle();
        bundleThree.putString("type", TYPE[2]);
        three.setArguments(bundleThree);
        list.add(three);

        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        vp_send_cv.setAdapter(adapter);
        vp_send_cv.setScanScroll(true);
        // With three pages, a limit of 3 keeps every child alive, so each keeps its loaded list
        // while the user swipes.
        vp_send_cv.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the strip instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(mDataList.get(index));
                scaleTransitionPagerTitleView.setTextSize(14);
                scaleTransitionPagerTitleView.setMinScale(0.9f);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the bound indicator follows.
                        vp_send_cv.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(scaleTransitionPagerTitleView);
                // Each index stores its badge view in its own field so initTextCount can reach it
                // later; an index above 2 would get no badge.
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
                // Places the badge relative to the top-right of the title text, shifted by fixed
                // offsets.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 6));

                // Keeps the badge visible after its tab is selected instead of removing it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 45dp width set below rather than at the
                // title's width.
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
        // Links pager scrolling and selection to the tab strip so the two stay in step.
        ViewPagerHelper.bind(mi_send_cv, vp_send_cv);
        // Starts with every badge hidden; badge views not yet built are skipped by the null
        // checks.
        initTextCount(0, 0, 0);
    }

    /**
     * Applies the same rule to each badge: a positive count shows it, a count above 99 shows
     * "99+", and zero or a negative count hides it. For example, 7 gives "7", 150 gives "99+" and
     * 0 gives gone. synchronized serializes calls that arrive from several threads.
     */
    public synchronized void initTextCount(int wait_count, int complete_count, int cancel_count) {
        if (badgeTextView0 != null) {

            if (wait_count > 0) {
                badgeTextView0.setVisibility(View.VISIBLE);
                if (wait_count > 99) {
                    badgeTextView0.setText("99+");
                } else {
                    badgeTextView0.setText(wait_count + "");
                }
            } else {
                badgeTextView0.setVisibility(View.GONE);
            }

        }
        if (badgeTextView1 != null) {

            if (complete_count > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                if (complete_count > 99) {
                    badgeTextView1.setText("99+");
                } else {
                    badgeTextView1.setText(complete_count + "");
                }
            } else {
                badgeTextView1.setVisibility(View.GONE);
            }

        }
        if (badgeTextView2 != null) {

            if (cancel_count > 0) {
                badgeTextView2.setVisibility(View.VISIBLE);
                if (cancel_count > 99) {
                    badgeTextView2.setText("99+");
                } else {
                    badgeTextView2.setText(cancel_count + "");
                }
            } else {
                badgeTextView2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Asks each existing child to reload page 1; the null checks cover calls made before
     * onActivityCreated creates the children.
     */
    private void refreshDatas() {
        if (one != null) {
            one.refreshData();
        }
        if (two != null) {
            two.refreshData();
        }
        if (three != null) {
            three.refreshData();
        }
    }

    public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
        this.onStroeListCallBack = onStroeListCallBack;
    }

    /**
     * Has the same shape as PayApprovalFragment.OnStroeListCallBack but is a separate type; it
     * receives the values forwarded from the first tab.
     */
    public interface OnStroeListCallBack {
        void onShowNum(int num, int status);
    }
}
