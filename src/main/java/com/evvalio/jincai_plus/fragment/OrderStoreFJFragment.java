/*
 * Hosts two order-list pages in a swipeable pager with a badge tab strip, and passes their events
 * on to the host. initView builds both OrderStoreFragment pages, routes their count callbacks into
 * the tab badges and into the host's OnOrderCallBack, binds the MagicIndicator to the pager, and
 * sets up the area picker. The model field (0 list, 1 map) is shared state: setIndicatorVisiable
 * sets it and pushes it to both pages, while setSel and checkOrder read it to decide search
 * visibility, paging and which check routine runs. The area picker fetches districts once, caches
 * them in homeCityModle and saves the chosen area in preferences.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.HomeSelCityAdapter;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.HomeCityModle;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.widget.BottomSheetListView;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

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

public class OrderStoreFJFragment extends LazyLoadFragment {
    /**
     * Tab titles in page order; mDataList wraps this array, so its size sets the indicator's tab
     * count.
     */
    private String[] CHANNELS = new String[]{"待确认", "已确认"};
    /**
     * check_status values handed to the pages: the first page receives TYPE[1] ("2") and the
     * second receives TYPE[0] ("1").
     */
    private String[] TYPE = new String[]{"1", "2"};
    /**
     * Only setIndicatorVisiable writes this; until it is called the default 0 means list mode.
     */
    private int model; // 0普通；1地图

    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;


    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_location)
    TextView tv_location;

    private List<Fragment> list;
    private BaseFragmentPagerAdapter adapter;
    /**
     * Kept as fields beside list so that mode, selection and search calls can reach each page
     * directly; both are null until initView runs.
     */
    private OrderStoreFragment one, two;


    /**
     * Selected district id as a string; "0" (the all-areas entry) is the stored default, and item
     * clicks in the sheet overwrite it.
     */
    private String cityId = "";
    private String cityName = "";
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetListView bottomSheetListView;

    /**
     * District list from the server with an all-areas entry added at the front; it stays null
     * until the first successful fetch, which decides whether a click fetches or shows the sheet.
     */
    private HomeCityModle homeCityModle;

    /**
     * Badge views created by the navigator adapter for tabs 0 and 1; initTextCount and
     * onPageSelected write to them.
     */
    private TextView badgeTextView1, badgeTextView2;
    private OnPageSelCallBack onPageSelCallBack;
    private OnOrderCallBack onOrderCallBack;

    public void setOnPageSelCallBack(OnPageSelCallBack onPageSelCallBack) {
        this.onPageSelCallBack = onPageSelCallBack;
    }

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    /**
     * Receives the index of each newly selected tab.
     */
    public interface OnPageSelCallBack {
        void onSelPage(int page);
    }

    /**
     * Implemented by the host to receive the combined count and the sort-complete event from
     * either page.
     */
    public interface OnOrderCallBack {
        void onShowNum(int tag, int allGoods, int shippingCart);
        void onPatchSortOk();
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_store_waite_send;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must be created before the next line fetches it for injection.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);

    }

    /**
     * Does nothing until the views are bound. true selects list mode (model 0: search bar shown,
     * swiping allowed); false selects map mode (model 1: search hidden, swiping locked). The mode
     * is then passed to both pages.
     */
    public void setIndicatorVisiable(boolean isIndicator) {
        if (llSearch == null) {
            return;
        }
        llSearch.setVisibility(isIndicator ? View.VISIBLE : View.GONE);
        model = isIndicator ? 0 : 1;
        if (isIndicator) {
            customViewPager.setScanScroll(true);
        } else {
            customViewPager.setScanScroll(false);
        }
        if (one != null) {
            one.toggleModel(model);
        }
        if (two != null) {
            two.toggleModel(model);
        }
    }

    /**
     * Writes the two tab badges in parentheses, capped at 99: 5 shows "(5)", 150 shows "(99+)",
     * and 0 or a negative count shows "(0)". A badge that the navigator has not created yet is
     * skipped.
     */
    private void initTextCount(int total1, int total2) {
        if (badgeTextView1 != null) {
            if (total1 > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                if (total1 > 99) {
                    badgeTextView1.setText("(99+)");
                } else {
                    badgeTextView1.setText("(" + total1 + ")");
                }
            } else {
                badgeTextView1.setVisibility(View.VISIBLE);
                badgeTextView1.setText("(0)");
            }
        }
        if (badgeTextView2 != null) {
            if (total2 > 0) {
                badgeTextView2.setVisibility(View.VISIBLE);
                if (total2 > 99) {
                    badgeTextView2.setText("(99+)");
                } else {
                    badgeTextView2.setText("(" + total2 + ")");
                }
            } else {
                badgeTextView2.setVisibility(View.VISIBLE);
                badgeTextView2.setText("(0)");
            }
        }
    }

    @Override
    protected void initView() {
        // Restores the last chosen area from preferences, falling back to "0" and the all-areas
        // label on first run.
        cityId = SPUtils.getString(getActivity(), "id_area", "0");
        cityName = SPUtils.getString(getActivity(), "id_area_name", "全部区域");
        tv_location.setText(cityName);
        ll_address.setVisibility(View.GONE);

        list = new ArrayList<Fragment>(2);
        one = new OrderStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("check_status", TYPE[1]);
        one.setArguments(bundle);
        list.add(one);
        // The page reports two counts, which fill badge 1 and badge 2. The host receives their sum
        // followed by shippingCart and shippingAmount. For example, tag 3 and allGoods 4 show
        // "(3)" and "(4)" and pass 7.
        one.setOnOrderCallBack(new OrderStoreFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int tag, int allGoods, int shippingCart, int shippingAmount) {
                initTextCount(tag, allGoods);
                if (onOrderCallBack != null) {
                    onOrderCallBack.onShowNum(tag + allGoods, shippingCart, shippingAmount);
                }
            }

            @Override
            public void onPatchSortOk() {
                if (onOrderCallBack != null) {
                    onOrderCallBack.onPatchSortOk();
                }
            }
        });

        two = new OrderStoreFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("check_status", TYPE[0]);
        two.setArguments(bundle2);
        // Same forwarding as the first page, so whichever page reports last sets both badges.
        two.setOnOrderCallBack(new OrderStoreFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int tag, int allGoods, int shippingCart, int shippingAmount) {
                initTextCount(tag, allGoods);
                if (onOrderCallBack != null) {
                    onOrderCallBack.onShowNum(tag + allGoods, shippingCart, shippingAmount);
                }
            }

            @Override
            public void onPatchSortOk() {
                if (onOrderCallBack != null) {
                    onOrderCallBack.onPatchSortOk();
                }
            }
        });
        list.add(two);

        // The child fragment manager nests both pages in this fragment's lifecycle.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);

        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // Keeps both pages alive while off screen, so their state and callbacks stay in place when
        // switching tabs.
        customViewPager.setOffscreenPageLimit(2);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        // 小红点角标的ViewPagerIndicator
        CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles evenly across the indicator width.
        commonNavigator2.setAdjustMode(true);
        commonNavigator2.setScrollPivotX(0.35f);
        commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(DensityUtils.dip2px(getActivity(), 15));
                simplePagerTitleView.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setClipColor(getActivity().getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                if (index == 0) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout4, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                } else if (index == 1) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout4, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                }

                // 设置坐标原点
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 3)));
                // The badge sits 3dp past the right edge of the title text and 3px below its top;
                // setAutoCancelBadge(false) keeps it visible after the tab is selected.
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 3));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line height is the bar height minus 1dp top and bottom, and the radius is
                // half of that, which draws a white pill behind the selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height2);
                float offset = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(navigatorHeight - offset * 2);
                indicator.setRoundRadius((navigatorHeight - offset * 2) / 2);
                indicator.setYOffset(offset);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator2);
        // Links pager scrolling and selection to the indicator so the pill and clip colors follow
        // swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, customViewPager);

        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (one != null) {
                    one.setSel(false);
                }
                if (two != null) {
                    two.setSel(false);
                }

                if (i == 0) {
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.main_color));

                } else {
                    badgeTextView1.setTextColor(getActivity().getResources().getColor(R.color.color_595959));
                    badgeTextView2.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                }
                if (onPageSelCallBack != null) {
                    onPageSelCallBack.onSelPage(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Shows the cached district list if there is one; otherwise it fetches the list and opens
        // the sheet once it arrives.
        ll_address.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeCityModle != null) {
                    ShowBottomSheet();
                } else {
                    getLocationResult(true);
                }
            }
        });
    }

    /**
     * In map mode (1) the check goes to whichever page is current; in list mode it goes to the
     * first page's checkOrders.
     */
    public void checkOrder() {
        if (model == 1) {
            if (customViewPager.getCurrentItem() == 0) {
                one.checkOrdersMap();
            } else {
                two.checkOrdersMap();
            }
        } else {
            one.checkOrders();
        }
    }


    /**
     * Posts an empty parameter map to the district endpoint. On HTTP 200 with body code 1, it
     * parses the list, inserts an all-areas entry with value 0 at position 0, and opens the sheet
     * only when isClick is true. A non-200 status switches the page to the error state.
     */
    private void getLocationResult(final boolean isClick) {
        showProgressDialog();
        TreeMap<String, Object> map = new TreeMap<>();

        OkHttp3Util.doPost(Constant.BASEURL + "common/district/all", map, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String requestUrl, int code, String result) {
                hideProgressDialog();
                RDZLog.i("城市数据：" + result);
                // The reply can arrive after the fragment has left its activity, so it stops here
                // before touching views.
                if (getActivity() == null) {
                    return;
                }
                if (code == 200) {

                    JSONObject jsonObject = JSON.parseObject(result);
                    Integer resCode = jsonObject.getInteger("code");
                    if (resCode == 1) {
                        Gson gson = new Gson();
                        homeCityModle = gson.fromJson(result, new TypeToken<HomeCityModle>() {
                        }.getType());
                        HomeCityModle.CityBean all = new HomeCityModle.CityBean();
                        all.setValue(0);
                        all.setLabel("全部区域");
                        homeCityModle.getData().getList().add(0, all);
                        if (isClick) {
                            ShowBottomSheet();
                        }
                    }
                } else {
                    setPageState(PageState.ERROR);
                }
            }
        });
    }


    /**
     * Rebuilds the dialog on every call and dismisses any previous one first, so only one sheet is
     * shown. The list adapter is given the current cityId along with the district list.
     */
    private void ShowBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = view.findViewById(R.id.lv_country);
        HomeSelCityAdapter adapter = new HomeSelCityAdapter(getActivity(), homeCityModle.getData().getList(), cityId);
        bottomSheetListView.setAdapter(adapter);

        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The transparent parent lets the sheet layout's own background show. The peek height is
        // 1200 px, and the behavior is set to hidden before show().
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(1200);
        mDialogBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();


        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bottomSheetDialog.dismiss();

                cityId = homeCityModle.getData().getList().get(position).getValue() + "";
                cityName = homeCityModle.getData().getList().get(position).getLabel();
                tv_location.setText(cityName);
                SPUtils.put("id_area", cityId);
                SPUtils.put("id_area_name", cityName);
            }
        });
    }

    /**
     * Passes the same search key to both pages.
     */
    public void refreshServiceDataByKey(String searchKey) {
        if (one != null) {
            one.refreshServiceDataByKey(searchKey);
        }
        if (two != null) {
            two.refreshServiceDataByKey(searchKey);
        }
    }

    /**
     * Passes the flag to the current page only. While selected, search is hidden and swiping is
     * locked; when cleared, both are restored according to model. Any exception, such as one from
     * views not yet bound, is swallowed.
     */
    public void setSel(boolean sel) {
        try {
            if (customViewPager.getCurrentItem() == 0) {
                if (one != null) {
                    one.setSel(sel);
                }
            } else {
                if (two != null) {
                    two.setSel(sel);
                }
            }

            if (sel) {
                llSearch.setVisibility(View.GONE);
                customViewPager.setScanScroll(false);
            } else {
                llSearch.setVisibility(model == 1 ? View.GONE : View.VISIBLE);
                customViewPager.setScanScroll(model == 1 ? false : true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns 0 before the pager is bound.
     */
    public int getPageIndex() {
        if (customViewPager == null) {
            return 0;
        } else {
            return customViewPager.getCurrentItem();
        }

    }

    @Override
    protected void lazyLoad() {

    }
}
