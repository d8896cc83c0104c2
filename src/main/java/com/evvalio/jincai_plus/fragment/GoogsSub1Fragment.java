/*
 * Builds a category tab pager for choosing goods: each entry of the "listBean" argument becomes
 * one scrollable title and one GoodsSub2Fragment page. initView fills the title list and the page
 * list in one loop, so index i means the same category in both lists, the indicator, the pager and
 * the selection dialog. Page changes, title taps and the selection dialog all move the shared
 * pager and update the position fields. Count updates from any child page go through this
 * fragment's callback. The two search methods push a keyword or a category id to every child page
 * at once.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.dialog.SelCateDialog;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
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
 * 商品选择
 */
public class GoogsSub1Fragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.imgSel)
    ImageView imgSel;

    /**
     * Parsed from the "type" argument in initView and handed back to each child page as a string.
     */
    private int type = 0;
    private int order_cate_tow;
    private int cate_id;
    private String keyword;
    /**
     * Tab titles, kept parallel to listFragment: both are appended in the same loop, so title i
     * labels page i.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> listFragment = new ArrayList<>();
    private BaseFragmentPagerAdapter adapter;
    private List<GoodsCateListResult.ListBean> listBean;
    /**
     * Updated only when the pager reports a page selection; handed to SelCateDialog as the
     * position to start from.
     */
    private int posIndex = 0;
    /**
     * Also set directly on a title tap or a dialog save, as well as on every page selection.
     */
    private int selectedPos = 0;

    /**
     * The child listeners read this field each time counts arrive, so the callback can be set
     * before or after initView.
     */
    public void setOnGoodsHomeCallBack(OnGoodsHomeCallBack onGoodsHomeCallBack) {
        this.onGoodsHomeCallBack = onGoodsHomeCallBack;
    }

    private OnGoodsHomeCallBack onGoodsHomeCallBack;

    public interface OnGoodsHomeCallBack {
        void onShowNum(int selectNum, int totalNum);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component is created first so that the next call returns a component that
        // can inject this fragment.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_good_sub;
    }

    @Override
    protected void initView() {
        // Precondition: "type" must hold an integer string; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        type = Integer.valueOf(getArguments().getString("type", ""));
        // listBean must not be null, or the loop below throws NullPointerException; an empty list
        // gives no titles and no pages.
        listBean = (List<GoodsCateListResult.ListBean>) getArguments().getSerializable("listBean");
        for (GoodsCateListResult.ListBean bean : listBean) {
            mDataList.add(bean.getName());
            GoodsSub2Fragment fragment = new GoodsSub2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type + "");
            bundle.putString("keyword", keyword);
            // The category id travels as text, so an id of 12 arrives in the child as "12".
            bundle.putString("cate_id", bean.getId() + "");
            bundle.putInt("order_cate_tow", 0);
            bundle.putSerializable("cateBean", bean);
            fragment.setArguments(bundle);
            // Relays each child's selected and total counts upward, and drops them while no home
            // callback is set.
            fragment.setOnGoodsListCallBack(new GoodsSub2Fragment.OnGoodsListCallBack() {
                @Override
                public void onShowNum(int selectNum, int totalNum) {
                    if (onGoodsHomeCallBack != null)
                        onGoodsHomeCallBack.onShowNum(selectNum, totalNum);
                }
            });
            listFragment.add(fragment);
        }
        // The child fragment manager makes the pages children of this fragment, so they are
        // removed along with it.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), listFragment);
        customViewPager.setAdapter(adapter);

        customViewPager.setScanScroll(true);// 滑动开关
        // With 3 categories the limit is 4, more than the 2 neighbours any page can have, so no
        // page is destroyed while swiping.
        customViewPager.setOffscreenPageLimit(listFragment.size() + 1);

        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called for swipes and for setCurrentItem from a tap or the dialog, so both
                // fields follow every page change.
                posIndex = position;
                selectedPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Without adjust mode, titles keep their natural width and scroll sideways instead of
        // sharing the bar width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setPadding(6, 0, 6, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager, and the bound pager then moves the indicator.
                        customViewPager.setCurrentItem(index);
                        selectedPos = index;
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the 20dp width set below, whatever the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers go only between titles, never before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so this divider only adds a 15dp gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });

        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, customViewPager);

        imgSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // posIndex lets the dialog open at the category shown in the pager.
                SelCateDialog dialog = new SelCateDialog(getActivity(), listBean, posIndex);
                dialog.setOnCheckClickListener(new SelCateDialog.OnCheckClickListener() {
                    @Override
                    public void onSaveClick(int pos) {
                        RDZLog.i("点击选择：" + pos);
                        selectedPos = pos;
                        // This also fires onPageSelected, which updates posIndex to the saved
                        // position.
                        customViewPager.setCurrentItem(pos);
                    }

                });
            }
        });
    }

    /**
     * The keyword is stored and pushed to every page, not just the visible one; before initView
     * the list is empty, so this does nothing.
     */
    public void toSearchByKey(String keyword) {
        this.keyword = keyword;
        for (int i = 0; i < listFragment.size(); i++) {
            // The cast holds because initView adds only GoodsSub2Fragment instances.
            GoodsSub2Fragment fragment = (GoodsSub2Fragment) listFragment.get(i);
            fragment.searchListByKey(keyword);
        }
    }


    /**
     * The same category id goes to every page, whatever category that page was built for, and the
     * cate_id field is left unchanged.
     */
    public void toSearchByCate(int cate_id) {
        for (int i = 0; i < listFragment.size(); i++) {
            GoodsSub2Fragment fragment = (GoodsSub2Fragment) listFragment.get(i);
            fragment.searchListByCate(cate_id);
        }
    }
}
