/*
 * Lets the user set a six-digit payment password, or change an existing one, and then offers a
 * button that opens the withdrawal screen. The int extra hasPwd picks the mode: 1 means change,
 * where the first box takes the old password and the second takes the new one. Any other value
 * means set, where both boxes must match. The finish listeners of the two PayPwdEditText boxes
 * send requests through ChangePwdPresenter, and its answers come back through the ChangePwdView
 * callbacks below. In change mode two requests run in a chain: getPayPwdCode checks the old
 * password and returns a reset_code, and getCodeResult then sends that code with the new password
 * to editPayPwd.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.model.PayPwdCodeResult;
import com.evvalio.jincai_plus.presenter.ChangePwdPresenter;
import com.evvalio.jincai_plus.pview.ChangePwdView;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.PayPwdEditText;

import javax.inject.Inject;

public class SetPayPwdActivity extends BaseActivity implements ChangePwdView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.ll_reset)
    LinearLayout ll_reset;

    @BindView(R.id.ppe_pwd)
    PayPwdEditText payPwdEditText;
    @BindView(R.id.ppe_pwd2)
    PayPwdEditText payPwdEditText2;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @Inject
    ChangePwdPresenter changePwdPresenter;
    /**
     * pwd1 holds the first box's entry, which is the old password in change mode. pwd2 holds the
     * second box's entry. reset_code comes back from getCodeResult. balance, bankno and pay_bank
     * are only passed on to TakeCaheActivity.
     */
    private String pwd1, pwd2, reset_code,balance,bankno,pay_bank;
    /**
     * Only the value 1 selects change mode, so the default of -1 and the value 0 set after a reset
     * both run the set-and-confirm flow.
     */
    private int hasPwd = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd);
        // Injection has to come before attachView, because changePwdPresenter is null until the
        // activity component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        changePwdPresenter.attachView(this);
        balance = getIntent().getStringExtra("balance");
        bankno = getIntent().getStringExtra("bankno");
        pay_bank = getIntent().getStringExtra("pay_bank");
        // A missing extra gives -1, which the check below handles as set mode.
        hasPwd = getIntent().getIntExtra("hasPwd", -1);
        if (hasPwd == 1) {
            tv_page_name.setText("修改支付密码");
            tv_tag.setText("请先输入原支付密码，以验证身份");
            ll_reset.setVisibility(View.VISIBLE);
        } else {
            tv_page_name.setText("设置支付密码");
        }

        //初始化输入框数据
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.75f, R.color.color_999999, R.color.color_999999, 20);
        //添加密码输入完成的监听器
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                if (hasPwd == 1) {
                    tv_tag.setText("请输入新的支付密码");
                } else {
                    tv_tag.setText("请再次输入支付密码");
                }
                // The first entry is stored, and the UI then moves to the second box. Hiding
                // ll_reset means the reset option is offered only while the first box is shown.
                pwd1 = str;
                payPwdEditText.setVisibility(View.GONE);
                payPwdEditText2.setVisibility(View.VISIBLE);
                payPwdEditText2.setFocus();
                ll_reset.setVisibility(View.GONE);
            }
        });

        //初始化输入框数据
        payPwdEditText2.initStyle(R.drawable.edit_num_bg, 6, 0.75f, R.color.color_999999, R.color.color_999999, 20);
        //添加密码输入完成的监听器
        payPwdEditText2.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                pwd2 = str;
                // In change mode the two entries are not compared. Only the old password pwd1 is
                // sent now, and pwd2 waits until getCodeResult gets a code back.
                if (hasPwd == 1) {
                    showProgressDialog();
                    changePwdPresenter.getPayPwdCode(pwd1);
                } else {
                    // In set mode, when the entries differ, a message is shown and the method
                    // returns before the keyboard is hidden, so the second box stays active.
                    if (pwd1.equals(pwd2)) {
                        showProgressDialog();
                        changePwdPresenter.changePayPwd(pwd1, pwd2);
                    } else {
                        showMessage("两次输入密码不一致");
                        return;
                    }
                }
                // The keyboard is hidden only after a request has been sent, and any exception
                // from doing so is logged and ignored.
                try {
                    KeyboardUtils.hideSoftKeyboard(payPwdEditText2.getEditText(), SetPayPwdActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("pay_bank", pay_bank);
                bundle.putString("balance", balance);
                bundle.putString("bankno", bankno);
                // Passes on the three extras this screen received, unchanged.
                UIUtils.intentActivity(TakeCaheActivity.class, bundle, SetPayPwdActivity.this);
                // Finishing this screen means Back from the withdrawal screen does not return
                // here.
                finish();
            }
        });

        ll_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to reset the payment password; the answer arrives in
                // resetPayPwd.
                showProgressDialog();
                changePwdPresenter.resetPayPwd();
            }
        });


        // Focuses the first box and opens the keyboard at once, so the user can type without
        // tapping first.
        if (payPwdEditText.getEditText() != null) {
            //自动弹出键盘
            payPwdEditText.setFocus();
            KeyboardUtils.showSoftKeyboard(payPwdEditText.getEditText(), this);
        }

    }

    @Override
    public void resetPayPwd(BaseResult result) {
        // A result code of 1 means success. Setting hasPwd to 0 moves the screen into set mode, so
        // the next pair of entries must match and is sent with changePayPwd.
        if (result.getCode() == 1) {
            tv_page_name.setText("设置支付密码");
            tv_tag.setText("请先设置6位数的支付密码，以提现余额");
            hasPwd = 0;
            showMessage("重置成功！");
            payPwdEditText.clearText();
            payPwdEditText2.clearText();
            payPwdEditText.setVisibility(View.VISIBLE);
            payPwdEditText2.setVisibility(View.GONE);
            ll_reset.setVisibility(View.GONE);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void changeResult(BaseResult result) {
        // Success in set mode hides both boxes and shows ll_next, whose tv_next button leads on to
        // the withdrawal screen.
        if (result.getCode() == 1) {
            showMessage("设置成功！");
            payPwdEditText.setVisibility(View.GONE);
            payPwdEditText2.setVisibility(View.GONE);
            ll_next.setVisibility(View.VISIBLE);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void editPayPwdResult(BaseResult result) {
        // Success of the second step in change mode produces the same UI as changeResult.
        if (result.getCode() == 1) {
            showMessage("设置成功！");
            payPwdEditText.setVisibility(View.GONE);
            payPwdEditText2.setVisibility(View.GONE);
            ll_next.setVisibility(View.VISIBLE);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getCodeResult(PayPwdCodeResult result) {
        if (result.getCode() == 1) {
            // Shows the progress dialog again before the chained request, since the one opened for
            // getPayPwdCode may have been closed.
            showProgressDialog();
            reset_code = result.getData().getReset_code();
            // pwd2 is the new password. It is sent with the server's reset_code, not with the old
            // password.
            changePwdPresenter.editPayPwd(pwd2,reset_code);
        } else {
            // When the old password is rejected, the screen returns to the first step: both boxes
            // are cleared, the first box is shown and focused, and the reset option is offered
            // again.
            showMessage(result.getMsg());
            tv_tag.setText("请先输入原支付密码，以验证身份");
            payPwdEditText.clearText();
            payPwdEditText2.clearText();
            payPwdEditText.setVisibility(View.VISIBLE);
            payPwdEditText2.setVisibility(View.GONE);
            ll_reset.setVisibility(View.VISIBLE);
            payPwdEditText.setFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity; hiding the
        // keyboard afterward is best effort.
        changePwdPresenter.detachView();
        try {
            KeyboardUtils.hideSoftKeyboard(payPwdEditText.getEditText(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
