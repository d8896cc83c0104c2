/*
 * Shows one category of orders, either as a paged pull-to-refresh list or as markers on a local
 * map page inside a WebView. Every presenter request passes "4" as its third argument. Requests go
 * through the injected HomeOrderListPresenter, which answers through the HomeOrderView callbacks
 * getHomeOrderList and getMapDatasResult. The fields page and key shape every request, and
 * meachantBeans holds the merchants that both the markers and the bottom sheet read. A marker tap
 * comes back from the page through JsInteration and is posted to the UI thread; it highlights one
 * merchant and opens a bottom sheet of its orders, and hiding the sheet clears the highlight.
 */
package com.evvalio.jincai_plus.fragment;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.CancelOrderAdapter;
import com.evvalio.jincai_plus.adapter.StroeOrderMapAdapter2;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.OrderLngLatModel;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelOrderFragment extends LazyLoadFragment implements HomeOrderView {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    private CancelOrderAdapter cancelOrderAdapter;
    /**
     * One-based page. It is reset to 1 on every refresh, raised only by load-more and lowered again
     * when that load-more gets a non-success code.
     * getHomeOrderList reads it to decide whether to replace the list or append to it.
     */
    private int page = 1;
    /**
     * Page size sent with every list and map request; getHomeOrderList also compares the returned
     * row count against it to decide whether more pages exist.
     */
    private static final int count = 20;

    @Inject
    HomeOrderListPresenter orderListPresenter;
    @BindView(R.id.rl_map)
    CoordinatorLayout rl_map;
    @BindView(R.id.mapWebView)
    WebView mapWebView;
    /**
     * 0 means list mode and 1 means map mode. It is assigned only in setIndicatorVisiable, where
     * visiable true gives 0 and false gives 1. getMapDatas and getMapDatasResult branch on it.
     */
    private int model;
    @BindView(R.id.ll_bottom_sheet1)
    LinearLayout ll_bottom_sheet1;
    @BindView(R.id.rcvTask)
    RecyclerView rcvTask;
    @BindView(R.id.tv_name_map)
    TextView tv_name_map;
    @BindView(R.id.tv_order_num_map)
    TextView tv_order_num_map;
    @BindView(R.id.tv_amount_map)
    TextView tv_amount_map;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Built from ll_bottom_sheet1 in initView and null until then, which is why the close button
     * and getMapDatasResult check it before use.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    StroeOrderMapAdapter2 stroeOrderMapAdapter;
    /**
     * Merchants behind the map markers, replaced wholesale by each successful map result. It
     * becomes null if that result's list is null, which getMapDatasResult and the sheet callback
     * check for.
     */
    List<OrderHomeListMapResult.MeachantBean> meachantBeans = new ArrayList<>();
    /**
     * Search filter passed with every request; it stays null until refreshServiceDataByKey sets
     * it.
     */
    private String key;
    private int clickPos = -1;
    /**
     * Set to the tapped index in onMarkClicked and back to -1 whenever the bottom sheet reaches
     * the hidden state.
     */
    public int curMapPos = -1;//当前选中的地图数据

    private OnCancelCallBack onCancelCallBack;

    public void setOnCancelCallBack(OnCancelCallBack onCancelCallBack) {
        this.onCancelCallBack = onCancelCallBack;
    }

    /**
     * Receives num0, num1 and num2 from each successful list response, in that order; failed
     * responses send nothing.
     */
    public interface OnCancelCallBack {
        void onShowNum(int type1, int type2, int type3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (orderListPresenter != null) {
            orderListPresenter.attachView(this);
        }
        // Reload starts again from list page 1 with the current key, the same behaviour as the
        // handler registered later in initView.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                if (orderListPresenter != null) {
                    page = 1;
                    orderListPresenter.getHomeOrderList(page, count, "4", key);
                }
            }
        });
        // Hiding a visible sheet triggers the sheet callback set in initView, which clears the
        // marker highlight and redraws the markers.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
    }

    /**
     * 设置标题指示器是否显示
     *
     * @param visiable 是否显示标题指示器
     */
    public void setIndicatorVisiable(boolean visiable) {
        // The assignment inside the argument updates the field model, which getMapDatas reads
        // later; toggleModel's own parameter only controls visibility.
        toggleModel(model = visiable ? 0 : 1);
    }

    /**
     * 设置模式切换
     *
     * @param model 模式
     */
    public void toggleModel(int model) {
        // Before the views are bound this returns without requesting data, although
        // setIndicatorVisiable may already have changed the field model.
        if(rl_map==null){
            return;
        }
        if (model == 1) {//地图
            rl_map.setVisibility(View.VISIBLE);
        } else {
            rl_map.setVisibility(View.GONE);
        }
        // Fetches data for the mode stored in the field model, which matches the parameter only
        // when the call comes through setIndicatorVisiable.
        getMapDatas();
    }

    /**
     * In map mode this requests markers with the current page, which may be above 1 after
     * load-more. In list mode it resets page to 1 and reloads the first list page.
     */
    public void getMapDatas() {
        if (orderListPresenter != null) {
            if (model == 1) {
                orderListPresenter.getMapDatas(page, count, "4", null, null, key, null);
            } else {
                page = 1;
                orderListPresenter.getHomeOrderList(1, count, "4", key);
            }
        }
    }

    /**
     * Prepares the WebView for the local map page: JavaScript and DOM storage on, zoom allowed
     * without on-screen buttons, and a default zoom chosen from screen density. The load hook and
     * the JS bridge are attached before loadUrl, so the first load already sees them.
     */
    private void initWebView() {
        WebSettings webSettings = mapWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);

        WebView.setWebContentsDebuggingEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕大小
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // 240, 320 and 213 dpi zoom FAR, 120 zooms CLOSE, and 160 or any other density zooms
        // MEDIUM; for example, a 480 dpi screen falls to MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // The mixed-content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mapWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Records that the page has finished loading at least once; nothing in this class
                // resets it.
                if (!webViewLoadOk) {
                    webViewLoadOk = true;
                }
                // Markers that arrived before the page could take them are sent again.
                setMarks(meachantBeans);
            }
        });
        // Exposed to the page as "android". The page passes a marker position that onMarkClicked uses
        // as an index into meachantBeans.
        mapWebView.addJavascriptInterface(new JsInteration(), "android");//3、注入js方法
        mapWebView.loadUrl("file:///android_asset/orderMap1.html");//1、加载h5 html 文件
    }

    /**
     * The location argument is not read. The page is simply reloaded, and onPageFinished then
     * resends the markers centred on the stored coordinates.
     */
    public void locationChange(Location location) {
        mapWebView.loadUrl("file:///android_asset/orderMap1.html");//1、加载h5 html 文件
    }

    public boolean webViewLoadOk = false;

    /**
     * 与js交互
     */
    public class JsInteration {
        /**
         * h5调用 显示点击的商家信息
         */
        @JavascriptInterface
        public void clickMark(int mark_pos) {
            // JavascriptInterface methods run on a WebView background thread, so the tap is posted
            // to a view to reach the UI thread before any view is touched.
            rl_map.post(new Runnable() {
                @Override
                public void run() {
                    onMarkClicked(mark_pos);
                }
            });
        }

    }

    @Override
    public void getMapDatasResult(OrderHomeListMapResult result) {
        // Code 1 means success: the sheet is closed, the merchant list is replaced and the markers
        // are redrawn. Any other code shows the server message. The empty-data message appears
        // only in map mode and only when BaseApplication.homePositon is 3.
        if (result.getCode() == 1) {
            if (mBottomSheetBehavior != null) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            meachantBeans = result.getData().getList();
            setMarks(result.getData().getList());
            if (model == 1) {
                if (BaseApplication.homePositon == 3) {
                    if (meachantBeans == null || meachantBeans.size() == 0) {
                        showMessage("暂无数据");
                    }
                }
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * 打标记点
     */
    private void setMarks(List<OrderHomeListMapResult.MeachantBean> marks) {
        OrderLngLatModel orderLngLatModel = new OrderLngLatModel();
        // The fallbacks are strings, so the stored values must be strings too, or the cast fails.
        String longitude = (String) SPUtils.get("longitude", "115.849364");
        String latitude = (String) SPUtils.get("latitude", "28.689040");
        orderLngLatModel.setCenterLng(longitude);
        orderLngLatModel.setCenterLat(latitude);
        orderLngLatModel.setPoints(marks);
        orderLngLatModel.setType(4);
        String str = new Gson().toJson(orderLngLatModel, OrderLngLatModel.class);
        RDZLog.i("WebView 页面加载完成 上传字符串：" + str);
        mapWebView.evaluateJavascript("showMarks(" + new Gson().toJson(str) + ")", null);
    }

    /**
     * mark_pos must be a valid index into the current meachantBeans, because the page derives it
     * from the points it was last sent. The header shows the merchant's name, cancelled-order
     * count and total, and then this merchant alone is flagged clicked before the markers are
     * redrawn.
     */
    private void onMarkClicked(int mark_pos) {
        curMapPos = mark_pos;
        //弹出列表
        List<OrderHomeListResult.ListBean> orders = meachantBeans.get(mark_pos).getOrder();
        // The title is the address name followed by the merchant name in full-width parentheses,
        // prefixed by the delivery code when one is present; for example, code A1, address X and
        // merchant Y give A1X（Y）.
        String name = TextUtils.isEmpty(meachantBeans.get(mark_pos).getDelivery_code()) ?
                meachantBeans.get(mark_pos).getAddress_name() + "（" + meachantBeans.get(mark_pos).getMerchant_name() + "）" :
                meachantBeans.get(mark_pos).getDelivery_code() + meachantBeans.get(mark_pos).getAddress_name() + "（" + meachantBeans.get(mark_pos).getMerchant_name() + "）";
        tv_name_map.setText(name);
        tv_order_num_map.setText("已取消" + meachantBeans.get(mark_pos).getOrder_count() + "笔订单");
        tv_amount_map.setText("￥" + meachantBeans.get(mark_pos).getTotal_amount());
        for (int i = 0; i < meachantBeans.size(); i++) {
            meachantBeans.get(i).setClicked(0);
        }
        meachantBeans.get(mark_pos).setClicked(1);
        setMarks(meachantBeans);
        // With no orders the header texts and highlight still change, but the sheet keeps its
        // current state and its list keeps the previous merchant's orders.
        if (orders != null && orders.size() > 0) {
            stroeOrderMapAdapter.updateListView(orders, 4);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * 订单
     */
    public void initMapRecyclerView() {
        // Must run before any marker tap, because onMarkClicked uses stroeOrderMapAdapter and
        // mBottomSheetBehavior.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcvTask.setLayoutManager(linearLayoutManager);
        stroeOrderMapAdapter = new StroeOrderMapAdapter2(getActivity());
        rcvTask.setAdapter(stroeOrderMapAdapter);
        // Both callback methods are empty, so taps inside the sheet's order list do nothing here.
        stroeOrderMapAdapter.setWaiteConfirmOrderCallBack(new StroeOrderMapAdapter2.WaiteConfirmOrderCallBack() {
            @Override
            public void onDetail(int type, int postion) {

            }

            @Override
            public void onSel(int type, int postion) {

            }
        });
    }

    @Override
    protected void initView() {
        srl.setOnRefreshListener(refreshLayout -> {
            if (orderListPresenter != null) {
                page = 1;
                orderListPresenter.getHomeOrderList(page, count, "4", key);
            }
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            if (orderListPresenter != null) {
                page++;
                orderListPresenter.getHomeOrderList(page, count, "4", key);
            }
        });
        setReloadInterface(() -> {
            if (orderListPresenter != null) {
                page = 1;
                orderListPresenter.getHomeOrderList(page, count, "4", key);
            }
        });
        //地图
        initWebView();
        initMapRecyclerView();
        // The sheet starts hidden. The callback below fires on every move to STATE_HIDDEN, whether
        // from a drag, the close button or a new map result, and resets curMapPos and all
        // highlights.
        mBottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet1);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                RDZLog.i("onStateChanged：" + newState);
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    curMapPos = -1;
                    // The null check covers a map result whose list was null.
                    for (int i = 0; meachantBeans != null && i < meachantBeans.size(); i++) {
                        meachantBeans.get(i).setClicked(0);
                    }
                    setMarks(meachantBeans);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                RDZLog.i("onSlide：" + slideOffset);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView_employee.setLayoutManager(linearLayoutManager);
        cancelOrderAdapter = new CancelOrderAdapter(getActivity());
        recyclerView_employee.setAdapter(cancelOrderAdapter);

    }

    /**
     * Runs on the main thread. Only events of type 10087 act, by calling autoRefresh, which fires
     * the refresh listener set in initView and so reloads page 1. Any exception inside is caught
     * and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        try {
            if (getActivity() == null || event == null)
                return;
            if (event.getType() == 10087) {
                if (srl != null)
                    srl.autoRefresh();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Reloads list page 1 and the map data together, whatever the current mode, both using page 1
     * and the current key.
     */
    public void refreshServiceData() {
        if (orderListPresenter != null) {
            page = 1;
            orderListPresenter.getHomeOrderList(page, count, "4", key);
            orderListPresenter.getMapDatas(page, count, "4", null, null, key, null);
        }
    }

    /**
     * Storing the key makes later refreshes and load-more requests keep this filter.
     */
    public void refreshServiceDataByKey(String key) {
        this.key = key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        if (orderListPresenter != null) {
            orderListPresenter.getHomeOrderList(page, count, "4", key);
        }
    }

    @Override
    public void getHomeOrderList(OrderHomeListResult result) {
        srl.finishRefresh();
        if (result.getCode() == 1) {
            if (onCancelCallBack != null)
                onCancelCallBack.onShowNum(result.getData().getNum0(), result.getData().getNum1(), result.getData().getNum2());
            // A full page means there may be more: with count 20, a page of 20 rows keeps
            // load-more on, while 19 rows or a null list end it.
            boolean isNext = result.getData().getList() == null ? false : (result.getData().getList().size() >= count);
            if (!isNext) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                srl.setEnableLoadMore(true);
            }

            if (page == 1) {
                srl.finishRefresh();
                cancelOrderAdapter.updateListView(result.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                cancelOrderAdapter.updateListView(result.getData().getList(), true);
            }
        } else {
            // A failed load-more rolls page back, so the next attempt asks for the same page
            // again; for example, page 3 fails, page returns to 2, and the next pull requests 3.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                page--;
                srl.finishLoadMore();
            }
        }
    }

    /**
     * This and the following HomeOrderView callbacks are empty; the fragment reacts to list and
     * map results alone.
     */
    @Override
    public void getConfirmOrderResult(BaseResult result) {

    }

    @Override
    public void getSendActionResult(BaseResult result) {

    }

    @Override
    public void getModleResult(TempResult result) {

    }

    @Override
    public void getPatchComplete(BaseResult result) {

    }

    @Override
    public void getPatchDelivery(BaseResult result) {

    }

    @Override
    public void getSingeChangeResult(BaseResult result) {

    }

    @Override
    public void sendAllResult(BaseResult result) {

    }

    @Override
    public void getPsUserList(HomeEmpResult homeEmpResult) {

    }

    @Override
    public void getStashList(StashListResult result) {

    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_store_cancel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
