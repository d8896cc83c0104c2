/*
 * Shows an approval screen with three tabs, each an ApprovalFragment whose "type" argument is the
 * matching TYPE entry ("1", "2" or "3"). onCreate builds the three fragments and hands them to a
 * pager adapter. It then builds a MagicIndicator navigator whose title views are kept in
 * titleView1–3, binds the indicator to the pager and writes the initial titles through
 * initTextCount. Afterwards, initTextCount can be called again to append item counts to the
 * titles, and refreshDatas asks every fragment to reload its data.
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
import com.evvalio.jincai_plus.fragment.ApprovalFragment;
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

public class ApprovalActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator mi_send_cv;
    @BindView(R.id.custom_viewPager)
    CustomViewPager vp_send_cv;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    private BaseFragmentPagerAdapter adapter;
    private List<Fragment> list = new ArrayList<>();
    private ApprovalFragment one, two, three;
    /**
     * CHANNELS, TYPE and the fragment list are matched by index: tab i shows CHANNELS[i], and its
     * fragment is given TYPE[i]. Adding a tab means extending both arrays and adding a fragment.
     */
    private String[] CHANNELS = new String[]{"待审批", "已同意", "已拒绝"};
    private String[] TYPE = new String[]{"1", "2", "3"};
    /**
     * mDataList is a fixed-size list view over CHANNELS. The navigator reads its tab count and its
     * titles from this list.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private SimplePagerTitleView titleView1, titleView2, titleView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_approval);
        BaseApplication.getInstance().getActivityComponent().inject(this);

        tv_page_name.setText("审批管理");

        // one, two and three stay in fields as well as in the list, so that refreshDatas can reach
        // each fragment directly.
        one = new ApprovalFragment();
        Bundle one_Bundle = new Bundle();
        one_Bundle.putString("type", TYPE[0]);
        one.setArguments(one_Bundle);
        list.add(one);

        two = new ApprovalFragment();
        Bundle two_Bundle = new Bundle();
        two_Bundle.putString("type", TYPE[1]);
        two.setArguments(two_Bundle);
        list.add(two);

        three = new ApprovalFragment();
        Bundle three_Bundle = new Bundle();
        three_Bundle.putString("type", TYPE[2]);
        three.setArguments(three_Bundle);
        list.add(three);

        //加载适配器
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        vp_send_cv.setAdapter(adapter);
        vp_send_cv.setScanScroll(true);
        // With three pages and a limit of 3, every page lies within the limit of whichever page is
        // shown. Swiping between tabs therefore keeps all three fragments attached instead of
        // destroying and rebuilding them.
        vp_send_cv.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode gives the three titles equal shares of the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setPadding(1, 0, 1, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page. Swipes made on the pager
                        // reach the indicator through ViewPagerHelper.bind below.
                        vp_send_cv.setCurrentItem(index);
                    }
                });

                // The created title views are kept so that initTextCount can rewrite their text
                // later. If the navigator builds its titles again, these fields point at the
                // newest views.
                if (index == 0) {
                    titleView1 = simplePagerTitleView;
                }
                if (index == 1) {
                    titleView2 = simplePagerTitleView;
                }
                if (index == 2) {
                    titleView3 = simplePagerTitleView;
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels: the line is 4 by 45 dp with 3 dp
                // corners, and its fixed width comes from MODE_EXACTLY.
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
        ViewPagerHelper.bind(mi_send_cv, vp_send_cv);
        // Writes the bare titles. If the title views have not been created yet, the null guard in
        // initTextCount makes this call do nothing.
        initTextCount(0, 0, 0);
    }

    /**
     * Rewrites the three titles from the given counts. For example, initTextCount(3, 0, 1) sets
     * the first title to CHANNELS[0] + "(3)", leaves the second as plain CHANNELS[1] and sets the
     * third to CHANNELS[2] + "(1)". Only titleView1 is checked for null; the other two are used on
     * the expectation that they were created in the same pass. Any exception is caught and
     * printed.
     */
    public synchronized void initTextCount(int size1, int size2, int size3) {
        try {
            if (titleView1 != null) {
                // A count of zero or below shows the title without brackets.
                if (size1 > 0) {
                    titleView1.setVisibility(View.VISIBLE);
                    titleView1.setText("待审批" + "(" + size1 + ")");
                } else {
                    titleView1.setText("待审批");
                }

                if (size2 > 0) {
                    titleView2.setVisibility(View.VISIBLE);
                    titleView2.setText("已同意" + "(" + size2 + ")");
                } else {
                    titleView2.setText("已同意");
                }

                if (size3 > 0) {
                    titleView3.setVisibility(View.VISIBLE);
                    titleView3.setText("已拒绝" + "(" + size3 + ")");
                } else {
                    titleView3.setText("已拒绝");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks each existing fragment to reload its data. The null checks skip fragments that onCreate
     * has not created yet.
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
}
