/*
 * Shows the detail rows behind one goods line of a purchase list and lets the user edit row
 * quantities, change suppliers, confirm or cancel the order, and record acceptance into a stash.
 * Filters and flags arrive as Intent extras and are stored in fields. getPurchaseInfo sends them
 * to the injected presenter, which answers through the HomeBuyEditOrderView callbacks below. Each
 * successful write callback calls getPurchaseInfo again, so the screen reloads from the server.
 * Fields such as currentBean, curChangeNum, supplierBean, supplier_id_def and acceptanceDialog
 * carry state between adapter callbacks, keyboard events, dialogs and presenter results, so the
 * order in which they are set matters.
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
import com.evvalio.jincai_plus.adapter.PurchaseInfoAdapter2;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.AcceptanceDialog;
import com.evvalio.jincai_plus.dialog.BuyCancelDialog;
import com.evvalio.jincai_plus.dialog.ConfirmOrderDialog;
import com.evvalio.jincai_plus.dialog.SelBuyerDialog2;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelUnitDialog;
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

/**
 * 采购单详情~！
 */
public class PurchaseOrderInfoActivity2 extends BaseActivity implements HomeBuyEditOrderView {

    @BindView(R.id.riv_img)
    RoundImageView riv_img;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_acceptance_all)
    TextView tv_acceptance_all;
    @BindView(R.id.tv_change_all)
    TextView tv_change_all;
    @BindView(R.id.tv_gys)
    TextView tv_gys; //供应商
    @BindView(R.id.tv_plcz)
    TextView tv_plcz; // 批量操作
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom2;
    @BindView(R.id.iv_sel_all)
    ImageView iv_sel_all;
    private String stash_name;
    private String accept_num;
    private int stash_id;
    private String goods_name;
    private String unit_name;
    private int uni_spec;
    private String distr_start;
    private String distr_end;
    /**
     * Filter and request value for the supplier. It comes from the Intent, with -1 when the extra
     * is missing. updateBuyerResult replaces it only after a supplier change succeeds.
     */
    private int supplier_id;
    private String ids;
    /**
     * Page status from the Intent. Values 1, 3, 4 and 5 each pick a layout in onCreate and
     * getPurchaseInfo. Status 1 also keeps is_inventory and makes updateBuyer send type 1 instead
     * of 2.
     */
    private int status;
    private BuyCancelDialog cancelDialog;
    private ConfirmOrderDialog confirmDialog;
    private AcceptanceDialog acceptanceDialog;
    private int is_loss; //1.损耗 0.不是损耗
    private int order_cate_id;
    @BindView(R.id.rlCancel)
    RelativeLayout rlCancel;
    @BindView(R.id.ll_rk)
    LinearLayout ll_rk;
    @BindView(R.id.tv_rk_num)
    TextView tv_rk_num;
    @BindView(R.id.tv_rk_unit)
    TextView tv_rk_unit;
    /**
     * Header info from the latest successful load. It is null until then, which is why the
     * acceptance button checks it before opening its dialog.
     */
    private PurchaseOrderInfoResult.InfoBean infoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_purchase_order_info2);
        // Injection must come before attachView, because mPresenter is an injected field and is
        // null until this line runs.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        RDZLog.i("来了采购单详情~！！");

        tv_page_name.setText("下单明细");

        ids = getIntent().getStringExtra("ids");
        stash_name = getIntent().getStringExtra("stash_name");
        accept_num = getIntent().getStringExtra("accept_num");
        stash_id = getIntent().getIntExtra("stash_id", 0);
        goods_name = getIntent().getStringExtra("goods_name");
        unit_name = getIntent().getStringExtra("unit_name");
        uni_spec = getIntent().getIntExtra("uni_spec", 0);
        distr_start = getIntent().getStringExtra("distr_start");
        distr_end = getIntent().getStringExtra("distr_end");
        // Unlike the other int extras, a missing supplier_id defaults to -1 rather than 0.
        supplier_id = getIntent().getIntExtra("supplier_id", -1);
        status = getIntent().getIntExtra("status", 0);
        is_loss = getIntent().getIntExtra("is_loss", 0);
        order_cate_id = getIntent().getIntExtra("order_cate_id", 0);
        is_inventory = getIntent().getIntExtra("is_inventory", 0);
        //订单list 如果不是待采购没有其他转采购
        if (status != 1) {
            is_inventory = 0;
        }

        // Initial visibility only. Statuses 4 and 5 show the supplier name and hide the batch and
        // acceptance buttons; every other status hides the supplier name. getPurchaseInfo(result)
        // sets these views again for each load.
        if (status == 4) {
            tv_gys.setVisibility(View.VISIBLE);
            tv_plcz.setVisibility(View.GONE);
            tv_acceptance_all.setVisibility(View.GONE);
        } else if (status == 5) {
            tv_gys.setVisibility(View.VISIBLE);
            tv_plcz.setVisibility(View.GONE);
            tv_acceptance_all.setVisibility(View.GONE);
        } else {
            tv_gys.setVisibility(View.GONE);
            tv_plcz.setVisibility(View.VISIBLE);
        }


        // The reload button repeats the same filtered query that onResume and the write callbacks
        // use.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getPurchaseInfo();
            }
        });

        // No data is requested here. The first fetch happens in onResume, which runs after
        // onCreate, so the page shows its loading state until that response arrives.
        setPageState(PageState.LOADING);
        initDetailRecyclerView();

        // Quantity edits are sent when the keyboard closes, not on each keystroke. Showing the
        // keyboard clears any pending row and text. While the user types, the adapter's
        // onChangeNum records the row and the text. Hiding the keyboard sends one change request
        // for that row if both are set. For example, row id 7 with text "2.5" gives details
        // [{detail_id 7, purchase_num 2.5}].
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        currentBean = null;
                        curChangeNum = null;
                    }

                    @Override
                    public void onKeyboardHide() {
                        if (currentBean != null && !TextUtils.isEmpty(curChangeNum)) {
                            // 更改数量
                            OrderNumChangeReq req = new OrderNumChangeReq();
                            List<OrderNumChangeReq.DetailsBean> list = new ArrayList<>();
                            OrderNumChangeReq.DetailsBean detailsBean = new OrderNumChangeReq.DetailsBean();
                            detailsBean.setDetail_id(currentBean.getId());
                            detailsBean.setPurchase_num(TextUtils.isEmpty(curChangeNum) ? 0 : Double.parseDouble(curChangeNum));
                            list.add(detailsBean);
                            req.setDetails(list);
                            mPresenter.changeNum(req);
                        }
                    }
                });

    }


    /**
     * Sends every filter held in the fields, including the supplier_id that a supplier change may
     * have updated. Callers are onResume, the reload button and every successful write callback.
     */
    public void getPurchaseInfo() {
        mPresenter.getPurchaseInfo(goods_name, unit_name, supplier_id, uni_spec, status, distr_start, distr_end, is_loss, is_inventory, ids);
    }


    private PurchaseInfoAdapter2 detailAdapter;

    private void initDetailRecyclerView() {

        LinearLayoutManager lmanager = new LinearLayoutManager(this);
        rcv.setLayoutManager(lmanager);
        // is_loss is passed once, when the adapter is built, and the field is not reassigned
        // anywhere in this class.
        detailAdapter = new PurchaseInfoAdapter2(this, is_loss);
        rcv.setAdapter(detailAdapter);
        detailAdapter.setGoodsServiceCallBack(new PurchaseInfoAdapter2.GoodsServiceCallBack() {
            @Override
            public void onItemClick(OrderCateBean.DataBean.ListBean item, int pos) {

            }

            @Override
            public void onChangeNum(PurchaseOrderInfoResult.ListBean item, String num) {
                // 更改数量
                curChangeNum = num;
                currentBean = item;
            }

            @Override
            public void updateBuyer(PurchaseOrderInfoResult.ListBean item) {
                // 选择供应商
                currentBean = item;
                supplierBean = item;
                selectSupplierType = 2;
                selectNum = 1;
                mPresenter.getBuyPersons(1, 100, keyWord, type, (Integer) SPUtils.get("city", 0), 0);
            }
        });
    }

    /**
     * Row whose quantity is being edited. It is set by the adapter callbacks and cleared each time
     * the keyboard opens.
     */
    private PurchaseOrderInfoResult.ListBean currentBean;
    // The row whose supplier is changed alone; null for the checked rows.
    private PurchaseOrderInfoResult.ListBean supplierBean;
    private int selectSupplierType = 1; //1.整个下单批量更换供应商  2.单个or多个item更换供应商
    /**
     * Raw text of the pending quantity for currentBean. It is parsed only when the keyboard hides.
     */
    private String curChangeNum;


    /**
     * Runs on first start and each time the screen returns to the foreground, so the rows are
     * refetched after any other screen is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPurchaseInfo();
    }

    /**
     * Rows from the latest load, passed to confirmOrder and cancelOrder. Before the first load it
     * is empty, so those dialogs would show a total of "0" and send no spec entries.
     */
    private List<PurchaseOrderInfoResult.ListBean> orderList = new ArrayList<>();

    @Override
    public void getPurchaseInfo(PurchaseOrderInfoResult result) {
        // The progress dialog is hidden before the code check, so it closes on both success and
        // error.
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (!TextUtils.isEmpty(result.getData().getInfo().getSupplier_name())) {
                tv_gys.setText(result.getData().getInfo().getSupplier_name());
            } else {
                tv_gys.setText("");
            }

            infoBean = result.getData().getInfo();
            orderList = result.getData().getList().getList();
            GlideDisplay.display(this, riv_img, result.getData().getInfo().getImages(), R.mipmap.default_image);
            tv_name.setText(result.getData().getInfo().getGoods_name());
            // The stocked-in row appears only when accept_num parses to more than zero. For
            // example, "3.5" shows it with the goods unit, while "" or "0" hides it.
            if (!TextUtils.isEmpty(result.getData().getInfo().getAccept_num()) && Double.parseDouble(result.getData().getInfo().getAccept_num()) > 0) {
                //如果是入库过的显示
                ll_rk.setVisibility(View.VISIBLE);
                tv_rk_num.setText(result.getData().getInfo().getAccept_num());
                tv_rk_unit.setText(result.getData().getInfo().getUnit_name());
            } else {
                ll_rk.setVisibility(View.GONE);
            }
            // Status sets the quantity label and the buttons. Status 1 shows the confirm/cancel
            // bar. Status 3 shows acceptance and batch actions. Status 5 is read-only. Any other
            // status, including 4, shows rlCancel. This overrides the tv_plcz and
            // tv_acceptance_all visibility set in onCreate.
            if (status == 1) {
                rlCancel.setVisibility(View.GONE);
                tv_plcz.setVisibility(View.VISIBLE);
                tv_acceptance_all.setVisibility(View.GONE);
                tv_tag.setText("需采购：");
                ll_bottom.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                rlCancel.setVisibility(View.GONE);
                tv_plcz.setVisibility(View.VISIBLE);
                tv_acceptance_all.setVisibility(View.VISIBLE);
                tv_tag.setText("合计采购：");
                ll_bottom.setVisibility(View.GONE);
            } else if (status == 5) {
                rlCancel.setVisibility(View.GONE);
                tv_plcz.setVisibility(View.GONE);
                tv_acceptance_all.setVisibility(View.GONE);
                tv_tag.setText("合计采购：");
                ll_bottom.setVisibility(View.GONE);
            } else {
                rlCancel.setVisibility(View.VISIBLE);
                tv_plcz.setVisibility(View.GONE);
                tv_acceptance_all.setVisibility(View.GONE);
                tv_tag.setText("下单数量：");
                ll_bottom.setVisibility(View.GONE);
            }
            // Status 4 shows the ordered num and other statuses show purchase_num. Both are
            // appended directly to the unit from the Intent, so "12" with "kg" displays "12kg".
            if (status == 4) {
                tv_amount.setText(result.getData().getInfo().getNum() + unit_name);
            } else {
                tv_amount.setText(result.getData().getInfo().getPurchase_num() + unit_name);
            }
            // The spec label is set only when the list is non-null. Exactly one entry shows its
            // name; any other size, including an empty list, shows the multiple-specs text.
            if (result.getData().getInfo().getSpec_name()!=null){
                if (result.getData().getInfo().getSpec_name().size() == 1) {
                    tv_spec.setText("规格：" + result.getData().getInfo().getSpec_name().get(0));
                } else {
                    tv_spec.setText("存在多个商品规格");
                }
            }

            // The count is the server's total, not the size of the list passed to the adapter.
            tv_order_num.setText(result.getData().getList().getTotal() + "");
            // The adapter also receives status, which it needs alongside the rows.
            detailAdapter.updateListView(result.getData().getList().getList(), status);

        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }


    private List<StashListResult.ListBean> stashList = new ArrayList<>();

    /**
     * Buyer search type and keyword. Both start as 2 and null and are overwritten by the buyer
     * dialog's getPersonList, so later searches reuse the last values.
     */
    private int type = 2;
    private String keyWord;

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        if (result.getCode() == 1) {
            if (dialog != null && dialog.isShow()) {
                dialog.updateList(result.getData().getList());
            } else {
                dialog = new SelBuyerDialog2(this, result.getData().getList(), "1");
                dialog.setOnSelClickListener(new SelBuyerDialog2.OnSelClickListener() {
                    @Override
                    public void onConfirmClick(int sup_id, String sup_name) {
                        //选择供应商
                        List<String> list = new ArrayList<>();
                        // The chosen row, or else every checked row, goes into the request, and
                        // detail ids are used. For rows 12, 15 and 20 the id string is "12|15|20".
                        // With no rows it stays "".
                        if (supplierBean != null) {
                            list.add(supplierBean.getId() + "");
                        } else {
                            for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
                                if (detailAdapter.dataBeanList.get(i).isCheck()) {
                                    list.add(detailAdapter.dataBeanList.get(i).getId() + "");
                                }
                            }
                        }
                        // Joins the ids with "|" and no trailing separator. A single id stays as
                        // is.
                        String id = "";
                        for (int j = 0; j < list.size(); j++) {
                            if (j == 0) {
                                id = list.get(0);
                            } else {
                                id += "|" + list.get(j);
                            }
                        }
                        // The chosen supplier is held here and copied into supplier_id only when
                        // updateBuyerResult reports success.
                        supplier_id_def = sup_id;
                        mPresenter.updateBuyer(sup_id, id, status == 1 ? 1 : 2);

                    }

                    @Override
                    public void getPersonList(int types, String key) {
                        type = types;
                        keyWord = key;
                        mPresenter.getBuyPersons(1, 100, keyWord, types, (Integer) SPUtils.get("city", 0), 0);
                    }
                });
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Cached unit list. It is filled by the first successful fetch and reused by onChangeUnit
     * while it is non-empty.
     */
    private List<UnitResult.ListBean> unitList = new ArrayList<>();

    private int supplier_id_def = 0;


    private int selectNum;

    /**
     * On success the filter's supplier_id becomes the chosen one before reloading, so the
     * refreshed query asks for rows under the new supplier.
     */
    @Override
    public void updateBuyerResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            supplier_id = supplier_id_def;
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * A successful acceptance reloads the screen so the stocked-in quantity row can update.
     */
    @Override
    public void acceptPurchaseResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("验收完成");
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * These callbacks are part of the view interface; this screen takes no action on them.
     */
    @Override
    public void getShopAddrResult(StroeAddOrderModle listBeans) {
    }

    @Override
    public void getGoodDatasResult(GoodDatasResult result) {
    }

    @Override
    public void getStroeOk(BaseResult result) {
    }

    @Override
    public void getHomeOrderList(PurchaseOrderListResult result) {

    }

    /**
     * The cancel dialog is hidden only on success and only if it is showing. A failure leaves it
     * open and shows the server message.
     */
    @Override
    public void cancelOrderResult(BaseResult result) {
        if (result.getCode() == 1) {
            if (cancelDialog != null && cancelDialog.isShow()) {
                cancelDialog.hide();
            }
            showMessage("操作成功");
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }


    /**
     * Answer to the keyboard-triggered quantity change. A reload replaces local edits with server
     * values.
     */
    @Override
    public void changeNumResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void confirmOrderResult(BaseResult result) {
        if (result.getCode() == 1) {
            if (confirmDialog != null && confirmDialog.isShow()) {
                confirmDialog.hide();
            }
            showMessage("操作成功");
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Requested only from the acceptance dialog's onGetStashList, so acceptanceDialog exists when
     * the picker writes the chosen stash back. The list is cached, and later requests open the
     * picker from the cache.
     */
    @Override
    public void getStashList(StashListResult result) {
        if (result.getCode() == 1) {
            stashList = result.getData().getList();
            SelStashDialog selTimeDialog = new SelStashDialog(this, stashList);
            selTimeDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(int stash_id, String stash_name) {
                    acceptanceDialog.setStashInfo(stash_id, stash_name);
                }
            });
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Opens the unit picker, using the acceptance dialog's current conversion values and the goods
     * unit from infoBean. An empty result only shows a message. The cache stays empty, so the next
     * onChangeUnit fetches again.
     */
    @Override
    public void getUnitListResult(UnitResult result) {
        if (result.getCode() == 1) {
            unitList = result.getData().getList();
            if (unitList != null && unitList.size() > 0) {
                SelUnitDialog selTimeDialog = new SelUnitDialog(this, unitList, acceptanceDialog.getCov_times(), acceptanceDialog.getCovUnit(), infoBean.getUnit_name());
                selTimeDialog.setOnSelTimeClickListener(new SelUnitDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String cov_unit, String cov_times) {
                        acceptanceDialog.setCovUnit(cov_unit, cov_times);
                    }
                });
            } else {
                showMessage("暂无数据");
            }

        } else {
            showMessage(result.getMsg());
        }
    }

    @Inject
    HomeBuyEditListPresenter mPresenter;
    private SelBuyerDialog2 dialog;
    /**
     * Sent with confirm, cancel and the list query. It is forced to 0 in onCreate unless status is
     * 1.
     */
    private int is_inventory;
    /**
     * Batch mode, toggled by tv_plcz and passed to the adapter.
     */
    private boolean isSel;
    /**
     * Select-all flag. It flips on each tap, independently of the rows' current check states.
     */
    private boolean isSelAll;

    @OnClick({R.id.ll_sel_all, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_change_all, R.id.tv_acceptance_all, R.id.tv_plcz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sel_all:
                //全选
                isSelAll = !isSelAll;
                if (isSelAll) {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_no_selet);
                }
                if (detailAdapter != null && detailAdapter.dataBeanList != null) {
                    for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
                        if (status == 3 && !TextUtils.isEmpty(detailAdapter.dataBeanList.get(i).getDelivery_num()) && Double.parseDouble(detailAdapter.dataBeanList.get(i).getDelivery_num()) > 0) {
                        } else {
                            detailAdapter.dataBeanList.get(i).setCheck(isSelAll);
                        }
                    }
                    detailAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_plcz:
                //批量操作
                isSel = !isSel;
                // Batch on shows the second bottom bar and the change-supplier button, and turns
                // tv_plcz into a red cancel button. Batch off hides the bar and restores the green
                // supplier text.
                if (isSel) {
                    ll_bottom2.setVisibility(View.VISIBLE);
                    tv_plcz.setText("取消批量操作");
                    tv_change_all.setVisibility(View.VISIBLE);
                    tv_plcz.setTextColor(Color.parseColor("#FF3E3E"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_ff3e3e_all50);
                } else {
                    tv_plcz.setText("修改供应商");
                    ll_bottom2.setVisibility(View.GONE);
                    tv_plcz.setTextColor(Color.parseColor("#2CB167"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_main_all50);
                }
                if (detailAdapter != null) {
                    detailAdapter.setSel(isSel);
                }
                break;
            case R.id.tv_cancel:
                //取消下单
                cancelOrder(orderList);
                break;
            case R.id.tv_confirm:
                //确认下单
                confirmOrder(orderList);
                break;
            case R.id.tv_change_all:
                //更改供应商
                List<String> list = new ArrayList<>();
                // Order ids are collected here only to count the checked rows. The request built
                // in the buyer dialog's confirm uses detail ids.
                for (int i = 0; i < detailAdapter.dataBeanList.size(); i++) {
                    if (detailAdapter.dataBeanList.get(i).isCheck()) {
                        list.add(detailAdapter.dataBeanList.get(i).getOrder_id() + "");
                    }
                }
                if (list.size() == 0) {
                    showMessage("至少勾选一条数据");
                } else {
                    selectNum = list.size();
                    selectSupplierType = 2;
                    // Clearing supplierBean drops any single row left from an earlier updateBuyer,
                    // so the dialog confirm sends the checked rows instead.
                    supplierBean = null;
                    // The batch path always passes city 0. The checked rows are the ones sent once
                    // a supplier is picked.
                    mPresenter.getBuyPersons(1, 100, keyWord, type, 0, 0);
                }
                break;
            case R.id.tv_acceptance_all:
                // Ignored until the first successful load sets infoBean. A new dialog is created
                // on every tap and replaces acceptanceDialog.
                if (infoBean != null) {
                    //验收
                    acceptanceDialog = new AcceptanceDialog(this, infoBean.getPurchase_num(),
                            infoBean.getAccept_num(), infoBean.getStash_id(), infoBean.getStash_name(),
                            infoBean.getUnit_name());
                    acceptanceDialog.setOnSelTimeClickListener(new AcceptanceDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int stash_id, String num, String cov_unit, String cov_times) {
                            // Acceptance is sent for the ids from the Intent, not for individual
                            // rows, with type 2.
                            acceptPurchase(ids, cov_times, cov_unit, stash_id, num, 2);
                        }

                        @Override
                        public void onGetStashList() {
                            //获取仓库列表
                            if (stashList == null || stashList.size() == 0) {
                                mPresenter.getStashList(1, 100, null, 0);
                            } else {
                                SelStashDialog selTimeDialog = new SelStashDialog(PurchaseOrderInfoActivity2.this, stashList);
                                selTimeDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                    @Override
                                    public void onConfirmClick(int stash_id, String stash_name) {
                                        acceptanceDialog.setStashInfo(stash_id, stash_name);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onChangeUnit(String unit_id) {
                            //获取单位列表
                            if (unitList == null || unitList.size() == 0) {
                                // The first request fetches units, and getUnitListResult opens the
                                // picker with the same arguments used here.
                                mPresenter.getUnitList(1, 100, null);
                            } else {
                                SelUnitDialog selTimeDialog = new SelUnitDialog(PurchaseOrderInfoActivity2.this, unitList, acceptanceDialog.getCov_times(), acceptanceDialog.getCovUnit(), infoBean.getUnit_name());
                                selTimeDialog.setOnSelTimeClickListener(new SelUnitDialog.OnSelTimeClickListener() {
                                    @Override
                                    public void onConfirmClick(String cov_unit, String cov_times) {
                                        acceptanceDialog.setCovUnit(cov_unit, cov_times);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 验收
     *
     * @param ids
     * @param cov_times
     * @param cov_unit
     * @param stash_id
     * @param num
     * @param type
     */
    public void acceptPurchase(String ids, String cov_times, String cov_unit, int stash_id, String num, int type) {
        // Thin pass-through. The answer arrives in acceptPurchaseResult.
        mPresenter.acceptPurchase(ids, cov_times, cov_unit, stash_id, num, type);
    }


    /**
     * 确认下单
     *
     * @param item
     */
    public void confirmOrder(List<PurchaseOrderInfoResult.ListBean> item) {
        // Each row becomes a SpecBean holding the screen's uni_spec and the row's bind id, unit
        // and norm name. The rows' purchase_num values are summed through BigDecimalUtils starting
        // from "0" for display. The request is built only when the dialog confirms, and it reuses
        // the same spec list with the delivery time the user picked.
        List<OrderEditReq.SpecBean> listBeans = new ArrayList<>();
        String num = "0";
        for (int i = 0; i < item.size(); i++) {
            num = BigDecimalUtils.add(num, item.get(i).getPurchase_num(), 3);
            OrderEditReq.SpecBean bean = new OrderEditReq.SpecBean();
            bean.setUni_spec(uni_spec);
            bean.setBind_id(item.get(i).getBind_id());
            bean.setUnit_name(item.get(i).getUnit_name());
            bean.setNorm_name(item.get(i).getNorm_name());
            listBeans.add(bean);
        }
        // The dialog receives the summed quantity and distr_start. The result arrives in
        // confirmOrderResult, which hides this dialog on success.
        confirmDialog = new ConfirmOrderDialog(this, "1", num, distr_start);
        confirmDialog.setOnSelClickListener(new ConfirmOrderDialog.OnSelClickListener() {
            @Override
            public void onConfirmClick(String time) {
                OrderEditReq req = new OrderEditReq();
                req.setGoods_name(goods_name);
                req.setIs_inventory(is_inventory);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(listBeans);
                req.setDelivery_date(time);
                req.setIs_loss(is_loss);
                mPresenter.confirmOrder(req);
            }
        });
    }

    /**
     * 取消下单
     *
     * @param item
     */
    public void cancelOrder(List<PurchaseOrderInfoResult.ListBean> item) {
        // Builds the same spec list and quantity total as confirmOrder. The dialog shows the row
        // count and the total. The cancel request carries no delivery date or is_loss, and the
        // dialog's cancel button only hides it.
        List<OrderEditReq.SpecBean> listBeans = new ArrayList<>();
        String num = "0";
        for (int i = 0; i < item.size(); i++) {
            num = BigDecimalUtils.add(num, item.get(i).getPurchase_num(), 3);
            OrderEditReq.SpecBean bean = new OrderEditReq.SpecBean();
            bean.setUni_spec(uni_spec);
            bean.setBind_id(item.get(i).getBind_id());
            bean.setUnit_name(item.get(i).getUnit_name());
            bean.setNorm_name(item.get(i).getNorm_name());
            listBeans.add(bean);
        }
        cancelDialog = new BuyCancelDialog(this);
        // 取消订单
        cancelDialog.setContent(item.size() + "", num);
        cancelDialog.setOnItemClickListener(new BuyCancelDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {

                OrderEditReq req = new OrderEditReq();
                req.setIs_inventory(is_inventory);
                req.setGoods_name(goods_name);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(listBeans);
                mPresenter.caccelOrder(req);
            }

            @Override
            public void OnCancelItemClick() {
                cancelDialog.hide();
            }
        });
    }

}
