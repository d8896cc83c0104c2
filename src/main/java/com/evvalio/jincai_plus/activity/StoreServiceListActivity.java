/*
 * Shows two after-sale lists as swipeable pages under a tab strip. onCreate builds one fragment
 * per tab and gives each a "status" argument taken from TYPE by the same index. It hands the
 * fragments to a BaseFragmentPagerAdapter on the pager. A CommonNavigator then draws one title per
 * entry of mDataList plus a sliding line, and ViewPagerHelper.bind keeps the strip and the pager
 * in step both ways. All setup happens once in onCreate; nothing is changed afterwards.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.fragment.AfterServiceHandledFragment;
import com.evvalio.jincai_plus.fragment.AfterServiceWaiteFragment;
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

/**
 * The store's after-sale list, with a pending and a handled tab. Both lists are the existing
 * after-sale fragments, which inject their own presenter.
 */
public class StoreServiceListActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    /**
     * CHANNELS, TYPE and the fragment list run in parallel by index: tab i shows CHANNELS[i], and
     * its fragment gets TYPE[i] as "status", which the store role reads from its arguments.
     */
    private String[] CHANNELS = new String[]{"待处理", "已处理"};
    private String[] TYPE = new String[]{"1", "2"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so the navigator reports two tabs,
     * matching the two fragments added in onCreate.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> list = new ArrayList<>();
    private BaseFragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before tv_page_name and the other bound views are used below.
        setContentView(R.layout.act_store_service_list);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("售后服务");

        AfterServiceWaiteFragment one = new AfterServiceWaiteFragment();
        Bundle oneBundle = new Bundle();
        oneBundle.putString("status", TYPE[0]);
        one.setArguments(oneBundle);
        list.add(one);

        AfterServiceHandledFragment two = new AfterServiceHandledFragment();
        Bundle twoBundle = new Bundle();
        twoBundle.putString("status", TYPE[1]);
        two.setArguments(twoBundle);
        list.add(two);

        // The adapter gets the fragments in the order they were added, which must stay aligned
        // with CHANNELS for each title to open its own list.
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        customViewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width instead of letting the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(16);
                titleView.setMinScale(0.9f);
                titleView.setNormalColor(getResources().getColor(R.color.color_595959));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager; the binding at the end of onCreate then moves the
                        // indicator line to match.
                        customViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, 45dp, rather than at
                // the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px turns dp into pixels for this screen; at a density of 3, 4dp becomes 12
                // pixels.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge accelerates and the end edge decelerates, so during a swipe the
                // line stretches ahead and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and page-selected events to the indicator, so swiping
        // also moves the highlighted title.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
    }
}
