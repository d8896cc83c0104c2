/*
 * Shows one purchase order fetched by its id, and lets the user check line items, receive goods
 * into a warehouse, upload bills, change the buyer and share a snapshot image. The presenter is
 * injected and attached in onCreate. Each request it sends comes back through one of the
 * PurchaseDetailView callbacks below, and getOrderNewDetail rebuilds the whole screen from the
 * returned order, storing it in the result field that later clicks read. Receiving runs as a
 * chain: a receive button checks that bills exist, getStashList() asks for warehouses, the
 * warehouse callback sets stash_id by matching the supplier city or through a dialog, receiveGoods
 * posts the checked rows, and receiveResult reloads the detail. The adapter's row list, with its
 * check flags and unit fields, is shared by the row callbacks, the select-all click and both
 * receive steps.
 */
package com.evvalio.jincai_plus.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.BillAdapter;
import com.evvalio.jincai_plus.adapter.PurchaseDetailListAdapter2;
import com.evvalio.jincai_plus.adapter.PurchaseShareAdapter3;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.RefunseInfoDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelUnitDialog;
import com.evvalio.jincai_plus.dialog.StashDialog;
import com.evvalio.jincai_plus.dialog.UpdateBuyerDialog;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;
import com.evvalio.jincai_plus.model.ReceiveReq;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.UnitResult;
import com.evvalio.jincai_plus.presenter.PurchaseDetailPresenter;
import com.evvalio.jincai_plus.pview.PurchaseDetailView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.FileUtil;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.RxJavaUtil;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/*
* 采购详细
* */
public class PurchaseDetailActivity2 extends BaseActivity implements PurchaseDetailView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rcv_share)
    RecyclerView rcv_share;
    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;
    /**
     * Select-all toggle. setListCheckStation switches its image between the unc and nc mipmaps
     * depending on whether every detail row is checked.
     */
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.view_tag)
    View view_tag;
    @BindView(R.id.ll_bc)
    LinearLayout ll_bc;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_part)
    TextView tv_part;
    @BindView(R.id.tv_delvery_time)
    TextView tv_delvery_time;
    @BindView(R.id.tv_cate_num)
    TextView tv_cate_num;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_sub_name)
    TextView tv_sub_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    /**
     * getOrderNewDetail makes one of the four status panels ll_status1 to ll_status4 visible for
     * each order status; ll_status3 is a RelativeLayout, unlike the other three.
     */
    @BindView(R.id.ll_status1)
    LinearLayout ll_status1;
    @BindView(R.id.ll_status2)
    LinearLayout ll_status2;
    @BindView(R.id.ll_status3)
    RelativeLayout ll_status3;
    @BindView(R.id.ll_status4)
    LinearLayout ll_status4;
    @BindView(R.id.tv_status1)
    TextView tv_status1;
    @BindView(R.id.tv_status2)
    TextView tv_status2;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;//下单时间
    @BindView(R.id.tv_buy_time)
    TextView tv_buy_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;//发货时间
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    /**
     * Quantity and amount summed over the checked rows, recomputed by setListCheckStation on every
     * check change.
     */
    @BindView(R.id.tv_num_sh)
    TextView tv_num_sh;
    @BindView(R.id.tv_amount_sh)
    TextView tv_amount_sh;
    /**
     * Received totals straight from the server's delivery_num and delivery_money, written after
     * each successful detail load whatever the status.
     */
    @BindView(R.id.tv_num_hj)
    TextView tv_num_hj;
    @BindView(R.id.tv_amount_hj)
    TextView tv_amount_hj;
    @BindView(R.id.tv_status4_text1)
    TextView tv_status4_text1;//确认收货数量
    @BindView(R.id.tv_status4_text2)
    TextView tv_status4_text2;//确认收货金额
    @BindView(R.id.tv_receive_time)
    TextView tv_receive_time;//收货时间
    @BindView(R.id.tv_complete_time)
    TextView tv_complete_time;//完成时间
    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;//取消时间
    @BindView(R.id.tv_modify)
    TextView tv_modify;//修改筹购员
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;
    /**
     * Share card that share() makes visible, captures into a bitmap and then hides again;
     * setShareView fills it on each load.
     */
    @BindView(R.id.layout_share)
    LinearLayout layout_share;
    @BindView(R.id.iv_logo_share)
    ImageView iv_logo_share;
    @BindView(R.id.tv_time_share)
    TextView tv_time_share;
    @BindView(R.id.tv_no_share)
    TextView tv_no_share;
    @BindView(R.id.tv_amount_share)
    TextView tv_amount_share;
    @BindView(R.id.ll_time2_share)
    LinearLayout ll_time2_share;
    @BindView(R.id.tv_time2_share)
    TextView tv_time2_share;
    @BindView(R.id.tv_time3_share)
    TextView tv_time3_share;
    @BindView(R.id.tv_total_share)
    TextView tv_total_share;
    @BindView(R.id.tv_title4_share)
    TextView tv_title4_share;
    @BindView(R.id.tv_title3_share)
    TextView tv_title3_share;
    @BindView(R.id.tv_title5_share)
    TextView tv_title5_share;
    @BindView(R.id.tv_share)
    TextView tv_share;

    private BillAdapter billAdapter;

    /**
     * Its dataBeanList is the shared row list: check flags, number2, total_money and the unit
     * fields are read from it by the totals, select-all and receive code.
     */
    private PurchaseDetailListAdapter2 detailAdapter;
    private PurchaseShareAdapter3 shareAdapter;

    /**
     * Filled by the activity component in onCreate and attached to this view before any request is
     * sent.
     */
    @Inject
    PurchaseDetailPresenter mPresenter;

    /**
     * Order id from the launching intent, 0 when the extra is absent; detail reloads and the buyer
     * update use it as the order key.
     */
    private int id;
    /**
     * Buyer list type of the last request: set to 2 by the modify click and overwritten by the
     * buyer dialog's getPersonList callback.
     */
    private int type;

    /**
     * Last response with code 1; null until the first successful load.
     */
    private PurchaseDetailResult result;

    /**
     * Warehouses from the last successful getStashList response, passed to both warehouse dialogs.
     */
    private List<StashListResult.ListBean> stashList = new ArrayList<>();

    private boolean isSel = false;

    /**
     * Buyer dialog kept so that later search results refresh the open dialog instead of building a
     * new one; cleared after a successful buyer update.
     */
    private UpdateBuyerDialog dialog;

    /**
     * Warehouse for receiving. getStashList sets it from the first warehouse whose city matches
     * supplier_city, or from StashDialog, and receiveGoods copies it into every request row and
     * the receive call.
     */
    public int stash_id;//选中的仓库id
    /**
     * Set by tv_part to 1 or by tv_all to 2 before the warehouse lookup. It is sent with the
     * receive call and also picks the prompt and success messages.
     */
    private int receiveType = 1;//收货方式 1部分收货 2确认收货
    /**
     * Supplier city from the last loaded order, compared with each warehouse's city to choose a
     * default warehouse.
     */
    private int supplier_city;

    /**
     * Supplier of the last loaded order, passed to the bill upload screen together with the order
     * id.
     */
    private int supplierId = 0;

    /**
     * Select-all state. setListCheckStation copies it from the rows, and the iv_all click flips it
     * and applies it to every row.
     */
    private boolean isSelAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_purchase_detail2);
        // Injection has to come before attachView, since mPresenter is unset until the component
        // fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);

        RDZLog.i("来了采购单详情~！！");

        tv_page_name.setText("采购单详情");
        id = getIntent().getIntExtra("id", 0);
        // The reload button of the error page repeats the same detail request as onResume.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                mPresenter.getOrderNewDetail(id + "");
            }
        });

        // Only the loading state is set here. The first detail request is sent by onResume, which
        // runs after onCreate.
        setPageState(PageState.LOADING);
        // All three adapters are created here, before onResume's request, because
        // getOrderNewDetail and setShareView write into them.
        initDetailRecyclerView();
        initBillRecyclerView();
        initShareRecyclerView();
    }

    /**
     * 图片列表
     */
    private void initBillRecyclerView() {
        LinearLayoutManager rcvLayoutManager = new LinearLayoutManager(this);
        rcv_bill.setLayoutManager(rcvLayoutManager);
        billAdapter = new BillAdapter(this);
        rcv_bill.setAdapter(billAdapter);
    }

    /**
     * 商品列表
     */
    private void initDetailRecyclerView() {
        LinearLayoutManager rcvLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(rcvLayoutManager);
        detailAdapter = new PurchaseDetailListAdapter2(this);
        rcv.setAdapter(detailAdapter);
        // Row callbacks: checking a row re-totals the selection, changing a unit opens the unit
        // picker, and the refuse-info tap opens RefunseInfoDialog.
        detailAdapter.setGoodsServiceCallBack(new PurchaseDetailListAdapter2.GoodsServiceCallBack() {
            @Override
            public void onItemCheck(PurchaseDetailResult.DetailsBean bean, int pos) {
                setListCheckStation();
            }

            @Override
            public void onChangeUnit(PurchaseDetailResult.DetailsBean bean, int pos) {
                // Row and bean are remembered so getUnitListResult can build the picker later if
                // the unit list first has to be fetched.
                curentPos = pos;
                currentBean = bean;
                // The unit list is cached after a fetch. With a non-empty cache the picker is
                // built at once; otherwise getUnitList is requested and getUnitListResult builds
                // the picker from the response.
                if (unitList != null && unitList.size() > 0) {
                    SelUnitDialog dialog = new SelUnitDialog(PurchaseDetailActivity2.this, unitList, bean.getCov_times(), bean.getCov_unit(), bean.getUnit_name());
                    dialog.setOnSelTimeClickListener(new SelUnitDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(String cov_unit, String cov_times) {
                            // The chosen unit is written into the adapter row at pos, the same row
                            // that receiveGoods later reads cov_times and cov_unit from.
                            detailAdapter.dataBeanList.get(pos).setCov_times(cov_times);
                            detailAdapter.dataBeanList.get(pos).setCov_unit(cov_unit);
                            detailAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mPresenter.getUnitList(1, 100, null);
                }
            }

            @Override
            public void showRefuseInfo(PurchaseDetailResult.DetailsBean bean) {
                // Passes the order's create time with the row. result is set at the start of a
                // successful load, before updateListView fills the rows that can fire this
                // callback.
                new RefunseInfoDialog(PurchaseDetailActivity2.this, bean, result.getData().getMain().getCreate_time());
            }

            @Override
            public void onItemClick(OrderCateBean.DataBean.ListBean listBean, int pos) {

            }
        });
    }

    private void initShareRecyclerView() {
        LinearLayoutManager rcvLayoutManager = new LinearLayoutManager(this);
        rcv_share.setLayoutManager(rcvLayoutManager);
        shareAdapter = new PurchaseShareAdapter3(this);
        rcv_share.setAdapter(shareAdapter);
    }

    /**
     * 统计勾选商品的收货数量和金额，并刷新全选状态
     */
    private void setListCheckStation() {
        // Totals start as the strings "0" and are summed through BigDecimalUtils.add with 2 as the
        // last argument. A row counts only when it is checked and both number2 and total_money are
        // non-empty; for example, checked rows with number2 of 1.5 and 2 add up to 3.5.
        String num2 = "0";
        String amount2 = "0";
        // This local shadows the field. Any unchecked row clears it; with an empty list it stays
        // true, so the nc image is shown.
        boolean isSelAll = true;
        for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
            if (!detailAdapter.dataBeanList.get(i).isCheck) {
                isSelAll = false;
            }
            if (detailAdapter.dataBeanList.get(i).isCheck() &&
                    !TextUtils.isEmpty(detailAdapter.dataBeanList.get(i).getNumber2()) &&
                    !TextUtils.isEmpty(detailAdapter.dataBeanList.get(i).getTotal_money())) {
                num2 = BigDecimalUtils.add(num2, detailAdapter.dataBeanList.get(i).getNumber2(), 2);
                amount2 = BigDecimalUtils.add(amount2, detailAdapter.dataBeanList.get(i).getTotal_money(), 2);
            }
        }
        tv_num_sh.setText(num2);
        tv_amount_sh.setText(amount2 + "元");

        // The field is synced to the computed state so the next iv_all click toggles from what the
        // user sees.
        if (isSelAll == false) {
            iv_all.setImageResource(R.mipmap.unc);
            this.isSelAll = false;
        } else {
            iv_all.setImageResource(R.mipmap.nc);
            this.isSelAll = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so returning from other
        // screens refreshes the order.
        mPresenter.getOrderNewDetail(id + "");
    }

    /**
     * 订单详情
     *
     * @param result
     */
    @Override
    public void getOrderNewDetail(PurchaseDetailResult result) {
        hideProgressDialog();
        // Code 1 means success. Any other code shows the error page and the server message, and
        // keeps the previous result.
        if (result.getCode() == 1) {
            this.result = result;
            // These defaults are reset on each load before the status branches override them,
            // because the same views are reused across reloads.
            supplier_city = result.getData().getMain().getSupplier_city();
            tv_modify.setVisibility(View.GONE);
            ll_upload.setVisibility(View.VISIBLE);
            tv_cancel_time.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);

            supplierId = result.getData().getMain().getSupplier_id();
            // 状态 1待发货 2取消 3部分收货 4确认收货
            int status = result.getData().getMain().getStatus();
            // A status outside 1 to 4 matches no branch, so the status panels, selection views and
            // receive buttons keep whatever visibility earlier loads gave them.
            if (status == 1) {
                ll_status2.setVisibility(View.GONE);
                ll_status3.setVisibility(View.GONE);
                ll_status4.setVisibility(View.GONE);
                ll_status1.setVisibility(View.VISIBLE);
                iv_all.setVisibility(View.VISIBLE);
                ll_bc.setVisibility(View.VISIBLE);
                view_tag.setVisibility(View.VISIBLE);
                ll_hj.setVisibility(View.GONE);
                // Within status 1, a positive send_num switches to the shipped text and hides the
                // buyer change. An empty or zero send_num keeps the purchasing text and shows
                // tv_modify.
                if (!TextUtils.isEmpty(result.getData().getMain().getSend_num()) &&
                        Double.parseDouble(result.getData().getMain().getSend_num()) > 0) {
                    tv_status1.setText("商品已发货，请尽快核对商品数量和金额");
                    tv_order_time.setVisibility(View.VISIBLE);
                    tv_modify.setVisibility(View.GONE);
                    tv_buy_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.VISIBLE);
                    tv_receive_time.setVisibility(View.GONE);
                    tv_complete_time.setVisibility(View.GONE);
                    tv_cancel_time.setVisibility(View.GONE);
                    tv_order_time.setText("创建时间：" + result.getData().getMain().getCreate_time());
                    if (!TextUtils.isEmpty(result.getData().getMain().getDelivery_time())) {
                        tv_send_time.setVisibility(View.VISIBLE);
                        tv_send_time.setText("发货时间：" + result.getData().getMain().getDelivery_time());
                    } else {
                        tv_send_time.setVisibility(View.GONE);
                    }
                } else {
                    tv_status1.setText("商品正在采购中");
                    tv_modify.setVisibility(View.VISIBLE);
                    tv_order_time.setVisibility(View.VISIBLE);
                    tv_buy_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_receive_time.setVisibility(View.GONE);
                    tv_complete_time.setVisibility(View.GONE);
                    tv_cancel_time.setVisibility(View.GONE);
                    tv_order_time.setText("创建时间：" + result.getData().getMain().getCreate_time());
                }
            } else if (status == 2) {
                // Cancelled: selection, upload, both receive buttons and the bottom bar are
                // hidden, and the cancel time is shown twice, in the banner and the time list.
                ll_status2.setVisibility(View.VISIBLE);
                ll_status1.setVisibility(View.GONE);
                ll_status3.setVisibility(View.GONE);
                ll_status4.setVisibility(View.GONE);
                ll_upload.setVisibility(View.GONE);
                iv_all.setVisibility(View.GONE);
                ll_bc.setVisibility(View.GONE);
                view_tag.setVisibility(View.GONE);
                ll_hj.setVisibility(View.GONE);
                tv_part.setVisibility(View.GONE);
                tv_all.setVisibility(View.GONE);
                tv_order_time.setVisibility(View.VISIBLE);
                tv_buy_time.setVisibility(View.GONE);
                tv_send_time.setVisibility(View.GONE);
                tv_receive_time.setVisibility(View.GONE);
                tv_complete_time.setVisibility(View.GONE);
                tv_cancel_time.setVisibility(View.VISIBLE);
                tv_status2.setText(result.getData().getMain().getCancel_time() + "取消任务");
                tv_order_time.setText("创建时间：" + result.getData().getMain().getCreate_time());
                tv_cancel_time.setText("取消时间：" + result.getData().getMain().getCancel_time());
                ll_bottom.setVisibility(View.GONE);
            } else if (status == 3) {
                // Partly received: both receive buttons and the row checkboxes stay available, and
                // the received amount and count and the pending count are shown.
                ll_status2.setVisibility(View.GONE);
                ll_status1.setVisibility(View.GONE);
                ll_status4.setVisibility(View.GONE);
                ll_status3.setVisibility(View.VISIBLE);
                iv_all.setVisibility(View.VISIBLE);
                ll_bc.setVisibility(View.VISIBLE);
                view_tag.setVisibility(View.VISIBLE);
                ll_hj.setVisibility(View.VISIBLE);
                tv_part.setVisibility(View.VISIBLE);
                tv_all.setVisibility(View.VISIBLE);
                tv_num1.setText("已收数量：" + result.getData().getMain().getDelivery_num());
                tv_num2.setText("已收金额：￥" + result.getData().getMain().getDelivery_money());
                tv_num3.setText("待收数量：" + result.getData().getMain().getNo_delivery_num());
                tv_order_time.setVisibility(View.VISIBLE);
                tv_buy_time.setVisibility(View.GONE);
                tv_send_time.setVisibility(View.GONE);
                tv_receive_time.setVisibility(View.VISIBLE);
                tv_complete_time.setVisibility(View.GONE);
                tv_cancel_time.setVisibility(View.GONE);
                tv_order_time.setText("创建时间：" + result.getData().getMain().getCreate_time());
                if (!TextUtils.isEmpty(result.getData().getMain().getDelivery_time())) {
                    tv_receive_time.setVisibility(View.GONE);
                    tv_receive_time.setText("收货时间：" + result.getData().getMain().getDelivery_time());
                } else {
                    tv_receive_time.setVisibility(View.GONE);
                }

            } else if (status == 4) {
                // Fully received: both receive buttons and ll_bc are hidden while iv_all stays
                // visible, and the final received count and money go into the status panel.
                ll_status2.setVisibility(View.GONE);
                ll_status1.setVisibility(View.GONE);
                ll_status3.setVisibility(View.GONE);
                ll_status4.setVisibility(View.VISIBLE);
                iv_all.setVisibility(View.VISIBLE);
                ll_bc.setVisibility(View.GONE);
                view_tag.setVisibility(View.GONE);
                ll_hj.setVisibility(View.VISIBLE);
                tv_part.setVisibility(View.GONE);
                tv_all.setVisibility(View.GONE);
                tv_status4_text1.setText(result.getData().getMain().getDelivery_num());
                tv_status4_text2.setText(result.getData().getMain().getDelivery_money() + "元");
                tv_order_time.setVisibility(View.VISIBLE);
                tv_buy_time.setVisibility(View.GONE);
                tv_send_time.setVisibility(View.GONE);
                tv_receive_time.setVisibility(View.VISIBLE);
                tv_complete_time.setVisibility(View.VISIBLE);
                tv_cancel_time.setVisibility(View.GONE);
                tv_order_time.setText("创建时间：" + result.getData().getMain().getCreate_time());
                tv_complete_time.setText("完成时间：" + result.getData().getMain().getComplete_time());
                if (!TextUtils.isEmpty(result.getData().getMain().getDelivery_time())) {
                    tv_receive_time.setVisibility(View.GONE);
                    tv_receive_time.setText("收货时间：" + result.getData().getMain().getDelivery_time());
                } else {
                    tv_receive_time.setVisibility(View.GONE);
                }

            }

            // These totals are written for every status, including cancelled.
            tv_num_hj.setText(result.getData().getMain().getDelivery_num());
            tv_amount_hj.setText(result.getData().getMain().getDelivery_money() + "元");

            // 供应商信息
            if (!TextUtils.isEmpty(result.getData().getMain().getSupplier_name())) {
                // When a supplier name is present, the supplier phone is shown, falling back to
                // the order's own phone when the supplier phone is empty.
                tv_cname.setText("【" + result.getData().getMain().getSupplier_name() + "】");
                tv_sub_name.setText(result.getData().getMain().getSupplier_contact());
                if (!TextUtils.isEmpty(result.getData().getMain().getSupplier_phone())) {
                    tv_account.setText(result.getData().getMain().getSupplier_phone());
                } else {
                    tv_account.setText(result.getData().getMain().getPhone());
                }
            } else {
                // Without a supplier name, the header comes from source: 1 and 2 get fixed labels
                // with the contact name and phone, and any other source leaves the previous texts.
                if (result.getData().getMain().getSource() == 1) {
                    tv_cname.setText("销售订单");
                    tv_sub_name.setText(result.getData().getMain().getContact_name());
                    tv_account.setText(result.getData().getMain().getPhone());
                } else if (result.getData().getMain().getSource() == 2) {
                    tv_cname.setText("平台自采");
                    tv_sub_name.setText(result.getData().getMain().getContact_name());
                    tv_account.setText(result.getData().getMain().getPhone());
                }
            }

            // 商品列表
            detailAdapter.updateListView(result.getData().getDetails(), status);
            tv_delvery_time.setText(result.getData().getMain().getDelivery_date() + "交货");
            tv_cate_num.setText("订单商品（共" + result.getData().getMain().getGoods_num() + "类，"
                    + result.getData().getMain().getNum() + "件）");
            tv_order_number.setText("采购单号：" + result.getData().getMain().getOrder_no());

            // The bill list is shown only when it is non-empty. The same list decides whether
            // tv_all and tv_part may start receiving.
            if (result.getData().getMain().getBills() != null && result.getData().getMain().getBills().size() > 0) {
                rcv_bill.setVisibility(View.VISIBLE);
                billAdapter.updateListView(result.getData().getMain().getBills(), false);
            } else {
                rcv_bill.setVisibility(View.GONE);
            }

            // The share card is refilled on each successful load so that share() captures current
            // data.
            setShareView();
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    private void setShareView() {
        // Order number and create time are always written. Beyond them, only statuses 1, 3 and 4
        // change the card; for other statuses it keeps its earlier texts apart from the item list.
        tv_no_share.setText("采购单号：" + result.getData().getMain().getOrder_no());
        tv_time_share.setText("创建时间：" + result.getData().getMain().getCreate_time());
        // 状态 1待发货 2取消 3部分收货 4确认收货
        int status = result.getData().getMain().getStatus();
        // Pending orders show the delivery date and the ordered count, and hide the two extra
        // column titles.
        if (status == 1) {
            ll_time2_share.setVisibility(View.VISIBLE);
            tv_amount_share.setText("待采购商品：( 共" + result.getData().getMain().getGoods_num() +
                    "类，" + result.getData().getMain().getNum() + "件)");
            tv_title3_share.setVisibility(View.GONE);
            tv_title4_share.setVisibility(View.GONE);
            tv_title5_share.setText("数量");
            tv_time2_share.setText(result.getData().getMain().getDelivery_date());
            tv_total_share.setText("下单数量：" + result.getData().getMain().getNum());
            tv_time3_share.setVisibility(View.GONE);
        } else if (status == 3 || status == 4) {
            ll_time2_share.setVisibility(View.GONE);
            tv_amount_share.setText("采购商品：( 共" + result.getData().getMain().getGoods_num() +
                    "类，" + result.getData().getMain().getNum() + "件)");
            tv_title3_share.setVisibility(View.VISIBLE);
            tv_title4_share.setVisibility(View.VISIBLE);
            tv_title5_share.setText("收货金额");
            tv_total_share.setText("下单数量：" + result.getData().getMain().getNum()
                    + ",收货：" + result.getData().getMain().getDelivery_num()
                    + ",收货金额：￥" + result.getData().getMain().getDelivery_money());
            if (status == 3) {
                tv_time3_share.setVisibility(View.GONE);
            } else {
                tv_time3_share.setVisibility(View.VISIBLE);
                tv_time3_share.setText("完成时间：" + result.getData().getMain().getComplete_time());
            }
        }
        shareAdapter.updateListView(result.getData().getDetails(), status);
    }

    /**
     * Row position and bean from the last unit-change request, read back by getUnitListResult.
     */
    private int curentPos;
    private PurchaseDetailResult.DetailsBean currentBean;

    private List<UnitResult.ListBean> unitList = new ArrayList<>();

    @Override
    public void getUnitListResult(UnitResult result) {
        if (result.getCode() == 1) {
            // The cache is replaced even when the server list is null or empty, so the next unit
            // change sends a new fetch.
            unitList = result.getData().getList();
            if (unitList != null && unitList.size() > 0) {
                // currentBean was set by onChangeUnit before getUnitList was requested, so it
                // belongs to the row that asked.
                SelUnitDialog dialog = new SelUnitDialog(PurchaseDetailActivity2.this,
                        unitList, currentBean.getCov_times(), currentBean.getCov_unit(),
                        currentBean.getUnit_name());
                dialog.setOnSelTimeClickListener(new SelUnitDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String cov_unit, String cov_times) {
                        detailAdapter.dataBeanList.get(curentPos).setCov_times(cov_times);
                        detailAdapter.dataBeanList.get(curentPos).setCov_unit(cov_unit);
                        detailAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                showMessage("暂无单位");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @OnClick({R.id.iv_all, R.id.tv_copy, R.id.tv_modify, R.id.tv_share,
            R.id.tv_all, R.id.tv_part, R.id.ll_upload, R.id.img_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials whatever number tv_account currently shows, either the supplier phone or
                // the order phone.
                Uri data = Uri.parse("tel:" + tv_account.getText().toString());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.iv_all:
                // Flips the stored state and applies it to every row, then re-totals.
                // setListCheckStation then recomputes the flag from the rows; for an empty list it
                // becomes true again.
                isSelAll = !isSelAll;
                for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
                    detailAdapter.dataBeanList.get(i).setCheck(isSelAll);
                }
                detailAdapter.notifyDataSetChanged();
                setListCheckStation();
                break;
            case R.id.ll_upload:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("id", id);
                bundle1.putInt("supplier_id", supplierId);
                // Request code 20021 is matched in onActivityResult to reload the order after an
                // upload.
                UIUtils.intentActivityForResult2(UploadBillActivity.class, bundle1, 20021, this);
                break;
            case R.id.tv_all:
                // Receiving needs at least one uploaded bill in the last loaded detail.
                if (result.getData().getMain().getBills() == null || result.getData().getMain().getBills().size() == 0) {
                    showMessage("请先上传单据");
                    return;
                }
                // receiveType is set before getStashList because both the prompts and the later
                // receive call read it.
                receiveType = 2;
                getStashList();
                break;
            case R.id.tv_part:
                if (result.getData().getMain().getBills() == null || result.getData().getMain().getBills().size() == 0) {
                    showMessage("请先上传单据");
                    return;
                }
                receiveType = 1;
                getStashList();
                break;
            case R.id.tv_copy:
                // Copying is skipped silently until an order has loaded.
                if (result != null && result.getData() != null && result.getData().getMain() != null) {
                    if (copyStr(result.getData().getMain().getOrder_no())) {
                        showMessage("复制成功");
                    } else {
                        showMessage("复制失败");
                    }
                }
                break;
            case R.id.tv_modify:
                type = 2;
                // Requests buyer type 2 for the city read through SPUtils; the response opens or
                // refreshes the buyer dialog in getBuyPersons.
                mPresenter.getBuyPersons(1, 100, null, 2, (int) SPUtils.get("city", 0), 0);
                break;
            case R.id.tv_share:
                // Shows the progress dialog before share() starts its delayed capture.
                showProgressDialog();
                share();
                break;
        }
    }

    private void share() {
        // The card is made visible first, and the 1500 ms sleep in doInBackground gives it time to
        // be laid out before onFinish draws it into a bitmap.
        layout_share.setVisibility(View.VISIBLE);
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Boolean>() {
            @Override
            public Boolean doInBackground() throws Exception {
                Thread.sleep(1500);
                return false;
            }

            @Override
            public void onFinish(Boolean aBoolean) {
                Bitmap bitmap = FileUtil.loadBitmapFromView(layout_share);
                // The image file is named after the order number, and its path is handed to
                // OpenFileUtil for viewing and sharing.
                String path = FileUtil.saveImage(PurchaseDetailActivity2.this,
                        result.getData().getMain().getOrder_no() + "", bitmap);
                // Hidden again after capture, so the card is only visible while it is being
                // rendered.
                layout_share.setVisibility(View.GONE);
                OpenFileUtil.openImageByPath(PurchaseDetailActivity2.this, path, true);
            }

            @Override
            public void onError(Throwable e) {
                // On error the card is hidden as well, so it does not stay over the page.
                showMessage("分享失败");
                layout_share.setVisibility(View.GONE);
            }
        });
    }

    /**
     * First step of receiving. It checks that at least one row is checked before asking for
     * warehouses; receiveGoods repeats the same loop once a warehouse is known.
     */
    private void getStashList() {
        int city = (int) SPUtils.get("city", 0);
        List<ReceiveReq> reqList = new ArrayList<>();
        boolean isHas = false;

        for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
            if (detailAdapter.dataBeanList.get(i).isCheck) {
                isHas = true;
                ReceiveReq req = new ReceiveReq();
                req.setId(detailAdapter.dataBeanList.get(i).getId());
                req.setCov_times(detailAdapter.dataBeanList.get(i).getCov_times());   //单位转换
                req.setCov_unit(detailAdapter.dataBeanList.get(i).getCov_unit());   //单位转换
                // An empty number2 becomes a delivery_num of 0; otherwise the text is parsed as a
                // double.
                req.setDelivery_num((!TextUtils.isEmpty(detailAdapter.dataBeanList.get(i).getNumber2())) ?
                        Double.parseDouble(detailAdapter.dataBeanList.get(i).getNumber2()) : 0);
                req.setDelivery_money(detailAdapter.dataBeanList.get(i).getNumber1());
                req.setTotal_money(detailAdapter.dataBeanList.get(i).getTotal_money());
                req.setStash_id(stash_id);
                reqList.add(req);
            }
        }
        // With no checked row the message depends on which button was pressed, and no warehouse
        // request is sent.
        if (!isHas) {
            if (receiveType == 1) {
                showMessage("请勾选需要部分收货的商品");
            } else {
                showMessage("请勾选需要收货完成的商品");
            }
            return;
        }

        //设置默认仓库
        mPresenter.getStashList(1, 100, null, city);

    }

    /**
     * Final step of receiving, run after the warehouse callback has set stash_id. Each checked row
     * becomes a ReceiveReq carrying that warehouse, and the list is sent as JSON.
     */
    private void receiveGoods() {
        int city = (int) SPUtils.get("city", 0);
        List<ReceiveReq> reqList = new ArrayList<>();
        boolean isHas = false;
        for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
            if (detailAdapter.dataBeanList.get(i).isCheck) {
                isHas = true;
                ReceiveReq req = new ReceiveReq();
                req.setId(detailAdapter.dataBeanList.get(i).getId());
                req.setCov_times(detailAdapter.dataBeanList.get(i).getCov_times());   //单位转换
                req.setCov_unit(detailAdapter.dataBeanList.get(i).getCov_unit());   //单位转换
                // For example, a number2 of "3" gives a delivery_num of 3.0, and an empty one
                // gives 0.
                req.setDelivery_num((!TextUtils.isEmpty(detailAdapter.dataBeanList.get(i).getNumber2())) ?
                        Double.parseDouble(detailAdapter.dataBeanList.get(i).getNumber2()) : 0);
                // delivery_money takes the row's number1, while total_money takes total_money
                // unchanged.
                req.setDelivery_money(detailAdapter.dataBeanList.get(i).getNumber1());
                req.setTotal_money(detailAdapter.dataBeanList.get(i).getTotal_money());
                req.setStash_id(stash_id);
                reqList.add(req);
            }
        }
        // Same check as in getStashList, repeated here because this method builds its own list.
        if (!isHas) {
            if (receiveType == 1) {
                showMessage("请勾选需要部分收货的商品");
            } else {
                showMessage("请勾选需要收货完成的商品");
            }
            return;
        }
        // Sends the order id from the response's main record, together with the chosen receive
        // type and warehouse.
        mPresenter.receive(result.getData().getMain().getId(), receiveType, stash_id, new Gson().toJson(reqList));
    }

    /**
     * Any exception, including a null ClipboardManager, is caught and reported as false, so the
     * click shows the failure message.
     */
    private boolean copyStr(String str) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", str);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void updateBuyerResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("修改成功");
            // Dropping the dialog reference makes the next modify click build a new dialog; the
            // reload then refreshes the buyer shown.
            dialog = null;
            mPresenter.getOrderNewDetail(id + "");
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        if (result.getCode() == 1) {
            // While the dialog is showing, new results, for example from a keyword search, replace
            // its list instead of opening another dialog.
            if (dialog != null && dialog.isShow()) {
                dialog.updateList(result.getData().getList());
            } else {
                dialog = new UpdateBuyerDialog(this, result.getData().getList());
                dialog.setOnSelClickListener(new UpdateBuyerDialog.OnSelClickListener() {
                    @Override
                    public void onConfirmClick(int id) {
                        // The parameter id shadows the field, so the order id is taken from the
                        // outer activity and the chosen buyer id from the callback.
                        mPresenter.updateBuyer(PurchaseDetailActivity2.this.id, id);
                    }

                    @Override
                    public void getPersonList(int type, String keywarod) {
                        // Stores the type the dialog searched with and repeats the request with
                        // the keyword and the city read through SPUtils.
                        PurchaseDetailActivity2.this.type = type;
                        mPresenter.getBuyPersons(1, 100, keywarod, type, (int) SPUtils.get("city", 0), 0);
                    }
                });
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void receiveResult(BaseResult result) {
        if (result.getCode() == 1) {
            // The success message follows the receiveType set by the button, and the reload then
            // refreshes statuses and totals.
            if (receiveType == 1) {
                showMessage("部分收货成功");
            } else {
                showMessage("收货完成");
            }
            mPresenter.getOrderNewDetail(id + "");
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getStashList(StashListResult result) {
        if (result.getCode() == 1) {
            // Replaces the cached warehouses; a null or empty list stops receiving with a message.
            stashList = result.getData().getList();
            if (stashList == null || stashList.size() <= 0) {
                showMessage("暂无仓库");
                return;
            }
            boolean isHas = false;
            // Picks the first warehouse, in server order, whose city equals supplier_city. For
            // example, supplier_city 5 with warehouses in cities 3, 5 and 5 selects the second one
            // and receives at once without a dialog.
            for (int i = 0; i < stashList.size(); i++) {
                if (supplier_city == stashList.get(i).getCity()) {
                    stash_id = stashList.get(i).getId();
                    isHas = true;
                    break;
                }
            }
            if (isHas) {
                receiveGoods();
                return;
            }
            // When no city matches, the user chooses a warehouse in StashDialog, and receiving
            // waits for its confirm.
            StashDialog dialog = new StashDialog(PurchaseDetailActivity2.this, stashList);
            dialog.setOnSelTimeClickListener(new StashDialog.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(int id) {
                    dialog.hide();
                    // The chosen id replaces stash_id before receiveGoods copies it into each
                    // request row.
                    stash_id = id;
                    receiveGoods();
                }

                @Override
                public void selStash() {
                    // SelStashDialog only feeds the picked id and name back into StashDialog;
                    // receiving still waits for StashDialog's confirm.
                    SelStashDialog selStashDialog = new SelStashDialog(PurchaseDetailActivity2.this, stashList);
                    selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int id, String name) {
                            dialog.setData(id, name);
                            selStashDialog.hide();
                        }
                    });
                }
            });

        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled upload does not trigger a reload.
        if (requestCode == 20021 && resultCode == RESULT_OK) {
            // onResume also requests the detail when this activity comes back to the foreground,
            // so a successful upload triggers this request in addition to that one.
            mPresenter.getOrderNewDetail(id + "");
        }
    }
}
