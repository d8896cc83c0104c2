/*
 * Shows the purchase order lines for one product, and lets the user change quantities, reassign
 * the buyer, confirm the order or cancel it. Intent extras fix the query: product, unit, supplier,
 * spec, status, delivery window, and the loss and inventory flags. Each fetch and write goes
 * through the injected presenter, which calls back into the matching result method. Every
 * successful write calls getPurchaseInfo again, so the header, totals and adapter rows are always
 * rebuilt from the server. The status value picks which header label, buttons and bottom bars are
 * visible.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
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

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.KeyboardStateObserver;
import com.evvalio.jincai_plus.adapter.PurchaseInfoAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BuyCancelDialog;
import com.evvalio.jincai_plus.dialog.ConfirmOrderDialog;
import com.evvalio.jincai_plus.dialog.SelBuyerDialog2;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderEditReq;
import com.evvalio.jincai_plus.model.OrderNumChangeReq;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.UnitResult;
import com.evvalio.jincai_plus.presenter.HomeBuyEditListPresenter;
import com.evvalio.jincai_plus.pview.HomeBuyEditOrderView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseOrderInfoActivity extends BaseActivity implements HomeBuyEditOrderView {
    @Inject
    HomeBuyEditListPresenter mPresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.riv_img)
    RoundImageView riv_img;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_plcz)
    TextView tv_plcz;
    @BindView(R.id.tv_gys)
    TextView tv_gys;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom2;
    @BindView(R.id.iv_sel_all)
    ImageView iv_sel_all;
    @BindView(R.id.rlCancel)
    RelativeLayout rlCancel;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_change_all)
    TextView tv_change_all;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Holds the rows shown on screen; its dataBeanList is read directly for select-all, batch
     * checks and buyer reassignment.
     */
    PurchaseInfoAdapter detailAdapter;
    private String goods_name, unit_name, distr_start,
            distr_end;
    /**
     * is_inventory is forced to 0 in onCreate unless status is 1, so only status-1 requests ever
     * carry the intent's inventory flag.
     */
    private int uni_spec, is_inventory;

    /**
     * Defaults to -1 when the intent lacks it, and is replaced by supplier_id_def after a buyer
     * update succeeds.
     */
    private int supplier_id;
    /**
     * Chooses the layout: 1 shows the bottom bar and the 需采购 label, 3 the total label, 4 the
     * supplier name and ordered count, and any other value shows the cancel area.
     */
    private int status;
    private int is_loss;
    private int order_cate_id;

    /**
     * Replaced by each successful fetch; confirmOrder and cancelOrder build their requests from
     * this list, not from the adapter.
     */
    private List<PurchaseOrderInfoResult.ListBean> orderList = new ArrayList<>();
    /**
     * True while batch mode is on, which shows ll_bottom2 and is passed to the adapter through
     * setSel.
     */
    private boolean isSel;
    /**
     * Select-all flag, toggled by ll_sel_all and copied into every row's check flag.
     */
    private boolean isSelAll;

    /**
     * Last search keyword and type from the buyer dialog, reused by later buyer requests; type
     * starts at 2 and keyWord starts as null.
     */
    private String keyWord;
    private int type = 2;
    private SelBuyerDialog2 dialog;
    private BuyCancelDialog cancelDialog;
    /**
     * Buyer id picked in the dialog; it is copied into supplier_id only once the server reports
     * success.
     */
    private int supplier_id_def = 0;

    /**
     * Pending quantity edit: the text and row reported by the adapter, which are sent when the
     * soft keyboard closes.
     */
    private String curChangeNum;
    private PurchaseOrderInfoResult.ListBean currentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_purchase_order_info);
        // Injection has to come before attachView, because mPresenter stays null until the
        // component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        RDZLog.i("来了采购单详情~！！");
        tv_page_name.setText("下单明细");
        goods_name = getIntent().getStringExtra("goods_name");
        unit_name = getIntent().getStringExtra("unit_name");
        uni_spec = getIntent().getIntExtra("uni_spec", 0);
        distr_start = getIntent().getStringExtra("distr_start");
        distr_end = getIntent().getStringExtra("distr_end");
        supplier_id = getIntent().getIntExtra("supplier_id", -1);
        status = getIntent().getIntExtra("status", 0);
        is_loss = getIntent().getIntExtra("is_loss", 0);
        order_cate_id = getIntent().getIntExtra("order_cate_id", 0);
        is_inventory = getIntent().getIntExtra("is_inventory", 0);
        if (status != 1) {
            is_inventory = 0;
        }
        if (status == 4) {
            tv_gys.setVisibility(View.VISIBLE);
            tv_plcz.setVisibility(View.GONE);
        } else {
            tv_gys.setVisibility(View.GONE);
            tv_plcz.setVisibility(View.VISIBLE);
        }
        // The error page's reload action runs the same fetch as onResume.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getPurchaseInfo();
            }
        });

        // Only the loading state is set here; onResume, which always runs after onCreate, sends
        // the first request.
        setPageState(PageState.LOADING);
        initDetailRecyclerView();

        // Quantity edits are sent per row when the keyboard hides, instead of on each keystroke.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        // Clears any earlier edit, so a keyboard session without a new change
                        // never sends an old value.
                        currentBean = null;
                        curChangeNum = null;
                    }

                    @Override
                    public void onKeyboardHide() {
                        // Sends one detail for the row the adapter last reported, e.g. row id 12
                        // with text "3.5" becomes detail_id 12, purchase_num 3.5; text that
                        // Double.parseDouble cannot read throws.
                        if (currentBean != null && !TextUtils.isEmpty(curChangeNum)) {
                            OrderNumChangeReq req = new OrderNumChangeReq();
                            List<OrderNumChangeReq.DetailsBean> list = new ArrayList<>();
                            OrderNumChangeReq.DetailsBean bean = new OrderNumChangeReq.DetailsBean();
                            bean.setDetail_id(currentBean.getId());
                            bean.setPurchase_num(TextUtils.isEmpty(curChangeNum) ? 0 : Double.parseDouble(curChangeNum));
                            list.add(bean);
                            req.setDetails(list);
                            mPresenter.changeNum(req);
                        }
                    }
                });
    }

    public void getPurchaseInfo() {
        // Passes null as the last argument; success arrives in
        // getPurchaseInfo(PurchaseOrderInfoResult).
        mPresenter.getPurchaseInfo(
                goods_name,
                unit_name,
                supplier_id,
                uni_spec, status,
                distr_start, distr_end, is_loss, is_inventory, null);
    }

    private void initDetailRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        // The adapter is given is_loss when it is created.
        detailAdapter = new PurchaseInfoAdapter(this, is_loss);
        rcv.setAdapter(detailAdapter);
        detailAdapter.setGoodsServiceCallBack(new PurchaseInfoAdapter.GoodsServiceCallBack() {
            @Override
            public void onChangeNum(PurchaseOrderInfoResult.ListBean bean, String num) {
                curChangeNum = num;
                currentBean = bean;
            }

            @Override
            public void updateBuyer(PurchaseOrderInfoResult.ListBean listBean) {
                currentBean = listBean;
                mPresenter.getBuyPersons(1, 100, keyWord,
                        type, (Integer) SPUtils.get("city", 0), 0);
            }

            @Override
            public void onItemClick(OrderCateBean.DataBean.ListBean listBean, int pos) {
            }
        });


    }

    @Override
    protected void onResume() {
        // Refetches on every return to the screen, so changes made elsewhere show up.
        super.onResume();
        getPurchaseInfo();
    }

    @Override
    public void getPurchaseInfo(PurchaseOrderInfoResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (!TextUtils.isEmpty(result.getData().getInfo().getSupplier_name()))
                tv_gys.setText(result.getData().getInfo().getSupplier_name());
            else
                tv_gys.setText("");
            // Kept for confirmOrder and cancelOrder, which send one spec entry per row in this
            // list.
            orderList = result.getData().getList().getList();
            GlideDisplay.display(this, riv_img, result.getData().getInfo().getImages(), R.mipmap.default_image);
            tv_name.setText(result.getData().getInfo().getGoods_name());

            // Status decides the label and which of the cancel area, batch button and bottom bar
            // are shown.
            if (status == 1) {
                rlCancel.setVisibility(View.GONE);
                tv_plcz.setVisibility(View.VISIBLE);
                tv_tag.setText("需采购：");
                ll_bottom.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                rlCancel.setVisibility(View.GONE);
                tv_plcz.setVisibility(View.VISIBLE);
                tv_tag.setText("合计采购：");
                ll_bottom.setVisibility(View.GONE);
            } else {
                rlCancel.setVisibility(View.VISIBLE);
                tv_plcz.setVisibility(View.GONE);
                tv_tag.setText("下单数量：");
                ll_bottom.setVisibility(View.GONE);
            }

            // Status 4 shows num and other statuses show purchase_num; the intent's unit name is
            // appended, e.g. 20 and "kg" give "20kg".
            if (status == 4) {
                tv_amount.setText(result.getData().getInfo().getNum() + unit_name);
            } else {
                tv_amount.setText(result.getData().getInfo().getPurchase_num() + unit_name);
            }
            // One spec name is shown as is; any other count shows the multiple-spec text, and a
            // null list leaves the view unchanged.
            if (result.getData().getInfo().getSpec_name() != null) {
                if (result.getData().getInfo().getSpec_name().size() == 1) {
                    tv_spec.setText("规格：" + result.getData().getInfo().getSpec_name().get(0));
                } else {
                    tv_spec.setText("存在多个商品规格");
                }
            }
            // The count shown is the server's total, not the size of the returned list.
            tv_order_num.setText("" + result.getData().getList().getTotal());
            detailAdapter.updateListView(result.getData().getList().getList(), status);
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        if (result.getCode() == 1) {
            if (dialog != null && dialog.isShow()) {
                dialog.updateList(result.getData().getList());
            } else {
                dialog = new SelBuyerDialog2(this, result.getData().getList(), "1");
                dialog.setOnSelClickListener(new SelBuyerDialog2.OnSelClickListener() {
                    @Override
                    public void onConfirmClick(int id, String name) {
                        List<String> list = new ArrayList<>();
                        // Joins the id of every loaded row with "|", e.g. ids 5, 7, 9 give
                        // "5|7|9"; an empty adapter gives "".
                        for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
                            list.add(detailAdapter.dataBeanList.get(i).getId() + "");
                        }
                        String order_ids = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0)
                                order_ids = list.get(0);
                            else order_ids += "|" + list.get(i);
                        }
                        // Stored so updateBuyerResult can adopt it as supplier_id after success.
                        supplier_id_def = id;
                        // The last argument is 1 for status 1 and 2 for every other status.
                        mPresenter.updateBuyer(id, order_ids, status != 1 ? 2 : 1);
                    }

                    @Override
                    public void getPersonList(int type, String keyWord) {
                        // Saving the search lets the next buyer request from this screen reuse the
                        // dialog's keyword and type.
                        PurchaseOrderInfoActivity.this.type = type;
                        PurchaseOrderInfoActivity.this.keyWord = keyWord;
                        mPresenter.getBuyPersons(1, 100, keyWord,
                                type, (Integer) SPUtils.get("city", 0), 0);
                    }
                });
            }
        } else showMessage(result.getMsg());
    }

    @Override
    public void updateBuyerResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            supplier_id = supplier_id_def;
            getPurchaseInfo();
        } else
            showMessage(result.getMsg());
    }

    @Override
    public void cancelOrderResult(BaseResult result) {
        if (result.getCode() == 1) {
            if (cancelDialog != null && cancelDialog.isShow())
                cancelDialog.hide();
            showMessage("操作成功");
            getPurchaseInfo();
        } else showMessage(result.getMsg());
    }

    @Override
    public void changeNumResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            getPurchaseInfo();
        } else
            showMessage(result.getMsg());
    }

    @Override
    public void confirmOrderResult(BaseResult result) {
        if (result.getCode() == 1) {
            if (confirmDialog != null && confirmDialog.isShow())
                confirmDialog.hide();
            showMessage("操作成功");
            getPurchaseInfo();
        } else showMessage(result.getMsg());
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.tv_change_all, R.id.ll_sel_all,R.id.tv_plcz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelOrder(orderList);
                break;
            case R.id.tv_confirm:
                confirmOrder(orderList);
                break;
            case R.id.ll_sel_all:
                // Toggles the icon and writes the same flag into every row, then redraws the whole
                // list.
                isSelAll = !isSelAll;
                if (isSelAll)
                    iv_sel_all.setImageResource(R.mipmap.icon_login_selet);
                else iv_sel_all.setImageResource(R.mipmap.icon_login_no_selet);
                if (detailAdapter != null && detailAdapter.dataBeanList != null) {
                    for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
                        detailAdapter.dataBeanList.get(i).setCheck(isSelAll);
                    }
                    detailAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_change_all:
                // At least one row must be checked; otherwise a message is shown and no buyer list
                // is requested.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
                    if (detailAdapter.dataBeanList.get(i).isCheck())
                        ids.add(detailAdapter.dataBeanList.get(i).getOrder_id() + "");
                }
                if (ids.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                }
                // Unlike updateBuyer, this request passes 0 as the city argument.
                mPresenter.getBuyPersons(1, 100, keyWord,
                        type, 0, 0);
                break;
            case R.id.tv_plcz:
                // Toggles batch mode; turning it on also shows tv_change_all, and the adapter is
                // told through setSel in both directions.
                isSel = !isSel;
                if (isSel) {
                    ll_bottom2.setVisibility(View.VISIBLE);
                    tv_plcz.setText("取消批量操作");
                    tv_change_all.setVisibility(View.VISIBLE);
                    tv_plcz.setTextColor(Color.parseColor("#FF3E3E"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_ff3e3e_all50);
                } else {
                    tv_plcz.setText("批量操作");
                    ll_bottom2.setVisibility(View.GONE);
                    tv_plcz.setTextColor(Color.parseColor("#666666"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_gray_white);
                }
                if (detailAdapter != null) {
                    detailAdapter.setSel(isSel);
                }
                break;
        }
    }

    /**
     * Set by confirmOrder and checked in confirmOrderResult, so it refers to the last confirm
     * dialog built.
     */
    private ConfirmOrderDialog confirmDialog;

    /**
     * 创建新采购单
     */
    public void confirmOrder(List<PurchaseOrderInfoResult.ListBean> orderList) {
        // Builds one spec per row with the screen's uni_spec and the row's bind id, unit and norm
        // name, while summing purchase_num.
        List<OrderEditReq.SpecBean> spec = new ArrayList<>();
        String total = "0";
        for (int i = 0; i < orderList.size(); i++) {
            // The running total is a decimal string added through BigDecimalUtils with 3 as the
            // last argument, e.g. "0" + 1.5 + 2.25 gives 3.75 in value.
            total = BigDecimalUtils.add(total, orderList.get(i).getPurchase_num(), 3);
            OrderEditReq.SpecBean specBean = new OrderEditReq.SpecBean();
            specBean.setUni_spec(uni_spec);
            specBean.setBind_id(orderList.get(i).getBind_id());
            specBean.setUnit_name(orderList.get(i).getUnit_name());
            specBean.setNorm_name(orderList.get(i).getNorm_name());
            spec.add(specBean);
        }
        // The dialog gets the total and distr_start, and its confirm callback returns the delivery
        // date the user chose.
        confirmDialog = new ConfirmOrderDialog(this, "1", total, distr_start);
        confirmDialog.setOnSelClickListener(new ConfirmOrderDialog.OnSelClickListener() {
            @Override
            public void onConfirmClick(String distr_date) {
                // Unlike the cancel request, this one also carries the delivery date and is_loss.
                OrderEditReq req = new OrderEditReq();
                req.setGoods_name(goods_name);
                req.setIs_inventory(is_inventory);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(spec);
                req.setDelivery_date(distr_date);
                req.setIs_loss(is_loss);
                mPresenter.confirmOrder(req);
            }
        });
    }

    /**
     * Builds the same spec list and total as confirmOrder, but asks for a cancel after the dialog
     * shows the row count and total.
     */
    public void cancelOrder(List<PurchaseOrderInfoResult.ListBean> orderList) {
        List<OrderEditReq.SpecBean> spec = new ArrayList<>();
        String total = "0";
        for (int i = 0; i < orderList.size(); i++) {
            total = BigDecimalUtils.add(total, orderList.get(i).getPurchase_num(), 3);
            OrderEditReq.SpecBean specBean = new OrderEditReq.SpecBean();
            specBean.setUni_spec(uni_spec);
            specBean.setBind_id(orderList.get(i).getBind_id());
            specBean.setUnit_name(orderList.get(i).getUnit_name());
            specBean.setNorm_name(orderList.get(i).getNorm_name());
            spec.add(specBean);
        }
        cancelDialog = new BuyCancelDialog(this);
        cancelDialog.setContent(orderList.size()+"", total);
        cancelDialog.setOnItemClickListener(new BuyCancelDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                // Sent as caccelOrder; cancelOrderResult hides this dialog on success.
                OrderEditReq req = new OrderEditReq();
                req.setIs_inventory(is_inventory);
                req.setGoods_name(goods_name);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(spec);
                mPresenter.caccelOrder(req);
            }

            @Override
            public void OnCancelItemClick() {
                cancelDialog.hide();
            }
        });
    }

    /**
     * The view callbacks from here to the end have empty bodies, so these results are ignored on
     * this screen.
     */
    @Override
    public void getUnitListResult(UnitResult result) {

    }

    @Override
    public void getStashList(StashListResult result) {

    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {

    }

    @Override
    public void getStroeOk(BaseResult result) {

    }

    @Override
    public void getHomeOrderList(PurchaseOrderListResult result) {

    }

    @Override
    public void getGoodDatasResult(GoodDatasResult result) {

    }

    @Override
    public void acceptPurchaseResult(BaseResult result) {

    }
}
