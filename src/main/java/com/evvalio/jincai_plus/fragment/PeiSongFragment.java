/*
 * Shows delivery tasks in a bottom-sheet list over a map page loaded into a WebView, and lets the
 * user start a delivery, reassign an order to another courier, open navigation or details, or
 * scan. A list request through the injected presenter returns in getListResult, which fills the
 * adapter and sizes the sheet, then chains an all-orders request whose result getListAllResult
 * turns into JSON markers for the map page. The page calls back into clickMark with a marker index
 * into orderListAll. Row actions share clickPos, stash_id and lazily cached warehouse and courier
 * lists across async callbacks, and successful actions post HomeActionEvent, which this fragment
 * also receives to reload.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.PeiSongOrderDetailActivity;
import com.evvalio.jincai_plus.activity.ScanMarkActivity;
import com.evvalio.jincai_plus.adapter.DistriPeiSongAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.model.DistriPeiSongResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.LngLatListModel;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.DistriPeiSongPresenter;
import com.evvalio.jincai_plus.pview.DistriPeiSongView;
import com.evvalio.jincai_plus.utils.BaiduMapLocationUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: most result callbacks first hide the progress dialog shown before
 * their request, then branch on a result code of 1 for success.
 */
public class PeiSongFragment extends BaseFragment implements DistriPeiSongView {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; it only has to
     * differ from this fragment's other request codes.
     */
    private static final int PERMISSION_CODE_TO_SECOND = 18;
    /**
     * Filled in onCreate through the activity component; every call site checks it for null before
     * making a request.
     */
    @Inject
    DistriPeiSongPresenter peiSongPresenter;

    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Adapter position of the row whose action is in progress, or -1 for none; set on a row click
     * and read later by the async result callbacks to find that row, then reset after success.
     */
    private int clickPos = -1;

    @BindView(R.id.ll_bottom_sheet1)
    LinearLayout ll_bottom_sheet1;
    @BindView(R.id.mapWebView)
    WebView mapWebView;
    @BindView(R.id.llList)
    LinearLayout llList;
    @BindView(R.id.ll_bottom_sheet_empty)
    LinearLayout ll_bottom_sheet_empty;

    @BindView(R.id.rlRefresh)
    RelativeLayout rlRefresh;

    @BindView(R.id.rlCurrentLocation)
    RelativeLayout rlCurrentLocation;

    @BindView(R.id.viewTemp1)
    View viewTemp1;

    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;

    @BindView(R.id.tvNum3)
    TextView tvNum3;

    @BindView(R.id.rcvTask)
    RecyclerView rcvTask;

    @BindView(R.id.imgScan)
    ImageView imgScan;

    private DistriPeiSongAdapter peiSongAdapter;
    /**
     * Orders sent to the map as marker points; the index the page passes to clickMark is a
     * position in this list, so its order must match the points in the JSON.
     */
    private List<DistriPeiSongResult.ListBean> orderListAll = new ArrayList<>();
    /**
     * Reused on each refresh: cleared, refilled from the response and handed to the adapter, so
     * the adapter's data is this same list.
     */
    private List<DistriPeiSongResult.ListBean> orderWaite = new ArrayList<>();
    /**
     * Courier list, loaded on the first reassign click and then reused; it is also handed to the
     * detail screen, where it is null if never loaded.
     */
    private List<HomeEmpResult.ListBean> listBeans;

    /**
     * Warehouses, loaded on the first start-delivery click and replaced by getStashList; an empty
     * list sends the next click back to the server.
     */
    private List<StashListResult.ListBean> stashList = new ArrayList<>();

    /**
     * Zero means no warehouse is chosen; the warehouse dialog's OK button refuses to send while it
     * is 0.
     */
    private int stash_id; //出货仓库id
    private int store_city;//获取店铺所在城市id

    /**
     * Page and count never change here, so every list request asks for page 1 with up to 200
     * orders.
     */
    private int page = 1;
    private static final int count = 200;

