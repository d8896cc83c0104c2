/*
 * Lets the user change the login password. onCreate injects ChangePwdPresenter and attaches the
 * view, the commit click validates the two new-password fields and calls the presenter, and
 * changeResult reports the outcome. The presenter is detached in onDestroy, and the remaining
 * ChangePwdView callbacks have empty bodies here.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.model.PayPwdCodeResult;
import com.evvalio.jincai_plus.presenter.ChangePwdPresenter;
import com.evvalio.jincai_plus.pview.ChangePwdView;

import javax.inject.Inject;

/**
 * 修改登录密码
 */

public class ChangePwdActivity extends BaseActivity implements ChangePwdView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.edt_pwd_old)
    EditText edt_pwd_old;
    @BindView(R.id.edt_new_pwd)
    EditText edt_new_pwd;
    @BindView(R.id.edt_new_pwd2)
    EditText edt_new_pwd2;
    /**
     * Null until inject runs in onCreate, so attachView must follow the injection.
     */
    @Inject
    ChangePwdPresenter pwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        pwdPresenter.attachView(this);
        tv_page_name.setText("修改登录密码");
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_commit:
                // Input is trimmed before every check, so leading or trailing spaces neither count
                // toward the 6–20 length nor cause a mismatch; for example a 5-character entry
                // stops here with the length message and no request.
                String newPwd = edt_new_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)){
                    showMessage("请输入新登录密码");
                    return;
                }else if (newPwd.length() < 6 || newPwd.length() > 20){
                    showMessage("请输入6-20位数字或字母");
                    return;
                }
                String newPwd2 = edt_new_pwd2.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd2)){
                    showMessage("请再次输入新密码");
                    return;
                }else if (!newPwd.equals(newPwd2)){
                    showMessage("两次密码输入不一致，请重新输入");
                    return;
                }
                // All checks have passed; the progress dialog is shown before the request goes
                // out.
                showProgressDialog();
                pwdPresenter.changePwd(newPwd,newPwd2);
                break;
        }
    }

    /**
     * 修改密码
     */
    @Override
    public void changeResult(BaseResult result) {
        // Code 1 means success and closes the screen; any other code shows the server's message
        // and keeps the form open for another try.
        if (result.getCode() == 1){
            showMessage("修改成功");
            finish();
        }else {
            showMessage(result.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        pwdPresenter.detachView();
    }

	@Override
	public void editPayPwdResult(BaseResult result) {
	}

	@Override
	public void resetPayPwd(BaseResult result) {}

	@Override
	public void getCodeResult(PayPwdCodeResult result) {}

}
