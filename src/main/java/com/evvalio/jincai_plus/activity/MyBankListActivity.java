/*
 * Shows the user's bound bank card and lets them unbind it or go on to add one. The card number
 * and bank name come from the user-info request made through UserInfoPresenter, whose result
 * arrives in getUserInfo. Unbinding goes through the same presenter and reports back in
 * offBankResult. Both callbacks switch the screen between the card view (rl_bank, with the unbind
 * button tv_off) and the empty view ll_empty.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.UserInfoResult;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.presenter.UserInfoPresenter;
import com.evvalio.jincai_plus.pview.MeView;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

public class MyBankListActivity extends BaseActivity implements MeView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.rl_bank)
    RelativeLayout rl_bank;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_off)
    TextView tv_off;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Inject
    UserInfoPresenter userInfoPresenter;

    /**
     * Bank name shown in tv_name, taken from the last successful user-info result.
     */
    private String pay_bank;
    /**
     * Full card number from the last user-info result. Empty or null means no card is bound, and
     * it is reset to an empty string after a successful unbind.
     */
    private String bankno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        // Injection must come before attachView, since userInfoPresenter is null until then.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        userInfoPresenter.attachView(this);
        tv_page_name.setText("我的银行卡");
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                userInfoPresenter.getUserInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is fetched on every resume rather than once in onCreate, so the card shown is
        // refreshed after returning from AddBankCardActivity.
        setPageState(PageState.LOADING);
        userInfoPresenter.getUserInfo();
    }

    @Override
    public void changeSubjectResult(BaseResult baseResult) {

    }

    @Override
    public void getHomeOrderList(WarnListResult orderListResult) {

    }

    @Override
    public void getStoreListResult(GoodsCateListResult result) {

    }

    @Override
    public void userOffResult(BaseResult result) {

    }

    @Override
    public void offBankResult(BaseResult result) {
        // A code of 1 means success. The card is then hidden locally, without fetching user info
        // again.
        if(result.getCode() == 1){
            showMessage("解绑成功");
            bankno = "";
            ll_empty.setVisibility(View.VISIBLE);
            rl_bank.setVisibility(View.GONE);
            tv_off.setVisibility(View.GONE);
        }else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getUserInfo(UserInfoResult userInfoResult) {
        if(userInfoResult.getCode() == 1){
            // The bound card, if any, comes with the user info.
            bankno = userInfoResult.getData().getBankno();
            pay_bank = userInfoResult.getData().getPay_bank();
            if(TextUtils.isEmpty(bankno)){
                ll_empty.setVisibility(View.VISIBLE);
                rl_bank.setVisibility(View.GONE);
                tv_off.setVisibility(View.GONE);
            }else {
                // Only the last four digits are shown, e.g. bankno "1234567890123456" gives "****
                // **** **** 3456". A number shorter than four characters leaves tv_num unchanged.
                if(!TextUtils.isEmpty(bankno) && bankno.length() >=4 ){
                    String str = bankno.substring(bankno.length() - 4, bankno.length());
                    tv_num.setText("**** **** **** " + str);
                }
                tv_name.setText(pay_bank);
                tv_off.setVisibility(View.VISIBLE);
                rl_bank.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
        }else {
            showMessage(userInfoResult.getMsg());
        }
    }


    @OnClick({R.id.tv_off, R.id.tv_add_card})
    public void onBankClick(View v) {
        switch (v.getId()) {
            // Starts the unbind request, whose outcome is handled in offBankResult.
            case R.id.tv_off:
                showProgressDialog();
                userInfoPresenter.offBank();
                break;
            case R.id.tv_add_card:
                UIUtils.intentActivity(AddBankCardActivity.class, null, this);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with the attachView call in onCreate.
        userInfoPresenter.detachView();
    }
}
