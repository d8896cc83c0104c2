/*
 * Shows approval workflows as swipeable pages in a CustomViewPager, with a MagicIndicator tab
 * strip whose titles switch pages when tapped. onCreate reads the stored "is_approval" value and
 * runs one of three setup methods: one page with the invoice fragment, one page with the payment
 * fragment, or both pages with count badges on the tabs. Each setup method fills the shared
 * fragment list, sets the pager adapter, builds a CommonNavigator whose title index equals the
 * page index, and binds strip and pager through ViewPagerHelper. In the two-page mode, both
 * fragments report counts through callbacks into initTextCount, which updates the badge views that
 * the navigator adapter creates.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.fragment.InvoiceBaseFragment;
import com.evvalio.jincai_plus.fragment.PayBaseFragment;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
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

public class ApprovalManageActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_magic_title)
    LinearLayout ll_magic_title;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Assigned only by the two-page navigator adapter, for tab indexes 0 and 1, so in the
     * single-page modes they stay null and initTextCount skips them.
     */
    private TextView badgeTextView1;
    private TextView badgeTextView2;

    private BaseFragmentPagerAdapter adapter;

    /**
     * Kept as fields so callbacks can be attached; the one-page modes set only the fragment they
     * show, leaving the other null.
     */
    private InvoiceBaseFragment one;
    private PayBaseFragment two;

    /**
     * The order here must match the order in which initMagicIndicator3 adds fragments to list
     * (invoice at 0, payment at 1), because a tapped title's index is used directly as the pager
     * index.
     */
    private String[] CHANNELS = new String[]{"开票流程", "付款流程"};
    private String[] CHANNELS1 = new String[]{"开票流程"};
    private String[] CHANNELS2 = new String[]{"付款流程"};
    private String[] TYPE = new String[]{"1", "2"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<String> mDataList1 = Arrays.asList(CHANNELS1);
    private List<String> mDataList2 = Arrays.asList(CHANNELS2);
    /**
     * Pages in display order; only one setup method runs per onCreate, so it holds one fragment,
     * or two in the two-page mode.
     */
    private List<Fragment> list = new ArrayList<>();

    /**
     * Mode read from storage: 1 invoice only, 2 payment only, 3 both with tabs.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_approval_manager);
        BaseApplication.getInstance().getActivityComponent().inject(this);

        // The base top bar is hidden because this screen shows its title through tv_title or the
        // tab strip in ll_magic_title instead.
        layout_base_top.setVisibility(View.GONE);
        // With no stored value the default 0 applies, and since no branch handles 0 (or any value
        // besides 1 to 3), the pager is left with no adapter and no title is shown.
        type = (int) SPUtils.get("is_approval", 0);
        // The single-page modes hide the tab strip container and show a fixed title text instead.
        if (type == 1) {
            ll_magic_title.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("开票流程");
            initMagicIndicator1();
        } else if (type == 2) {
            ll_magic_title.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("付款流程");
            initMagicIndicator2();
        } else if (type == 3) {
            ll_magic_title.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            initMagicIndicator3();
        }

    }

    /**
     * Builds a single invoice page; the navigator is still created and bound even though its
     * container is hidden in this mode.
     */
    public void initMagicIndicator1() {
        one = new InvoiceBaseFragment();
        list.add(one);

        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        customViewPager.setOffscreenPageLimit(1);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width rather than letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList1 == null ? 0 : mDataList1.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList1.get(index));

                //标题的字体大小
                clipPagerTitleView.setTextSize(DensityUtils.dip2px(ApprovalManageActivity.this, 15f));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_595959));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                // Tapping a title selects the page at the same index, which works only while
                // titles and fragments share one order.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {  //点击切换
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                // No badge view is set in this mode, so these placement rules have nothing to
                // position.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 3));
                // Keeps a badge from being cleared when its tab is selected; badge visibility is
                // then controlled only by initTextCount.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height6);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The highlight is the strip height minus a 1dp border at top and bottom, shifted
                // down by one border so it sits inset; for example, a 30dp strip gives a 28dp pill
                // starting 1dp from the edge.
                indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                // Rounded corners of 5dp, converted to pixels through dp2px.
                indicator.setRoundRadius(dp2px(5));
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, customViewPager);
    }

    /**
     * Same construction as initMagicIndicator1, but with the payment fragment and the single
     * CHANNELS2 title.
     */
    public void initMagicIndicator2() {
        two = new PayBaseFragment();
        list.add(two);

        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        customViewPager.setOffscreenPageLimit(1);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList2 == null ? 0 : mDataList2.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList2.get(index));

                //标题的字体大小
                clipPagerTitleView.setTextSize(DensityUtils.dip2px(ApprovalManageActivity.this, 15f));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_595959));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {  //点击切换
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 3));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height6);
                float borderWidth = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                indicator.setRoundRadius(dp2px(5));
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, customViewPager);
    }

    /**
     * Two-page mode: both fragments are created with callbacks, and the tab strip carries a count
     * badge for each tab.
     */
    public void initMagicIndicator3() {
        one = new InvoiceBaseFragment();
        // Both fragments report through the same initTextCount(num1, num2), so whichever fragment
        // reports last sets both badges to the pair it passed.
        one.setOnStroeListCallBack(new InvoiceBaseFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int num1, int num2) {
                initTextCount(num1, num2);
            }
        });
        list.add(one);

        two = new PayBaseFragment();
        two.setOnStroeListCallBack(new PayBaseFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int num1, int num2) {
                initTextCount(num1, num2);
            }
        });
        list.add(two);

        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 3 is more than the two pages, so neither page is released when the user
        // switches tabs and both fragments stay in memory to report counts.
        customViewPager.setOffscreenPageLimit(3);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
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
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));

                //标题的字体大小
                clipPagerTitleView.setTextSize(DensityUtils.dip2px(ApprovalManageActivity.this, 15f));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_595959));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {  //点击切换
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                //是否需要badgeview
                if (index == 0) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout3, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (index == 1) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout3, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                }
                // Zero horizontal offset here, unlike the -5 used in the single-page modes.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 3));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Unlike the single-page modes, the highlight uses the full height7 dimension with
                // no vertical offset instead of being inset by a border.
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_navigator_height7));
                indicator.setRoundRadius(dp2px(5));
                indicator.setYOffset(0);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        // Runs after setNavigator so the badge views can already exist, hiding both badges until a
        // fragment reports its counts; if they are still null, initTextCount leaves them
        // untouched.
        initTextCount(0, 0);
    }

    /**
     * Each badge follows the same rule: a count above 99 shows "99+" (for example 150), a count
     * from 1 to 99 shows the number (7 shows "7"), and zero or a negative count hides the badge
     * and resets its text to "0".
     */
    private void initTextCount(int total1, int total2) {
        if (badgeTextView1 != null) {
            if (total1 > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                if (total1 > 99) {
                    badgeTextView1.setText("99+");
                } else {
                    badgeTextView1.setText(total1 + "");
                }
            } else {
                badgeTextView1.setVisibility(View.GONE);
                badgeTextView1.setText("0");
            }
        }

        if (badgeTextView2 != null) {
            if (total2 > 0) {
                badgeTextView2.setVisibility(View.VISIBLE);
                if (total2 > 99) {
                    badgeTextView2.setText("99+");
                } else {
                    badgeTextView2.setText(total2 + "");
                }
            } else {
                badgeTextView2.setVisibility(View.GONE);
                badgeTextView2.setText("0");
            }
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result to int; at density
     * 3.0, dp2px(5) returns 15.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * The back control only closes this activity; no other view ids are routed here.
     */
    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
