package com.evvalio.jincai_plus.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.dialog.LoadingDialog;
import com.evvalio.jincai_plus.utils.AppManager;
import com.evvalio.jincai_plus.utils.ToastUtil;

/**
 * Base of the screens. setContentView puts the layout into the base frame (header with back
 * button and title, and the loading, error and empty states), binds the views and then calls
 * initView() and initData(). Subclasses register with EventBus themselves.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * 标题栏, 返回按钮 and the root of the base frame.
     */
    protected View layout_base_top;
    protected View ll_return;
    protected View ll_root_base_view;

    private View contentView;
    private View ll_base_loading;
    private View ll_base_error;
    private View ll_base_empty;

    private LoadingDialog dialog;
    private ReloadInterface reloadInterface;

    /**
     * The fragment whose image picker is open. The picker answers this activity, which hands the
     * result on to it.
     */
    Fragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        BaseApplication.getInstance().createActivityComponent(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.activity_base, null);
        ll_root_base_view = root.findViewById(R.id.ll_root_base_view);
        layout_base_top = root.findViewById(R.id.layout_base_top);
        ll_return = root.findViewById(R.id.ll_return);
        FrameLayout fl_base_content = root.findViewById(R.id.fl_base_content);
        ll_base_loading = root.findViewById(R.id.ll_base_loading);
        ll_base_error = root.findViewById(R.id.ll_base_error);
        ll_base_empty = root.findViewById(R.id.ll_base_empty);
        contentView = getLayoutInflater().inflate(layoutResID, fl_base_content, false);
        fl_base_content.addView(contentView, 0);
        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.findViewById(R.id.base_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadInterface != null) {
                    reloadInterface.reloadClickListener();
                }
            }
        });
        super.setContentView(root);
        // Not unbound in onDestroy: answers may still arrive after it and touch the views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void showMessage(String tc) {
        if (!TextUtils.isEmpty(tc)) {
            ToastUtil.getInstance(this, tc).show();
        }
    }

    @Override
    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * LOADING, ERROR and EMPTY cover the page with their view; NORMAL shows the page again.
     */
    @Override
    public void setPageState(PageState pageState) {
        if (contentView == null || pageState == null) {
            return;
        }
        contentView.setVisibility(pageState == PageState.NORMAL ? View.VISIBLE : View.GONE);
        ll_base_loading.setVisibility(pageState == PageState.LOADING ? View.VISIBLE : View.GONE);
        ll_base_error.setVisibility(pageState == PageState.ERROR ? View.VISIBLE : View.GONE);
        ll_base_empty.setVisibility(pageState == PageState.EMPTY ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the retry button of the error state.
     */
    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    public interface ReloadInterface {
        void reloadClickListener();
    }

    /**
     * 重启应用: starts the launcher in a new task and ends this process, so the statics and the
     * service addresses are set up again.
     */
    protected void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 拨打电话: opens the dialer with the number filled in.
     */
    protected void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultFragment != null) {
            Fragment fragment = resultFragment;
            resultFragment = null;
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
