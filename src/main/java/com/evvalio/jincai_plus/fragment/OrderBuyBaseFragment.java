/*
 * Hosts two OrderBuyFragment pages in a swipeable pager under a tab strip whose titles carry count
 * badges. initView builds both pages with different is_send arguments and attaches them to the
 * pager and the indicator. It also listens to each page's count callback to refresh the badges:
 * page one relays its counts to an outside OnOrderCallBack, and both pages relay sort completion.
 * Page changes recolour the badges and are reported through OnPageSelCallBack.
 * refreshServiceDataByKey, setSel and getPageIndex let a parent drive both pages, the search bar
 * and the pager; getPageIndex needs the views bound.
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
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.model.HomeCityModle;
import com.evvalio.jincai_plus.utils.DensityUtils;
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

public class OrderBuyBaseFragment extends LazyLoadFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    /**
     * Tab titles in page order. Index 0 is the page built with is_send "1", and index 1 is the one
     * built with "2".
     */
    private String[] CHANNELS = new String[]{"待发货", "已发货"};
    private String[] TYPE = new String[]{"1", "2"};
    /**
     * A fixed-size list view over CHANNELS. Its size, two, sets the tab count reported to the
     * navigator.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private HomeCityModle homeCityModle;
    private List<Fragment> list;
    private BaseFragmentPagerAdapter adapter;
    private OnOrderCallBack onOrderCallBack;
    /**
     * Kept so refreshServiceDataByKey can reach both pages after initView creates them.
     */
    private OrderBuyFragment one, two;
    /**
     * Badge views exist only once the navigator asks for the title views, so they are null until
     * the tab strip is built.
     */
    private TextView badgeTextView1;
    private TextView badgeTextView2;
    private OnPageSelCallBack onPageSelCallBack;//选择页面
    public void setOnPageSelCallBack(OnPageSelCallBack onPageSelCallBack){
        this.onPageSelCallBack=onPageSelCallBack;
    }

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_buy_order_base;
    }


    /**
     * Left empty, so nothing is deferred until first visibility; all setup happens in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component is created for this activity first, so getActivityComponent has a
        // component to inject this fragment from.
        BaseApplication.getInstance().createActivityComponent(this.getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Formats both badges with the same rules: counts above 99 show "(99+)", positive counts show
     * "(n)", and zero or negative show "(0)". For example, 150 gives "(99+)" and 7 gives "(7)".
     */
    private void initTextCount(int num1, int num2) {

        // The null checks cover counts that arrive before the tab titles are created. Such counts
        // are dropped, not stored, so the badge only updates on the next report.
        if (badgeTextView1 != null) {
            if (num1 > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                if (num1 > 99) {
                    badgeTextView1.setText("(99+)");
                } else {
                    badgeTextView1.setText("(" + num1 + ")");
                }
            } else {
                // A count of zero or less still keeps the badge visible, showing "(0)" instead of
                // hiding it.
                badgeTextView1.setVisibility(View.VISIBLE);
                badgeTextView1.setText("(0)");
            }
        }
        if (badgeTextView2 != null) {
            if (num2 > 0) {
                badgeTextView2.setVisibility(View.VISIBLE);
                if (num2 > 99) {
                    badgeTextView2.setText("(99+)");
                } else {
                    badgeTextView2.setText("(" + num2 + ")");
                }
            } else {
                badgeTextView2.setVisibility(View.VISIBLE);
                badgeTextView2.setText("(0)");
            }
        }
    }

    @Override
    protected void initView() {
        // Insertion order defines the page index used by the pager, the tabs and the badges.
        list = new ArrayList<>(2);

        one = new OrderBuyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("is_send", "1");//1 待发货 2 已发货
        // Both pages share status "1" and differ only in is_send.
        bundle1.putString("status", "1");
        one.setArguments(bundle1);
        list.add(one);
        one.setOnOrderCallBack(new OrderBuyFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int orderNum, int orderRefundNum, int orderAwardNum, int orderChangeNum,int paotouNum) {
                // The first badge gets the refund count and the second gets the remainder. With
                // orderNum 12 and orderRefundNum 5, the badges read "(5)" and "(7)". Only page one
                // forwards its full counts outward.
                initTextCount(orderRefundNum, orderNum - orderRefundNum);
                if (onOrderCallBack != null) {
                    onOrderCallBack.onShowNum(orderNum, orderRefundNum, orderAwardNum, orderChangeNum,paotouNum);
                }
            }

            @Override
            public void onPatchSortOk() {
                if (onOrderCallBack != null) {
                    onOrderCallBack.onPatchSortOk();
                }
            }
        });
        two = new OrderBuyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("is_send", "2");
        bundle2.putString("status", "1");
        two.setArguments(bundle2);
        two.setOnOrderCallBack(new OrderBuyFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int orderNum, int orderRefundNum, int orderAwardNum, int orderChangeNum,int paotouNum) {
                // Page two writes both badges with the same mapping as page one, so either page
                // reporting last shows consistent counts.
                initTextCount(orderRefundNum, orderNum - orderRefundNum);
            }

            @Override
            public void onPatchSortOk() {
                if (onOrderCallBack != null) {
                    onOrderCallBack.onPatchSortOk();
                }
            }
        });
        list.add(two);
        // The child fragment manager ties the page fragments' lifecycle to this fragment.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true); // 是否可以滑动
        // With two pages, a limit of 2 keeps both alive. Both can therefore report counts and
        // receive refreshes while the other is shown.
        customViewPager.setOffscreenPageLimit(2); //预加载
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        // Adjust mode spreads the two tabs across the strip's width instead of scrolling them.
        commonNavigator.setAdjustMode(true); // 是否自动调节
        commonNavigator.setScrollPivotX(0.35F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The clip title is wrapped in a badge container so a count view can sit beside
                // the title text.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView simpleTitleView = new ClipPagerTitleView(context);
                simpleTitleView.setText(mDataList.get(index));
                // 15 dp is converted to pixels before being passed as the text size.
                simpleTitleView.setTextSize(DensityUtils.dip2px(getActivity(), 15));
                simpleTitleView.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                simpleTitleView.setClipColor(getActivity().getResources().getColor(R.color.main_color));
                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; ViewPagerHelper then moves the
                        // indicator to match.
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(simpleTitleView);
                // The initial colours assume page 0 is selected: its badge uses main_color and the
                // other uses color_595959, as onPageSelected later sets them.
                if (index == 0) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout4, null);

                    badgeTitleView.setBadgeView(badgeTextView1);
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                } else if (index == 1) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout4, null);

                    badgeTitleView.setBadgeView(badgeTextView2);
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.color_595959));

                }
                int padding = UIUtil.dip2px(context, 3);
                // The badge is anchored 3 dp to the right of the title content. Its vertical
                // offset below uses a raw 3 pixels, not 3 dp.
                badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, padding));
                badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 3));

                // Keeps the count badge visible after its tab is selected, instead of removing it.
                badgeTitleView.setAutoCancelBadge(false);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height2);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The pill fills the strip height minus a border on each side, with a radius of
                // half that height. For example, a 40 px strip with a 3 px border gives a 34 px
                // line, a 17 px radius and a 3 px offset.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        // On selection, the chosen page's badge is coloured main_color and the other color_595959,
        // and the index is then passed on if a listener is set.
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                } else {
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.main_color));

                }
                if(onPageSelCallBack!=null)
                onPageSelCallBack.onSelPage(i);

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }



    /**
     * Forwards the same search parameters to both pages, skipping any page not yet created by
     * initView.
     */
    public void refreshServiceDataByKey(String time, String key, String key_type) {
        if (one != null) {
            one.refreshServiceDataByKey(time, key, key_type);
        }
        if (two != null) {
            two.refreshServiceDataByKey(time, key, key_type);

        }
    }

    public interface OnPageSelCallBack{
        void onSelPage(int page);
    }

    public interface OnOrderCallBack {
        void onShowNum(int orderNum, int orderRefundNum, int orderAwardNum, int orderChangeNum,int paotouNum);

        void onPatchSortOk();

    }

    /**
     * true hides the search bar and passes false to setScanScroll; false restores both. Any
     * exception, such as one from views not yet bound, is discarded.
     */
    public void setSel(boolean isSel) {//是否显示搜索栏目
        try {
            if (isSel) {
                llSearch.setVisibility(View.GONE);
                customViewPager.setScanScroll(false);

            } else {
                llSearch.setVisibility(View.VISIBLE);
                customViewPager.setScanScroll(true);


            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the pager's current index, 0 or 1 in CHANNELS order. It needs the views bound by
     * initView.
     */
    public int getPageIndex() {
        return customViewPager.getCurrentItem();
    }
}
