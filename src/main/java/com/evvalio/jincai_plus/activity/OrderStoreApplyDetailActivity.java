/*
 * Shows one stock-entry application, picked by the int "id" intent extra, and lets a pending one
 * be approved or refused. The injected presenter loads the detail on every resume and on retry,
 * and delivers it to getIntoDetail, which fills the rows. The status code (1 pending, 2 entered, 3
 * refused) picks the label, the colour and which rows are visible, including the bottom action
 * bar. The refuse and agree buttons open dialogs filled from the last pending result. Confirming
 * calls editorOperation with 2 and a reason, or 1 and null, and editorOperationResult then reloads
 * the detail.
 */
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
import com.evvalio.jincai_plus.adapter.OrderStoreApplyListAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.EditorAgreeDialog;
import com.evvalio.jincai_plus.dialog.EditorRefuseDialog;
import com.evvalio.jincai_plus.model.StoreIntoDetailResult;
import com.evvalio.jincai_plus.presenter.StoreIntoDetailPresenter;
import com.evvalio.jincai_plus.pview.StoreIntoDetailView;
import com.evvalio.jincai_plus.utils.RDZLog;

import javax.inject.Inject;

public class OrderStoreApplyDetailActivity extends BaseActivity implements StoreIntoDetailView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    //入库商品列表
    @BindView(R.id.rcv)
    RecyclerView rcv;
    //入库单号
    @BindView(R.id.tvNo)
    TextView tvNo;
    //状态
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    //仓库名称
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    //总数量
    @BindView(R.id.tvNumTotal)
    TextView tvNumTotal;
    //入库金额
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    //入库时间
    @BindView(R.id.tvTime1)
    TextView tvTime1;
    //创建时间
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    //拒绝时间及原因
    @BindView(R.id.rlJue)
    RelativeLayout rlJue;
    /**
     * Together with rlJue, shown only when the status is 3; each successful load hides both first.
     */
    @BindView(R.id.llJue)
    LinearLayout llJue;
    /**
     * Entry-time row, made visible at the start of each successful load.
     */
    @BindView(R.id.llIntoTime)
    LinearLayout llIntoTime;
    /**
     * Refusal time and reason, filled from check_time and reason only in the status-3 branch.
     */
    @BindView(R.id.tvJuJueTime)
    TextView tvJuJueTime;
    @BindView(R.id.tvJuJueMsg)
    TextView tvJuJueMsg;
    //入库人员
    @BindView(R.id.tvStoreUserName)
    TextView tvStoreUserName;
    /**
     * Header with the number of detail lines, e.g. 3 details give "入库商品（3）".
     */
    @BindView(R.id.tv_cate_num)
    TextView tv_cate_num;
    @BindView(R.id.tvPurchaseNo)
    TextView tvPurchaseNo;
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;

    /**
     * Bottom action bar, shown for status 1 and hidden for 2 and 3; any other status leaves it as
     * it was.
     */
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;

    /**
     * A new adapter instance replaces this one on every successful load.
     */
    private OrderStoreApplyListAdapter detailAdapter;
    /**
     * Defaults to 0 when the extra is missing; sent to the presenter as a decimal string, e.g. 12
     * becomes "12".
     */
    private int id;

    /**
     * Package-visible so the members injector can assign it; it is null until the inject call in
     * onCreate.
     */
    @Inject
    StoreIntoDetailPresenter orderNewDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_store_apply_detail);
        // Injection has to run before attachView, or the presenter field is still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        orderNewDetailPresenter.attachView(this);
        RDZLog.i("来了入库详情~！！");
        tv_page_name.setText("入库详情");
        // Only stored here; the first load comes from onResume, which runs after onCreate.
        id = getIntent().getIntExtra("id",0);
        // The retry action on the error page reloads the same id.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                orderNewDetailPresenter.getStoreIntoDetail(id + "");
            }
        });
    }

    /**
     * Both dialogs read storeIntoDetailResult, which is assigned only when a loaded result had
     * status 1.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refuse:
                EditorRefuseDialog dialog = new EditorRefuseDialog(OrderStoreApplyDetailActivity.this);
                // E.g. goods_num 3 and quantity 20 give "3项,20"; the amount is passed as a string.
                dialog.setContent(storeIntoDetailResult.getData().getInfo().getGoods_num() + "项," + storeIntoDetailResult.getData().getInfo().getQuantity(),
                        "" + storeIntoDetailResult.getData().getInfo().getAmount());
                dialog.setOnItemClickListener(new EditorRefuseDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick(String reason) {
                        dialog.hide();
                        showProgressDialog();
                        // Operation code 2 refuses, carrying the reason typed in the dialog.
                        orderNewDetailPresenter.editorOperation(storeIntoDetailResult.getData().getInfo().getId(), 2, reason);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            case R.id.tv_agree:
                EditorAgreeDialog agreeDialog = new EditorAgreeDialog(OrderStoreApplyDetailActivity.this);
                agreeDialog.setContent(storeIntoDetailResult.getData().getInfo().getGoods_num() + "项," + storeIntoDetailResult.getData().getInfo().getQuantity(),
                        "" + storeIntoDetailResult.getData().getInfo().getAmount());
                agreeDialog.setOnItemClickListener(new EditorAgreeDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        agreeDialog.hide();
                        showProgressDialog();
                        // Operation code 1 approves; no reason is sent.
                        orderNewDetailPresenter.editorOperation(storeIntoDetailResult.getData().getInfo().getId(), 1, null);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        agreeDialog.hide();
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen refreshes the status and the rows.
        orderNewDetailPresenter.getStoreIntoDetail(id + "");
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the presenter before the activity itself is torn down.
        orderNewDetailPresenter.detachView();
        super.onDestroy();
    }


    //获取入库信息回调
    private StoreIntoDetailResult storeIntoDetailResult;
    @Override
    public void getIntoDetail(StoreIntoDetailResult result) {
        // Code 1 means success; any other code switches to the error page state and shows the
        // server message.
        if (result.getCode() == 1) {
            // Resets the status-dependent rows so that a reload does not keep rows from the
            // previous state.
            llJue.setVisibility(View.GONE);
            rlJue.setVisibility(View.GONE);
            llIntoTime.setVisibility(View.VISIBLE);
            tvNo.setText(result.getData().getInfo().getInventory_no());//入库单号
            tvSupplier.setText(result.getData().getInfo().getSupplier_name());
            tvPurchaseNo.setText(result.getData().getInfo().getOrder_no());
            // Pending: this is the only branch that keeps the result for the approve and refuse
            // dialogs.
            if (result.getData().getInfo().getStatus() == 1) {//待审核
                storeIntoDetailResult = result;
                tvStatus.setText("待审核");
                tvStatus.setTextColor(getResources().getColor(R.color.color_ff9c31));
                // The entry-time row is hidden for a pending application only; each load shows
                // it again first.
                llIntoTime.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
            }
            if (result.getData().getInfo().getStatus() == 2) {//已入库
                tvStatus.setText("已入库");
                tvStatus.setTextColor(getResources().getColor(R.color.main_color));
                ll_bottom.setVisibility(View.GONE);
            }
            if (result.getData().getInfo().getStatus() == 3) {//已拒绝
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(getResources().getColor(R.color.color_red));
                llJue.setVisibility(View.VISIBLE);
                rlJue.setVisibility(View.VISIBLE);
                tvJuJueTime.setText(result.getData().getInfo().getCheck_time());
                tvJuJueMsg.setText(result.getData().getInfo().getReason());
                ll_bottom.setVisibility(View.GONE);
            }

            // An empty or null stash name falls back to the default-warehouse label.
            if (!TextUtils.isEmpty(result.getData().getInfo().getStash_name())) {
                tvStoreName.setText(result.getData().getInfo().getStash_name());
            } else {
                tvStoreName.setText("默认仓库");
            }

            tvNumTotal.setText(result.getData().getInfo().getGoods_num() + "项," + result.getData().getInfo().getQuantity());
            // E.g. amount 150.5 shows as "¥ 150.5".
            tvMoney.setText("¥ " + result.getData().getInfo().getAmount());
            // check_time fills the entry-time row here, and also the refusal-time row in the
            // status-3 branch.
            tvTime1.setText(result.getData().getInfo().getCheck_time());
            tvCreateTime.setText(result.getData().getInfo().getCreate_time());
            tvStoreUserName.setText(result.getData().getInfo().getAccount_name());

            //入库商品列表
            tv_cate_num.setText("入库商品（" + result.getData().getDetails().size() + "）");
            // The layout manager and adapter are rebuilt on each load, and then the detail list is
            // set as the data.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rcv.setLayoutManager(manager);
            detailAdapter = new OrderStoreApplyListAdapter(this);
            rcv.setAdapter(detailAdapter);
            detailAdapter.setNewData(result.getData().getDetails());
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    //同意或拒绝操作回调
    @Override
    public void editorOperationResult(BaseResult result) {
        // The result is not inspected; the detail reloads whether or not the operation succeeded.
        orderNewDetailPresenter.getStoreIntoDetail(id + "");
    }
}
