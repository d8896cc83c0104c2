/*
 * Shows a vehicle's route map in a WebView that loads a bundled HTML page, and feeds it marker
 * data through JavaScript. onCreate injects the presenter, reads the vehicle id from the intent,
 * requests route data and configures the WebView. The presenter calls back getStoresRoute, which
 * stores the centre store and the surrounding stores. setMarks turns that state into LngLatModel
 * JSON and passes it to the page's showMarks function. It runs on every onPageFinished, and on
 * each successful response once webViewLoadOk is set, so markers appear whichever side finishes
 * last.
 */
package com.evvalio.jincai_plus.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.LngLatModel;
import com.evvalio.jincai_plus.model.StoreRouteResult;
import com.evvalio.jincai_plus.presenter.StoresRoutePresenter;
import com.evvalio.jincai_plus.pview.StoresRouteView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoresRouteActivity extends BaseActivity implements StoresRouteView {
    @Inject
    StoresRoutePresenter intoPresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.rlCurrentLocation)
    RelativeLayout rlCurrentLocation;
    @BindView(R.id.rlRefresh)
    RelativeLayout rlRefresh;
    @BindView(R.id.mapWebView)
    WebView mapWebView;
    /**
     * Replaced wholesale by each successful response's store list, so it can become null when a
     * response carries none; setMarks then passes null as the points.
     */
    private List<StoreRouteResult.DataBean.StoresBean> empList = new ArrayList<>();//周围的店铺信息
    private StoreRouteResult.DataBean storeBean;//指定店铺信息
    /**
     * Set by the first onPageFinished and never cleared, so later route responses draw markers
     * straight away instead of waiting for another page load.
     */
    private boolean webViewLoadOk = false;
    private String car_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store_route);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // The id extra is read as an int and turned into text, so a missing extra yields "0",
        // which is still sent with the route request.
        car_id = "" + getIntent().getIntExtra("id", 0);
        intoPresenter.attachView(this);
        tv_page_name.setText("车辆路线");
        // The route request and the page load run independently. Markers are pushed from
        // onPageFinished, and again when a route response arrives after the page has loaded.
        intoPresenter.getStoresRoute(car_id);
        //定位
        rlCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading the asset page is how the map is re-centred: onPageFinished calls
                // setMarks again, which centres on the stored store or on the saved coordinates.
                mapWebView.loadUrl("file:///android_asset/storeRouteMap.html");
            }
        });

        // The retry hook from the base page-state UI shows the loading state and repeats the same
        // request; rlRefresh below repeats it with a progress dialog instead.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                intoPresenter.getStoresRoute(car_id);
            }
        });
        rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                intoPresenter.getStoresRoute(car_id);
            }
        });
        initWebView();
    }

    private void initWebView() {
        //设置 mapWebView 启用 js 功能
        WebSettings webSettings = mapWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // A static call, so remote debugging is switched on for every WebView in the process, not
        // just this one.
        WebView.setWebContentsDebuggingEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);//获取屏幕密度
        int mDensity = metrics.densityDpi;

        // The initial zoom follows screen density: 240 dpi, extra-high (320) and TV (213) get FAR,
        // 160 gets MEDIUM, 120 gets CLOSE, and any other value, for example 480, falls through to
        // MEDIUM.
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, the page may load http resources alongside secure ones without
            // blocking them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mapWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!webViewLoadOk) {
                    webViewLoadOk = true;
                }
                setMarks();

            }
        });
        // Exposes the bridge to page script under the name "android"; only methods marked
        // @JavascriptInterface, here clickMark, can be called from the page.
        mapWebView.addJavascriptInterface(new JsInteration(), "android");
        mapWebView.loadUrl("file:///android_asset/storeRouteMap.html");
    }

    public void locationChange(android.location.Location location) {
        mapWebView.loadUrl("file:///android_asset/storeRouteMap.html");
    }

    private void setMarks() {
        // Both coordinates come from the route's store only when both are non-empty; otherwise
        // both switch to the saved "longitude"/"latitude" preferences, each with its own default.
        // A store missing just its latitude therefore still uses both saved values.
        String lng = "", lat = "";
        if (storeBean != null) {
            lng = storeBean.getLng();
            lat = storeBean.getLat();
        }
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            lng = (String) SPUtils.get("longitude", "115.849364");
            lat = (String) SPUtils.get("latitude", "28.689040");
        }

        LngLatModel lngLatModel = new LngLatModel();
        lngLatModel.setCenterLng(lng);
        lngLatModel.setCenterLat(lat);;
        // The map title falls back to a fixed label when there is no store yet or the store has no
        // name.
        lngLatModel.setName(storeBean == null || TextUtils.isEmpty(storeBean.getName()) ? "仓库" : storeBean.getName());
        lngLatModel.setPoints(empList);
        Gson gson = new Gson();
        String mapJson = gson.toJson(lngLatModel, LngLatModel.class);
        RDZLog.i("WebView 页面加载完成 上传字符串：" + mapJson);
        // mapJson is encoded a second time so that it becomes a quoted and escaped JavaScript
        // string literal. For example {"a":1} is passed as "{\"a\":1}", so showMarks receives a
        // string rather than an object.
        mapWebView.evaluateJavascript("showMarks(" + gson.toJson(mapJson) + ")", null);

    }

    public class JsInteration {
        @JavascriptInterface
        public void clickMark(int mark_pos) {
        }
    }

    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_return) {
            finish();
        }

    }


    @Override
    public void getStoresRoute(StoreRouteResult storeRouteResult) {
        if(storeRouteResult.getCode()==1){
            storeBean = storeRouteResult.getData();
            empList = storeRouteResult.getData().getStores();
            if (empList != null && empList.size() > 0) {
                for (int i = 0; i < empList.size(); i++) {
                    // Builds each label from name and distance; for example name "A" with distance
                    // 2.5 gives "A:2.5km".
                    empList.get(i).setDesc(empList.get(i).getName() + ":" + empList.get(i).getDistance() + "km");
                }
            }
            // Before the page has loaded, the data just waits in the fields until onPageFinished
            // draws it.
            if (webViewLoadOk) {
                setMarks();
            }
        }else {
            showMessage(storeRouteResult.getMsg());
        }

    }
}
