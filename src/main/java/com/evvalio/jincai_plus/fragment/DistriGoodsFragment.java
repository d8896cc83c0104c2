/*
 * Builds a tabbed goods screen from a category list fetched through the injected presenter.
 * onActivityCreated attaches the fragment and requests categories with arguments 1 and 100, and
 * the presenter answers through getCateResult. That method prepends an "all" entry (id 0) and an
 * "all" child to each category that has children, stores the list, and calls setDatas. setDatas
 * creates one DistriGoodsSubFragment per category, the pager and the MagicIndicator tab strip.
 * Search text is pushed to every page, posIndex tracks the current tab for the category dialog,
 * and keyboard visibility animates the search bar width.
 */
package com.evvalio.jincai_plus.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.KeyboardStateObserver;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.dialog.SelCateDialog;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.presenter.DistriGoodsPresenter;
import com.evvalio.jincai_plus.pview.DistriGoodsView;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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
 * 分销仓商品
 */
public class DistriGoodsFragment extends LazyLoadFragment implements DistriGoodsView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.imgSel)
    ImageView imgSel;
    @BindView(R.id.ll_find)
    LinearLayout ll_find;
    @BindView(R.id.edt_search)
    EditText edt_search;

    /**
     * Set in onCreate through the activity component by the members injector, so it is available
     * by the time onActivityCreated runs.
     */
    @Inject
    DistriGoodsPresenter homeGoodsPresenter;

    private OnGoodsHomeCallBack onGoodsHomeCallBack;

    /**
     * type is handed to each page as a string, so its starting value gives the argument "1".
     */
    private int type = 1, cate_id;

    /**
     * Only toSearchByKey sets this; pages built afterwards by setDatas receive it, and it stays
     * null until a key search has happened.
     */
    private String keyword;

    /**
     * The category list from the last successful getCateResult, including the prepended entries;
     * null until then, and setDatas and the category dialog both read it.
     */
    private List<GoodsCateListResult.ListBean> listBean;

    /**
     * Tab titles, index-aligned with listFragment, so title i belongs to page i.
     */
    private List<String> mDataList = new ArrayList<>();

    private List<Fragment> listFragment = new ArrayList<>();

    private BaseFragmentPagerAdapter adapter;

    /**
     * Page last selected by the pager, starting at 0, which is the prepended "all" tab; passed to
     * the dialog as its preselection.
     */
    private int posIndex = 0;

    public interface OnGoodsHomeCallBack {
        void onShowNum(int oneNum, int twoNum);
    }

    public void setOnGoodsHomeCallBack(OnGoodsHomeCallBack onGoodsHomeCallBack) {
        this.onGoodsHomeCallBack = onGoodsHomeCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_distri_goods;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching before the request lets the presenter deliver getCateResult back to this
        // fragment.
        if (homeGoodsPresenter != null)
            homeGoodsPresenter.attachView(this);
        if (homeGoodsPresenter != null)
            homeGoodsPresenter.getCateResult(1, 100);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Trims the text and forwards it to every page; unlike toSearchByKey it leaves keyword
            // unchanged. Every list element must be a DistriGoodsSubFragment, or the cast fails.
            @Override
            public void afterTextChanged(Editable s) {
                if (listFragment != null) {
                    for (int x = 0; x < listFragment.size(); x++)
                        ((DistriGoodsSubFragment) listFragment.get(x)).searchListByKey(edt_search.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Rebuilds titles and pages from listBean, which must already be set. Clearing both lists
     * first keeps them index-aligned if it runs again.
     */
    protected void setDatas() {
        //标题栏
        mDataList.clear();
        listFragment.clear();
        for (GoodsCateListResult.ListBean cateBean : listBean) {
            mDataList.add(cateBean.getName());
            DistriGoodsSubFragment distriGoodsSubFragment = new DistriGoodsSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type + "");
            bundle.putString("keyword", keyword);
            // The prepended category gives cate_id "0"; ids are passed as strings alongside the
            // full bean.
            bundle.putString("cate_id", cateBean.getId() + "");
            bundle.putInt("order_cate_tow", 0);
            bundle.putSerializable("cateBean", cateBean);
            distriGoodsSubFragment.setArguments(bundle);
            listFragment.add(distriGoodsSubFragment);
        }

        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), listFragment);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // 保留所有页面
        customViewPager.setOffscreenPageLimit(listFragment.size() + 1);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                posIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 1.配置标题栏
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs take their own width and the strip scrolls rather than
        // stretching titles to fill the screen.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) { // 每个tab 的样式
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setPadding(6, 0, 6, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() { // 点击事件
                    @Override
                    public void onClick(View view) {
                        // index is the captured tab position, which matches the page position
                        // because both come from the same ordered lists.
                        customViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width instead of the title width.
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

        // 2.指示器，MagicIndicator要绑定CommonNavigator
        magicIndicator.setNavigator(commonNavigator);
        // 3.分割线，具有局限性 CommonNavigator的Container一定要是LinearLayout
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A no-argument ColorDrawable is transparent, so the divider only adds a 15dp gap, taken
        // from this intrinsic width, between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });
        // 最后 指示器与ViewPager绑定
        ViewPagerHelper.bind(magicIndicator, customViewPager);

        imgSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the same ordered list as the pages, so its returned position
                // p is used directly as the pager index.
                new SelCateDialog(getActivity(), listBean, posIndex).setOnCheckClickListener(new SelCateDialog.OnCheckClickListener() {
                    @Override
                    public void onSaveClick(int p) {
                        RDZLog.i("点击选择：" + p);
                        customViewPager.setCurrentItem(p);
                    }
                });
            }
        });

        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {

                    @Override
                    public void onKeyboardShow() {// 键盘显示
                        // Widens the search bar to the screen width minus 24dp over 500ms; on a
                        // 1080px screen at density 3 that is 1080 - 72 = 1008px.
                        ObjectAnimator anim = ObjectAnimator.ofInt(new ViewWrapper(ll_find),
                                "trueWidth", new int[]{UIUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 24)});
                        anim.setDuration(500).start();
                    }

                    @Override
                    public void onKeyboardHide() {//键盘隐藏
                        // Shrinks the search bar back to a fixed 110dp over 500ms.
                        ObjectAnimator anim = ObjectAnimator.ofInt(new ViewWrapper(ll_find), "trueWidth", new int[]{DensityUtils.dip2px(getContext(), 110)});
                        anim.setDuration(500).start();
                    }
                });
    }

    /**
     * Stores the key so pages built later start with it, then forwards it to each existing page.
     */
    public void toSearchByKey(String key) {
        this.keyword = key;
        for (int i = 0; i < listFragment.size(); i++) {
            ((DistriGoodsSubFragment) listFragment.get(i)).searchListByKey(key);
        }
    }

    /**
     * Forwards the id to each existing page; nothing is stored, so pages built later do not
     * receive it.
     */
    public void toSearchByCate(int cate_id) {
        for (int i = 0; i < listFragment.size(); i++) {
            ((DistriGoodsSubFragment) listFragment.get(i)).searchListByCate(cate_id);
        }
    }

    /**
     * ObjectAnimator resolves the "trueWidth" property to getTrueWidth/setTrueWidth by reflection,
     * giving the animators a width property that writes the layout params.
     */
    private class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public int getTrueWidth() {
            // Because each animator is given a single target value, it reads its start value from
            // here.
            return mTarget.getLayoutParams().width;
        }

        public void setTrueWidth(int width) {
            mTarget.getLayoutParams().width = width;
            // Changing the layout params alone does not resize the view; requestLayout applies the
            // new width.
            mTarget.requestLayout();
        }
    }

    /**
     * 得到分类信息
     */
    @Override
    public void getCateResult(GoodsCateListResult result) {
        // Code 1 is treated as success; any other code shows the server message and builds no
        // pages.
        if (result.getCode() == 1) {
            GoodsCateListResult.ListBean bean = new GoodsCateListResult.ListBean();
            bean.setId(0);
            bean.setName("全部");
            // Inserting at index 0 makes "all" the first tab and the default posIndex.
            result.getData().getList().add(0, bean);

            for (int x = 0; x < result.getData().getList().size(); x++) {
                // Categories with a null or empty child list get no "all" child.
                if (result.getData().getList().get(x).getChild() == null || result.getData().getList().get(x).getChild().size() <= 0)
                    continue;
                // The child "all" reuses its parent's id and starts checked. For example, B with
                // children x and y becomes all(B's id, checked), x, y.
                GoodsCateListResult.ListBean beanTow = new GoodsCateListResult.ListBean(
                        result.getData().getList().get(x).getId(), "全部");
                beanTow.setChecked(true);
                result.getData().getList().get(x).getChild().add(0, beanTow);
            }

            listBean = result.getData().getList();
            setDatas();
        } else {
            showMessage(result.getMsg());
        }
    }
}
