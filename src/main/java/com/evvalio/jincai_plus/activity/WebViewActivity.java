/*
 * Shows a web page whose address arrives in the launching Intent's "url" extra, with a loading bar
 * and a page title for two known agreement pages. initView reads and loads the address, or closes
 * the screen when it is missing. initListener then configures the WebView settings and attaches
 * clients that drive the progress bar, hold back images until the page finishes, and keep link
 * navigation inside the view. The back key and the return button step back through the WebView
 * history first, and close the activity only when there is nothing left to go back to.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra key read by initView; callers put the page address under this key.
     */
    public static final String URL = "url";
    /**
     * initView compares the incoming address to this and the next constant by exact string
     * equality to pick a title; any other address keeps the layout's default title.
     */
    public static final String userAgreenment = "http://static.app.example/agreement/index.html";
    public static final String conceal = "http://static.app.example/privacy/privacy.html";

    @BindView(R.id.wv_content)
    WebView mWvContent;

    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // initView issues loadUrl before initListener applies the settings and attaches the
        // clients.
        initView();
        initListener();
    }

    @Override
    public void initView() {
        String content = getIntent().getStringExtra(URL);
        // A null or empty extra leaves nothing to load, so a toast is shown and the activity
        // finishes.
        if (!TextUtils.isEmpty(content)) {
            if (content.equals(userAgreenment)) {
                tv_page_name.setText("用户协议");
            } else if (content.equals(conceal)) {
                tv_page_name.setText("隐私协议");
            }
            RDZLog.i("webview地址："+content);
            mWvContent.loadUrl(content);
        } else {
            ToastUtil.getInstance(this, "连接地址不能为空！");
            finish();
        }
    }

    @Override
    public void initData() {

    }

    public void initListener() {
        final WebSettings settings = mWvContent.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);//允许使用DomStorage
        // onPageFinished releases this block, so text and layout render before network images are
        // fetched.
        settings.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        mWvContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                mPbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                mPbLoading.setVisibility(View.GONE);
                // Releases the image block set in initListener; the check turns automatic image
                // loading on only if it is currently off.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically())
                    settings.setLoadsImagesAutomatically(true);
                super.onPageFinished(webView, s);
            }

            // Returning true after loading the URL here keeps every followed link inside this
            // WebView, which builds the history that canGoBack and goBack rely on in the back
            // handlers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        mWvContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down event is acted on. Returning false when there is no history
                // lets the key continue on to the activity's onKeyDown, which finishes.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWvContent.canGoBack()) {
                        mWvContent.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The chrome client reports progress as 0–100 and it goes straight to the bar;
                // onPageStarted and onPageFinished only toggle the bar's visibility.
                mPbLoading.setProgress(i);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mWvContent.canGoBack()) {
                    mWvContent.goBack();
                } else {
                    finish();
                }
                return true;
            default:
                return false;
        }
    }

    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                if (mWvContent.canGoBack()) {
                    mWvContent.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
