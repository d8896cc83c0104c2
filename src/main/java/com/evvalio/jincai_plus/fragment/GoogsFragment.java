/*
 * Shows the shop's goods as two pager tabs, on-shelf (type "1") and off-shelf (type "3"), each
 * backed by its own GoogsSub1Fragment. Once the activity exists, the fragment registers with
 * EventBus, attaches itself to the injected presenter and requests categories; the presenter calls
 * back getCateResult, which adds "全部" entries and then builds the pages, tab strip and search box
 * in intViewPaerView. Each edit to the search box, and each search key action that comes with a
 * key event, sends the trimmed keyword to both pages through toSearchByKey. The customer selector
 * loads a group list into a bottom sheet, keeps the choice in static fields and reruns the search.
 * An event of type 10087 reloads the categories.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.AddGoodActivity;
import com.evvalio.jincai_plus.activity.GoodIntoStoreActivity;
import com.evvalio.jincai_plus.adapter.HomeGoodListSelAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.presenter.HomeGoodsPresenter;
import com.evvalio.jincai_plus.pview.GoodHoemView;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.BottomSheetListView;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reaches the UI through GoodHoemView: getCateResult answers category requests and
 * getGroupListResult answers the customer-group request from the selector.
 */
public class GoogsFragment extends LazyLoadFragment implements GoodHoemView{
    @Inject
    HomeGoodsPresenter homeGoodsPresenter;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * CHANNELS and TYPE are parallel: tab 0 shows "在架商品" and passes type "1", tab 1 shows "已下架商品"
     * and passes type "3".
     */
    private String[] CHANNELS = new String[]{"在架商品", "已下架商品"};
    private String[] TYPE = new String[]{"1", "3"};
    /**
     * Both stay null until intViewPaerView runs, and toSearchByKey skips a null page, so typing
     * before the categories arrive does nothing.
     */
    private GoogsSub1Fragment one, three;
    private BaseFragmentPagerAdapter adapter;

    // 引导页切换listener
    private OnPageChangedListener getOnCompleteListener() {
        return new OnPageChangedListener() {
            @Override
            public void onPageChanged(int page) {

            }
        };
    }

    /**
     * Optional outer listener for counts; every call site checks it for null, so it may be set
     * late or never.
     */
    private OnTabeCallBacke onTabeCallBacke;

    public void setOnTabeCallBacke(OnTabeCallBacke onTabeCallBacke) {
        this.onTabeCallBacke = onTabeCallBacke;
    }

    // 引导页显示或隐藏listener
    private OnGuideChangedListener getOnVisibilityChangedListener() {
        return new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
                myController = controller;
            }

