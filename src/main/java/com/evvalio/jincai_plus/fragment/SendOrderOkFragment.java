/*
 * Shows orders of a single status (the code "3" passed to every presenter query) in two modes: a
 * paged, pull-to-refresh list, and a map drawn by a local HTML page inside a WebView. The injected
 * presenter runs the queries and calls back into the HomeOrderView methods here. List results fill
 * sendOrderAdapter. Map results are turned into JSON and pushed into the page through showMarks,
 * and marker taps come back through a JavaScript bridge that opens a bottom sheet with that
 * merchant's orders. Both modes share selListDate, allSel and the bottom-bar counter, and a
 * selection may only hold orders with one merchant name. Confirm joins the selected ids and
 * fetches templates for the first order's merchant.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StroeOrderMapAdapter2;
import com.evvalio.jincai_plus.adapter.WaiteSendOrderAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.OrderLngLatModel;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 待配送
 */
public class SendOrderOkFragment extends BaseOutOrderFragment implements HomeOrderView {
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_bottom_sheet1)
    LinearLayout ll_bottom_sheet1;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.mapWebView)
    WebView mapWebView;
    @BindView(R.id.rl_map)
    CoordinatorLayout rl_map;
    @BindView(R.id.tv_name_map)
    TextView tv_name_map;
    @BindView(R.id.tv_order_num_map)
    TextView tv_order_num_map;
    @BindView(R.id.tv_amount_map)
    TextView tv_amount_map;
    @BindView(R.id.rcvTask)
    RecyclerView rcvTask;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    @BindView(R.id.viewTemp1)
    View viewTemp1;

    /**
     * Adapter for the bottom-sheet list that shows the tapped marker's orders; it is created in
     * initMapRecyclerView and reused for every marker.
     */
    private StroeOrderMapAdapter2 stroeOrderMapAdapter;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private WaiteSendOrderAdapter sendOrderAdapter;
    /**
     * Drives ll_bottom_sheet1. It is created in initView, so calls that can run earlier check it
     * for null first.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Set by inject() in onCreate. Every caller checks it for null because some callbacks may fire
     * before injection or attachment.
     */
    @Inject
    HomeOrderListPresenter orderListPresenter;
    /**
     * One-based page index of the list. Refresh and reload set it back to 1, load-more
     * pre-increments it, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Page size. A reply holding at least this many rows is taken to mean another page may exist.
     */
    private static final int count = 20;
    /**
     * Search key sent with every list and map query. It is null until refreshServiceDataByKey sets
     * it, and refresh and load-more keep reusing it.
     */
    private String key;
    /**
     * Rider list from the last getPsUserList result; showPopu reads picked rows from it by
     * position.
     */
    private List<HomeEmpResult.ListBean> listBeans;
    /**
     * Position in sendOrderAdapter of the order whose rider is being changed; -1 means none.
     * getSingeChangeResult sets it back to -1 after every reply.
     */
    private int clikPos = -1;
    /**
     * Selected orders for the active mode. It holds the adapters' own bean objects, so each bean's
     * sel flag is kept in step with membership here.
     */
    private List<OrderHomeListResult.ListBean> selListDate = new ArrayList<>();
    /**
     * True only while every row of the active adapter is selected; it picks the check icon and
     * decides whether the select-all tap turns selection on or off.
     */
    private boolean allSel = false;
    /**
     * Selected order ids joined with '|', rebuilt on each confirm tap and later handed to
     * expordTel or showDialog.
     */
    private String ids = "";
    private OnOrderWaiteCallBack onOrderWaiteCallBack;
    /**
     * 0 for list mode, 1 for map mode; it decides which adapter the select and confirm handlers
     * act on.
     */
    private int model;
    private int clickPos = -1;
    /**
     * Index in meachantBeans of the marker whose sheet is open, or -1 when the sheet is hidden or
     * no marker has been tapped.
     */
    private int curMapPos = -1;
    /**
     * Latest merchant list from the map query. onPageFinished re-sends it, so data that arrives
     * before the page has loaded is still drawn.
     */
    private List<OrderHomeListMapResult.MeachantBean> meachantBeans = new ArrayList<>();


    public void setOnOrderWaiteCallBack(OnOrderWaiteCallBack onOrderWaiteCallBack) {
        this.onOrderWaiteCallBack = onOrderWaiteCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_store_waite_send;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在Component中绑定Module
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // The registration lasts the whole fragment life and is matched by the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Maps the indicator flag to a mode: show=true gives the list (0) and false gives the map (1);
     * toggleModel then switches views and reloads.
     */
    public void setIndicatorVisiable(boolean show) {

        model = 0;
        if (!show) {
            model = 1;//地图
        } else {
            model = 0;//列表
        }
        toggleModel(model);
    }

    /**
     * Returns before loading anything when the views are not bound yet (rl_map null). Otherwise it
     * shows the map container only for mode 1 and refetches data for the new mode.
     */
    public void toggleModel(int model) {
        if (rl_map == null) {
            return;
        }
        if (model == 1) {
            rl_map.setVisibility(View.VISIBLE);
        } else {
            rl_map.setVisibility(View.GONE);
        }
        getMapDatas();
    }

    /**
     * Map mode fetches with the current page. List mode first sets page to 1 and reloads the first
     * page, so switching back to the list always starts from the top.
     */
    public void getMapDatas() {
        if (orderListPresenter != null) {
            if (model == 1) {
                orderListPresenter.getMapDatas(page, count, "3", null, null, key, null);
            } else {
                page = 1;
                orderListPresenter.getHomeOrderList(1, count, "3", key);
            }
        }
    }

    /**
     * Becomes true once the map page has finished loading. Until then setMarks returns at once,
     * because showMarks does not exist in the page yet.
     */
    private boolean webViewLoadOk = false;

    /**
     * Configures the map WebView, installs the "android" bridge and loads the bundled page;
     * initView calls it once.
     */
    private void initWebView() {
        WebSettings webSettings = mapWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false);    //设置是否显示缩放工具
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //缩放操作
        // 设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // A static setting, so it turns on remote debugging for every WebView in the process, not
        // only this one.
        WebView.setWebContentsDebuggingEnabled(true);


        //根据屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Mixed-content mode exists only from API 21; it lets the page load both secure and
        // insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Each finished load, the first and any reload from locationChange, marks the page ready
        // and redraws the latest meachantBeans.
        mapWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!webViewLoadOk) {
                    webViewLoadOk = true;
                }
                setMarks(meachantBeans);
            }
        });

        // Exposes JsInteration to page scripts as the global object "android", so the page can
        // call android.clickMark(index).
        mapWebView.addJavascriptInterface(new JsInteration(), "android");
        mapWebView.loadUrl("file:///android_asset/orderMap1.html");
    }

    /**
     * Reloads the page; onPageFinished then redraws the markers, and setMarks reads the map centre
     * from SPUtils.
     */
    public void locationChange(Location location) {
        mapWebView.loadUrl("file:///android_asset/orderMap1.html");
    }

    /**
     * On code 1 this hides the sheet, keeps the new merchant list and draws it. The "no data"
     * toast appears only in map mode and only when homePositon is 2; any other code shows the
     * server message.
     */
    @Override
    public void getMapDatasResult(OrderHomeListMapResult mapResult) {
        if (mapResult.getCode() == 1) {
            if (mBottomSheetBehavior != null) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            meachantBeans = mapResult.getData().getList();
            setMarks(mapResult.getData().getList());
            if ((model == 1) && BaseApplication.homePositon == 2) {
                if (meachantBeans == null || meachantBeans.size() == 0) {
                    showMessage("暂无数据");
                }
            }
        } else {
            showMessage(mapResult.getMsg());
        }
    }

    /**
     * Builds the marker payload: centre from SPUtils (the given defaults when nothing is stored),
     * the merchant points and type 3. It sends this as a JSON string to the page's showMarks and
     * does nothing before the page has loaded.
     */
    private void setMarks(List<OrderHomeListMapResult.MeachantBean> marks) {
        if (!webViewLoadOk) {
            return;
        }
        OrderLngLatModel orderLngLatModel = new OrderLngLatModel();
        // SPUtils returns Object, so these keys must hold Strings or the casts throw.
        String longitude = (String) SPUtils.get("longitude", "115.849364");
        String latitude = (String) SPUtils.get("latitude", "28.689040");
        orderLngLatModel.setCenterLng(longitude);
        orderLngLatModel.setCenterLat(latitude);
        orderLngLatModel.setPoints(marks);
        orderLngLatModel.setType(3);
        Gson gson = new Gson();
        String json = gson.toJson(orderLngLatModel, OrderLngLatModel.class);
        RDZLog.i("WebView 页面加载完成 上传字符串：" + json);
        // The JSON is encoded a second time so it becomes a quoted JavaScript string literal. For
        // example {"a":1} becomes showMarks("{\"a\":1}"), so the page receives a string it must
        // parse.
        String script = "showMarks(" + gson.toJson(json) + ")";
        // evaluateJavascript needs API 19. Older devices get a javascript: URL, where '%' is
        // written as %25 so URL decoding leaves the script unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            mapWebView.evaluateJavascript(script, null);
        } else {
            String url = "javascript:" + script.replace("%", "%25");
            mapWebView.loadUrl(url);
        }
    }

    /**
     * Bridge object called by page script when a marker is tapped. Bridge calls arrive off the UI
     * thread, so clickMark posts to rl_map before any view is touched.
     */
    public class JsInteration {
        @JavascriptInterface
        public void clickMark(final int mark_pos) {
            rl_map.post(new Runnable() {
                @Override
                public void run() {
                    onMarkClicked(mark_pos);
                }
            });
        }

    }

    /**
     * mark_pos must be a valid index into meachantBeans as last sent to the page. The method
     * rebuilds the selection from this merchant's orders that are already flagged sel, marks only
     * this marker as clicked and redraws, fills the header, and opens the sheet.
     */
    private void onMarkClicked(int mark_pos) {
        curMapPos = mark_pos;
        if (selListDate != null) {
            selListDate.clear();
            for (int i = 0; i < meachantBeans.get(mark_pos).getOrder().size(); i++) {
                if (meachantBeans.get(mark_pos).getOrder().get(i).isSel()) {
                    selListDate.add(meachantBeans.get(mark_pos).getOrder().get(i));
                }
            }
        }
        for (int i = 0; i < selListDate.size(); i++) {
            // Copies the tapped merchant's id, name, address and city onto each selected order,
            // because confirm and the one-merchant check read these fields from the selected
            // orders.
            selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
            selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
            selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
            selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
        }
        // Clears every marker's clicked flag before setting this one, so at most one marker is
        // drawn as active.
        for (int i = 0; i < meachantBeans.size(); i++) {
            meachantBeans.get(i).setClicked(0);
        }
        meachantBeans.get(mark_pos).setClicked(1);
        setMarks(meachantBeans);
        String name = "";
        List<OrderHomeListResult.ListBean> rows = meachantBeans.get(mark_pos).getOrder();
        // Title with a delivery code: code "A1", address "X" and merchant "Y" give "A1X（Y）".
        // Without a code the result is "X（Y）".
        if (!TextUtils.isEmpty(meachantBeans.get(mark_pos).getDelivery_code())) {
            name = meachantBeans.get(mark_pos).getDelivery_code() + meachantBeans.get(mark_pos).getAddress_name() + "（" + meachantBeans.get(mark_pos).getMerchant_name() + "）";
        } else {
            name = meachantBeans.get(mark_pos).getAddress_name() + "（" + meachantBeans.get(mark_pos).getMerchant_name() + "）";
        }
        tv_name_map.setText("" + name);
        tv_order_num_map.setText("共" + meachantBeans.get(mark_pos).getOrder_count() + "笔订单");
        tv_amount_map.setText("￥" + meachantBeans.get(mark_pos).getTotal_amount());
        // The sheet opens only when the merchant has orders; otherwise it stays in its current
        // state and the header alone changes.
        if (null != rows && rows.size() > 0) {
            stroeOrderMapAdapter.updateListView(rows, 3);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }


    /**
     * Builds the sheet's order list. Its selection callback applies the same rules as the
     * list-mode callback, but to the sheet's rows.
     */
    public void initMapRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTask.setLayoutManager(manager);
        stroeOrderMapAdapter = new StroeOrderMapAdapter2(getActivity());
        rcvTask.setAdapter(stroeOrderMapAdapter);
        stroeOrderMapAdapter.setWaiteConfirmOrderCallBack(new StroeOrderMapAdapter2.WaiteConfirmOrderCallBack() {
            @Override
            public void onSel(int id, int pos) {
                // One-merchant rule: a tap is refused with a toast when the row's merchant_name
                // differs from the first selected order's. For example, if "A" is selected, a tap
                // on a "B" row changes nothing.
                if (selListDate.size() != 0) {
                    String merchant_name = selListDate.get(0).getMerchant_name();
                    if (!stroeOrderMapAdapter.dataBeanList.get(pos).getMerchant_name().equals(merchant_name)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                }
                // The row's sel flag and its membership in selListDate are toggled together, so
                // the two stay in step.
                if (stroeOrderMapAdapter.dataBeanList.get(pos).isSel()) {
                    stroeOrderMapAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(stroeOrderMapAdapter.dataBeanList.get(pos));
                } else {
                    stroeOrderMapAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(stroeOrderMapAdapter.dataBeanList.get(pos));
                }
                // While a marker's sheet is open in map mode, merchant fields are stamped again on
                // every selected order, including the one just added.
                if (model == 1 && curMapPos != -1) {
                    for (int i = 0; i < selListDate.size(); i++) {
                        selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                        selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                        selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                        selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                    }
                }
                stroeOrderMapAdapter.notifyDataSetChanged();
                // allSel holds only for a non-empty full match: 3 of 3 rows selected gives true, 2
                // of 3 gives false, and 0 of 0 gives false.
                if (selListDate.size() != 0 && selListDate.size() == stroeOrderMapAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
            }

            @Override
            public void onDetail(int id, int pos) {

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //将UI view注入进来
        if (null != orderListPresenter) {
            // Presenter results are delivered only after this attach, so the HomeOrderView
            // callbacks below depend on it.
            orderListPresenter.attachView(this);
        }
        // Retry from the error page: it goes back to page 1 and requests the first list page.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                if (null != orderListPresenter) {
                    page = 1;
                    orderListPresenter.getHomeOrderList(page, count, "3", key);
                }
            }
        });
        //关闭
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭详情菜单
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

    }

    /**
     * Wires the list, refresh, bottom sheet, WebView, map list, select-all and confirm; it needs
     * the bound views, which it uses without null checks.
     */
    @Override
    protected void initView() {
        // A pull-to-refresh always starts over at page 1; getHomeOrderList then replaces the rows
        // and clears the selection.
        srl.setOnRefreshListener((refreshLayout) -> {
            if (null != orderListPresenter) {
                page = 1;
                orderListPresenter.getHomeOrderList(1, count, "3", key);
            }
        });
        // Load-more asks for the next page by pre-incrementing page; a failed reply rolls it back
        // in getHomeOrderList.
        srl.setOnLoadMoreListener((refreshLayout) -> {
            if (null != orderListPresenter) {
                orderListPresenter.getHomeOrderList(++page, count, "3", key);
            }
        });
        setReloadInterface(() -> {
            if (null != orderListPresenter) {
                page = 1;
                orderListPresenter.getHomeOrderList(1, count, "3", key);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        sendOrderAdapter = new WaiteSendOrderAdapter(getActivity());
        recyclerView_employee.setAdapter(sendOrderAdapter);
        /**
         *  初始化BottomSheetBehavior
         */
        mBottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet1);
        // The sheet starts hidden and is opened only by a marker tap that has orders.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        //设置回调
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                RDZLog.i("onStateChanged：" + newState);
                //隐藏时取消地图标记的选中状态
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // With curMapPos at -1, the select handlers stop stamping the closed
                    // merchant's fields onto selected orders.
                    curMapPos = -1;
                    // The null check sits in the loop condition because meachantBeans is replaced
                    // by the server list, which may be null.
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
        initWebView();
        initMapRecyclerView();

        // List-mode selection applies the same one-merchant rule, toggle and allSel update as the
        // sheet's callback, but to sendOrderAdapter rows.
        sendOrderAdapter.setWaiteSendOrderCallBack(new WaiteSendOrderAdapter.WaiteSendOrderCallBack() {

            @Override
            public void onSel(int id, int pos) {
                if (selListDate.size() != 0) {
                    String merchant_name = selListDate.get(0).getMerchant_name();
                    if (!sendOrderAdapter.dataBeanList.get(pos).getMerchant_name().equals(merchant_name)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                }
                if (sendOrderAdapter.dataBeanList.get(pos).isSel()) {
                    sendOrderAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(sendOrderAdapter.dataBeanList.get(pos));
                } else {
                    sendOrderAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(sendOrderAdapter.dataBeanList.get(pos));
                }
                if (model == 1 && curMapPos != -1) {
                    for (int i = 0; i < selListDate.size(); i++) {
                        selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                        selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                        selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                        selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                    }
                }
                sendOrderAdapter.notifyDataSetChanged();
                if (selListDate.size() != 0 && selListDate.size() == sendOrderAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
            }

            @Override
            public void onDetail(int id, int pos) {

            }
        });
        // Toggles select-all for the active mode. It clears selListDate first and refills it only
        // when turning on: with 2 of 5 selected and allSel false, a tap selects all 5, and the
        // next tap clears all 5.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model == 1) {
                    // An empty or null sheet list returns before allSel or any flag changes.
                    if (stroeOrderMapAdapter.dataBeanList == null || stroeOrderMapAdapter.dataBeanList.size() == 0) {
                        return;
                    }
                    selListDate.clear();
                    if (allSel) {
                        allSel = false;
                    } else {
                        allSel = true;
                        selListDate.addAll(stroeOrderMapAdapter.dataBeanList);
                    }
                    if (model == 1 && curMapPos != -1) {
                        for (int i = 0; i < selListDate.size(); i++) {
                            selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                            selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                            selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                            selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                        }
                    }
                    for (OrderHomeListResult.ListBean bean : stroeOrderMapAdapter.dataBeanList) {
                        bean.setSel(allSel);
                    }
                    stroeOrderMapAdapter.notifyDataSetChanged();
                    img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    tv_total_num.setText("" + selListDate.size());
                } else {
                    if (sendOrderAdapter.dataBeanList == null || sendOrderAdapter.dataBeanList.size() == 0) {
                        return;
                    }
                    // In list mode, select-all is allowed only when every loaded row has the first
                    // row's merchant_name. For example, rows A, A, B show the toast and leave the
                    // selection as it was.
                    String merchant_name = sendOrderAdapter.dataBeanList.get(0).getMerchant_name();
                    boolean hasDifferent = false;
                    for (OrderHomeListResult.ListBean bean : sendOrderAdapter.dataBeanList) {
                        if (!bean.getMerchant_name().equals(merchant_name)) {
                            hasDifferent = true;
                        }
                    }
                    if (hasDifferent) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                    selListDate.clear();
                    if (allSel) {
                        allSel = false;
                    } else {
                        allSel = true;
                        selListDate.addAll(sendOrderAdapter.dataBeanList);
                    }
                    if (model == 1 && curMapPos != -1) {
                        for (int i = 0; i < selListDate.size(); i++) {
                            selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                            selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                            selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                            selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                        }
                    }
                    for (OrderHomeListResult.ListBean bean : sendOrderAdapter.dataBeanList) {
                        bean.setSel(allSel);
                    }
                    sendOrderAdapter.notifyDataSetChanged();
                    img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    tv_total_num.setText("" + selListDate.size());
                }
            }
        });
        // Confirm needs at least one selected order. It joins the ids with '|', so ids 12, 15 and
        // 20 give "12|15|20", and then needs the storage permission before fetching templates.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selListDate.size() == 0) {
                    showMessage("请先选择订单");
                } else {
                    // Reset before joining, so repeated taps do not append ids to the previous
                    // result.
                    ids = "";
                    for (OrderHomeListResult.ListBean bean : selListDate) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = bean.getId() + "";
                        } else {
                            ids = ids + "|" + bean.getId();
                        }
                    }

                    // From API 23 the storage permission is checked at runtime; without it, this
                    // tap only requests it (request code 122) and fetches no templates.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int permission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission == PackageManager.PERMISSION_GRANTED) {
                            if (null != orderListPresenter) {
                                showProgressDialog();
                                // Templates are asked for the first selected order's merchant_id;
                                // the one-merchant rule makes that the merchant of the whole
                                // selection.
                                orderListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id() + "");
                            }
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);
                        }
                    } else {
                        if (null != orderListPresenter) {
                            showProgressDialog();
                            orderListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id() + "");
                        }
                    }


                }
            }
        });
    }


    /**
     * Chooses the next step by template count: exactly one goes straight to expordTel with the
     * first order's address_name, several go to showDialog with the merchant name, and none shows
     * a message. Each path passes the ids built at confirm.
     */
    @Override
    public void getModleResult(TempResult tempResult) {
        hideProgressDialog();
        if (tempResult.getCode() == 1) {
            if (tempResult.getData() != null && tempResult.getData().size() > 0) {
                if (tempResult.getData().size() == 1) {
                    expordTel(selListDate.get(0).getAddress_name(), ids, tempResult.getData());
                } else {
                    showDialog(selListDate.get(0).getMerchant_name(), ids, tempResult.getData());
                }
            } else {
                showMessage("未设置发布单模板");
            }
        } else {
            showMessage(tempResult.getMsg());
        }
    }

    @Override
    public void getConfirmOrderResult(BaseResult baseResult) {

    }

    /**
     * Enters or leaves selection mode for the active mode. It first clears the previous selection,
     * then switches the adapter's selection display and shows or hides the bottom bar.
     */
    public void setSel(boolean isSel) {
        if (model == 1) {
            if (stroeOrderMapAdapter != null) {
                clearSleAllMap();
                stroeOrderMapAdapter.setSel(isSel);
            }
        } else {
            if (sendOrderAdapter != null) {
                clearSleAll();
                sendOrderAdapter.setSel(isSel);
            }
            if (srl != null) {
                // Pull-to-refresh is off while selecting, because a page-1 reload replaces the
                // rows and clears the selection through clearSleAll.
                srl.setEnableRefresh(!isSel);
            }
        }

        if (llBtmSel != null) {
            llBtmSel.setVisibility(isSel ? View.VISIBLE : View.GONE);
            viewTemp1.setVisibility(isSel ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears the list selection: empties selListDate, unflags every loaded row and resets the icon
     * and counter. It does nothing while the adapter or its list is null.
     */
    private void clearSleAll() {
        if (sendOrderAdapter != null && sendOrderAdapter.dataBeanList != null) {
            selListDate.clear();
            allSel = false;
            for (OrderHomeListResult.ListBean bean : sendOrderAdapter.dataBeanList) {
                bean.setSel(allSel);
            }
            sendOrderAdapter.notifyDataSetChanged();
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText("" + selListDate.size());
        }
    }

    /**
     * Same reset as clearSleAll, applied to the rows currently in the map sheet.
     */
    private void clearSleAllMap() {
        if (stroeOrderMapAdapter != null && stroeOrderMapAdapter.dataBeanList != null) {
            selListDate.clear();
            allSel = false;
            for (OrderHomeListResult.ListBean bean : stroeOrderMapAdapter.dataBeanList) {
                bean.setSel(allSel);
            }
            stroeOrderMapAdapter.notifyDataSetChanged();
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText("" + selListDate.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        try {
            if (getActivity() == null || event == null) {
                return;
            }
            if (event.getType() == 2
                    || event.getType() == 3
                    || event.getType() == 10087) {
                if (srl != null) srl.autoRefresh();
            }
            if (event.getType() == 4) {
                if (clikPos != -1
                        && sendOrderAdapter != null
                        && sendOrderAdapter.dataBeanList != null
                        && sendOrderAdapter.dataBeanList.size() > clickPos) {
                    sendOrderAdapter.dataBeanList.get(clikPos).setRider_name(event.getTag());

                    sendOrderAdapter.notifyDataSetChanged();
                }
            }

            // This runs for every non-null event while attached, whatever the mode, and sets page
            // to 1.
            if (orderListPresenter != null) {
                page = 1;
                orderListPresenter.getMapDatas(1, count, "3", null, null, key, null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reloads list page 1 and the map data together, so both modes are current. page is set to 1
     * first, so the map call also asks for page 1.
     */
    public void refreshServiceData() {
        if (orderListPresenter == null) {
            return;
        }
        page = 1;
        orderListPresenter.getHomeOrderList(1, count, "3", key);
        orderListPresenter.getMapDatas(page, count, "3", null, null, key, null);
    }

    /**
     * Stores the key first, so this reload and every later refresh or load-more use it.
     */
    public void refreshServiceDataByKey(String key) {
        this.key = key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        if (null != orderListPresenter) {
            orderListPresenter.getHomeOrderList(page, count, "3", key);
        }
    }

    /**
     * On code 1 this sends the three counts to the callback, enables load-more only after a full
     * page, replaces rows on page 1 (clearing the selection) and appends on later pages. On
     * failure, page 1 just stops refreshing, and a failed load-more decrements page so the next
     * try asks for the same page.
     */
    @Override
    public void getHomeOrderList(OrderHomeListResult orderHomeListResult) {
        // Stops the refresh spinner for any reply, success or failure, before the result is
        // examined.
        srl.finishRefresh();
        if (orderHomeListResult.getCode() == 1) {
            if (onOrderWaiteCallBack != null) {
                onOrderWaiteCallBack.onShowNum(
                        orderHomeListResult.getData().getNum0(),
                        orderHomeListResult.getData().getNum1(),
                        orderHomeListResult.getData().getNum2());
            }
            if (orderHomeListResult.getData().getList() != null
                    && orderHomeListResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                sendOrderAdapter.updateListView(orderHomeListResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                sendOrderAdapter.updateListView(orderHomeListResult.getData().getList(), true);
                // allSel survives an append only if the selection still covers every row. For
                // example, 20 of 20 selected plus 20 new rows gives 20 != 40, so allSel becomes
                // false.
                allSel = allSel && selListDate.size() == sendOrderAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    /**
     * On success this keeps the rider list and opens the picker; otherwise it shows the server
     * message.
     */
    @Override
    public void getPsUserList(HomeEmpResult homeEmpResult) {
        hideProgressDialog();
        if (homeEmpResult.getCode() == 1) {
            listBeans = homeEmpResult.getData().getList();
            showPopu();
        } else {
            showMessage(homeEmpResult.getMsg());
        }
    }

    /**
     * Shows the rider picker at the bottom. The picked rider's id is sent with the id of the order
     * at clikPos, which must be a valid position in sendOrderAdapter.
     */
    private void showPopu() {
        IndustryPopupWindow popupWindow = new IndustryPopupWindow(getActivity(), 0, listBeans);
        popupWindow.showAtLocation(recyclerView_employee,
                Gravity.BOTTOM, 0, 0);
        popupWindow.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int pos, String name) {
                showProgressDialog();
                int id = listBeans.get(pos).getId();
                MyLog.i("点击了id：" + listBeans.get(pos).getId());
                MyLog.i("点击了：" + name);
                if (null != orderListPresenter) {
                    showProgressDialog();
                    orderListPresenter.getSingeChange(sendOrderAdapter.dataBeanList.get(clikPos).getId() + "", id);
                }
            }
        });
    }

    /**
     * On success this reloads the active mode: map mode hides the sheet and refetches the markers,
     * and list mode auto-refreshes. clikPos is reset whether the call succeeded or not.
     */
    @Override
    public void getSingeChangeResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            showMessage("操作成功");
            if (model == 1) {
                //关闭详情菜单
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                getMapDatas();
            } else {
                srl.autoRefresh();
            }
        } else {
            showMessage(baseResult.getMsg());
        }
        clikPos = -1;
    }

    @Override
    public void sendAllResult(BaseResult baseResult) {

    }

    @Override
    public void getPatchDelivery(BaseResult baseResult) {
    }

    @Override
    public void getPatchComplete(BaseResult baseResult) {

    }

    @Override
    public void getSendActionResult(BaseResult baseResult) {

    }

    @Override
    public void getStashList(StashListResult stashListResult) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives num0, num1 and num2, in that order, after each successful list load.
     */
    public interface OnOrderWaiteCallBack {
        void onShowNum(int count0, int count1, int count2);
    }
}
