/*
 * Shows two order lists of the same fragment type in a swipeable pager, told apart only by the
 * "status" argument ("1" for page 0, "2" for page 1), under a tab strip whose titles carry count
 * badges. Each child's callbacks update both badges and forward counts and delivery or completion
 * events to an outer OnWaiteSendCallBack, and a delivery reported by the first page also reloads
 * the second. Tapping the area row asks the presenter for district data; the result is flattened
 * into an area list for a selection dialog, and a confirmed pick is saved to preferences and
 * reloads both pages. setSel and setIndicatorVisiable both switch the search row and swiping, with
 * `model` recording the last visibility choice so setSel(false) can restore it.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.dialog.SelectCommonDistrictDialog;
import com.evvalio.jincai_plus.model.CommonDistrictAreaResult;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.presenter.HomeOrderPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderBaseView;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.widget.CustomViewPager;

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

/**
 * Implements HomeOrderBaseView so the presenter can deliver district results to
 * getCommonDistrictAreaResult once attachView(this) has run.
 */
public class StoreWaiteSendIndexFragment extends LazyLoadFragment implements HomeOrderBaseView {

    /**
     * Filled by inject(this) in onCreate; every use in this class checks it for null first.
     */
    @Inject
    HomeOrderPresenter orderListPresenter;

    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    private BaseFragmentPagerAdapter adapter;
    /**
     * Tab titles; index i names page i and pairs with TYPE[i].
     */
    private String[] CHANNELS = {"未开始  ", "正在配送  "};
    /**
     * Status values put in each child's arguments under "status": TYPE[0] for the first page,
     * TYPE[1] for the second.
     */
    private String[] TYPE = {"1", "2"};
    /**
     * Backed by CHANNELS, so its size (2) is the tab count the navigator adapter reports.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> list;
    /**
     * Area entries handed to the selection dialog; refilled from the district result's children
     * and replaced by the dialog's list on confirm.
     */
    private List<CommonDistrictAreaResult.ListBean> homeCityModle = new ArrayList<>();
    private String cityId = "";
    private String cityName = "";

    /**
     * The two pages, created in initView; until then they are null and the public methods that
     * guard them do nothing to the pages.
     */
    private WaiteConfirmOrderFragment one,two;

    /**
     * Created only when the navigator builds its title views, so they stay null until then;
     * initTextCount checks them before use.
     */
    private TextView badgeTextView1, badgeTextView2;

    public void setOnPageSelCallBack(OnPageSelCallBack onPageSelCallBack) {
        this.onPageSelCallBack = onPageSelCallBack;
    }

    private OnPageSelCallBack onPageSelCallBack;

    public void setOnWaiteSendCallBack(OnWaiteSendCallBack onWaiteSendCallBack) {
        this.onWaiteSendCallBack = onWaiteSendCallBack;
    }

    private OnWaiteSendCallBack onWaiteSendCallBack;