    /**
     * Sent with every list request and never reassigned in this class.
     */
    private int type = 1;

    /**
     * Set by the first onPageFinished; getListAllResult uses it to call the page's script directly
     * instead of reloading, and a failed all-orders request clears it again.
     */
    public boolean webViewLoadOk = false;

    /**
     * Lets the host receive today's order count each time the all-orders request succeeds.
     */
    public interface OnTabDayCallBack {
        void onTabDay(int todayNum);
    }

    private OnTabDayCallBack onTabDayCallBack;

    public void setOnTabDayCallBack(OnTabDayCallBack onTabDayCallBack) {
        this.onTabDayCallBack = onTabDayCallBack;
    }

    /**
     * Injection must run here, before onActivityCreated attaches the presenter and makes the first
     * request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component has to be created before it can be fetched and used to inject
        // this fragment.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_peisong;
    }

    /**
     * Order matters: EventBus and the presenter are hooked up before any request is sent, the list
     * and its click handlers are set up next, and the WebView is initialized last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        if (peiSongPresenter != null) {
            peiSongPresenter.attachView(this);
        }
        // from() needs ll_bottom_sheet1 to carry a BottomSheetBehavior inside a CoordinatorLayout
        // and throws otherwise; the behavior is resized later in getListResult.
        mBottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet1);

        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the static flag keeps onResume from refetching when the user returns
                // from the scanner; the next HomeActionEvent sets it back.
                needNewDate = false;
                toScan();
            }
        });
        rlCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading the asset page fires onPageFinished again, which pushes the stored
                // centre and current markers through setMarks.
                mapWebView.loadUrl("file:///android_asset/peisongMap.html");
            }
        });

        // Retry from the error page: shows the loading state and requests the list again.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                if (peiSongPresenter == null) {
                    return;
                }
                setPageState(PageState.LOADING);
                peiSongPresenter.getDistriPeiSongList(page, count, type);
            }
        });
        rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (peiSongPresenter == null) {
                    return;
                }
                // The dialog stays up through both chained requests and is hidden in getListResult
                // on failure or in getListAllResult.
                showProgressDialog();
                peiSongPresenter.getDistriPeiSongList(page, count, type);
            }
        });

        setPageState(PageState.LOADING);
        peiSongAdapter = new DistriPeiSongAdapter(getContext());
        rcvTask.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcvTask.setAdapter(peiSongAdapter);
        peiSongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // Start delivery: pick the first warehouse in the store's city and confirm, or
                    // let the user choose one; if no warehouses are cached yet, fetch them and
                    // getStashList continues the same flow using clickPos.
                    case R.id.tv_peisong:
                        store_city = peiSongAdapter.getData().get(position).getCity();
                        clickPos = position;
                        // Example: store city 5 with warehouses {id 11, city 3} and {id 12, city
                        // 5} gives stash_id 12 and the confirm dialog; with no city match the
                        // choose dialog is shown instead.
                        if (stashList != null && stashList.size() != 0) {
                            boolean flag = false;
                            for (int i = 0; i < stashList.size(); i++) {
                                if (store_city == stashList.get(i).getCity()) {
                                    flag = true;
                                    stash_id = stashList.get(i).getId();
                                    break;
                                }
                            }
                            if (flag) {
                                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                                dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                                dialog.setContent("");
                                dialog.setButton("开始配送", "稍后确认");
                                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                    @Override
                                    public void OnOkItemClick() {
                                        dialog.hide();
                                        if (peiSongPresenter == null) {
                                            return;
                                        }
                                        showProgressDialog();
                                        peiSongPresenter.sendMoreResult(peiSongAdapter.getData().get(position).getId(), "", stash_id);
                                    }

                                    @Override
                                    public void OnCancelItemClick() {
                                        dialog.hide();
                                    }
                                });
                            } else {
                                // Reset so a stash_id from an earlier row cannot be sent; the user
                                // must pick one before OK works.
                                stash_id = 0;
                                SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(getContext());
                                selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                                    @Override
                                    public void OnOkItemClick() {

                                        if (stash_id != 0) {
                                            selStashTipsDialog.hide();
                                            if (peiSongPresenter == null) {
                                                return;
                                            }
                                            showProgressDialog();
                                            peiSongPresenter.sendMoreResult(peiSongAdapter.getData().get(position).getId(), "", stash_id);
                                        } else {
                                            showMessage("请选择出货仓库！");
                                        }
                                    }

                                    @Override
                                    public void OnCancelItemClick() {
                                        selStashTipsDialog.hide();
                                    }

                                    @Override
                                    public void onSelStash() {
                                        // The picker lists the cached warehouses; confirming
                                        // stores the id for the OK button and shows the name in
                                        // the tips dialog.
                                        SelStashDialog selStashDialog = new SelStashDialog(getContext(), stashList);
                                        selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                            @Override
                                            public void onConfirmClick(int id, String name) {
                                                stash_id = id;
                                                selStashDialog.hide();
                                                selStashTipsDialog.setContent(name);
                                            }
                                        });
                                    }
                                });
                            }

                        } else {
                            if (peiSongPresenter == null) {
                                return;
                            }
                            showProgressDialog();
                            // Fetches up to 100 warehouses on page 1; getStashList then opens the
                            // right dialog for the row at clickPos.
                            peiSongPresenter.getStashList(1, 100, null, 0);
                        }
                        break;
                    // Reassign: opens the courier picker straight away when couriers are cached,
                    // otherwise loads them and getEmpListResult opens it.
                    case R.id.tv_change:
                        clickPos = position;
                        if (listBeans != null && listBeans.size() > 0) {
                            changeOrder();
                        } else {
                            if (peiSongPresenter == null) {
                                return;
                            }
                            showProgressDialog();
                            peiSongPresenter.getEmpListResult(1, 100);
                        }
                        break;
                    // Hands the order's address to a popup that offers map apps for navigation.
                    case R.id.tv_map:
                        //调用地图
                        BaiduMapLocationUtils.showSelImagePopwindow(getActivity(), peiSongAdapter.getData().get(position).getAddress());
                        break;
                    // Detail screen gets the order id and the courier list, which may be null if
                    // reassign was never used.
                    case R.id.rlDetail:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", peiSongAdapter.getData().get(position).getId());
                        bundle.putSerializable("empList", (Serializable) listBeans);
                        UIUtils.intentActivity(PeiSongOrderDetailActivity.class, bundle, getActivity());
                        break;
                }
            }
        });
        // Runs after the list is wired; the first page load calls setMarks while orderListAll may
        // still be empty, and markers are pushed again when the all-orders result arrives.
        initWebView();
    }

    /**
     * JavaScript is enabled because the asset page receives markers through showMarks and
     * showMarks2 and reports taps through window.android.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mapWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 是否使用WebView内置的缩放组件,由浮动在窗口上的缩放控制和手势缩放控制组成
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true); // 设置支持缩放
        webSettings.setDomStorageEnabled(true);

        // Default zoom follows the screen density bucket: 240, 320 and 213 dpi get FAR, 160
        // MEDIUM, 120 CLOSE; any other value, such as 480, falls to MEDIUM.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // 按屏幕密度设置默认缩放
        if (densityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // Mixed-content mode exists only from Lollipop on, hence the version check; it lets the
        // page load both http and https resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Every finished load, including reloads from the location button or locationChange,
        // pushes markers again through setMarks.
        mapWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后调用 js 方法传参
                if (!webViewLoadOk) {
                    webViewLoadOk = true;
                }
                setMarks();
            }
        });
        // Exposes JsInteration to the page as window.android.
        mapWebView.addJavascriptInterface(new JsInteration(), "android");


        mapWebView.loadUrl("file:///android_asset/peisongMap.html");
    }

    /**
     * 位置有变化时重新加载地图页面
     */
    public void locationChange(Location location) {
        // Checked because the host may call this before the view is bound; the new centre comes
        // from the stored longitude and latitude read in setMarks, not from the argument.
        if (mapWebView != null) {
            mapWebView.loadUrl("file:///android_asset/peisongMap.html");
        }
    }