            @Override
            public void onRemoved(Controller controller) {

            }
        };
    }

    /**
     * Field initializers run in source order, so CHANNELS is already set here; the resulting
     * fixed-size list gives the tab count and titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject, which fills homeGoodsPresenter ahead of
        // onActivityCreated.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_goods;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        try {
            if (getActivity() != null) {
                if (event != null && event.getType() == 10087) {
                    if (homeGoodsPresenter != null) {
                        homeGoodsPresenter.getCateResult(1, 100);
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated so the bus holds no reference after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        if (homeGoodsPresenter != null) {
            // The view is attached before the first request so the result has somewhere to go.
            homeGoodsPresenter.attachView(this);
        }
        // The retry hook repeats the initial request with the same page 1, size 100 arguments.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                homeGoodsPresenter.getCateResult(1, 100);
            }
        });
        edtSearch.setHint("可搜索商品名称");

        if (homeGoodsPresenter != null) {
            homeGoodsPresenter.getCateResult(1, 100);
        }
    }

    private List<Fragment> list;
    private TextView badgeTextView1, badgeTextView3;

    @Override
    public void getCateResult(GoodsCateListResult goodsCateListResult) {
        if (goodsCateListResult.getCode() == 1) {
            GoodsCateListResult.ListBean listBean = new GoodsCateListResult.ListBean();
            listBean.setId(0);
            listBean.setName("全部");
            goodsCateListResult.getData().getList().add(0, listBean);
            // The loop also visits the new top entry, which gets a child only if its child list is
            // non-null and non-empty.
            for (int i = 0; i < goodsCateListResult.getData().getList().size(); i++) {
                if (goodsCateListResult.getData().getList().get(i).getChild() != null && goodsCateListResult.getData().getList().get(i).getChild().size() > 0) {
                    GoodsCateListResult.ListBean listBean1 = new GoodsCateListResult.ListBean(goodsCateListResult.getData()
                            .getList().get(i).getId(), "全部");
                    listBean1.setChecked(true);
                    goodsCateListResult.getData().getList().get(i).getChild().add(0, listBean1);
                }
            }
            intViewPaerView(goodsCateListResult.getData().getList());
        } else {
            showMessage(goodsCateListResult.getMsg());
        }
    }

    private void intViewPaerView(List<GoodsCateListResult.ListBean> listBean) {
        // Builds a fresh page list on each call, so every category result replaces both pages and
        // the adapter.
        list = new ArrayList<>(2);
        //列表都是采用fragment嵌套fragment的模式
        one = new GoogsSub1Fragment();
        Bundle b1 = new Bundle();
        b1.putString("type", TYPE[0]);
        // The cast only succeeds if the runtime list implements Serializable; both pages get the
        // same list object.
        b1.putSerializable("listBean", (Serializable) listBean);
        one.setArguments(b1);
        // Counts from a page go nowhere but the outer callback, with the page's total as the
        // middle value.
        one.setOnGoodsHomeCallBack(new GoogsSub1Fragment.OnGoodsHomeCallBack() {
            @Override
            public void onShowNum(int selectNum, int totalNum) {
                // Both badge counts are 0 here, so both badges are hidden. totalNum only reaches
                // the outer callback.
                initTextCount(0, totalNum, 0);
                if (onTabeCallBacke != null) {
                    onTabeCallBacke.onShowNum(0, totalNum, 0);
                }
            }
        });
        list.add(one);
        three = new GoogsSub1Fragment();
        Bundle b3 = new Bundle();
        b3.putString("type", TYPE[1]);
        b3.putSerializable("listBean", (Serializable) listBean);
        three.setArguments(b3);
        three.setOnGoodsHomeCallBack(new GoogsSub1Fragment.OnGoodsHomeCallBack() {
            @Override
            public void onShowNum(int selectNum, int totalNum) {
                // Same handling as the on-shelf page: badges stay hidden and only totalNum is
                // forwarded.
                initTextCount(0, totalNum, 0);
                if (onTabeCallBacke != null) {
                    onTabeCallBacke.onShowNum(0, totalNum, 0);
                }
            }
        });
        list.add(three);

        // The child fragment manager is needed because the pages are nested inside this fragment.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 3 exceeds the two pages, so neither page is torn down when switching tabs.
        customViewPager.setOffscreenPageLimit(3);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true); //自适应模式
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //会动态的加载
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextSize(DensityUtils.dip2px(getActivity(), 14));
                clipPagerTitleView.setTextColor(Color.parseColor("#595959"));
                clipPagerTitleView.setClipColor(Color.parseColor("#2CB167"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                // The badge views are created only when the navigator asks for titles; until then
                // initTextCount finds them null and skips them.
                if (index == 0) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout3, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (index == 1) {
                    badgeTextView3 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout3, null);
                    badgePagerTitleView.setBadgeView(badgeTextView3);
                }
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 3)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 6));
                // With auto-cancel off, selecting a tab leaves its badge alone, so only
                // initTextCount changes badge visibility.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the navigator height minus a 1dp border at top and bottom and is
                // fully rounded; e.g. height 30px with a 3px border gives a 24px line, 12px radius
                // and 3px offset.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height2);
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
        // Binding keeps the indicator's selection and scroll position in step with the pager.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts with both badges hidden.
        initTextCount(0, 0, 0);

        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When no key event comes with the action, it returns false and leaves the action
                // to the default handling; the text watcher has already searched on each edit
                // anyway.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null) {
                        return false;
                    }
                    KeyboardUtils.hideSoftKeyboard(edtSearch, getActivity());
                    toSearchByKey();
                    return true;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //监测变化的  谁为空或者有值
                toSearchByKey();
            }
        });
    }

    /**
     * The same trimmed key goes to both pages; the chosen customer is not passed here but kept in
     * static fields.
     */
    private void toSearchByKey() {
        String key = edtSearch.getText().toString().trim();
        if (one != null) {
            one.toSearchByKey(key);
        }
        if (three != null) {
            three.toSearchByKey(key);
        }
    }

    /**
     * A badge shows its number only when its count is above 0; zero or negative hides it, e.g. (3,
     * 0, 0) shows "3" on the first tab and hides the second.
     */
    private synchronized void initTextCount(int count1, int count2, int count3) {
        if (badgeTextView1 != null) {
            if (count1 > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                badgeTextView1.setText(count1 + "");
            } else {
                badgeTextView1.setVisibility(View.GONE);
            }
        }
        if (badgeTextView3 != null) {
            if (count3 > 0) {
                badgeTextView3.setVisibility(View.VISIBLE);
                badgeTextView3.setText(count3 + "");
            } else {
                badgeTextView3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views bound by ButterKnife from the fragment layout.
     */
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.llSel)
    LinearLayout llSel;
    @BindView(R.id.tvSel)
    TextView tvSel;

    @BindView(R.id.llTop)
    LinearLayout llTop;
    /**
     * Last group list loaded for the bottom sheet; item clicks index into it by position.
     */
    private List<GoodsCateListResult.ListBean> listBean;

    @OnClick({R.id.llSel, R.id.ll_add_good, R.id.tv_into_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSel:
                if (homeGoodsPresenter != null) {
                    // The progress dialog opened here is closed in getGroupListResult; groups are
                    // requested as page 1 with size 1000.
                    showProgressDialog();
                    homeGoodsPresenter.getGroupListResult(1, 1000);
                }
                break;
            case R.id.ll_add_good:
                UIUtils.intentActivity(AddGoodActivity.class, null, getActivity());
                break;
            case R.id.tv_into_store:
                UIUtils.intentActivity(GoodIntoStoreActivity.class, null, getActivity());
                break;
        }
    }

    @Override
    public void getGroupListResult(GoodsCateListResult cateResult) {
        // Hides the dialog first, so it closes whether the call succeeds or fails.
        hideProgressDialog();
        if (cateResult.getCode() == 1) {
            listBean = cateResult.getData().getList();
            ShowBottomSheet();
        } else {
            showMessage(cateResult.getMsg());
        }
    }

    /**
     * Static, so the choice outlives this fragment and is shared with any other instance; it is
     * handed to the list adapter as the current choice, and reset sets it to 0.
     */
    public static int selPriceId = 0;
    /**
     * Set with selPriceId on each pick and cleared to "" on reset.
     */
    private static String user_ids;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetListView bottomSheetListView;

    /**
     * Any earlier dialog is dismissed and dropped first, so at most one sheet is open. The sheet
     * hides its cancel button and relabels its OK button as "重置", which clears the choice.
     */
    private void ShowBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        View parentView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = parentView.findViewById(R.id.lv_country);
        HomeGoodListSelAdapter adapter = new HomeGoodListSelAdapter(getActivity(), listBean, selPriceId);
        bottomSheetListView.setAdapter(adapter);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        TextView tv_cancel = parentView.findViewById(R.id.tv_cancel);
        TextView tv_ok = parentView.findViewById(R.id.tv_ok);
        RelativeLayout rl_top = parentView.findViewById(R.id.rl_top);
        rl_top.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setText("重置");

        bottomSheetDialog.setContentView(parentView);
        ((View) parentView.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) parentView.getParent());
        // Peek height is in pixels; the state is set to hidden just before the dialog is shown.
        behavior.setPeekHeight(1200);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bottomSheetDialog.dismiss();
                // Stores the chosen group's id, user ids and name, darkens the label and reruns
                // the search with the current key.
                selPriceId = listBean.get(position).getId();
                user_ids = listBean.get(position).getUser_ids();
                cityName = listBean.get(position).getName();
                tvSel.setText(cityName);
                tvSel.setTextColor(getContext().getResources().getColor(R.color.color_262626));
                toSearchByKey();
            }
        });
        //重置
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Clears the choice back to id 0 and an empty id string, restores the red prompt
                // label and reruns the search.
                selPriceId = 0;
                user_ids = "";
                cityName = "选择客户查价";
                tvSel.setText(cityName);
                tvSel.setTextColor(getContext().getResources().getColor(R.color.color_red));
                toSearchByKey();
            }
        });
    }

    private Controller myController;
    private Animation enterAnimation;

    private Animation exitAnimation;
    /**
     * Fade duration in milliseconds, shared by both guide pages.
     */
    private int animationTime = 400;

    /**
     * Text shown in tvSel for the current customer choice.
     */
    private String cityName = "";

    @Override
    protected void lazyLoad() {
        try {
            // Reads the is_guide2 flag, defaulting to "1" when absent; the guide's last page
            // writes "0" to it. Exceptions are swallowed.
            String isGuide = SPUtils.getString(getContext(), "is_guide2", "1");
            if (!TextUtils.isEmpty(isGuide)) {
                isGuide.equals("1");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a two-page guide with shared 400ms fades; page 1 highlights llSel, page 2 highlights
     * llTop with its tip below, aligned to the left edge. alwaysShow(true) shows it even if the
     * label was seen before, and neither page closes on an outside tap.
     */
    private void showGuildView() {
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(animationTime);
        enterAnimation.setFillAfter(true);

        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(animationTime);
        exitAnimation.setFillAfter(true);
        NewbieGuide.with(this)
                .setLabel("page")
                .setOnGuideChangedListener(getOnVisibilityChangedListener())
                .setOnPageChangedListener(getOnCompleteListener())
                .alwaysShow(true)
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(llSel, HighLight.Shape.ROUND_RECTANGLE, 180, 6, null)
                                .setLayoutRes(R.layout.view_guild4, R.id.imgNext)
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(enterAnimation)
                                .setExitAnimation(exitAnimation)
                ).addGuidePage(GuidePage.newInstance()
                        .addHighLight(llTop, HighLight.Shape.ROUND_RECTANGLE, 180, 6, new RelativeGuide(R.layout.view_guild5, Gravity.BOTTOM) {
                            @Override
                            protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View guideLayout) {
                                marginInfo.leftMargin = 0;
                            }

                            @Override
                            protected void onLayoutInflated(View view) {
                                super.onLayoutInflated(view);
                                view.findViewById(R.id.imgNext).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // myController is set in onShowed, so this tap removes the
                                        // guide and records "0" so it is marked as seen.
                                        myController.remove();
                                        SPUtils.putString(getContext(), "is_guide2", "0");
                                    }
                                });
                            }
                        })

                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).show();

    }
}
