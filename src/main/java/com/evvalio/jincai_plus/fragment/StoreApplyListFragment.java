/*
 * Shows three tabbed sub-lists of store applications, one per status, in a swipeable pager with a
 * title indicator above it. initView builds three StoreApplySubListFragment children and gives
 * each a status code from TYPE and the current stash_id. It links them to the pager through
 * BaseFragmentPagerAdapter and to the MagicIndicator through ViewPagerHelper. Each child reports
 * numbers back through its callback: the per-status counts rewrite the three tab titles, and the
 * totals go to whoever registered OnWaiteSendCallBack. refreshData and refreshServiceDataByKey
 * pass their calls on to each child that initView has created.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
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

public class StoreApplyListFragment extends LazyLoadFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;

    /**
     * Tab titles, by pager position. initTextCount writes the same three labels as literals, so a
     * change here needs the matching change there.
     */
    private String[] CHANNELS = new String[]{"待审核", "已入库", "已拒绝"};
    /**
     * Status code given to each child by position: index 0 goes to the first tab, index 1 to the
     * second, index 2 to the third.
     */
    private String TYPE[] = new String[]{"1","2","3"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Title views saved in getTitleView so initTextCount can add counts to their text later. They
     * stay null until the navigator has built its titles.
     */
    private SimplePagerTitleView badgeTextView1, badgeTextView2, badgeTextView3;
    private List<Fragment> list;
    private BaseFragmentPagerAdapter adapter;

    /**
     * Children are kept so refresh calls can reach them. They stay null until initView runs, which
     * is why every forwarding method checks them first.
     */
    private StoreApplySubListFragment one,two,three;

    /**
     * Receives the totals (all_1, all_2, all_3) from whichever child last finished a successful
     * load. It may be left unset, because every call checks it for null first.
     */
    public void setOnWaiteSendCallBack(StoreApplyListFragment.OnWaiteSendCallBack onWaiteSendCallBack) {
        this.onWaiteSendCallBack = onWaiteSendCallBack;
    }

    private StoreApplyListFragment.OnWaiteSendCallBack onWaiteSendCallBack;

    public interface OnWaiteSendCallBack {
        void onShowNum(int count,int count2,int count3);
    }

    /**
     * Id sent with every child request. initView sets it to 1 when the arguments lack "stash_id".
     */
    private int stash_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject runs, because inject is reached through
        // getActivityComponent.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Stores the new id in three places: the field, the arguments (so a later initView reads the
     * new value), and each child already created. Before initView the children are null, so only
     * the stored value changes.
     */
    public void refreshData(int stash_id) {
        this.stash_id = stash_id;
        if (getArguments() != null) {
            getArguments().putInt("stash_id", stash_id);
        }
        if (one != null){
            one.refreshData(stash_id);
        }
        if (two != null){
            two.refreshData(stash_id);
        }
        if (three != null){
            three.refreshData(stash_id);
        }
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_store_apply_list;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Reads the arguments without a null check, so this fragment must be created with a
        // Bundle.
        stash_id = getArguments().getInt("stash_id",1);

        list = new ArrayList<>(2);

        one = new StoreApplySubListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status",TYPE[0]);
        bundle.putInt("stash_id",stash_id);
        one.setArguments(bundle);
        list.add(one);

        // All three children get the same callback. The first three numbers are totals for the
        // outer listener and the last three are per-tab counts. Whichever child answers last sets
        // the titles of all three tabs.
        one.setOnOrderCallBack(new StoreApplySubListFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int all_1,int all_2,int all_3,int count, int count2, int count3) {
                initTextCount(count,count2,count3);
                if(onWaiteSendCallBack != null){
                    onWaiteSendCallBack.onShowNum(all_1,all_2,all_3);
                }
            }
        });

        two = new StoreApplySubListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("status",TYPE[1]);
        bundle2.putInt("stash_id",stash_id);
        two.setArguments(bundle2);
        two.setOnOrderCallBack(new StoreApplySubListFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int all_1,int all_2,int all_3,int count, int count2, int count3) {
                initTextCount(count,count2,count3);
                if(onWaiteSendCallBack != null){
                    onWaiteSendCallBack.onShowNum(all_1,all_2,all_3);
                }
            }
        });

        list.add(two);

        three = new StoreApplySubListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("status",TYPE[2]);
        bundle3.putInt("stash_id",stash_id);
        three.setArguments(bundle3);
        three.setOnOrderCallBack(new StoreApplySubListFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int all_1,int all_2,int all_3,int count, int count2, int count3) {
                initTextCount(count,count2,count3);
                if(onWaiteSendCallBack != null){
                    onWaiteSendCallBack.onShowNum(all_1,all_2,all_3);
                }
            }
        });

        list.add(three);

        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not tear down a child's view.
        customViewPager.setOffscreenPageLimit(2);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(i));
                titleView.setTextSize(14);
                titleView.setMinScale(0.9f);
                titleView.setPadding(1, 0, 1, 0);
                titleView.setNormalColor(getResources().getColor(R.color.color_595959));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(i);
                    }
                });

                // Each title is saved by its position so initTextCount can change its text later.
                if (i == 0) {
                    badgeTextView1 = titleView;
                }
                if (i == 1) {
                    badgeTextView2 = titleView;
                }
                if (i == 2) {
                    badgeTextView3 = titleView;
                }

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float itemHeight = context.getResources().getDimension(R.dimen.common_navigator_height3);
                float offset = UIUtil.dip2px(context, 1);
                // The line fills the title height minus a 1dp margin at top and bottom, with a
                // radius of half its height for rounded ends. For example, a 40px item height with
                // 1dp = 3px gives a 34px line with a 17px radius.
                float lineHeight = itemHeight - offset * 2;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(offset);
                indicator.setColors(Color.WHITE);
                return indicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);

        // Links pager scroll and selection to the indicator so the highlight follows swipes. Title
        // clicks move the pager through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, customViewPager);

        // Sets every title to "(0)" before any child has reported. While badgeTextView1 is still
        // null, this call changes nothing.
        initTextCount(0,0,0);
    }

    /**
     * Passes the search key to each existing child, which stores it and starts a refresh.
     */
    public void refreshServiceDataByKey(String key) {
        if (one != null){
            one.refreshServiceDataByKey(key);
        }
        if (two != null){
            two.refreshServiceDataByKey(key);
        }
        if (three != null){
            three.refreshServiceDataByKey(key);
        }
    }

    /**
     * Returns early when the fragment is detached. For example, count 3 gives "待审核(3)", while 0 or
     * any negative value gives "待审核(0)". A positive count makes the title visible, but nothing
     * here ever hides it.
     */
    private void initTextCount(int count, int count2, int count3) {
        if (getActivity() == null) {
            return;
        }
        try {
            if (badgeTextView1 != null) {
                if (count > 0) {
                    badgeTextView1.setVisibility(View.VISIBLE);
                    badgeTextView1.setText("待审核(" + count + ")");
                }else {
                    badgeTextView1.setText("待审核(0)");
                }

                if (count2 > 0) {
                    badgeTextView2.setVisibility(View.VISIBLE);
                    badgeTextView2.setText("已入库(" + count2 + ")");
                }else {
                    badgeTextView2.setText("已入库(0)");
                }

                if (count3 > 0) {
                    badgeTextView3.setVisibility(View.VISIBLE);
                    badgeTextView3.setText("已拒绝(" + count3 + ")");
                }else {
                    badgeTextView3.setText("已拒绝(0)");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
