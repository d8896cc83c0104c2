package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ApprovalProgressAdapter;
import com.evvalio.jincai_plus.adapter.RefundListAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.RecallApprovalDialog;
import com.evvalio.jincai_plus.dialog.RefuseApprovalDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.model.ApprovalDetailResult;
import com.evvalio.jincai_plus.presenter.ApprovalDetailPresenter;
import com.evvalio.jincai_plus.pview.ApprovalDetailView;
import com.evvalio.jincai_plus.utils.SPUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Invoice approval detail screen: loads one invoice request by its id, shows its amounts, the
 * approver steps and the records of invoices sent back to the cashier. The approver whose turn it
 * is gets approve and refuse buttons; the applicant can send an approved invoice back.
 */
public class ApprovalDetailActivity extends BaseActivity implements ApprovalDetailView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_bill_month)
    TextView tv_bill_month;
    @BindView(R.id.tv_amount_zd)
    TextView tv_amount_zd;
    @BindView(R.id.tv_amount_yk)
    TextView tv_amount_yk;
    @BindView(R.id.tv_amount_sq)
    TextView tv_amount_sq;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rcv_progress)
    RecyclerView rcv_progress;
    @BindView(R.id.ll_refund)
    LinearLayout ll_refund;
    @BindView(R.id.rcv_refund)
    RecyclerView rcv_refund;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;
    @BindView(R.id.tv_recall)
    TextView tv_recall;

    /**
     * The field name does not match the type; the injector sets it under this name.
     */
    @Inject
    ApprovalDetailPresenter afterServicePresenter;
    /**
     * Taken from the "id" intent extra, 0 when absent; the same id is used for the detail request,
     * checkBill and recallBack.
     */
    private int id;
    /**
     * Compared against each approver step's id to decide which buttons appear.
     */
    private int userId;
    private ApprovalProgressAdapter approvalProgressAdapter;
    private RefundListAdapter refundListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_approval_detail);
        // Injection must run before attachView, because afterServicePresenter is only set by
        // inject.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroy; while registered, any HomeActionEvent
        // closes this screen.
        EventBus.getDefault().register(this);
        tv_page_name.setText("详情");
        id = getIntent().getIntExtra("id", 0);
        userId = (int) SPUtils.get("user_id", 0);
        afterServicePresenter.attachView(this);
        // A reload from the error page requests the same id again.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                afterServicePresenter.getApprovalDetail(id);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv_progress.setLayoutManager(manager);
        approvalProgressAdapter = new ApprovalProgressAdapter(this);
        rcv_progress.setAdapter(approvalProgressAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        rcv_refund.setLayoutManager(manager1);
        refundListAdapter = new RefundListAdapter(this);
        rcv_refund.setAdapter(refundListAdapter);

        afterServicePresenter.getApprovalDetail(id);
    }

    /**
     * Fills the page from a detail result; on any code other than 1 it shows the message and
     * switches to the error state.
     */
    @Override
    public void getApprovalDetailResult(ApprovalDetailResult result) {
        if (result.getCode() == 1) {
            ApprovalDetailResult.DataBean data = result.getData();
            tv_company_name.setText(data.getAddress_name() + "（" + data.getMerchant_name() + "）");
            tv_bill_month.setText(data.getBill_month());
            tv_amount_zd.setText("￥" + data.getBill_amount());
            tv_amount_yk.setText("￥" + data.getInvoice_amount());
            tv_amount_sq.setText("￥" + data.getAmount());
            // Setting "" explicitly clears text left from an earlier load.
            if (!TextUtils.isEmpty(data.getDesc())) {
                tv_remark.setText(data.getDesc());
            } else {
                tv_remark.setText("");
            }

            // The refund block is hidden when there are no records.
            if (data.getRefund() != null && data.getRefund().size() > 0) {
                ll_refund.setVisibility(View.VISIBLE);
                refundListAdapter.updateListView(data.getRefund(), false);
            } else {
                ll_refund.setVisibility(View.GONE);
            }

            // Hidden first so that a reload in which the user no longer qualifies hides the
            // buttons again.
            ll_bottom.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
            List<ApprovalDetailResult.ApproveBean> approve = data.getApprove();
            if (approve == null || approve.size() == 0) {
                approvalProgressAdapter.updateListView(approve, false);
                return;
            }

            // Derive each step's display status from its own status and the previous step's
            // status, as on the payment detail screen: 2 and 3 are copied, status 1 becomes 1
            // after a step with status 1 or 3, otherwise 4 (the current step).
            for (int i = 0; i < approve.size(); i++) {
                if (approve.get(i).getStatus() == 2 || approve.get(i).getStatus() == 3) {
                    approve.get(i).setReal_status(approve.get(i).getStatus());
                } else if (approve.get(i).getStatus() == 1) {
                    if (i > 0) {
                        if (approve.get(i - 1).getStatus() == 1) {
                            approve.get(i).setReal_status(1);
                        } else if (approve.get(i - 1).getStatus() == 3) {
                            approve.get(i).setReal_status(1);
                        } else {
                            approve.get(i).setReal_status(4);
                        }
                    } else {
                        approve.get(i).setReal_status(4);
                    }
                }
            }

            // Connector line style between a step and the next one
            for (int i = 0; i < approve.size(); i++) {
                if (i == approve.size() - 1) {
                    approve.get(i).setLine_status(4);
                } else {
                    if (approve.get(i + 1).getReal_status() == 2 || approve.get(i + 1).getReal_status() == 4) {
                        approve.get(i).setLine_status(1);
                    } else if (approve.get(i + 1).getReal_status() == 3) {
                        approve.get(i).setLine_status(2);
                    } else if (approve.get(i + 1).getReal_status() == 1) {
                        approve.get(i).setLine_status(3);
                    }
                }
            }
            approvalProgressAdapter.updateListView(approve, false);

            // Show the action buttons when the current user is the active approver and not the
            // last step
            int position = -1;
            for (int i = 0; i < approve.size(); i++) {
                if (approve.get(i).getReal_status() == 4 && userId == approve.get(i).getId()) {
                    position = i;
                    break;
                }
            }
            if (position != -1 && position != approve.size() - 1) {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            // The first step is the applicant; the send-back button shows to the applicant once
            // the last step has agreed.
            if (userId == approve.get(0).getId() && approve.get(approve.size() - 1).getReal_status() == 2) {
                tv_recall.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
        }
    }

    @Override
    public void checkResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // The event is posted before finishing; this activity is itself subscribed, so it also
            // reaches cancelEvent.
            EventBus.getDefault().post(new HomeActionEvent(1));
            showMessage("操作成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void backResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            EventBus.getDefault().post(new HomeActionEvent(1));
            showMessage("操作成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeActionEvent event) {
        // The guard skips finish when the activity is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_no_backe, R.id.tv_recall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("确认同意本次开票申请吗？");
                dialog.setContent("");
                dialog.setButton("确认同意", "取消");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        // Approve sends 1 with no reason; the answer arrives in checkResult.
                        afterServicePresenter.checkBill(id, 1, null);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            case R.id.tv_no_backe:
                RefuseApprovalDialog refuseApprovalDialog = new RefuseApprovalDialog(this);
                // Any type other than 1 gives the invoice hint.
                refuseApprovalDialog.setType(2);
                refuseApprovalDialog.setOnItemClickListener(new RefuseApprovalDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick(String reject_reason) {
                        refuseApprovalDialog.hide();
                        // Refuse sends 2 with the reason typed in the dialog.
                        afterServicePresenter.checkBill(id, 2, reject_reason);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        refuseApprovalDialog.hide();
                    }
                });
                break;
            case R.id.tv_recall:
                RecallApprovalDialog recallApprovalDialog = new RecallApprovalDialog(this);
                recallApprovalDialog.setOnItemClickListener(new RecallApprovalDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick(String content) {
                        recallApprovalDialog.hide();
                        // The answer arrives in backResult.
                        afterServicePresenter.recallBack(id, content);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        recallApprovalDialog.hide();
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
