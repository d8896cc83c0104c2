/*
 * Collects a bank card number and a holder name, checks both locally, and passes them to
 * AddBankCardPresenter. The presenter reports back through addCardResult, which closes the screen
 * on success or shows the server's message. The presenter is attached in onCreate and detached in
 * onDestroy, so results can only reach this screen while it exists.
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
import com.evvalio.jincai_plus.presenter.AddBankCardPresenter;
import com.evvalio.jincai_plus.pview.BankCardView;
import com.evvalio.jincai_plus.widget.BankCardTextWatcher;

import javax.inject.Inject;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity implements BankCardView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.edt_num)
    EditText edt_num;
    @BindView(R.id.edt_name)
    EditText edt_name;

    @Inject
    AddBankCardPresenter addBankCardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // The presenter is attached before any click can call addBankCard, so the result callback
        // always has a view to report to.
        addBankCardPresenter.attachView(this);
        tv_page_name.setText("添加银行卡");
        BankCardTextWatcher.bind(edt_num);
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            String num = edt_num.getText().toString().trim();
            // Leading and trailing spaces are trimmed before this check, so an input of only
            // spaces counts as empty.
            if (TextUtils.isEmpty(num)) {
                showMessage("请输入您的民生银行卡号");
                return;
            }
            // The length is checked with inner spaces removed, so only the digits count;
            // spaces are also removed when sending.
            if (num.replaceAll(" ", "").length() < 12) {
                showMessage("银行卡号有误");
                return;
            }
            String name = edt_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showMessage("请输入持卡人姓名");
                return;
            }
            // This counts characters after trimming, so a two-character name passes and a single
            // character is rejected.
            if (name.length() < 2) {
                showMessage("姓名字数太短");
                return;
            }
            showProgressDialog();
            addBankCardPresenter.addBankCard(num.replaceAll(" ", ""), name);
        }
    }

    @Override
    public void addCardResult(BaseResult response) {
        // Only code 1 counts as success; any other code shows the message from the response and
        // keeps the form open so the user can retry.
        if (response.getCode() == 1) {
            showMessage("添加成功");
            finish();
        } else {
            showMessage(response.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addBankCardPresenter.detachView();
    }
}
