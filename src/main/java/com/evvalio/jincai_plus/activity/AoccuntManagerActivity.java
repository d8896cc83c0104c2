/*
 * Shows the account management screen with two rows: the password row opens ChangePwdActivity, and
 * the unregister row asks for confirmation in a two-button dialog before calling the injected
 * presenter. The presenter reports back through unregisterResult, the UnregisterView callback. On
 * code 1 it clears the stored token, closes both main screens and opens LoginActivity; on any
 * other code it shows the server message. onClick depends on onCreate having already injected and
 * attached the presenter.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.presenter.UregisterPresenter;
import com.evvalio.jincai_plus.pview.UnregisterView;
import com.evvalio.jincai_plus.utils.AppManager;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

public class AoccuntManagerActivity extends BaseActivity implements UnregisterView {
    /**
     * Null until the activity component injects it in onCreate; every unregister request goes
     * through this presenter.
     */
    @Inject
    UregisterPresenter uregisterPresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.layout_pwd)
    RelativeLayout layout_pwd;
    @BindView(R.id.layout_unregister)
    RelativeLayout layout_unregister;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aoccunt_manager);
        // Injection has to run before attachView on the next line; otherwise uregisterPresenter is
        // still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        uregisterPresenter.attachView(this);
        tv_page_name.setText("账号管理");
        ((TextView) layout_pwd.findViewById(R.id.attribute)).setText("修改密码");
        ((TextView) layout_unregister.findViewById(R.id.attribute)).setText("账号注销");
    }
    @OnClick({R.id.layout_pwd, R.id.layout_unregister})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_pwd:
                UIUtils.intentActivity(ChangePwdActivity.class,null,this);
                break;
            case R.id.layout_unregister:
                // A new dialog is built on every tap, and the anonymous listener captures it so
                // either button can hide it.
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("确认注销帐号吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        // The progress indicator stays up while the presenter's request runs; the
                        // outcome arrives later in unregisterResult.
                        showProgressDialog();
                        uregisterPresenter.unRegisterUser();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
        }
    }

    @Override
    public void unregisterResult(BaseResult baseResult) {
        // Only code 1 counts as success; the user stays signed in and on this screen unless the
        // code is exactly 1.
        if (baseResult.getCode() == 1){
            showMessage("注销成功！");
            // The token is removed before LoginActivity opens, so that screen starts with no
            // session. The main screen of either role is closed so back navigation cannot return
            // to it.
            SPUtils.remove("token");
            AppManager.getInstance().finishActivityOne(MainStoreActivity.class);
            AppManager.getInstance().finishActivityOne(MainDistributionActivity.class);
            UIUtils.intentActivity(LoginActivity.class, null, this);
            finish();
        }else {
            showMessage(baseResult.getMsg());
        }
    }
}
