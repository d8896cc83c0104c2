/*
 * Shows three warning lists as pages under a tab strip whose titles carry unread counts. Each
 * fragment reports counts through its own callback: onShowNum gives all three totals, while
 * onShowNum2 gives only that tab's total, and the activity fills the other two from the fields
 * total1 to total3. Every report goes through initTextCount, which stores the totals and rewrites
 * the titles held in titleViews. getTitleView fills those slots as the navigator builds each
 * title. onCreate ends by selecting the tab named by the "position" extra.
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
import com.evvalio.jincai_plus.fragment.DarlyWarnFragment;
import com.evvalio.jincai_plus.fragment.PriceWarnFragment;
import com.evvalio.jincai_plus.fragment.SellWarnFragment;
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

/**
 * Warning centre with one tab per warning type, in warn_type order: purchase price (1), sell
 * price (2) and daily loss report (3). The "position" extra picks the first tab; each title shows
 * its unread total.
 */
public class WarnListActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    /**
     * Title order must match the order fragments are added to list, since tab index i selects page
     * i.
     */
    private String[] CHANNELS = new String[]{"采购价异常", "售价异常", "亏损日报"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> list = new ArrayList<>();
    private BaseFragmentPagerAdapter adapter;
    /**
     * Slot i stays null until getTitleView builds title i; a count reported before then is kept in
     * the totals but does not reach that title until the next report.
     */
    private SimplePagerTitleView[] titleViews = new SimplePagerTitleView[3];
    /**
     * The last totals reported by any tab, kept so that one tab's read can update its own count.
     */
    private int total1, total2, total3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_warn_list);
        // Nothing is injected here; the fragments inject themselves.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("预警中心");

        PriceWarnFragment priceWarnFragment = new PriceWarnFragment();
        // Tab 0 reports here; onShowNum2 replaces only the purchase-price count. With stored
        // totals 4, 2 and 1, onShowNum2(3) gives the suffixes (3), (2) and (1).
        priceWarnFragment.setOnOrderCallBack(new PriceWarnFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int number1, int number2, int number3) {
                initTextCount(number1, number2, number3);
            }

            @Override
            public void onShowNum2(int number1) {
                initTextCount(number1, total2, total3);
            }
        });
        list.add(priceWarnFragment);

        SellWarnFragment sellWarnFragment = new SellWarnFragment();
        // Same pattern for tab 1: onShowNum2 replaces only the sell-price count and keeps total1
        // and total3.
        sellWarnFragment.setOnOrderCallBack(new SellWarnFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int num, int num2, int num3) {
                initTextCount(num, num2, num3);
            }

            @Override
            public void onShowNum2(int num2) {
                initTextCount(total1, num2, total3);
            }
        });
        list.add(sellWarnFragment);

        DarlyWarnFragment darlyWarnFragment = new DarlyWarnFragment();
        darlyWarnFragment.setOnOrderCallBack(new DarlyWarnFragment.OnOrderCallBack() {
            // The parameters share the fields' names and hide them here, but they are passed
            // straight through, so all three counts come from the fragment.
            @Override
            public void onShowNum(int total1, int total2, int total3) {
                initTextCount(total1, total2, total3);
            }

            @Override
            public void onShowNum2(int totalNum) {
                // Here total1 and total2 are the activity's stored fields, as this method has no
                // parameters of those names; only the daily-report count changes.
                initTextCount(total1, total2, totalNum);
            }
        });
        list.add(darlyWarnFragment);

        // Page order is the add order above, which must match CHANNELS, titleViews and the total
        // fields by index.
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // All three pages stay alive, so each keeps reporting its counts.
        customViewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles over the full width instead of letting the strip
        // scroll.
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
                titleView.setPadding(1, 0, 1, 0);
                titleView.setNormalColor(getResources().getColor(R.color.color_595959));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                // Kept so initTextCount can later put a count into this title's text.
                titleViews[index] = titleView;
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is drawn 45dp wide whatever the title's width, since MODE_EXACTLY uses
                // setLineWidth.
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
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so swiping moves
        // the highlighted title.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        // Tab 0 is purchase price, 1 sell price and 2 the daily report; other values fall back
        // to the first tab.
        int position = getIntent().getIntExtra("position", 0);
        if (position < 0 || position >= list.size()) {
            position = 0;
        }
        // Set after bind, so the indicator also lands on the chosen tab; a position of 5 or -1 has
        // already been reset to 0 above.
        customViewPager.setCurrentItem(position);
    }

    /**
     * A positive count adds a suffix, so size1 = 5 gives "采购价异常(5)"; zero shows the bare
     * label. Titles not yet created are skipped.
     */
    private void initTextCount(int size1, int size2, int size3) {
        // Stored first, so a later onShowNum2 from any tab can reuse the two counts it does not
        // report.
        total1 = size1;
        total2 = size2;
        total3 = size3;
        // sizes, CHANNELS and titleViews share one index, so sizes[i] labels tab i.
        int[] sizes = new int[]{size1, size2, size3};
        for (int i = 0; i < titleViews.length; i++) {
            if (titleViews[i] == null) {
                continue;
            }
            // A zero or negative count shows the bare label; initTextCount(0, 7, 2) gives 采购价异常,
            // 售价异常(7) and 亏损日报(2).
            if (sizes[i] > 0) {
                titleViews[i].setText(CHANNELS[i] + "(" + sizes[i] + ")");
            } else {
                titleViews[i].setText(CHANNELS[i]);
            }
        }
    }
}
