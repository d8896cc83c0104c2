/*
 * Shows the store screen as a three-tab pager: current stock, inbound list and outbound list, each
 * a child fragment under a MagicIndicator tab bar, with a search box and a button that opens the
 * add-to-store screen. The search box sends a trimmed key to every child that exists, and clearing
 * the box sends the empty key right away. Each child reports three counts through its own
 * callback, and all three route into initTextCount, which rewrites the tab titles. A private
 * method can also build a four-page newbie guide that highlights each tab and the button, and
 * marks the "is_guide3" preference when its last page is dismissed.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.GoodAddStoreActivity;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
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

public class StoreFragment extends LazyLoadFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator mi_send_cv;
    @BindView(R.id.custom_viewPager)
    CustomViewPager vp_send_cv;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_into_store)
    TextView tv_into_store;//创建入库
    private List<Fragment> list = new ArrayList<>();
    /**
     * Tab titles in pager order; mDataList wraps this array, so the navigator count and the title
     * texts both come from it.
     */
    private String[] CHANNELS = new String[]{"现有库存", "入库列表", "出库列表"};
    /**
     * Per-tab "type" values by index; only TYPE[0] is read below, and the third tab gets its "2"
     * as a literal.
     */
    private String[] TYPE = new String[]{"1", "1", "2"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private BaseFragmentPagerAdapter adapter;
    /**
     * The three children are kept as fields so the search listeners and callbacks can reach them
     * after they are added to the pager list.
     */
    private StroeCurrentFragment one;
    private StoreApplyListFragment two;
    private StoreOutIndexFragment three;
    private int animationTime = 400;
    /**
     * Filled in by getTitleView as the navigator builds each tab, so they stay null until then;
     * initTextCount and the guide both read them.
     */
    private SimplePagerTitleView titleView1;
    private SimplePagerTitleView titleView2;
    private SimplePagerTitleView titleView3;
    private Animation enterAnimation;//动画
    private Animation exitAnimation;
    /**
     * Set when the guide reports it is shown; the last guide page's button uses it to remove the
     * guide.
     */
    private Controller myController;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is created for the host activity before it is fetched and used to inject
        // this fragment.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All setup happens here because it needs the bound views; the search box is set as a
        // single-line text field whose keyboard shows a search action.
        edtSearch.setHint("请输入标准名称");
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action 0 is the unspecified action, which hardware Enter reports together with a
                // KeyEvent. Both cases are handled whether or not a KeyEvent is present; any other
                // action returns false and default handling applies.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden first, then the trimmed key goes to each child that
                    // is not null, and returning true marks the action as handled.
                    KeyboardUtils.hideSoftKeyboard(edtSearch, getActivity());
                    String key = edtSearch.getText().toString().trim();
                    if (one != null) {
                        one.refreshServiceDataByKey(key);
                    }
                    if (two != null) {
                        two.refreshServiceDataByKey(key);
                    }
                    if (three != null) {
                        three.refreshServiceDataByKey(key);
                    }
                    return true;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty trimmed key triggers a refresh here: typing "  " gives "" and
                // resets every child at once, while non-empty text waits for the search action.
                String key = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    if (one != null) {
                        one.refreshServiceDataByKey(key);
                    }
                    if (two != null) {
                        two.refreshServiceDataByKey(key);
                    }
                    if (three != null) {
                        three.refreshServiceDataByKey(key);
                    }
                }
            }
        });
        // The current-stock child gets type "1"; its reported counts go straight to initTextCount.
        one = new StroeCurrentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE[0]);
        one.setArguments(bundle);
        one.setOnStroeListCallBack(new StroeCurrentFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int satsh, int waite, int out) {
                initTextCount(satsh, waite, out);
            }
        });
        list.add(one);
        // The inbound child is created without arguments and reports counts the same way.
        two = new StoreApplyListFragment();
        two.setOnWaiteSendCallBack(new StoreApplyListFragment.OnWaiteSendCallBack() {
            @Override
            public void onShowNum(int satsh, int waite, int out) {
                initTextCount(satsh, waite, out);
            }
        });
        list.add(two);
        // The outbound child gets only "type", so its initView falls back to stash id 1.
        three = new StoreOutIndexFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        three.setArguments(bundle1);
        three.setOnWaiteSendCallBack(new StoreOutIndexFragment.OnWaiteSendCallBack() {
            @Override
            public void onShowNum(int satsh, int waite, int out) {
                initTextCount(satsh, waite, out);
            }
        });
        list.add(three);
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        vp_send_cv.setAdapter(adapter);
        vp_send_cv.setScanScroll(true);
        // A limit of 3 with three pages keeps every child alive while the user switches tabs, so
        // each one can still receive search keys and report counts.
        vp_send_cv.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles across the full width of the bar.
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
                    public void onClick(View view) {
                        vp_send_cv.setCurrentItem(index);
                    }
                });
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
                // MODE_EXACTLY draws a fixed 45dp by 4dp line with 3dp rounded ends under the
                // selected title, starting fast and easing out as it moves.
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
        mi_send_cv.setNavigator(commonNavigator);
        // Binding makes pager scrolls drive the indicator and title transitions.
        ViewPagerHelper.bind(mi_send_cv, vp_send_cv);

        // Runs after the navigator is attached, so titles already built show "(0)" before any
        // child reports.
        initTextCount(0, 0, 0);
    }

    /**
     * @Description: 显示各标签数量
     */
    public synchronized void initTextCount(int satsh, int waite, int out) {
        if (getActivity() != null) {
            try {
                if (titleView1 != null) {
                    if (satsh > 0) {
                        titleView1.setVisibility(View.VISIBLE);
                        titleView1.setText("现有库存(" + satsh + ")");
                    } else {
                        titleView1.setText("现有库存(0)");
                    }
                    if (waite > 0) {
                        titleView2.setVisibility(View.VISIBLE);
                        titleView2.setText("入库列表(" + waite + ")");
                    } else {
                        titleView2.setText("入库列表(0)");
                    }
                    if (out > 0) {
                        titleView3.setVisibility(View.VISIBLE);
                        titleView3.setText("出库列表(" + out + ")");
                    } else {
                        titleView3.setText("出库列表(0)");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tv_into_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_into_store:
                UIUtils.intentActivity(GoodAddStoreActivity.class, null, getActivity());
                break;
            default:
                break;
        }
    }


    @Override
    protected void lazyLoad() {
        try {
            // The preference defaults to "1"; showGuildView writes "0" to it when its last page is
            // closed.
            String is_guide3 = SPUtils.getString(getContext(), "is_guide3", "1");
            if (!TextUtils.isEmpty(is_guide3)) {
                is_guide3.equals("1");
            }
        } catch (Exception e) {

        }
    }

    //引导view
    private void showGuildView() {
        // Both fades last animationTime (400 ms), and fill-after keeps the end opacity once each
        // fade finishes.
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(animationTime);
        enterAnimation.setFillAfter(true);

        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(animationTime);
        exitAnimation.setFillAfter(true);

        // Four guide pages in order: the three tab titles, each highlighted as a rounded rectangle
        // with radius 180 and padding 3, and then the add button with padding 12. The first three
        // pages take their layout from a resource whose imgNext view advances the guide. Taps
        // outside do not close any page. The last page instead places view_guild9 below the button
        // and handles imgNext itself.
        NewbieGuide.with(this)
                .setLabel("page")//设置引导层标示区分多个引导层，必传！否则报错
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        myController = controller;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                    }
                })//设置页面跳转监听
                .alwaysShow(true)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(titleView1, HighLight.Shape.ROUND_RECTANGLE, 180, 3, null)
                        .setLayoutRes(R.layout.view_guild6, R.id.imgNext)
                        .setEverywhereCancelable(false)//不可点击
                        .setEnterAnimation(enterAnimation)//进入动画
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(titleView2, HighLight.Shape.ROUND_RECTANGLE, 180, 3, null)
                        .setLayoutRes(R.layout.view_guild7, R.id.imgNext)
                        .setEverywhereCancelable(false)//不可点击
                        .setEnterAnimation(enterAnimation)//进入动画
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(titleView3, HighLight.Shape.ROUND_RECTANGLE, 180, 3, null)
                        .setLayoutRes(R.layout.view_guild8, R.id.imgNext)
                        .setEverywhereCancelable(false)//不可点击
                        .setEnterAnimation(enterAnimation)//进入动画
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tv_into_store, HighLight.Shape.ROUND_RECTANGLE, 180, 12,
                                new RelativeGuide(R.layout.view_guild9, Gravity.BOTTOM) {
                                    @Override
                                    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View targetView) {
                                        // Zeroing the left margin pins the guide layout to the
                                        // left edge of its container instead of the library's
                                        // default offset.
                                        marginInfo.leftMargin = 0;
                                    }

                                    @Override
                                    protected void onLayoutInflated(View view) {//界面初始化回调
                                        super.onLayoutInflated(view);
                                        // Only this button ends the guide, because taps elsewhere
                                        // are disabled.
                                        view.findViewById(R.id.imgNext).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // myController is set in onShowed before any page
                                                // can be tapped. Writing "0" afterwards records that
                                                // the guide was completed.
                                                myController.remove();
                                                SPUtils.putString(getContext(), "is_guide3", "0");
                                            }
                                        });
                                    }
                                })
                        .setEverywhereCancelable(false)//不可点击
                        .setEnterAnimation(enterAnimation)//进入动画
                        .setExitAnimation(exitAnimation))
                .show();
    }

}
