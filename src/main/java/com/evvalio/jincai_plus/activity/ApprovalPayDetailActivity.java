/*
 * Shows one payment approval request and lets the current user approve or reject it. onCreate
 * reads the request id from the intent and the user id from preferences, attaches itself to the
 * injected presenter and asks for the detail. The presenter answers through the
 * PayApprovalDetailView callbacks below. getApprovalDetailResult fills the text fields and keeps
 * the result for later clicks. It also derives a display state and a connector state for each step
 * of the progress list, and decides whether the approve/reject bar appears. Clicks either open
 * record dialogs through further presenter calls or send a decision, whose success posts a
 * HomeActionEvent and closes the screen.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.AttachmentListAdapter;
import com.evvalio.jincai_plus.adapter.PayApprovalProgressAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BillReocrdDialog;
import com.evvalio.jincai_plus.dialog.RefuseApprovalDialog;
import com.evvalio.jincai_plus.dialog.SettlementReocrdDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.model.BillRecordResult;
import com.evvalio.jincai_plus.model.PayApprovalDetailResult;
import com.evvalio.jincai_plus.model.SettlementResult;
import com.evvalio.jincai_plus.presenter.PayApprovalDetailPresenter;
import com.evvalio.jincai_plus.pview.PayApprovalDetailView;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalPayDetailActivity extends BaseActivity implements PayApprovalDetailView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @BindView(R.id.tv_amount_zd)
    TextView tv_amount_zd;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;

    @BindView(R.id.tv_amount_yjs)
    TextView tv_amount_yjs;
    @BindView(R.id.tv_amount_ykp)
    TextView tv_amount_ykp;
    @BindView(R.id.tv_bills)
    TextView tv_bills;
    @BindView(R.id.tv_amount_sqfk)
    TextView tv_amount_sqfk;
    @BindView(R.id.tv_period_js)
    TextView tv_period_js;
    @BindView(R.id.tv_period_js_detail)
    TextView tv_period_js_detail;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bank_lhh)
    TextView tv_bank_lhh;
    @BindView(R.id.rcv_progress)
    RecyclerView rcv_progress;
    @BindView(R.id.rcv_attach)
    RecyclerView rcv_attach;

    /**
     * Filled by ApprovalPayDetailActivity_MembersInjector when onCreate calls inject, and null
     * until then. It is package-private so the injector can assign it directly.
     */
    @Inject
    PayApprovalDetailPresenter afterServicePresenter;
    /**
     * Request id from the intent extra, 0 when absent. It is sent with the detail, settlement and
     * decision requests.
     */
    private int id;
    private AttachmentListAdapter adapter;
    private String type;
    /**
     * Logged-in user's id from preferences, 0 if unset. It is compared against each approval
     * step's id to find whether this user is the active approver.
     */
    private int userId;
    /**
     * Last successful detail response. It is null until one arrives, and the bill and settlement
     * clicks do nothing while it is null.
     */
    private PayApprovalDetailResult payApprovalDetailResult;
    private PayApprovalProgressAdapter approvalProgressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_approval_pay_detail);
        // Injection must come before attachView and getApprovalDetail below, which both use the
        // injected presenter.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroy, so cancelEvent can close this screen
        // while it is alive.
        EventBus.getDefault().register(this);
        tv_page_name.setText("详情");
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getStringExtra("type");
        userId = (int) SPUtils.get("user_id", 0);
        afterServicePresenter.attachView(this);
        // The reload action from the error state repeats the same detail request for the same id.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                afterServicePresenter.getApprovalDetail(id);
            }
        });
        afterServicePresenter.getApprovalDetail(id);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv_progress.setLayoutManager(manager);
        approvalProgressAdapter = new PayApprovalProgressAdapter(this);
        rcv_progress.setAdapter(approvalProgressAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        rcv_attach.setLayoutManager(manager1);
        adapter = new AttachmentListAdapter(this);
        rcv_attach.setAdapter(adapter);
        // Tapping an attachment opens PreviewActivity with the file's name and URL under the keys
        // fileName and fileUrl.
        adapter.setOnItemClickListener(new AttachmentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name, String url) {
                Bundle bundle = new Bundle();
                bundle.putString("fileName", name);
                bundle.putString("fileUrl", url);
                UIUtils.intentActivity(PreviewActivity.class, bundle);

            }
        });
    }

    /**
     * A code of 1 is success. Any other code shows the server message and switches the page to its
     * error state, where the reload action can retry.
     */
    @Override
    public void getApprovalDetailResult(PayApprovalDetailResult result) {
        if (result.getCode() == 1) {
            payApprovalDetailResult = result;
            tv_supplier_name.setText(result.getData().getSupplier_name());
            tv_amount_zd.setText("¥" + result.getData().getBill_amount() + "（ "+result.getData().getMonth()+"）");
            tv_amount_yjs.setText("¥" + result.getData().getYet_amount() + "（待结算¥" + result.getData().getAwait_amount() + "）");
            tv_amount_ykp.setText("¥" + result.getData().getYet_invoice_amount() + "（待开票金额¥" + result.getData().getAwait_invoice_amount() + "）");
            // isEmpty is checked first, so parseDouble never sees null or an empty string. The
            // bill link shows only when the invoiced amount parses to a non-zero number: "0.00"
            // hides it and "120.5" shows it. A non-numeric string would make parseDouble throw.
            if (!TextUtils.isEmpty(result.getData().getYet_invoice_amount()) && Double.parseDouble(result.getData().getYet_invoice_amount()) != 0) {
                tv_bills.setVisibility(View.VISIBLE);
            } else {
                tv_bills.setVisibility(View.GONE);
            }
            // The attachment adapter is refreshed even with no files, and the list is hidden when
            // the file list is null or empty.
            adapter.updateListView(result.getData().getFile(), false);
            if (result.getData().getFile() != null && result.getData().getFile().size() != 0) {
                rcv_attach.setVisibility(View.VISIBLE);
            } else {
                rcv_attach.setVisibility(View.GONE);
            }

            tv_amount_sqfk.setText("¥" + result.getData().getAmount());
            tv_period_js.setText(result.getData().getDays() + "天");

            // A null or empty remark is shown as empty text.
            if (!TextUtils.isEmpty(result.getData().getDesc())) {
                tv_remark.setText(result.getData().getDesc());
            } else {
                tv_remark.setText("");
            }

            tv_bank_name.setText(result.getData().getBank_account());
            tv_bank.setText(result.getData().getBank_name());
            tv_bank_no.setText(result.getData().getBank_code());
            tv_bank_lhh.setText(result.getData().getTax_code());

            // Derive each step's display status from its own status and the previous step's status
            if (result.getData().getApprove() != null && result.getData().getApprove().size() > 0) {
                // Steps with status 2 or 3 keep that value as real_status. A status 1 step gets 4
                // when it is the first step or when its predecessor's status is neither 1 nor 3;
                // otherwise it gets 1. For example, statuses [2, 1, 1] give real_status [2, 4, 1],
                // and [1, 1] gives [4, 1]. Steps with any other status get no real_status from
                // this loop.
                for (int i = 0; i < result.getData().getApprove().size(); i++) {
                    if (result.getData().getApprove().get(i).getStatus() == 2 || result.getData().getApprove().get(i).getStatus() == 3) {
                        result.getData().getApprove().get(i).setReal_status(result.getData().getApprove().get(i).getStatus());
                    } else if (result.getData().getApprove().get(i).getStatus() == 1) {
                        if (i > 0) {
                            if (result.getData().getApprove().get(i - 1).getStatus() == 1) {
                                result.getData().getApprove().get(i).setReal_status(1);
                            } else if (result.getData().getApprove().get(i - 1).getStatus() == 3) {
                                result.getData().getApprove().get(i).setReal_status(1);
                            } else {
                                result.getData().getApprove().get(i).setReal_status(4);
                            }
                        } else {
                            result.getData().getApprove().get(i).setReal_status(4);
                        }
                    }
                }
            }

            // Connector line style between a step and the next one
            for (int i = 0; result.getData().getApprove() != null && i < result.getData().getApprove().size(); i++) {
                // Each step's line_status comes from the real_status of the step after it: next 2
                // or 4 gives 1, next 3 gives 2, next 1 gives 3, and the last step always gets 4.
                // For example, real_status [2, 4, 1] gives line_status [1, 3, 4]. This loop must
                // run after the previous one because it reads the real_status of later steps.
                if (i == result.getData().getApprove().size() - 1) {
                    result.getData().getApprove().get(i).setLine_status(4);
                } else {
                    if (result.getData().getApprove().get(i + 1).getReal_status() == 2 || result.getData().getApprove().get(i + 1).getReal_status() == 4) {
                        result.getData().getApprove().get(i).setLine_status(1);
                    } else if (result.getData().getApprove().get(i + 1).getReal_status() == 3) {
                        result.getData().getApprove().get(i).setLine_status(2);
                    } else if (result.getData().getApprove().get(i + 1).getReal_status() == 1) {
                        result.getData().getApprove().get(i).setLine_status(3);
                    }
                }
            }
            // The bar is hidden first, so a response that does not qualify the user leaves it
            // hidden, including after a reload.
            ll_bottom.setVisibility(View.GONE);
            approvalProgressAdapter.updateListView(result.getData().getApprove(), false);
            // Show the action buttons when the current user is the active approver and not the last step
            int position = -1;
            // Finds the first step whose real_status is 4 and whose id equals userId. position
            // stays -1 when there is no such step or the list is null.
            for (int i = 0; result.getData().getApprove() != null && i < result.getData().getApprove().size(); i++) {
                if (result.getData().getApprove().get(i).getReal_status() == 4 && userId == result.getData().getApprove().get(i).getId()) {
                    position = i;
                    break;
                }
            }
            // With three entries and the match at index 1, the bar shows. At index 2, the last
            // entry in the adapter's list, it stays hidden.
            if (position != -1 && position != approvalProgressAdapter.dataBeanList.size() - 1) {
                ll_bottom.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
        }
    }

    /**
     * Opens the bill record dialog with the returned list when the code is 1; otherwise it shows
     * the server message. The progress dialog is hidden in both cases.
     */
    @Override
    public void getBillRecordResult(BillRecordResult detailResult) {
        hideProgressDialog();
        if (detailResult.getCode() == 1) {
            new BillReocrdDialog(this, detailResult.getData().getList());
        } else {
            showMessage(detailResult.getMsg());
        }
    }

    /**
     * Same flow as getBillRecordResult, but for the settlement records requested by the settlement
     * detail click.
     */
    @Override
    public void getSettleBillResult(SettlementResult detailResult) {
        hideProgressDialog();
        if (detailResult.getCode() == 1) {
            new SettlementReocrdDialog(this, detailResult.getData().getList());
        } else {
            showMessage(detailResult.getMsg());
        }
    }

    /**
     * Result of an approve or reject call. On success the posted HomeActionEvent reaches
     * cancelEvent here and any other registered subscriber, then this screen finishes. On failure
     * the screen stays open with the server message.
     */
    @Override
    public void checkResult(BaseResult detailResult) {
        hideProgressDialog();
        if (detailResult.getCode() == 1) {
            EventBus.getDefault().post(new HomeActionEvent(1));
            showMessage("操作成功");
            finish();
        } else {
            showMessage(detailResult.getMsg());
        }
    }

    /**
     * Closes this screen for any HomeActionEvent, whatever its value. The isFinishing check skips
     * the call when the activity is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeActionEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick({R.id.tv_bills, R.id.tv_period_js_detail, R.id.tv_confirm, R.id.tv_no_backe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bills:
                // Needs the loaded detail because the month and supplier id come from it. The
                // response arrives in getBillRecordResult.
                if (payApprovalDetailResult != null) {
                    afterServicePresenter.getSupplierBills(payApprovalDetailResult.getData().getMonth(), payApprovalDetailResult.getData().getSupplier_id());
                }
                break;
            case R.id.tv_period_js_detail:
                // Sends the request id, but like the bill link it does nothing until a detail has
                // loaded. The response arrives in getSettleBillResult.
                if (payApprovalDetailResult != null) {
                    afterServicePresenter.getSettleBills(id);
                }
                break;
            case R.id.tv_confirm:
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("确认同意本次付款申请吗？");
                dialog.setContent("");
                dialog.setButton("确认同意", "取消");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        showProgressDialog();
                        // Decision 1 approves with no reason, and the outcome comes back through
                        // checkResult.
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
                refuseApprovalDialog.setType(1);
                refuseApprovalDialog.setOnItemClickListener(new RefuseApprovalDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick(String reject_reason) {
                        refuseApprovalDialog.hide();
                        // Decision 2 rejects, using the text entered in the dialog as the reason.
                        // It is also answered through checkResult.
                        afterServicePresenter.checkBill(id, 2, reject_reason);

                    }

                    @Override
                    public void OnCancelItemClick() {
                        refuseApprovalDialog.hide();
                    }
                });

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
