/*
 * Runs the screen for deliveries still waiting to be sent. It shows two pager tabs: deliveries not
 * yet started (page type 1) and deliveries in progress (type 2), each a WaiteSendSubFragment.
 * After injection in onCreate, onActivityCreated attaches the presenter and requests the employee
 * list. The first successful result builds the pages, the tabs and the page listener, then loads
 * the region list. Date, region and key changes are pushed down to both pages, and the pages
 * report counts back through a callback that retitles the tabs and forwards the rest to the host.
 * Two batch selection modes share selType and are cleared on every page change.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.DistributionSearchActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.adapter.HomeSelCityAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.HomeCityModle;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.presenter.HomeEmpListPresenter;
import com.evvalio.jincai_plus.pview.HomeEmpListView;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.BottomSheetListView;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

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
 * Implements HomeEmpListView so the presenter can deliver employee lists to getEmpListResult.
 * Several handlers cast getActivity() to MainDistributionActivity, so the host must be that
 * activity.
 */
public class WaiteSendFragment extends BaseFragment implements HomeEmpListView {
    /**
     * Filled by inject in onCreate. Every use checks it for null before calling, so a failed
     * injection only skips the requests.
     */
    @Inject
    HomeEmpListPresenter empListPresenter;
    /**
     * Optional host listener, called at the end of every onPageSelected after the batch controls
     * have been reset.
     */
    private OnPageSelCallBack onPageSelCallBack;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.llDao)
    LinearLayout llDao;
    @BindView(R.id.tvCancelDao)
    TextView tvCancelDao;
    @BindView(R.id.ll_find)
    LinearLayout ll_find;

    @BindView(R.id.tvSendAll)
    TextView tvSendAll;
    /**
     * Captured by the navigator's getTitleView for index 0 and 1. They are null until setNavigator
     * has built the titles, which is why initTextCount first runs after that in intViewpager.
     */
    private ClipPagerTitleView clipPagerTitleView1;
    private ClipPagerTitleView clipPagerTitleView2;
    /**
     * Badge views attached to the two titles. initTextCount always hides them, so they never show
     * a count.
     */
    private TextView badgeTextView1;
    private TextView badgeTextView2;

    //选择日期
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_date)
    TextView tvTime;
    //配送地区
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    /**
     * Region picker state. The dialog is rebuilt on every open. homeCityModle stays null until
     * getLocationResult succeeds, and from then on its list starts with the added 全部区域 entry.
     * cityId and cityName are seeded from SPUtils in intViewpager and updated on each pick.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetListView bottomSheetListView;
    private HomeCityModle homeCityModle;
    private String cityId = "";
    private String cityName = "";

    /**
     * Labels and page types pair by index: tab 0 is 未开始 with type 1, and tab 1 is 正在配送 with type
     * 2. ll_find sends the current item plus one, which keeps the same mapping.
     */
    private String[] CHANNELS = new String[]{"未开始", "正在配送"};
    private String[] TYPE = new String[]{"1", "2"};//1:未开始 2：配送中

    /**
     * Backs the navigator's getCount, which gives two titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private List<Fragment> list;
    private BaseFragmentPagerAdapter adapter;

    /**
     * Search key passed with each date refresh. Nothing in this class assigns it after the empty
     * initial value.
     */
    private String key = "";
    /**
     * Batch mode handed to the pages through setSel: 1 for the mode started from llDao and 2 for
     * the one started from tvSendAll. Ending a mode does not reset it, so onPageSelected passes
     * along whichever value was set last.
     */
    private int selType = 1;
    /**
     * Request code matched in onRequestPermissionsResult for the location permission result.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Both pages are created only in intViewpager, so they are null before the first successful
     * employee result. Every method here checks them before use.
     */
    private WaiteSendSubFragment one, two;
    private OnServiveSendCallBack onServiveSendCallBack;

    public void setOnPageSelCallBack(OnPageSelCallBack onPageSelCallBack) {
        this.onPageSelCallBack = onPageSelCallBack;
    }

    public void setOnServiveSendCallBack(OnServiveSendCallBack onServiveSendCallBack) {
        this.onServiveSendCallBack = onServiveSendCallBack;
    }

    public interface OnPageSelCallBack {
        void onSelPage();
    }

    /**
     * Carries five of the seven counts a page reports. The two tab counts are consumed here by
     * initTextCount and are not forwarded.
     */
    public interface OnServiveSendCallBack {
        void onShowNum(int former_num, int today_near_num, int tomorrow_num, int refund_num, int today_num);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_waite_send;
    }

    /**
     * The activity component is created before inject is called on it, and injection must finish
     * before onActivityCreated reads empListPresenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * The view is attached before the first request so the presenter's answer reaches
     * getEmpListResult. The initial load and the reload handler both ask for page 1, size 200,
     * with isFirstComing true, so a reload rebuilds the whole pager.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (empListPresenter != null) {
            empListPresenter.attachView(this);
        }
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                if (empListPresenter != null) {
                    empListPresenter.getEmpListResult(1, 200, true);
                }
            }
        });
        if (empListPresenter != null) {
            empListPresenter.getEmpListResult(1, 200, true);
        }
    }

    /**
     * A count is appended only when it is positive. For example, 3 gives 未开始(3), and 0 or less
     * gives the bare label. Both badge views are hidden on every call.
     */
    private void initTextCount(int weisubmit_num, int doorback_num) {
        if (weisubmit_num > 0) {
            clipPagerTitleView1.setText("未开始" + "(" + weisubmit_num + ")");
        } else {
            clipPagerTitleView1.setText("未开始");
        }
        if (doorback_num > 0) {
            clipPagerTitleView2.setText("正在配送" + "(" + doorback_num + ")");
        } else {
            clipPagerTitleView2.setText("正在配送");
        }
        badgeTextView2.setVisibility(View.GONE);
        badgeTextView1.setVisibility(View.GONE);
    }

    /**
     * The label text of tvSendAll doubles as its mode flag: while it reads 批量送达, mode 2 is off,
     * and any other text means it is on. isDao relies on the same check.
     */
    @OnClick({R.id.ll_find, R.id.llDao, R.id.ll_addr,
            R.id.tvSendAll, R.id.tvCancelDao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSendAll:
                // selType is set to 2 before setSel so both pages get mode 2. Search, llDao, its
                // cancel button and the host's scan view are all hidden while the mode lasts.
                if (tvSendAll.getText().toString().equals("批量送达")) {
                    tvSendAll.setText("取消批量送达");
                    tvSendAll.setTextColor(getResources().getColor(R.color.color_red));
                    tvSendAll.setBackground(getResources().getDrawable(R.drawable.shape_home_bg_2all50));
                    selType = 2;
                    setSel(true);
                    ll_find.setVisibility(View.GONE);
                    llDao.setVisibility(View.GONE);
                    tvCancelDao.setVisibility(View.GONE);
                    ((MainDistributionActivity) getActivity()).setScanView(false);
                } else {
                    // Leaving mode 2 restores the default label, colour and background.
                    // setSel(false) repeats that restore and also brings back llDao and ll_find.
                    tvSendAll.setText("批量送达");
                    tvSendAll.setTextColor(getResources().getColor(R.color.color_ff8604));
                    tvSendAll.setBackground(getResources().getDrawable(R.drawable.shape_send_all50));
                    ll_find.setVisibility(View.VISIBLE);
                    llDao.setVisibility(View.VISIBLE);
                    setSel(false);
                    ((MainDistributionActivity) getActivity()).setScanView(true);
                }
                break;
            case R.id.llDao:
                // Mode 1 swaps llDao for tvCancelDao. Tapping tvCancelDao ends the mode and hands
                // the scan view back to the host.
                selType = 1;
                llDao.setVisibility(View.GONE);
                tvCancelDao.setVisibility(View.VISIBLE);
                setSel(true);
                ((MainDistributionActivity) getActivity()).setScanView(false);
                break;

            case R.id.tvCancelDao:
                llDao.setVisibility(View.VISIBLE);
                tvCancelDao.setVisibility(View.GONE);
                setSel(false);
                ((MainDistributionActivity) getActivity()).setScanView(true);
                break;
            case R.id.ll_addr:
                // When region data has not loaded yet, a progress dialog is shown and the data is
                // fetched with isClick true, so the sheet opens once the data arrives.
                if (homeCityModle != null) {
                    ShowBottomSheet();
                } else {
                    showProgressDialog();
                    getLocationResult(true);
                }
                break;
            case R.id.ll_find:
                Bundle bundle = new Bundle();
                // The search screen receives the page type (for example, index 1 becomes 2) and
                // the last employee list, which is still null if no result has arrived.
                bundle.putInt("type", customViewPager.getCurrentItem() + 1);
                bundle.putSerializable("empList", (Serializable) listBeans);
                UIUtils.intentActivity(DistributionSearchActivity.class, bundle, getActivity());
                break;
        }
    }

    /**
     * Posts an empty parameter map to the region endpoint. The progress dialog is hidden on every
     * reply, and the reply is dropped once the fragment has no activity. Only HTTP 200 with a body
     * code of 1 stores the data; a non-200 status switches the page to the error state. isClick
     * decides whether the sheet opens right away.
     */
    private void getLocationResult(boolean isClick) {
        TreeMap<String, Object> map = new TreeMap<>();
        OkHttp3Util.doPost(Constant.BASEURL + "common/district/all", map, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String json) {
                hideProgressDialog();
                RDZLog.i("城市数据：" + json);
                if (getActivity() == null) return;
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    int code1 = jsonObject.getInteger("code");
                    if (code1 == 1) {
                        Gson gson = new Gson();
                        homeCityModle = gson.fromJson(json, new TypeToken<HomeCityModle>() {
                        }.getType());

                        // Prepends 全部区域 with value 0, so position 0 matches the default id "0"
                        // read in intViewpager, and picking it stores cityId "0".
                        HomeCityModle.CityBean defCity = new HomeCityModle.CityBean();
                        defCity.setValue(0);
                        defCity.setLabel("全部区域");
                        homeCityModle.getData().getList().add(0, defCity);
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
     * The confirmed start date is written to two static fields shared with other screens and
     * pushed to both pages together with the current key. An empty date puts the placeholder back
     * on the label, and setSearchKey reads that placeholder as no date.
     */
    public void showDateDialog() {
        SelDateDialog dialog = new SelDateDialog(getContext(), false, false, null);
        dialog.setResetable(true);
        dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String startTime, String endTime) {
                BaseApplication.homeTime = startTime;
                AlreadyServiceFragment.dataTime = startTime;
                if (!TextUtils.isEmpty(startTime)) {
                    tvTime.setText(startTime);
                } else {
                    tvTime.setText("选择配送日期");
                }
                if (one != null) {
                    one.refreshServiceDataByKey(key, startTime);
                }
                if (two != null) {
                    two.refreshServiceDataByKey(key, startTime);
                }
            }
        });
    }

    /**
     * Needs homeCityModle to be non-null. Both callers ensure that: ll_addr checks it, and
     * getLocationResult calls this method only after assigning it. The adapter is given the
     * current cityId on each build.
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

        // The content view's parent is the sheet container, which exists only after
        // setContentView. Its background is made transparent, and its behavior gets a peek height
        // of 1200 px.
        View parent = (View) view.getParent();
        parent.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(1200);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetDialog.show();
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                bottomSheetDialog.dismiss();
                // Position i indexes the same list given to the adapter, so 0 is 全部区域 with id "0".
                // The pick is saved under id_area and id_area_name, which intViewpager reads back
                // on the next build, and then both pages refresh.
                cityId = homeCityModle.getData().getList().get(i).getValue() + "";
                cityName = homeCityModle.getData().getList().get(i).getLabel();
                tv_addr.setText(cityName);
                SPUtils.put("id_area", cityId);
                SPUtils.put("id_area_name", cityName);
                if (one != null) {
                    one.refreshServiceData();
                }
                if (two != null) {
                    two.refreshServiceData();
                }
            }
        });
    }

    /**
     * Last employee list from the presenter. It is shared with page one and with the search
     * screen.
     */
    private List<HomeEmpResult.ListBean> listBeans;

    @Override
    public void getEmpListResult(HomeEmpResult result, boolean isFirstComing) {
        // Results with any code other than 1 are ignored. A first result builds the whole pager
        // with the list; later results only hand the new list to page one.
        if (result.getCode() == 1) {
            listBeans = result.getData().getList();
            if (isFirstComing) {
                intViewpager(result.getData().getList());
            } else {
                if (one != null) {
                    one.setListBeans(listBeans);
                }
            }
        }
    }
    /**
     * Used by the pages' empty-state click. It refetches only when no list is held or the list is
     * empty, and passes isFirstComing false so the pager is not rebuilt.
     */
    public void getBeanList() {
        if (listBeans == null || listBeans.size() <= 0) {
            if (empListPresenter != null) {
                empListPresenter.getEmpListResult(1, 200, false);
            }
        }
    }

    /**
     * Switches page and clears the date filter everywhere: both static fields, the label, and both
     * pages, which are refreshed with an empty date. tvTime must already be bound when this is
     * called.
     */
    public void setPageIndex(int index) {
        if (customViewPager != null) {
            customViewPager.setCurrentItem(index);
        }
        BaseApplication.homeTime = "";
        AlreadyServiceFragment.dataTime = "";
        tvTime.setText("选择配送日期");
        if (one != null) {
            one.refreshServiceDataByKey(key, "");
        }
        if (two != null) {
            two.refreshServiceDataByKey(key, "");
        }
    }

    /**
     * Refreshes both pages with the current key and the date shown on the label.
     */
    public void setSearchKey() {
        // The date filter is read back from the label's current text, the placeholder meaning
        // no date.
        String date = tvTime.getText().toString();
        if ("选择配送日期".equals(date)) {
            date = "";
        }
        if (one != null) {
            one.refreshServiceDataByKey(key, date);
        }
        if (two != null) {
            two.refreshServiceDataByKey(key, date);
        }
    }

    /**
     * Kept so that repeated intViewpager calls, one per reload, remove the old listener before
     * adding the new one. Without it, one page change would run several resets and refreshes.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Builds everything that depends on the employee list. It restores the saved region (default
     * "0" and 全部区域), creates both pages, the adapter, the tabs and the page listener, resets the
     * titles, and loads regions without opening the sheet. Only page one receives the employee
     * list in its arguments.
     */
    public void intViewpager(List<HomeEmpResult.ListBean> listBeans) {
        cityId = SPUtils.getString(getActivity(), "id_area", "0");
        cityName = SPUtils.getString(getActivity(), "id_area_name", "全部区域");
        tv_addr.setText(cityName);
        list = new ArrayList<>(2);

        one = new WaiteSendSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE[0]);
        bundle.putSerializable("empList", (Serializable) listBeans);
        one.setArguments(bundle);

        // Both pages report through the same callback shape. weisubmit_num and doorback_num
        // retitle the tabs, and the other five counts go to the host listener.
        one.setOnServiveCallBack(new WaiteSendSubFragment.OnServiveCallBack() {
            @Override
            public void onShowNum(int former_num, int today_near_num, int tomorrow_num, int refund_num, int weisubmit_num, int doorback_num, int today_num) {
                initTextCount(weisubmit_num, doorback_num);
                if (onServiveSendCallBack != null) {
                    onServiveSendCallBack.onShowNum(former_num, today_near_num, tomorrow_num, refund_num, today_num);
                }
            }

            @Override
            public void onEmptyClick() {
                getBeanList();
            }
        });

        list.add(one);

        two = new WaiteSendSubFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", TYPE[1]);
        two.setArguments(bundle1);
        two.setOnServiveCallBack(new WaiteSendSubFragment.OnServiveCallBack() {

            @Override
            public void onShowNum(int former_num, int today_near_num, int tomorrow_num, int refund_num, int weisubmit_num, int doorback_num, int today_num) {
                initTextCount(weisubmit_num, doorback_num);
                if (onServiveSendCallBack != null) {
                    onServiveSendCallBack.onShowNum(former_num, today_near_num, tomorrow_num, refund_num, today_num);
                }
            }

            @Override
            public void onEmptyClick() {
                getBeanList();
            }
        });
        list.add(two);

        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 3 is more than the two pages, so the pager keeps both pages created while
        // switching between them.
        customViewPager.setOffscreenPageLimit(3);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        // Clicking a title moves the pager to its index. Titles 0 and 1 are stored in fields so
        // initTextCount can rename them later.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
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
                if (index == 0) {
                    clipPagerTitleView1 = clipPagerTitleView;
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout2, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (index == 1) {
                    clipPagerTitleView2 = clipPagerTitleView;
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout2, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                }

                // Places the badge 3 dp to the right of the title content and 12 px from its top.
                // Auto-cancel is off, so selecting a tab does not remove the badge.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 3)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 12));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line fills the navigator height minus a 1 dp border at top and bottom, and
                // its radius is half of that height, which gives a pill shape. For example, with a
                // 30 px height and 1 dp equal to 3 px, the line is 24 px tall with a 12 px radius.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height2);
                float borderWidth = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                indicator.setRoundRadius((navigatorHeight - 2 * borderWidth) / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, customViewPager);

        if (pageChangeListener != null) {
            customViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        customViewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    if (one != null) {
                        one.refreshServiceData();
                    }
                    tvSendAll.setVisibility(View.GONE);
                } else if (position == 1) {
                    if (two != null) {
                        two.refreshServiceData();
                    }
                    tvSendAll.setVisibility(View.GONE);
                }

                if (one != null) {
                    one.setSel(false, selType);
                }
                if (two != null) {
                    two.setSel(false, selType);
                }

                llDao.setVisibility(View.VISIBLE);
                tvCancelDao.setVisibility(View.GONE);
                ((MainDistributionActivity) getActivity()).setScanView(true);
                ll_find.setVisibility(View.VISIBLE);
                tvSendAll.setText("批量送达");
                tvSendAll.setTextColor(getResources().getColor(R.color.color_ff8604));
                tvSendAll.setBackground(getResources().getDrawable(R.drawable.shape_send_all50));

                if (onPageSelCallBack != null) {
                    onPageSelCallBack.onSelPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvSendAll.setVisibility(View.GONE);
        // The titles show plain labels until the pages report their counts.
        initTextCount(0, 0);
        getLocationResult(false);
    }

    /**
     * Applies the mode to both pages using the current selType, so callers set selType first.
     * Turning the mode off also restores llDao, ll_find and the default tvSendAll look. Turning it
     * on changes no controls here; the callers hide them.
     */
    public void setSel(boolean isSel) {
        try {
            if (one != null) {
                one.setSel(isSel, selType);
            }
            if (two != null) {
                two.setSel(isSel, selType);
            }
            if (!isSel) {
                llDao.setVisibility(View.VISIBLE);
                tvCancelDao.setVisibility(View.GONE);
                ll_find.setVisibility(View.VISIBLE);
                tvSendAll.setText("批量送达");
                tvSendAll.setTextColor(getResources().getColor(R.color.color_ff8604));
                tvSendAll.setBackground(getResources().getDrawable(R.drawable.shape_send_all50));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //GPS权限
            case SDK_PERMISSION_REQUEST:
                // An empty result array, as when the request is cancelled, counts as denied. The
                // outcome is stored under location_ok either way, and only a denial shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SPUtils.putBoolean("location_ok", true);
                } else {
                    SPUtils.putBoolean("location_ok", false);
                    ToastUtil.getInstance(getActivity(), "权限被拒绝").show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * True while either batch mode is active. Mode 1 leaves tvCancelDao visible, and mode 2
     * changes the tvSendAll label away from 批量送达.
     */
    public boolean isDao() {
        return tvCancelDao.getVisibility() == View.VISIBLE || !tvSendAll.getText().toString().equals("批量送达");
    }
}
