/*
 * Shows the detail screen for one purchase order. The order id comes from the launching intent,
 * the injected presenter fetches the detail, and getOrderNewDetail fills the header, time rows,
 * supplier block, goods list, bills and a hidden share layout from the returned result. The detail
 * is fetched again on every onResume, after the reload button, after a successful buyer change and
 * after UploadBillActivity returns RESULT_OK. Changing the buyer takes several steps: tapping
 * tv_modify asks the presenter for buyer lists, getBuyPersons opens or refreshes
 * UpdateBuyerDialog, and the dialog's confirm callback calls updateBuyer. Sharing renders
 * layout_share, captures it to an image file and opens that image.
 */
package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.BillAdapter;
import com.evvalio.jincai_plus.adapter.PurchaseDetailListAdapter;
import com.evvalio.jincai_plus.adapter.PurchaseShareAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.RefunseInfoDialog;
import com.evvalio.jincai_plus.dialog.UpdateBuyerDialog;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.UnitResult;
import com.evvalio.jincai_plus.presenter.PurchaseDetailPresenter;
import com.evvalio.jincai_plus.pview.PurchaseDetailView;
import com.evvalio.jincai_plus.utils.FileUtil;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.RxJavaUtil;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

public class PurchaseDetailActivity extends BaseActivity implements PurchaseDetailView {

    @Inject
    PurchaseDetailPresenter mPresenter;

    @BindView(R.id.rcv)
    RecyclerView rcv;

    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;

    @BindView(R.id.rcv_share)
    RecyclerView rcv_share;

    /**
     * Adapters are created once in the init methods and are later only fed new lists by
     * getOrderNewDetail and setShareView.
     */
    private PurchaseDetailListAdapter detailAdapter;
    private PurchaseShareAdapter shareAdapter;
    private BillAdapter billAdapter;

    @BindView(R.id.tv_modify)
    TextView tv_modify;

    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;

    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;

    @BindView(R.id.tv_status4_text1)
    TextView tv_status4_text1;
    @BindView(R.id.tv_status4_text2)
    TextView tv_status4_text2;

    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;

