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
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.presenter.BackGoodPresenter;
import com.evvalio.jincai_plus.pview.BackeGoodView;
import com.evvalio.jincai_plus.utils.KeyboardUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Refuses one return request: the user types a reason and commits it as is_agree 2. On success a
 * HomeActionEvent(1) closes the detail screen or removes the row that opened this one.
 */
public class RefuseReturnGoodActivity extends BaseActivity implements BackeGoodView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.edt_reason)
    EditText edt_reason;

    @Inject
    BackGoodPresenter backGoodPresenter;
    /**
     * The return request id from the "id" extra, 0 when absent.
     */
    private int id;
    /**
     * deal_type sent with a refusal; the refusal handles no goods.
     */
    private static final int DEAL_TYPE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_refuse_return_good);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        backGoodPresenter.attachView(this);
        tv_page_name.setText("拒绝退货");
        // The "pos" extra is not read: the caller keeps the row position itself.
        id = getIntent().getIntExtra("id", 0);
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String reason = edt_reason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    showMessage("请输入拒绝理由");
                    return;
                }
                KeyboardUtils.hideSoftKeyboard(edt_reason, this);
                // The presenter shows no dialog itself; backeGoodResult hides this one.
                showProgressDialog();
                backGoodPresenter.backGoodResult(id, 2, reason, DEAL_TYPE);
                break;
        }
    }

    @Override
    public void backeGoodResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            EventBus.getDefault().post(new HomeActionEvent(1));
            showMessage("拒绝成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        backGoodPresenter.detachView();
    }
}
