/*
 * Shows the outbound list as two StroeSubFragment tabs, normal outbound (type "1") and damage
 * handling (type "2"), built with the same stash id. The stash id comes from refreshData, if it
 * was called before initView, and otherwise from the "stash_id" argument, which defaults to 1.
 * refreshData and refreshServiceDataByKey pass their values to each child that exists. Each
 * child's count report updates this fragment's two tab labels from its last two values and
 * forwards the first three to the parent's callback.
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

/**
 * 出库列表
 */

public class StoreOutIndexFragment extends LazyLoadFragment {
    /**
     * Created in initView with room for the two children, in tab order.
     */
    private List<Fragment> list;
    private StroeSubFragment one;
    private StroeSubFragment two;
    private String[] CHANNELS = new String[]{"正常出库", "报损处理"};
    private String[] TYPE = new String[]{"1", "2"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private int stash_id;
    /**
     * Lets initView tell a stash id set by refreshData apart from the field's default 0.
     */
    private boolean stashIdGiven;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    private BaseFragmentPagerAdapter adapter;
    /**
     * May be null; it is checked before each forward, so counts are dropped if no one has
     * registered.
     */
    private OnWaiteSendCallBack onWaiteSendCallBack;
    private SimplePagerTitleView badgeTextView1;
    private SimplePagerTitleView badgeTextView2;
    private SimplePagerTitleView badgeTextView3;

    public void setOnWaiteSendCallBack(OnWaiteSendCallBack onWaiteSendCallBack) {
        this.onWaiteSendCallBack = onWaiteSendCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_store_apply_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Called before initView, one and two are still null, so the id is only stored and later
     * written into both children's arguments. Called afterwards, it also goes straight to both
     * children.
     */
    public void refreshData(int stash_id) {
        this.stash_id = stash_id;
        stashIdGiven = true;
        if (one != null) {
            one.refreshData(stash_id);
        }
        if (two != null) {
            two.refreshData(stash_id);
        }

    }

    @Override
    protected void initView() {
        // Arguments must be set before this runs, or getArguments() fails. An id already given to
        // refreshData is kept; otherwise, without "stash_id" the id is 1, as for the instance
        // StoreFragment creates, which passes only "type".
        if (!stashIdGiven) {
            stash_id = getArguments().getInt("stash_id", 1);
        }
        list = new ArrayList<>(2);
        one = new StroeSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE[0]);
        bundle.putInt("stash_id", stash_id);
        one.setArguments(bundle);
        list.add(one);
        // Reports from either child are handled the same way, so the labels show whichever child
        // reported last.
        one.setOnStroeListCallBack(new StroeSubFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int satsh, int waite, int out, int all_num, int in_num) {
                initTextCount(all_num, in_num);
                if (onWaiteSendCallBack != null) {
                    onWaiteSendCallBack.onShowNum(satsh, waite, out);
                }
            }
        });
        two = new StroeSubFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", TYPE[1]);
        bundle1.putInt("stash_id", stash_id);
        two.setArguments(bundle1);
        two.setOnStroeListCallBack(new StroeSubFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int satsh, int waite, int out, int all_num, int in_num) {
                initTextCount(all_num, in_num);
                if (onWaiteSendCallBack != null) {
                    onWaiteSendCallBack.onShowNum(satsh, waite, out);
                }
            }
        });
        list.add(two);
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);

        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 2 keeps both children alive, so both can receive stash ids and search keys.
        customViewPager.setOffscreenPageLimit(2);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        // The scroll pivot of 0.35 sets where a selected title is placed when the bar scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                if (mDataList == null) {
                    return 0;
                }
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setPadding(1, 0, 1, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                if (index == 0) {
                    badgeTextView1 = simplePagerTitleView;
                }
                if (index == 1) {
                    badgeTextView2 = simplePagerTitleView;
                }
                if (index == 2) {
                    badgeTextView3 = simplePagerTitleView;
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The white pill fills the bar minus a 1dp border at top and bottom. For example,
                // with a navigator height of 32px and 1dp equal to 2px, the line is 28px tall with
                // radius 14, offset 2px from the bottom.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height3);
                float borderWidth = UIUtil.dip2px(context, 1);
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

        // Sets both labels to "(0)" once the titles exist, before any child reports.
        initTextCount(0, 0);
    }

    /**
     * Sends the search key to both children; before initView, both are null and the key is not
     * kept.
     */
    public void refreshServiceDataByKey(String key) {
        if (one != null) {
            one.refreshServiceDataByKey(key);
        }
        if (two != null) {
            two.refreshServiceDataByKey(key);
        }

    }

    /**
     * @Description: 显示各标签数量
     */
    private void initTextCount(int fw_num, int apply_num) {
        if (getActivity() != null) {
            try {
                if (badgeTextView1 != null) {
                    if (fw_num > 0) {
                        badgeTextView1.setVisibility(View.VISIBLE);
                        badgeTextView1.setText("正常出库(" + fw_num + ")");
                    } else {
                        badgeTextView1.setText("正常出库(0)");
                    }
                    if (apply_num > 0) {
                        badgeTextView2.setVisibility(View.VISIBLE);
                        badgeTextView2.setText("报损处理(" + apply_num + ")");
                    } else {
                        badgeTextView2.setText("报损处理(0)");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Carries the first three counts a child reports; StoreFragment hands them to its own
     * initTextCount to update its three tab titles.
     */
    public interface OnWaiteSendCallBack {
        void onShowNum(int satsh, int waite, int out);
    }

}