    /**
     * Builds the payload from the stored centre, falling back to fixed default coordinates when
     * none are saved, plus every order in orderListAll, serializes it with Gson and passes it to
     * the page's showMarks.
     */
    private void setMarks() {
        String lgtude = (String) SPUtils.get("longitude", "115.849364");
        String latude = (String) SPUtils.get("latitude", "28.689040");

        LngLatListModel lngLatListModel = new LngLatListModel();
        lngLatListModel.setCenterLng(lgtude);
        lngLatListModel.setCenterLat(latude);
        lngLatListModel.setPoints(orderListAll);
        Gson gson = new Gson();
        String json = gson.toJson(lngLatListModel, LngLatListModel.class);
        RDZLog.i("WebView \u9875\u9762\u52a0\u8f7d\u5b8c\u6210 \u4e0a\u4f20\u5b57\u7b26\u4e32：" + json);

        callMapFunction("showMarks", json);
    }

    /**
     * The JSON text is run through Gson once more so it becomes a quoted, escaped JavaScript
     * string literal; for {"a":1} the script is showMarks("{\"a\":1}"), so the page receives a
     * string it must parse.
     */
    private void callMapFunction(String function, String json) {
        String script = function + "(" + new Gson().toJson(json) + ")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mapWebView.evaluateJavascript(script, null);
        } else {
            // Before KitKat the script goes through a javascript: URL, which is URL-decoded, so %
            // is escaped to %25 to keep sequences like %20 in the data intact.
            mapWebView.loadUrl("javascript:" + script.replace("%", "%25"));
        }
    }

    public class JsInteration {

        //在js中调用window.android.clickMark(pos)，就会调用此方法
        @JavascriptInterface
        public void clickMark(int mark_pos) {
            // The index refers to orderListAll; orders without both coordinates are ignored,
            // status 1 opens the detail screen, and statuses 2 and 3 only show a toast.
            RDZLog.i("\u70b9\u51fb\u4e86 mark_pos:" + mark_pos);
            clickPos = -1;
            if (!TextUtils.isEmpty(orderListAll.get(mark_pos).getLng()) && !TextUtils.isEmpty(orderListAll.get(mark_pos).getLat())) {
                if (orderListAll.get(mark_pos).getStatus() == 1) {
                    // Stops onResume from refetching when the user comes back from the detail
                    // screen.
                    needNewDate = false;
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", orderListAll.get(mark_pos).getId());
                    UIUtils.intentActivity(PeiSongOrderDetailActivity.class, bundle, getActivity());
                }
                if (orderListAll.get(mark_pos).getStatus() == 2) {
                    ToastUtil.getInstance(getContext(), orderListAll.get(mark_pos).getName() + "\n今日订单正在配送中").show();
                }
                if (orderListAll.get(mark_pos).getStatus() == 3) {
                    ToastUtil.getInstance(getContext(), orderListAll.get(mark_pos).getName() + "\n今日订单已完成配送").show();
                }
            }
        }
    }

    /**
     * Refetches on every resume unless a navigation just cleared needNewDate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && peiSongPresenter != null && needNewDate) {
            peiSongPresenter.getDistriPeiSongList(page, count, type);
        }
    }

    /**
     * Same guarded refetch as onResume, for the host to call when it wants fresh data.
     */
    public void getNewDatas() {
        if (getActivity() != null && peiSongPresenter != null && needNewDate) {
            peiSongPresenter.getDistriPeiSongList(page, count, type);
        }
    }

    /**
     * On success the clicked row is removed locally and the list is refetched only when fewer than
     * 3 rows remain; the posted type-5 event is also received by sendActionEvent here, which
     * requests the list again.
     */
    @Override
    public void sendMoreResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            peiSongAdapter.getData().remove(clickPos);
            peiSongAdapter.notifyDataSetChanged();
            if (peiSongPresenter != null && peiSongAdapter.getData().size() < 3) {
                peiSongPresenter.getDistriPeiSongList(page, count, type);
            }
            EventBus.getDefault().post(new HomeActionEvent(5));
            clickPos = -1;
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Handled exactly like sendMoreResult: remove the row at clickPos, refetch when under 3
     * remain, and post a type-5 event.
     */
    @Override
    public void backeGoodResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            peiSongAdapter.getData().remove(clickPos);
            peiSongAdapter.notifyDataSetChanged();
            if (peiSongPresenter != null && peiSongAdapter.getData().size() < 3) {
                peiSongPresenter.getDistriPeiSongList(page, count, type);
            }
            EventBus.getDefault().post(new HomeActionEvent(5));
            clickPos = -1;
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Caches the couriers so later reassign clicks skip the request, then opens the picker; an
     * empty list only shows a message.
     */
    @Override
    public void getEmpListResult(HomeEmpResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            listBeans = result.getData().getList();
            if (listBeans != null && listBeans.size() > 0) {
                //选择配送员
                changeOrder();
            } else {
                showMessage("暂无配送人员");
            }
        } else {
            showMessage(result.getMsg());
        }
    }


    /**
     * Shows the courier picker at the bottom of the screen; choosing one sends the order at
     * clickPos together with that courier's id.
     */
    private void changeOrder() {
        IndustryPopupWindow popupWindow = new IndustryPopupWindow(getActivity(), 0, listBeans);
        popupWindow.showAtLocation(rcvTask, Gravity.BOTTOM, 0, 0);
        popupWindow.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int pos, String name) {
                int id = listBeans.get(pos).getId();
                MyLog.i("点击了id：" + listBeans.get(pos).getId());
                MyLog.i("点击了：" + name);
                showProgressDialog();
                if (peiSongPresenter != null) {
                    peiSongPresenter.changeSendMoreResult(peiSongAdapter.getData().get(clickPos).getId(), "", id);
                }
            }
        });
    }

    /**
     * Success posts type 6, which is not among the types sendActionEvent reloads on, so the list
     * is refetched here directly; clickPos is reset whether or not the call succeeded.
     */
    @Override
    public void changeSendResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功！");
            EventBus.getDefault().post(new HomeActionEvent(6));
            if (peiSongPresenter != null) {
                peiSongPresenter.getDistriPeiSongList(page, count, type);
            }
        } else {
            showMessage(result.getMsg());
        }
        clickPos = -1;
    }

    /**
     * Copies the orders into orderWaite, toggles the empty view, sizes the sheet by row count and
     * then chains the all-orders request; on success the progress dialog stays up until
     * getListAllResult.
     */
    @Override
    public void getListResult(DistriPeiSongResult result) {
        if (result.getCode() == 1) {
            orderWaite.clear();
            for (DistriPeiSongResult.ListBean productModel : result.getData().getList()) {
                orderWaite.add(productModel);
            }
            if (orderWaite != null && orderWaite.size() > 0) {
                ll_bottom_sheet_empty.setVisibility(View.GONE);
                ll_bottom_sheet1.setVisibility(View.VISIBLE);
                peiSongAdapter.setNewData(orderWaite);
                // One row: sheet expanded with the spacer shown; two rows: expanded with a 229dp
                // peek; three or more: a 229dp peek and a sheet three quarters of the screen tall.
                if (orderWaite.size() > 1) {
                    viewTemp1.setVisibility(View.GONE);
                    if (result.getData().getList().size() == 2) {

                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED); //完全展开
                        mBottomSheetBehavior.setPeekHeight(UIUtil.dip2px(getContext(), 229), true);
                    }
                    if (orderWaite.size() >= 3) {
                        DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int widthPixels = dm.widthPixels;
                        int heightPixels = dm.heightPixels;
                        mBottomSheetBehavior.setPeekHeight(UIUtil.dip2px(getContext(), 229), true);
                        // Example: a 2000 px tall screen gives 2000 - 2000 / 4 = 1500 px for the
                        // sheet.
                        ll_bottom_sheet1.getLayoutParams().height = heightPixels - heightPixels / 4;
                        ll_bottom_sheet1.requestLayout();
                    }
                } else {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED); //完全展开
                    viewTemp1.setVisibility(View.VISIBLE);
                }
                // Concatenating with "" makes setText take the text overload; passing a bare int
                // would be read as a string resource id.
                tvNum1.setText("" + result.getData().getTotal_1());
                tvNum2.setText("" + result.getData().getTotal_2());
                tvNum3.setText("" + result.getData().getTotal_3());
            } else {
                ll_bottom_sheet_empty.setVisibility(View.VISIBLE);
                ll_bottom_sheet1.setVisibility(View.GONE);
            }
            RDZLog.i("\u8bf7\u6c42\u5168\u90e8");
            // Second request, for every order, whose result supplies the map markers and today's
            // count.
            if (peiSongPresenter != null) {
                peiSongPresenter.getDistriPeiSongListAll(page, count);
            }
        } else {
            hideProgressDialog();
            showMessage(result.getMsg());
        }
    }

    /**
     * If the page has loaded once, markers go straight to showMarks2; otherwise the page is
     * reloaded and onPageFinished sends them through showMarks, so either way the map ends up with
     * the new orderListAll.
     */
    @Override
    public void getListAllResult(DistriPeiSongResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            orderListAll.clear();
            orderListAll.addAll(result.getData().getList());
            //调用地图
            if (webViewLoadOk) {
                String lgtude = (String) SPUtils.get("longitude", "115.849364");
                String latude = (String) SPUtils.get("latitude", "28.689040");

                LngLatListModel lngLatListModel = new LngLatListModel();
                lngLatListModel.setCenterLng(lgtude);
                lngLatListModel.setCenterLat(latude);
                lngLatListModel.setPoints(orderListAll);
                Gson gson = new Gson();
                String json = gson.toJson(lngLatListModel, LngLatListModel.class);
                RDZLog.i("WebView \u9875\u9762\u52a0\u8f7d\u5b8c\u6210 \u4e0a\u4f20\u5b57\u7b26\u4e32：" + json);

                callMapFunction("showMarks2", json);
                RDZLog.i("\u76f4\u63a5\u8c03\u7528 \u65b9\u6cd5");
            } else {
                mapWebView.loadUrl("file:///android_asset/peisongMap.html");
                RDZLog.i("\u76f4\u63a5\u8c03\u7528 \u52a0\u8f7d\u7f51\u5740");
            }
            if (onTabDayCallBack != null) {
                onTabDayCallBack.onTabDay(result.getData().getToday_num());
            }
        } else {
            // Cleared so the next successful result reloads the page instead of calling its
            // script.
            webViewLoadOk = false;
            showMessage(result.getMsg());
        }
    }

    /**
     * Static, so it is shared by every instance; navigation to the scanner or a marker's detail
     * screen clears it, and any HomeActionEvent sets it back to true.
     */
    public static boolean needNewDate = true;

    /**
     * Types 5, 7 and 10086 trigger a reload on the main thread; every event, whatever its type,
     * sets needNewDate back to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeActionEvent event) {
        if (getActivity() == null || event == null) {
            return;
        }
        if (event.getType() == 5 || event.getType() == 7 || event.getType() == 10086) {
            if (peiSongPresenter != null) {
                peiSongPresenter.getDistriPeiSongList(page, count, type);
            }
        }
        needNewDate = true;
    }

    /**
     * With camera permission granted the scanner opens at once; when denied, an explanation dialog
     * asks first, and the system request it starts is answered in onRequestPermissionsResult.
     */
    private void toScan() {
        int permission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        MyLog.i("权限状态：" + permission);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            UIUtils.intentActivity(ScanMarkActivity.class, null, getActivity());
        } else if (permission == PackageManager.PERMISSION_DENIED) {
            PermissionDialog permissionDialog = new PermissionDialog(getContext());
            permissionDialog.setTitle(getContext().getResources().getString(R.string.permisson_title_camer_file));
            permissionDialog.setContent(getContext().getResources().getString(R.string.permisson_content_camer_file));
            permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            PERMISSION_CODE_TO_SECOND);
                }

                @Override
                public void OnCancelItemClick() {
                    showMessage(getResources().getString(R.string.permisson_no_camer_file));
                }
            });
        } else {
            showMessage("请手动打开相机权限~！");
        }
    }

    /**
     * Reacts only to this fragment's request code; an empty result array, as when the request is
     * cancelled, is ignored, and index 0 is the camera since only that permission was asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE_TO_SECOND) {
            if (grantResults == null || grantResults.length == 0)
                return;
            int cameraResult = grantResults[0];
            if (cameraResult == PackageManager.PERMISSION_GRANTED) {
                UIUtils.intentActivity(ScanMarkActivity.class, null, getActivity());
            } else {
                showMessage("没有相机权限");
            }
        }

    }

    /**
     * Pairs with the register call in onActivityCreated so the bus stops delivering events to this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Continues the start-delivery flow after the warehouse fetch, using clickPos because the
     * clicked position is no longer in scope; the return after the confirm dialog keeps the choose
     * dialog from opening as well.
     */
    @Override
    public void getStashList(StashListResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            stashList = result.getData().getList();
            //直接进入配送
            boolean flag = false;
            if (stashList != null && stashList.size() > 0) {
                for (int i = 0; i < stashList.size(); i++) {
                    if (store_city == stashList.get(i).getCity()) {
                        flag = true;
                        stash_id = stashList.get(i).getId();
                        break;
                    }
                }
                if (flag) {
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                    dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                    dialog.setContent("");
                    dialog.setButton("开始配送", "稍后确认");
                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                            if (peiSongPresenter == null) {
                                return;
                            }
                            showProgressDialog();
                            peiSongPresenter.sendMoreResult(peiSongAdapter.getData().get(clickPos).getId(), "", stash_id);
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                        }
                    });
                    return;
                }
                // Reset so the choose dialog's OK button sends nothing until a warehouse is
                // picked.
                stash_id = 0;
                SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(getContext());
                selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        if (stash_id != 0) {
                            selStashTipsDialog.hide();
                            if (peiSongPresenter == null) {
                                return;
                            }
                            showProgressDialog();
                            peiSongPresenter.sendMoreResult(peiSongAdapter.getData().get(clickPos).getId(), "", stash_id);
                        } else {
                            showMessage("请选择出货仓库！");
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        selStashTipsDialog.hide();
                    }

                    @Override
                    public void onSelStash() {
                        // Confirming a warehouse stores its id for OK and shows its name in the
                        // tips dialog.
                        SelStashDialog selStashDialog = new SelStashDialog(getContext(), stashList);
                        selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(int id, String name) {
                                stash_id = id;
                                selStashDialog.hide();
                                selStashTipsDialog.setContent(name);
                            }
                        });
                    }
                });

            } else {
                // An empty warehouse list only shows a message, and the order is left unchanged.
                showMessage("暂无仓库");
            }
        } else {
            showMessage(result.getMsg());
        }

    }


}
