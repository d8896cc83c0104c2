/*
 * Settings screen that shows the app version, the cache size, an About entry and a logout entry.
 * onCreate attaches MainPresenter and asks for update info, and getUpdateResult shows
 * tv_version_msg when the server reports a higher integer version code. Clearing the cache goes
 * through a confirmation popup. Logout goes through a two-button dialog that removes the stored
 * token and opens the login screen. The cache string "0.00MB" is used as the marker for nothing to
 * clear. The other MainView callbacks do nothing here.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.CancelCatchPopWindow;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.model.MessageResult;
import com.evvalio.jincai_plus.model.SpcAddressResult;
import com.evvalio.jincai_plus.model.UpDataResult;
import com.evvalio.jincai_plus.presenter.MainPresenter;
import com.evvalio.jincai_plus.pview.MainView;
import com.evvalio.jincai_plus.utils.AppManager;
import com.evvalio.jincai_plus.utils.DataCleanManagerUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.StringUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements MainView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_about)
    RelativeLayout ll_about;
    @BindView(R.id.llVersion)
    LinearLayout llVersion;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_version_msg)
    TextView tv_version_msg;
    @BindView(R.id.ll_cache)
    RelativeLayout ll_cache;
    @BindView(R.id.layout_logout)
    RelativeLayout layout_logout;
    /**
     * Not bound by annotation; onCreate finds it inside the ll_cache row.
     */
    TextView tv_cache;
    /**
     * Only the exact text "0.00MB" counts as an empty cache in onClick, so the size string's
     * format decides whether the clear popup can open.
     */
    private String cache = "0.00MB";
    @Inject
    MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mainPresenter.attachView(this);
        //初始化界面
        tv_page_name.setText("设置");
        tv_version.setText("V" + StringUtils.getVersion());
        ((TextView) ll_about.findViewById(R.id.attribute)).setText("关于我们");
        ((TextView) ll_cache.findViewById(R.id.attribute)).setText("清空缓存");
        // The about, cache and logout rows share a row layout, so each one's attribute and value
        // views are found inside that row.
        tv_cache = (TextView) ll_cache.findViewById(R.id.value);
        ((TextView) layout_logout.findViewById(R.id.attribute)).setText("退出登录");
        checkVersion();

        // This local variable hides the field of the same name, so the next line has to copy it
        // into this.cache.
        String cache = DataCleanManagerUtils.getTotalCacheSize(this);
        this.cache = cache;
        tv_cache.setText(cache);
        tv_version.setText("V" + StringUtils.getVersion());
    }

    public void checkVersion() {
        mainPresenter.getUpdate();
    }

    @OnClick({R.id.layout_logout, R.id.ll_about, R.id.ll_cache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_about:
                UIUtils.intentActivity(AboutOusActivity.class, null, this);
                break;
            case R.id.ll_cache:
                // A plain string comparison: "0.00MB" shows a message, and any other size text
                // opens the popup.
                if (cache.equals("0.00MB")) {
                    showMessage("暂时没有缓存要清理");
                } else {
                    CancelCatchPopWindow.Builder builder = new CancelCatchPopWindow.Builder(this);
                    builder.setParentView(tv_cache)
                            .setTitle("是否清理所有缓存")
                            .setBtnNo("清理缓存", R.color.color_red)
                            .setListener(() -> {
                                // Clears the cache first, then shows a progress dialog for a fixed
                                // 1000 ms. After that the label is set to "0.00MB" without
                                // measuring the cache again.
                                DataCleanManagerUtils.clearAllCache(SettingActivity.this);
                                showProgressDialog();
                                // The Handler is created inside a click callback on the main
                                // thread, so the delayed code runs on the UI thread and may touch
                                // views.
                                new Handler().postDelayed(() -> {
                                    hideProgressDialog();
                                    cache = "0.00MB";
                                    tv_cache.setText(cache);
                                    Toast toast = new Toast(SettingActivity.this);
                                    LayoutInflater inflater = LayoutInflater.from(SettingActivity.this);
                                    // The toast uses a custom layout instead of text, so setView
                                    // is what gives it anything to show.
                                    toast.setView(inflater.inflate(R.layout.dialog_cancel_catch, null));
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.show();
                                }, 1000);
                            })
                            .build();
                }
                break;
            case R.id.layout_logout:
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("确认退出登录吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        // Removing the token logs the user out. MainStoreActivity is closed
                        // through AppManager so it is not left behind the login screen, and
                        // is_show_home_btm is set to true before this screen finishes.
                        SPUtils.remove("token");
                        AppManager.getInstance().finishActivityOne(MainStoreActivity.class);
                        UIUtils.intentActivity(LoginActivity.class, null, SettingActivity.this);
                        SPUtils.putBoolean("is_show_home_btm",true);
                        finish();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
        }
    }


    /**
     * Required by MainView; this screen does nothing with message-read results.
     */
    @Override
    public void messageRead(BaseResult result) {

    }

    @Override
    public void getUpdateResult(UpDataResult upDataResult) {
        hideProgressDialog();
        // Ignores a missing result, missing data or any code other than 1, leaving tv_version_msg
        // as the layout defines it.
        if (upDataResult == null || upDataResult.getData() == null || upDataResult.getCode() != 1) {
            return;
        }
        if (TextUtils.isEmpty(upDataResult.getData().getVersion())) {
            return;
        }
        // Versions with a dot are skipped because Integer.valueOf cannot parse them; "1.2" would
        // throw NumberFormatException.
        if (upDataResult.getData().getVersion().contains(".")) {
            return;
        }
        // Compares both values as integers: a server version of "12" against a local code of "11"
        // shows the message, and "11" hides it.
        if (Integer.valueOf(upDataResult.getData().getVersion()) > Integer.valueOf(StringUtils.getVersionCode())) {
            tv_version_msg.setVisibility(View.VISIBLE);
        } else {
            tv_version_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMsgList(MessageResult result) {
    }

    @Override
    public void getSpcAddress(SpcAddressResult result) {

    }
}