    public interface OnPageSelCallBack {
        void onSelPage(int index);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must exist before inject(this) reads it, and injection must finish before
        // onActivityCreated attaches the view.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching the view is what routes presenter results back into this fragment.
        if (orderListPresenter != null) {
            orderListPresenter.attachView(this);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Restores the last saved area, falling back to id "0" and a default label when nothing
        // has been stored yet.
        cityId = SPUtils.getString(getActivity(), "id_area", "0");
        cityName = SPUtils.getString(getActivity(), "id_area_name", "全部区域");

        tv_location.setText(cityName);
        // Insertion order fixes page indexes: one is page 0, two is page 1.
        list = new ArrayList<>(2);
         one = new WaiteConfirmOrderFragment();
        Bundle bundleWaiteReceipt = new Bundle();
        bundleWaiteReceipt.putString("status", TYPE[0]);
        one.setArguments(bundleWaiteReceipt);
        list.add(one);

        one.setOnOrderCallBack(new WaiteConfirmOrderFragment.OnOrderCallBack() {
            @Override
            public void onPatchDeliveryOk() {
                // Forwards the delivery event outward, then reloads the second page so its list
                // reflects the delivery made on the first.
                if (StoreWaiteSendIndexFragment.this.onWaiteSendCallBack != null) {
                    StoreWaiteSendIndexFragment.this.onWaiteSendCallBack.onPatchDeliveryOk();
                }
                if (two!=null){
                    two.refreshServiceData();
                }
            }

            @Override
            public void onPatchCompleteOk() {

            }

            @Override
            public void onShowNum(int num0, int num1, int num2, int total) {
                // num0 fills the first badge and num1 the second. The outer call reorders the
                // values: num0=3, num1=5, num2=8, total=10 gives onShowNum(8, 8, 10).
                initTextCount(num0, num1);
                if (StoreWaiteSendIndexFragment.this.onWaiteSendCallBack != null) {
                    StoreWaiteSendIndexFragment.this.onWaiteSendCallBack.onShowNum(num2, num0 + num1, total);
                }

            }
        });
         // The second page gets status TYPE[1]; its callback is set before its arguments, and
         // neither call depends on the other.
         two = new WaiteConfirmOrderFragment();

        Bundle bundleInSend = new Bundle();
        bundleInSend.putString("status", TYPE[1]);
        two.setOnOrderCallBack(new WaiteConfirmOrderFragment.OnOrderCallBack() {
            @Override
            public void onPatchDeliveryOk() {

            }

            @Override
            public void onPatchCompleteOk() {
                if (StoreWaiteSendIndexFragment.this.onWaiteSendCallBack != null) {
                    StoreWaiteSendIndexFragment.this.onWaiteSendCallBack.onPatchCompleteOk();
                }
            }

            @Override
            public void onShowNum(int num0, int num1, int num2, int total) {
                // Same mapping as the first page, so whichever page reports counts last decides
                // both badges and the forwarded totals.
                initTextCount(num0, num1);
                if (StoreWaiteSendIndexFragment.this.onWaiteSendCallBack != null) {
                    StoreWaiteSendIndexFragment.this.onWaiteSendCallBack.onShowNum(num2, num0 + num1, total);
                }

            }
        });
        two.setArguments(bundleInSend);
        list.add(two);

        // The child fragment manager makes this fragment the owner of both pages.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 2 keeps both pages in memory, so refresh calls and count callbacks reach the
        // page that is not shown.
        customViewPager.setOffscreenPageLimit(2);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles across the full strip width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(DensityUtils.dip2px(getActivity(), 14));
                titleView.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                titleView.setClipColor(getActivity().getResources().getColor(R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects its page; the recoloring of the badges then
                        // happens in onPageSelected.
                        customViewPager.setCurrentItem(index);

                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(titleView);
                // Page 0 starts selected, so its badge begins in the highlight color and the
                // second badge begins grey.
                if (index == 0) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout4, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                } else if (index == 1) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout4, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                }


                // Badges sit at the right edge of the title text, 3 pixels below its top, and
                // setAutoCancelBadge(false) keeps them after their tab is selected.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 0)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 3));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line fills the navigator height minus a 1dp border above and below and is
                // fully rounded: for a height of 30px and a border of 2px the line is 26px tall,
                // has radius 13 and sits 2px down.
                float height = context.getResources().getDimension(R.dimen.common_navigator_height2);
                float border = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(height - border * 2);
                indicator.setRoundRadius((height - border * 2) / 2);
                indicator.setYOffset(border);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the setSel flag on both pages on every page change, before the newly
                // selected page is reported outward.
                if (one != null) one.setSel(false);
                if (two != null) two.setSel(false);

                // Only the selected page's badge uses main_color; the other is reset to grey.
                if (position == 0) {
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                } else {
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                }
                if (StoreWaiteSendIndexFragment.this.onPageSelCallBack != null) {
                    StoreWaiteSendIndexFragment.this.onPageSelCallBack.onSelPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only requests the data; the response comes back through
                // getCommonDistrictAreaResult.
                if (orderListPresenter != null)
                    orderListPresenter.getCommonDistrictArea();
            }
        });


    }

    /**
     * Passes the same key to both pages, so both lists reload with it.
     */
    public void refreshServiceDataByKey(String key) {
        if (one != null)
            one.refreshServiceDataByKey(key);
        if (two != null)
            two.refreshServiceDataByKey(key);

    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_store_waite_send;
    }

    public interface OnWaiteSendCallBack {
        /**
         * Receives (num2, num0 + num1, total) from the child counts, not the children's first
         * three values in order.
         */
        void onShowNum(int num0, int num1, int num2);

        void onPatchDeliveryOk();

        void onPatchCompleteOk();
    }

    /**
     * 0 when the search row is shown and swiping allowed, 1 when both are off; setSel(false)
     * restores that state from it.
     */
    private int model;

    /**
     * Besides the search row and swiping, switches both children to the same model value.
     */
    public void setIndicatorVisiable(boolean visiable) {
        llSearch.setVisibility(visiable ? View.VISIBLE : View.GONE);
        model = visiable ? 0 : 1;
        if (customViewPager != null) {
            if (visiable) customViewPager.setScanScroll(true);
            else customViewPager.setScanScroll(false);
        }
        if (one != null) one.toggleModel(model);
        if (two != null) two.toggleModel(model);

    }


    public void showCommonDistrictDialog() {
        // The dialog is built over the current homeCityModle.
        SelectCommonDistrictDialog dialog = new SelectCommonDistrictDialog(getContext(), homeCityModle);
        dialog.setOnSelClickListener(new SelectCommonDistrictDialog.OnSelClickListener() {
            @Override
            public void onConfirmClick(int type_id, String cityName, List<CommonDistrictAreaResult.ListBean> cityModleList) {
                // Keeps the dialog's list so the next dialog starts from it.
                homeCityModle = cityModleList;
                // The numeric id is stored as a string under the same keys initView reads, so the
                // choice survives the next initView.
                cityId = "" + type_id;
                StoreWaiteSendIndexFragment.this.cityName = cityName;
                tv_location.setText(StoreWaiteSendIndexFragment.this.cityName);
                SPUtils.put("id_area", cityId);
                SPUtils.put("id_area_name", StoreWaiteSendIndexFragment.this.cityName);
                one.refreshServiceData();
                two.refreshServiceData();
            }
        });

    }

    /**
     * flag true hides the search row and stops swiping whatever model says; flag false brings back
     * the state model recorded. For example, after setIndicatorVisiable(false), setSel(false)
     * keeps the row hidden.
     */
    public void setSel(boolean flag) {
        try {
            if (one != null) one.setSel(flag);
            if (two != null) two.setSel(flag);
            if (llSearch != null && customViewPager != null) {
                if (flag) {
                    llSearch.setVisibility(View.GONE);
                    customViewPager.setScanScroll(false);
                } else {
                    llSearch.setVisibility(model == 1 ? View.GONE : View.VISIBLE);
                    customViewPager.setScanScroll(model == 1 ? false : true);

                }
            }
        } catch (Exception e) {

        }

    }

    public int getPageIndex(){
        // Returns page 0 while the pager is not yet bound.
        if(customViewPager==null)return 0;
        return customViewPager.getCurrentItem();
    }



    /**
     * Both badges always stay visible: a positive count shows "(n)", anything above 99 shows
     * "(99+)", and zero or a negative count shows "(0)". For example, 7 gives "(7)", 120 gives
     * "(99+)" and -1 gives "(0)".
     */
    private void initTextCount(int num0, int num) {
        if (badgeTextView1 != null) {
            if (num0 > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                if (num0 > 99) badgeTextView1.setText("(99+)");
                else badgeTextView1.setText("(" + num0 + ")");
            } else {
                badgeTextView1.setVisibility(View.VISIBLE);
                badgeTextView1.setText("(0)");
            }
        }

        if (badgeTextView2 != null) {
            if (num > 0) {
                badgeTextView2.setVisibility(View.VISIBLE);
                if (num > 99) badgeTextView2.setText("(99+)");
                else badgeTextView2.setText("(" + num + ")");
            } else {
                badgeTextView2.setVisibility(View.VISIBLE);
               badgeTextView2.setText("(0)");
            }
        }

    }


    @Override
    public void getCommonDistrictAreaResult(CommonDistrictAreaResult object) {
        // A code of 1 counts as success; any other code just shows the message the result carries.
        if (object.getCode() == 1) {

            // Only the children of each top-level entry are collected, not the entries themselves:
            // entries with 3 and 0 children give 3 items.
            homeCityModle = new ArrayList<>();
            if (object.getData().getList() != null) {
                for (int i = 0; i < object.getData().getList().size(); i++) {
                    if (object.getData().getList().get(i).getChildren() != null && object.getData().getList().get(i).getChildren().size() > 0) {
                        homeCityModle.addAll(object.getData().getList().get(i).getChildren());
                    }
                }
            }
            // The dialog step depends on the top-level list being non-empty, even when the
            // flattened list ends up empty.
            if (object.getData().getList() != null && object.getData().getList().size() > 0) {
                showCommonDistrictDialog();
            } else {
                showMessage("暂未区域数据");
            }
        } else {
            showMessage(object.getMsg());
        }
    }

    @Override
    public void getGoodDatasResult(GoodDatasResult object) {

    }


}