    @BindView(R.id.ll_status4)
    LinearLayout ll_status4;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_sub_name)
    TextView tv_sub_name;
    @BindView(R.id.tv_delvery_time)
    TextView tv_delvery_time;
    @BindView(R.id.tv_cate_num)
    TextView tv_cate_num;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.view_tag)
    View view_tag;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_buy_time)
    TextView tv_buy_time;
    @BindView(R.id.tv_receive_time)
    TextView tv_receive_time;
    @BindView(R.id.tv_complete_time)
    TextView tv_complete_time;
    @BindView(R.id.tv_recorder)
    TextView tv_recorder;
    @BindView(R.id.tv_stash)
    TextView tv_stash;

    @BindView(R.id.tv_num_hj)
    TextView tv_num_hj;
    @BindView(R.id.tv_amount_hj)
    TextView tv_amount_hj;

    @BindView(R.id.layout_share)
    LinearLayout layout_share;
    @BindView(R.id.iv_logo_share)
    ImageView iv_logo_share;
    @BindView(R.id.tv_title3_share)
    TextView tv_title3_share;
    @BindView(R.id.tv_title4_share)
    TextView tv_title4_share;
    @BindView(R.id.tv_title5_share)
    TextView tv_title5_share;
    @BindView(R.id.tv_no_share)
    TextView tv_no_share;
    @BindView(R.id.tv_time_share)
    TextView tv_time_share;
    @BindView(R.id.ll_time2_share)
    LinearLayout ll_time2_share;
    @BindView(R.id.tv_time2_share)
    TextView tv_time2_share;
    @BindView(R.id.tv_amount_share)
    TextView tv_amount_share;
    @BindView(R.id.tv_total_share)
    TextView tv_total_share;
    @BindView(R.id.tv_time3_share)
    TextView tv_time3_share;

    @BindView(R.id.tv_share)
    TextView tv_share;

    /**
     * Supplier of the current order, copied from each successful detail response and passed to the
     * bill upload screen; it stays 0 until the first response arrives.
     */
    private int supplierId = 0;

    /**
     * Order id from the intent extra "id", or 0 when absent; it is used as a string for detail
     * fetches and as an int for the buyer update and bill upload.
     */
    private int id;
    /**
     * Buyer list type last requested: tv_modify sets it to 2, and the dialog's getPersonList
     * callback overwrites it.
     */
    private int type;

    /**
     * The open buyer dialog is reused while showing, so new lists refresh it instead of stacking a
     * second dialog; it is nulled after a successful update.
     */
    private UpdateBuyerDialog dialog;
    /**
     * Last successful detail response; it stays null until one arrives, and the copy, refuse-info
     * and share paths read from it.
     */
    private PurchaseDetailResult result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_purchase_detail);
        // Injection must come before attachView, since mPresenter is null until the activity
        // component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        RDZLog.i("来了采购单详情~！！");
        tv_page_name.setText("采购单详情");
        // No fetch happens here: onResume runs after onCreate and issues the first
        // getOrderNewDetail call.
        id = getIntent().getIntExtra("id", 0);

        // After an error page, the reload hook repeats the same fetch with the same id.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                mPresenter.getOrderNewDetail(id + "");
            }
        });

        // The screen starts in the loading state; getOrderNewDetail switches to ERROR on a failed
        // response.
        setPageState(PageState.LOADING);

        initDetailRecyclerView();
        initBillRecyclerView();
        initShareRecyclerView();
    }

    private void initBillRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv_bill.setLayoutManager(manager);
        billAdapter = new BillAdapter(this);
        rcv_bill.setAdapter(billAdapter);
    }

    private void initDetailRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        detailAdapter = new PurchaseDetailListAdapter(this);
        rcv.setAdapter(detailAdapter);
        // Only showRefuseInfo acts; the other three callbacks are left empty, so unit changes,
        // checks and item clicks on this list do nothing here.
        detailAdapter.setGoodsServiceCallBack(new PurchaseDetailListAdapter.GoodsServiceCallBack() {
            @Override
            public void onChangeUnit(PurchaseDetailResult.DetailsBean bean, int num) {

            }

            @Override
            public void onItemCheck(PurchaseDetailResult.DetailsBean bean, int num) {


            }

            @Override
            public void onItemClick(OrderCateBean.DataBean.ListBean listBean, int position) {

            }

            @Override
            public void showRefuseInfo(PurchaseDetailResult.DetailsBean bean) {
                // Passes the order's create time along with the tapped line to RefunseInfoDialog,
                // reading it from the result field set by the latest successful response.
                new RefunseInfoDialog(PurchaseDetailActivity.this, bean, result.getData().getMain().getCreate_time());
            }
        });
    }

    private void initShareRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv_share.setLayoutManager(manager);
        shareAdapter = new PurchaseShareAdapter(this);
        rcv_share.setAdapter(shareAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume keeps the screen current after the user comes back from
        // other screens, such as bill upload.
        mPresenter.getOrderNewDetail(id + "");
    }

    @Override
    public void getOrderNewDetail(PurchaseDetailResult result) {
        // The progress dialog is hidden before the code check, so a failed response also clears
        // it.
        hideProgressDialog();
        // Code 1 marks success; any other code shows the error page and the server's msg text.
        if (result.getCode() == 1) {
            this.result = result;
            int status = result.getData().getMain().getStatus();

            // These visibilities are reset on every response, so the edit button stays hidden and
            // the upload row stays shown whatever the status.
            tv_modify.setVisibility(View.GONE);
            ll_upload.setVisibility(View.VISIBLE);

            tv_cancel_time.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);

            supplierId = result.getData().getMain().getSupplier_id();

            view_tag.setVisibility(View.GONE);
            ll_hj.setVisibility(View.VISIBLE);
            tv_status4_text1.setText(result.getData().getMain().getDelivery_num());
            tv_status4_text2.setText(result.getData().getMain().getDelivery_money() + "元");

            // Each optional time or name row below follows one rule: it is shown with its label
            // when the value is non-empty and hidden when the value is null or empty, so a row
            // from an earlier response never lingers.
            if (!TextUtils.isEmpty(result.getData().getMain().getCreate_time())) {

                tv_order_time.setText("创建时间：" + result.getData().getMain().getCreate_time());
                tv_order_time.setVisibility(View.VISIBLE);
            } else {
                tv_order_time.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(result.getData().getMain().getPurchase_time())) {
                tv_buy_time.setText("采购时间：" + result.getData().getMain().getPurchase_time());
                tv_buy_time.setVisibility(View.VISIBLE);
            } else {
                tv_buy_time.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(result.getData().getMain().getDelivery_time())) {
                tv_receive_time.setText("收货时间：" + result.getData().getMain().getDelivery_time());
                tv_receive_time.setVisibility(View.VISIBLE);
            } else {
                tv_receive_time.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(result.getData().getMain().getComplete_time())) {
                tv_complete_time.setText("录单完成：" + result.getData().getMain().getComplete_time());
                tv_complete_time.setVisibility(View.VISIBLE);
            } else {
                tv_complete_time.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(result.getData().getMain().getDelivery_name())) {
                tv_recorder.setText("录单人：" + result.getData().getMain().getDelivery_name());
                tv_recorder.setVisibility(View.VISIBLE);
            } else {
                tv_recorder.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(result.getData().getMain().getStash_name())) {
                tv_stash.setText("仓库：" + result.getData().getMain().getStash_name());
                tv_stash.setVisibility(View.VISIBLE);
            } else {
                tv_stash.setVisibility(View.GONE);
            }

            // The cancel row, hidden just above, is shown again only when a cancel time exists.
            if (!TextUtils.isEmpty(result.getData().getMain().getCancel_time())) {
                tv_cancel_time.setVisibility(View.VISIBLE);
                tv_cancel_time.setText("取消时间：" + result.getData().getMain().getCancel_time());
            } else {
                tv_cancel_time.setVisibility(View.GONE);
            }

            tv_num_hj.setText(result.getData().getMain().getDelivery_num());
            tv_amount_hj.setText(result.getData().getMain().getDelivery_money() + "元");

            // Header choice: a supplier name wins, and its phone falls back to the order's phone
            // when the supplier phone is empty. Without a supplier name, source 1 and source 2
            // each get a fixed label plus the contact name. Any other source leaves the three
            // header views as they were.
            if (!TextUtils.isEmpty(result.getData().getMain().getSupplier_name())) {
                tv_cname.setText("【" + result.getData().getMain().getSupplier_name() + "】");
                tv_sub_name.setText(result.getData().getMain().getSupplier_contact());
                if (!TextUtils.isEmpty(result.getData().getMain().getSupplier_phone())) {
                    tv_account.setText(result.getData().getMain().getSupplier_phone());
                } else {
                    tv_account.setText(result.getData().getMain().getPhone());
                }
            } else if (result.getData().getMain().getSource() == 1) {
                tv_cname.setText("销售订单");
                tv_sub_name.setText(result.getData().getMain().getContact_name());
                tv_account.setText(result.getData().getMain().getPhone());
            } else if (result.getData().getMain().getSource() == 2) {
                tv_cname.setText("平台自采");
                tv_sub_name.setText(result.getData().getMain().getContact_name());
                tv_account.setText(result.getData().getMain().getPhone());
            }

            // The goods list and the share list in setShareView both get this same status value.
            detailAdapter.updateListView(result.getData().getDetails(), status);
            tv_delvery_time.setText(result.getData().getMain().getDelivery_date() + "交货");
            // Example: goods_num 3 and num 10 give 订单商品（共3类，10件）.
            tv_cate_num.setText("订单商品（共" + result.getData().getMain().getGoods_num() + "类，" + result.getData().getMain().getNum() + "件）");

            tv_order_number.setText("采购单号：" + result.getData().getMain().getOrder_no());
            // The bill list is shown only when bills is non-null and non-empty; otherwise the
            // whole list view is hidden.
            if (result.getData().getMain().getBills() != null && result.getData().getMain().getBills().size() > 0) {
                rcv_bill.setVisibility(View.VISIBLE);
                billAdapter.updateListView(result.getData().getMain().getBills(), false);
            } else {
                rcv_bill.setVisibility(View.GONE);
            }

            // Runs last, after this.result is set, because setShareView reads the field rather
            // than the parameter.
            setShareView();

        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    /**
     * Fills the share layout from the stored result so share() can capture it later; share() makes
     * the layout visible only while it captures.
     */
    private void setShareView() {
        tv_no_share.setText("采购单号：" + result.getData().getMain().getOrder_no());
        tv_time_share.setText("创建时间：" + result.getData().getMain().getCreate_time());

        int status = result.getData().getMain().getStatus();
        // The second time row is hidden on every call, and the amount column title is fixed to the
        // received-amount label.
        ll_time2_share.setVisibility(View.GONE);

        tv_amount_share.setText("采购商品：( 共" + result.getData().getMain().getGoods_num() + "类，" + result.getData().getMain().getNum() + "件)");
        tv_title3_share.setVisibility(View.VISIBLE);
        tv_title4_share.setVisibility(View.VISIBLE);
        tv_title5_share.setText("收货金额");

        // The summary joins ordered quantity, received quantity and received money; for example,
        // num 10, delivery_num 8 and delivery_money 96.5 give 下单数量：10,收货：8,收货金额：￥96.5.
        tv_total_share.setText("下单数量：" + result.getData().getMain().getNum()
                + ",收货：" + result.getData().getMain().getDelivery_num() + ",收货金额：￥" + result.getData().getMain().getDelivery_money());

        if (TextUtils.isEmpty(result.getData().getMain().getComplete_time())) {
            tv_time3_share.setVisibility(View.GONE);
        } else {
            tv_time3_share.setVisibility(View.VISIBLE);
            tv_time3_share.setText("完成时间：" + result.getData().getMain().getComplete_time());
        }

        shareAdapter.updateListView(result.getData().getDetails(), status);
    }

    /**
     * Returns false instead of throwing when the clipboard lookup or the copy fails, which lets
     * the caller pick the toast text.
     */
    private boolean copyStr(String str) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", str);
            cmb.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * No-op: this screen ignores the view callbacks receiveResult, getUnitListResult and
     * getStashList.
     */
    @Override
    public void receiveResult(BaseResult result) {

    }

    @Override
    public void updateBuyerResult(BaseResult result) {
        // On success the dialog reference is dropped, so the next tv_modify tap builds a fresh
        // dialog, and the detail is fetched again to show the new buyer.
        if (result.getCode() == 1) {
            showMessage("修改成功");
            dialog = null;
            mPresenter.getOrderNewDetail(id + "");
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        if (result.getCode() == 1) {
            // A list that arrives while the dialog is showing, from a keyword or type search
            // inside it, refreshes the dialog in place; otherwise a new dialog is built, which is
            // the path a tv_modify tap takes.
            if (dialog != null && dialog.isShow()) {
                dialog.updateList(result.getData().getList());
            } else {
                dialog = new UpdateBuyerDialog(this, result.getData().getList());
                dialog.setOnSelClickListener(new UpdateBuyerDialog.OnSelClickListener() {
                    @Override
                    public void onConfirmClick(int person_id) {
                        mPresenter.updateBuyer(id, person_id);
                    }

                    @Override
                    public void getPersonList(int type, String keyWord) {
                        PurchaseDetailActivity.this.type = type;
                        // Uses the same argument pattern as the tv_modify request, but with the
                        // dialog's type and keyword; the city value comes from SPUtils, with 0 as
                        // the default.
                        mPresenter.getBuyPersons(1, 100, keyWord, type, (Integer) SPUtils.get("city", 0), 0);
                    }
                });
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getUnitListResult(UnitResult result) {

    }

    @Override
    public void getStashList(StashListResult result) {

    }

    @OnClick({R.id.tv_modify, R.id.tv_share, R.id.img_phone, R.id.tv_copy, R.id.ll_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify:
                type = 2;
                // Starts the buyer flow with no keyword and type 2; the answer arrives in
                // getBuyPersons.
                mPresenter.getBuyPersons(1, 100, null, 2, (Integer) SPUtils.get("city", 0), 0);
                break;

            case R.id.ll_upload:
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("supplier_id", supplierId);
                // Request code 20021 must match the check in onActivityResult, which fetches the
                // detail again on RESULT_OK.
                UIUtils.intentActivityForResult2(UploadBillActivity.class, bundle, 20021, this);
                break;

            case R.id.tv_copy:
                // Copy is ignored before any successful response, because result and its nested
                // data would be missing.
                if (result == null || result.getData() == null || result.getData().getMain() == null) {
                    return;
                }
                if (copyStr(result.getData().getMain().getOrder_no())) {
                    showMessage("复制成功");
                } else {
                    showMessage("复制失败");
                }
                break;

            case R.id.tv_share:
                showProgressDialog();
                share();
                break;

            case R.id.img_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials whatever phone text the header currently shows, which getOrderNewDetail
                // picked from the supplier or order phone; ACTION_DIAL opens the dialer without
                // placing the call.
                Uri data = Uri.parse("tel:" + tv_account.getText().toString());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    private void share() {
        // The layout must be visible for the capture in onFinish to draw real content.
        layout_share.setVisibility(View.VISIBLE);
        // Give the share layout time to render before capturing it as an image
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Boolean>() {
            @Override
            public Boolean doInBackground() throws Exception {
                Thread.sleep(1500);
                return false;
            }

            @Override
            public void onFinish(Boolean b) {
                // Captures the layout, saves it with the order number as the file name, then hides
                // the layout again before opening the saved image.
                Bitmap bitmap = FileUtil.loadBitmapFromView(layout_share);
                String shareImagePath = FileUtil.saveImage(PurchaseDetailActivity.this, result.getData().getMain().getOrder_no() + "", bitmap);
                layout_share.setVisibility(View.GONE);
                OpenFileUtil.openImageByPath(PurchaseDetailActivity.this, shareImagePath, true);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the layout is hidden as well, so it never stays on screen.
                showMessage("分享失败");
                layout_share.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from UploadBillActivity triggers this extra fetch; other
        // request or result codes are ignored.
        if (requestCode == 20021 && resultCode == Activity.RESULT_OK) {
            mPresenter.getOrderNewDetail(id + "");
        }
    }

}
