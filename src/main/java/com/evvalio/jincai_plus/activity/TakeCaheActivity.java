/*
 * Withdrawal screen: it shows the balance and a masked bank card from intent extras, validates the
 * typed amount, asks for the payment password in PayDialog, and submits a signed withdrawal
 * request. A successful submit returns a serial number and starts a one-second Timer whose ticks
 * post to the main-thread handler. The handler sends a status query while withdrawal is 0 or 1,
 * and queryStatus writes each response's status back into withdrawal. Status 2 replaces the form
 * with the success panel, while status 3 shows the returned message and re-enables submit. Both
 * end polling, as do a query error code and onDestroy.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.PayDialog;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.TakeCaheResult;
import com.evvalio.jincai_plus.presenter.TakeCahePresenter;
import com.evvalio.jincai_plus.pview.TakeCaheView;
import com.evvalio.jincai_plus.utils.CashierInputFilter;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MD5Utils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SignUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class TakeCaheActivity extends BaseActivity implements TakeCaheView {
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.ll_ok)
    LinearLayout ll_ok;
    @BindView(R.id.sv)
    ScrollView scv;
    @Inject
    TakeCahePresenter takeCahePresenter;
    private String balance;
    private String bankno;
    private String pay_bank;
    /**
     * Last polled status. The handler sends a query only while this is 0 or 1, and 2 or 3 ends polling.
     */
    private int withdrawal = 0;
    /**
     * orrerMsg holds the message from the latest status response and is shown when the status
     * becomes 3; serial_number is set by a successful submit and sent with every query.
     */
    private String orrerMsg = "", serial_number;
    /**
     * Set just before a query is sent and cleared in its callback. While a slow response spans
     * several one-second ticks, no second query starts.
     */
    private boolean isQuery = false;
    /**
     * Created without a Looper during activity construction, so it handles messages on the main
     * thread. This lets Timer threads trigger view changes safely.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks already queued can arrive after finish(), and this check drops them.
            if (!isFinishing()) {
                if (withdrawal == 0 || withdrawal == 1) {
                    if (!isQuery) {
                        isQuery = true;
                        queryStatus();
                        RDZLog.i("执行任务！！");
                    }
                }
                if (withdrawal == 2) {
                    timer.cancel();
                    RDZLog.i("成功");
                    scv.setVisibility(View.GONE);
                    ll_ok.setVisibility(View.VISIBLE);
                    hideProgressDialog();
                }
                if (withdrawal == 3) {
                    timer.cancel();
                    showMessage(orrerMsg);
                    tv_commit.setEnabled(true);
                    RDZLog.i("失败");
                    hideProgressDialog();
                }
            }
        }
    };
    /**
     * startTmier replaces this Timer on each successful submit. Until then, cancel calls act on
     * this unscheduled instance.
     */
    private Timer timer = new Timer();
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_cahe);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        takeCahePresenter.attachView(this);
        balance = getIntent().getStringExtra("balance");
        bankno = getIntent().getStringExtra("bankno");
        pay_bank = getIntent().getStringExtra("pay_bank");
        tv_yue.setText("可提现金额：" + balance);

        tv_page_name.setText("提现");
        if (!TextUtils.isEmpty(bankno)) {
            // Keeps only the last four characters; for example "12345678" shows as "(****5678)".
            String str = bankno.substring(bankno.length() - 4, bankno.length());
            tv_bank_info.setText(pay_bank + " (****" + str + ")");
        } else {
            tv_bank_info.setText(pay_bank);
        }


        // setFilters replaces any filters already on the field with this single cashier filter.
        InputFilter[] filters = {new CashierInputFilter()};
        editMoney.setFilters(filters);
    }

    private void startTmier() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    @OnClick({R.id.tv_back_user, R.id.tv_commit, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_user:
                finish();
                break;
            case R.id.tv_all:
                editMoney.setText(balance);
                // Puts the cursor after the inserted balance so typing continues at the end.
                if (editMoney.getText().toString().trim().length() > 0) {
                    editMoney.setSelection(editMoney.getText().toString().trim().length());
                }
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(editMoney.getText().toString().trim())) {
                    showMessage("请输入提现金额");
                    return;
                }
                String input = editMoney.getText().toString().trim();
                // Only these three exact spellings are rejected here; any other zero form falls
                // through to the balance check.
                if (input.equals("0") || input.equals("0.0")|| input.equals("0.00")) {
                    showMessage("金额需大于0元！");
                    return;
                }
                //判断金额可否提现
                double money = Double.valueOf(balance);
                // Both values are compared as doubles: with balance "100.00", the input "100.01"
                // is rejected and "100" passes.
                if (Double.valueOf(editMoney.getText().toString().trim()) > money) {
                    showMessage("提现金额不足！");
                    return;
                }

                final PayDialog payDialog = new PayDialog(this);
                payDialog.setOnInputOkListener(new PayDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String pwd) {
                        payDialog.dismiss();
                        showProgressDialog();
                        // The amount is read from the field again when the password is confirmed,
                        // not captured when submit was tapped.
                        takeMoney(editMoney.getText().toString().trim(), pwd);
                    }
                });
                payDialog.show();
                break;
        }
    }

    private void takeMoney(String money, String pwd) {
        // Stays disabled until a submit or status response carries an error code or a failed status.
        tv_commit.setEnabled(false);
        // The timestamp goes into the signed map and is also sent on its own. The SignUtil result
        // over timestamp, amount and password is MD5-hashed before sending.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("amount", money);
        map.put("pay_password", pwd);

        String sign = SignUtil.getSign(map);

        OkHttp3Util.doPostTakeMoney(Constant.PAY_BASEURL + "index/bank/pay", timestamp, MD5Utils.getStringMD5(sign), money, pwd, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String res) {
                RDZLog.i("提现回调11111：" + res);
                if (!isFinishing()) {
                    JSONObject json = JSON.parseObject(res);
                    if (json.getInteger("code") == 1) {
                        Gson gson = new Gson();
                        TakeCaheResult openCardResult = gson.fromJson(res, new TypeToken<TakeCaheResult>() {  // 使用fromJson  gson
                        }.getType());
                        serial_number = openCardResult.getData().getSerial_number();

                        // Any earlier poll is stopped and the status reset to 0, so the new
                        // Timer's first tick, after one second, always sends a query for this
                        // serial number. The progress dialog stays up until polling ends.
                        timer.cancel();
                        withdrawal = 0;
                        startTmier();
                    } else {
                        if (!isFinishing()) {
                            hideProgressDialog();
                            tv_commit.setEnabled(true);
                            String msg = json.getString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.Show(TakeCaheActivity.this, msg, ToastUtil.Type.ERROR).show();
                            }
                        }
                    }
                }
            }
        });
    }

    private void queryStatus() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("serial_number", serial_number);
        map.put("timestamp", timestamp);

        String sign = SignUtil.getSign(map);
        OkHttp3Util.queryStatus(Constant.PAY_BASEURL + "index/bank/query", timestamp, MD5Utils.getStringMD5(sign), serial_number, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String res) {
                RDZLog.i("查询回调11111：" + res);
                if (!isFinishing()) {
                    JSONObject json = JSON.parseObject(res);
                    if (json.getInteger("code") == 1) {
                        Gson gson = new Gson();
                        TakeCaheResult openCardResult = gson.fromJson(res, new TypeToken<TakeCaheResult>() {  // 使用fromJson  gson
                        }.getType());
                        // Only stored here; the next timer tick reads it and decides whether to
                        // query again or to finish.
                        withdrawal = openCardResult.getData().getWithdrawal();
                        orrerMsg = openCardResult.getData().getMsg();
                        //0 pending (正在提交),1 doing (后台正在执行),2 success(成功),3 failed(失败)
                    } else {
                        // An error code from the query stops polling and re-enables submit.
                        // Polling does not resume unless a new submit succeeds.
                        timer.cancel();
                        if (!isFinishing()) {
                            hideProgressDialog();
                            tv_commit.setEnabled(true);
                            String msg = json.getString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.Show(TakeCaheActivity.this, msg, ToastUtil.Type.ERROR).show();
                            }
                        }
                    }
                }
                // Cleared after every callback, error or success, and even when the activity is
                // finishing, so the next tick may query again.
                isQuery = false;
            }
        });
    }

    @Override
    public void takeCaheResult(BaseResult baseResult) {
        if (baseResult.getCode() == 1) {
            scv.setVisibility(View.GONE);
            ll_ok.setVisibility(View.VISIBLE);
        } else {
            showMessage(baseResult.getMsg());
        }
        KeyboardUtils.hideSoftKeyboard(editMoney, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling thread so that no further ticks are posted after the activity is
        // destroyed.
        timer.cancel();
        takeCahePresenter.detachView();
    }
}
