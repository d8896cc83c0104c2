/*
 * Runs the login screen: onCreate injects a LoginPresenter and attaches this activity as its view,
 * onClick checks the inputs and the agreement checkbox, then calls getLogin, and the presenter
 * answers through login(LoginResult). The shared state the two sides depend on is the fields
 * phone, pwd, device, checkIndex and roleType; login() reads phone and roleType when it stores the
 * session and picks the next screen. On success the session values go into SPUtils, and the user
 * is sent to the store or distribution main screen before this activity finishes.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.dialog.LoginPrivacyDialog;
import com.evvalio.jincai_plus.model.LoginResult;
import com.evvalio.jincai_plus.presenter.LoginPresenter;
import com.evvalio.jincai_plus.pview.LoginView;
import com.evvalio.jincai_plus.utils.AppManager;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.SystemUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

/**
 * 描述：登录页面
 */

public class LoginActivity extends BaseActivity implements LoginView {


    @BindView(R.id.img_check)
    ImageView img_check;


    @BindView(R.id.iv_login_look1)
    ImageView iv_login_look1;

    //是否显示密码
    private boolean isShowPassword1 = false;


    @BindView(R.id.ll_return)
    LinearLayout ll_return;

    @Inject
    LoginPresenter loginPresenter;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ll_test)
    LinearLayout ll_test;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_user1)
    TextView tv_user1;
    @BindView(R.id.tv_user2)
    TextView tv_user2;
    @BindView(R.id.tvUser1)
    TextView tvUser1;
    @BindView(R.id.tvUser2)
    TextView tvUser2;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.viewLine2)
    View viewLine2;

    /**
     * Filled on a login tap and read again in login(), which stores phone in SPUtils, so they must
     * hold the values that were sent.
     */
    private String phone, pwd, device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must come before attachView; loginPresenter is null until inject runs.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        loginPresenter.attachView(this);
        ll_return.setVisibility(View.GONE);
        // layout_base_top comes from BaseActivity; it is hidden here so only the login layout
        // shows.
        layout_base_top.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 1.0f)
                .init();
        ll_test.setVisibility(View.GONE);
        // The Android ID is read once and sent as the device argument with every login request.
        device = SystemUtil.getAndroidId(BaseApplication.getInstance());
    }


    /**
     * Fills fixed test-account credentials into the input fields and lets the user switch between
     * the test and release servers, saving the choice under "is_release" and restarting the app.
     */
    private void setTestView() {
        tv_user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("13800000001");
                et_pwd.setText("123456");
            }
        });
        tv_user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("13800000002");
                et_pwd.setText("123456");
            }
        });

        tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivityOne(LoginActivity.class);
                BaseApplication.isFormalService = false;
                SPUtils.putBoolean("is_release", false);
                restartApp();
            }
        });

        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivityOne(LoginActivity.class);
                BaseApplication.isFormalService = true;
                SPUtils.putBoolean("is_release", true);
                restartApp();
            }
        });

        // Highlights whichever server button matches the saved "is_release" flag; it defaults to
        // the test side when the flag is unset.
        if (SPUtils.getBoolean("is_release", false)) {
            tv_release.setTextColor(getResources().getColor(R.color.white));
            tv_release.setBackgroundColor(getResources().getColor(R.color.color_007df2));
            tv_test.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
        } else {
            tv_test.setTextColor(getResources().getColor(R.color.white));
            tv_release.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
            tv_test.setBackgroundColor(getResources().getColor(R.color.color_007df2));
        }
    }


    /**
     * 0 means the agreement checkbox is unticked and 1 means ticked; it only changes through the
     * img_check branch.
     */
    private int checkIndex = 0;
    /**
     * The selected login tab: 2 for rlUser1 and 3 for rlUser2. It is sent as roleType - 1, so tab
     * 2 sends 1 and tab 3 sends 2.
     */
    private int roleType = 2;

    @OnClick({R.id.tv_login, R.id.iv_login_look1, R.id.tv_xieyi, R.id.tv_yinsi, R.id.img_check, R.id.rlUser1, R.id.rlUser2})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_login) {
            phone = et_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getInstance(this, "请输入账号").show();
                return;
            }
            pwd = et_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.getInstance(this, "请输入密码").show();
                return;
            }
            // When the agreement is unticked, login is deferred to the LoginPrivacyDialog check
            // callback, which makes the same getLogin call; the return stops the direct call
            // below.
            if (checkIndex == 0) {
                KeyboardUtils.hideSoftKeyboard(et_phone, LoginActivity.this);
                LoginPrivacyDialog dailog = new LoginPrivacyDialog(LoginActivity.this);
                dailog.setOnCheckClickListener(new LoginPrivacyDialog.OnCheckClickListener() {
                    @Override
                    public void onClick() {
                        KeyboardUtils.hideSoftKeyboard(et_phone, LoginActivity.this);
                        // An empty string is sent when no push_id has been saved.
                        String pushId = SPUtils.getString(LoginActivity.this, "push_id", "");
                        loginPresenter.getLogin(phone, roleType - 1, pwd, pushId, device);
                    }
                });
                return;
            }
            KeyboardUtils.hideSoftKeyboard(et_phone, LoginActivity.this);
            String pushId = SPUtils.getString(LoginActivity.this, "push_id", "");
            loginPresenter.getLogin(phone, roleType - 1, pwd, pushId, device);
        } else if (view.getId() == R.id.iv_login_look1) {
            if (isShowPassword1) {
                isShowPassword1 = false;   //如果显示密码  隐藏密码
                iv_login_look1.setImageResource(R.mipmap.ic_pwd_close);
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                isShowPassword1 = true;  //如果隐藏密码 显示密码
                iv_login_look1.setImageResource(R.mipmap.ic_pwd_open);
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            //光标移到末尾
            String etPwd = et_pwd.getText().toString();
            if (!TextUtils.isEmpty(etPwd)) {
                et_pwd.setSelection(etPwd.length());
            }
        } else if (view.getId() == R.id.tv_xieyi) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://static.host.example/app/xieyi/index.html");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_yinsi) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://static.host.example/app/yinsi/yinsi.html");
            startActivity(intent);
        } else if (view.getId() == R.id.img_check) {
            if (checkIndex == 0) {
                checkIndex = 1;
            } else {
                checkIndex = 0;
            }
            // The icon always follows checkIndex, so the picture and the flag stay in step.
            img_check.setImageResource(checkIndex == 1 ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        } else if (view.getId() == R.id.rlUser1) {
            roleType = 2;
            viewLine1.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.GONE);
            tvUser1.setTextColor(getResources().getColor(R.color.main_color));
            tvUser2.setTextColor(getResources().getColor(R.color.color_262626));
        } else if (view.getId() == R.id.rlUser2) {
            roleType = 3;
            viewLine1.setVisibility(View.GONE);
            viewLine2.setVisibility(View.VISIBLE);
            tvUser1.setTextColor(getResources().getColor(R.color.color_262626));
            tvUser2.setTextColor(getResources().getColor(R.color.main_color));
        }
    }


    /**
     * Handles the presenter's response; any code other than 1 is a failure, and only
     * result.getMsg() is shown to the user.
     */
    @Override
    public void login(final LoginResult result) {
        if (result.getCode() == 1) {
            showMessage("登录成功");
            // Clears any saved draft under save_add_order so the new session does not start with
            // the previous user's data.
            SPUtils.put("save_add_order", "");
            SPUtils.putString(this, "token", result.getData().getToken());
            SPUtils.putString(this, "phone", phone);
            SPUtils.putString(this, "user_name", result.getData().getName());
            SPUtils.putString(this, "rule", result.getData().getRole() + "");
            SPUtils.put("open_pick", result.getData().getOpen_pick());
            SPUtils.put("subject_id", result.getData().getSubject_id());

            SPUtils.put("role_name", result.getData().getRole_name()); // 角色名称
            SPUtils.put("user_id", result.getData().getId()); // 用户ID

            SPUtils.put("city", result.getData().getCity()); // 城市
            // Derives the stored role_type with is_sys taking priority: is_sys 1 gives 1,
            // otherwise a nonzero city gives 2, and city 0 gives 3. For example, is_sys 0 with
            // city 5 gives 2. This value is separate from the roleType field.
            if (result.getData().getIs_sys() == 1) {
                SPUtils.put("role_type", 1);
            } else if (result.getData().getCity() != 0) {
                SPUtils.put("role_type", 2);
            } else {
                SPUtils.put("role_type", 3);
            }

            // Server role 4 follows the tab the user picked: tab 2 goes to the store screen and
            // tab 3 to distribution. Role 2 always goes to the store screen, and every other role
            // goes to distribution. login_type is saved as "1" for store and "2" for distribution.
            if (result.getData().getRole() == 4) {
                if (roleType == 2) {
                    SPUtils.putString(this, "login_type", "1");
                    UIUtils.intentActivity(MainStoreActivity.class, null, this);
                } else {
                    SPUtils.putString(this, "login_type", "2");
                    UIUtils.intentActivity(MainDistributionActivity.class, null, this);
                }
            } else if (result.getData().getRole() == 2) { // 门店
                SPUtils.putString(this, "login_type", "1");
                UIUtils.intentActivity(MainStoreActivity.class, null, this);
            } else {
                SPUtils.putString(this, "login_type", "2");
                UIUtils.intentActivity(MainDistributionActivity.class, null, this);
            }
            // Finishing removes the login screen, so back from the main screen does not return
            // here.
            finish();
        } else {
            ToastUtil.getInstance(this, result.getMsg()).show();
        }
    }

}
