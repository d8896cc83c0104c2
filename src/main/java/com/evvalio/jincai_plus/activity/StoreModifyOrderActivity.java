/*
 * Lets the user edit an existing order: it loads the order detail through the injected presenter,
 * turns each detail row into a GoodsHomeListResult.ListBean shown by ModifyOrderGoodsAdapter, and
 * lets rows be changed in place, removed, given a supplier, or replaced by a new selection
 * returned from SelStoreGoods2Activity. Presenter requests answer asynchronously through the
 * StoreModifyOrderView callbacks, and several of these start the next request: the detail load
 * asks for spec descriptions, the address list asks for the contact list, and a saved address
 * leads to the order modification. Fields such as order_id, addr_id, merchant_id, contact_id, name
 * and phone are shared between these callbacks and the click handlers. On submit, the address is
 * saved first when contact_id was set by the address dialog; otherwise the goods go straight to
 * modifyOrder.
 */
package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.KeyboardStateObserver;
import com.evvalio.jincai_plus.adapter.ModifyOrderGoodsAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.InputTextMsgDialog;
import com.evvalio.jincai_plus.dialog.SelOrderAddressDialog;
import com.evvalio.jincai_plus.dialog.SelectBuyerDialog4;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.AddOrderBean;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.presenter.StoreModifyOrderPresenter;
import com.evvalio.jincai_plus.pview.StoreModifyOrderView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for StoreModifyOrderPresenter, which is attached in onCreate, so each presenter
 * request comes back through one of the overridden result methods below.
 */
public class StoreModifyOrderActivity extends BaseActivity implements StoreModifyOrderView {

    /**
     * Its data list is the working copy of the order that the row buttons edit and that both
     * submit paths serialize.
     */
    private ModifyOrderGoodsAdapter goodsAdapter;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvAllNum)
    TextView tvAllNum;
    @BindView(R.id.tv_add_good)
    TextView tv_add_good;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_btm)
    LinearLayout ll_btm;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    /**
     * Starts as the intent extra and is replaced by the order id from the detail response.
     */
    private int order_id = 0;
    /**
     * Starts as the intent extra and is overwritten by the detail response. A value of 2 changes
     * the tip text, the imgOut message, the new-row marking after picking goods, the supplier
     * check on submit and the picker's unable_delete flag.
     */
    private int status = 0;
    /**
     * Taken from the detail response and replaced by the address dialog's choice. It is sent with
     * the spec description and address requests and with setComAddr.
     */
    private int addr_id = 0;
    /**
     * Read from the "rule" preference key with "2" as the default, and passed on every detail
     * request.
     */
    private String role;
    private int subject_id;
    private String store;
    private String address;
    private int merchant_id;
    /**
     * Stays null until the address dialog confirms. A non-empty value makes submit go through
     * setComAddr before modifyOrder.
     */
    private String contact_id;
    private String name;
    private String phone;
    /**
     * Index of the row whose supplier area was tapped. It is read when supplier results arrive and
     * again when the supplier dialog confirms.
     */
    private int clickPos;
    private String keyWord;
    /**
     * Kept so that later supplier results refresh the open dialog instead of building a second
     * one.
     */
    private SelectBuyerDialog4 selectBuyerDialog;

    /**
     * Rows built from the server detail. onActivityResult compares picked specs against this list
     * to decide which of them are new to the order.
     */
    private List<GoodsHomeListResult.ListBean> list = new ArrayList<>();
    /**
     * addrList and phoneList act as a cache: once both are non-empty, tapping the address row
     * reopens the dialog without new requests.
     */
    private List<ComAddrListResult.ComAddrModle> addrList = new ArrayList<>();
    private List<ComAddrListResult.ComAddrModle> phoneList = new ArrayList<>();

    @Inject
    StoreModifyOrderPresenter listPresenter;

    /**
     * Injection must come before attachView and every presenter call, since listPresenter is null
     * until inject fills it. Only after that are the intent extras read and the first detail
     * request sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store_modify_order);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        listPresenter.attachView(this);
        ImmersionBar.with(this).keyboardEnable(true).init();
        ll_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        order_id = getIntent().getIntExtra("order_id", 0);
        status = getIntent().getIntExtra("status", 0);
        tv_page_name.setText("修改订单");
        role = SPUtils.getString(this, "rule", "2");
        subject_id = (int) SPUtils.get("subject_id", 0);
        // A login_type of "2" hides the arrow and tips, and the same check makes the address row
        // tap return at once.
        if ("2".equals(SPUtils.getString(this, "login_type", ""))) {
            iv_arrow.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);
        } else {
            iv_arrow.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            // Uses the status from the intent, as the detail response has not arrived yet. The
            // status 2 tip leaves out deleting goods.
            if (status == 2) {
                tv_tips.setText("您可以修改食堂，修改下单数量和备注，添加商品");
            } else {
                tv_tips.setText("您可以修改食堂，修改下单数量和备注，添加或删除商品");
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        // The adapter is built with the status from the intent.
        goodsAdapter = new ModifyOrderGoodsAdapter(this, status);
        rcv.setAdapter(goodsAdapter);
        // The reload button sends the same detail request as the first load, which follows the
        // ERROR page state set in getOrderNewDetail.
        setReloadInterface(new ReloadInterface() {

            @Override
            public void reloadClickListener() {
                listPresenter.getOrderNewDetail(order_id + "", "", "", role, 0);
            }
        });
        listPresenter.getOrderNewDetail(order_id + "", "", "", role, 0);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Blocks an increase only when the row is sold out and its quantity still
                    // equals the loaded one. The values are compared as strings with equals, so
                    // the check depends on both being written the same way.
                    case R.id.imgAdd: {
                        if (goodsAdapter.getData().get(position).getSold_out() == 1 && goodsAdapter.getData().get(position).getOrginNum().equals(goodsAdapter.getData().get(position).getNum())) {
                            showMessage("该规格的商品已售罄 不支持增加该规格的数量");
                            return;
                        }
                        // For example, "3" plus "1" gives a quantity of 4, and the adapter is
                        // redrawn to show it.
                        String num = BigDecimalUtils.add(goodsAdapter.getData().get(position).getNum(), "1", 1);
                        goodsAdapter.getData().get(position).setNum(num);
                        goodsAdapter.notifyDataSetChanged();
                        break;
                    }
                    // An empty quantity is ignored. Otherwise the value drops by 1 only while it
                    // is above 1: 1.5 becomes 0.5, but 1 stays 1. For status 2, a row not marked
                    // new gets a message instead.
                    case R.id.imgOut:
                        if (TextUtils.isEmpty(goodsAdapter.getData().get(position).getNum()))
                            return;
                        if (Double.valueOf(goodsAdapter.getData().get(position).getNum()) > 1) {
                            String num = BigDecimalUtils.sub(goodsAdapter.getData().get(position).getNum(), "1", 1);
                            goodsAdapter.getData().get(position).setNum(num);
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            if (status == 2 && !goodsAdapter.getData().get(position).isNew()) {
                                showMessage("已是最小，如不需要请申请退货");
                            }
                        }
                        break;
                    // Removes the row only from the adapter's data; the list field is untouched,
                    // so a removed server row still counts as already on the order in
                    // onActivityResult.
                    case R.id.img_check:
                        goodsAdapter.getData().remove(position);
                        goodsAdapter.notifyDataSetChanged();
                        break;
                    // Switches only from type 2 back to 0 and leaves the quantity that type 2
                    // computed.
                    case R.id.tv_typ1:
                        if (goodsAdapter.getData().get(position).getPurchaseType() == 2) {
                            goodsAdapter.getData().get(position).setPurchaseType(0);
                            goodsAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Type 2 sets the quantity to times_unit times unit_num, for example 2 × 6 =
                    // 12.
                    case R.id.tv_type2:
                        goodsAdapter.getData().get(position).setPurchaseType(2);
                        String num = BigDecimalUtils.mul(goodsAdapter.getData().get(position).getTimes_unit(), goodsAdapter.getData().get(position).getUnit_num(), 1);
                        goodsAdapter.getData().get(position).setNum(num);
                        goodsAdapter.notifyDataSetChanged();
                        break;
                    // Opens a numeric input dialog capped at 120000000 and prefilled with the
                    // current quantity and the spec unit name.
                    case R.id.tv_num:
                        InputTextMsgDialog dialog = new InputTextMsgDialog(StoreModifyOrderActivity.this, R.style.dialog_center);
                        dialog.setMaxNumber(120000000);
                        dialog.setTitle("编辑数量");
                        dialog.setHint("请输入数量");
                        dialog.setConfirmText("确认");
                        String unit = goodsAdapter.getData().get(position).getSpec_unit_name();
                        dialog.setNumMsg(goodsAdapter.getData().get(position).getNum() + "", unit);
                        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg) {
                                // For a sold-out row the entry may not exceed the loaded quantity:
                                // with orginNum 5, entering 6 shows a toast while 4 is stored. An
                                // empty entry is ignored for sold-out rows but stored as-is for
                                // the others.
                                if (goodsAdapter.getData().get(position).getSold_out() == 1) {
                                    if (!TextUtils.isEmpty(msg)) {
                                        if (Double.parseDouble(msg) > Double.parseDouble(goodsAdapter.getData().get(position).getOrginNum())) {
                                            ToastUtil.getInstance(StoreModifyOrderActivity.this, "该规格的商品已售罄 不支持增加该规格的数量").show();
                                        } else {
                                            goodsAdapter.getData().get(position).setNum(msg);
                                            goodsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    goodsAdapter.getData().get(position).setNum(msg);
                                    goodsAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        dialog.show();
                        break;
                    // Remembers the row and asks for the first page of up to 500 suppliers with an
                    // empty keyword. The answer arrives in getSuppliersResult.
                    case R.id.ll_supplier:
                        clickPos = position;
                        keyWord ="";
                        listPresenter.getSupplierList(1,500,keyWord, subject_id+"");
                        break;
                }
            }
        });
        // The back arrow goes through onBackPressed, so it gets the same exit handling as the
        // system back key.
        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hides the bottom bar while the soft keyboard is shown and restores it when the keyboard
        // hides.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        ll_btm.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        ll_btm.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Required by StoreModifyOrderView; this screen does nothing with order categories.
     */
    @Override
    public void getOrderCateResult(OrderCateBean orderCateBean) {

    }

    /**
     * On code 1, stores the order's ids and contact details, rebuilds the header texts, converts
     * each detail row into a ListBean, and then requests spec descriptions. Any other code shows
     * the ERROR page and the server message.
     */
    @Override
    public void getOrderNewDetail(OrderNewDetailResult orderNewDetailResult) {
        hideProgressDialog();
        if (orderNewDetailResult.getCode() == 1) {
            addr_id = orderNewDetailResult.getData().getInfo().getAddress_id();
            merchant_id = orderNewDetailResult.getData().getInfo().getMerchant_id();
            // When a delivery code is present it is put directly in front of the store name, with
            // no separator.
            if (!TextUtils.isEmpty(orderNewDetailResult.getData().getInfo().getDelivery_code())) {
                tv_cname.setText(orderNewDetailResult.getData().getInfo().getDelivery_code() + orderNewDetailResult.getData().getInfo().getStore());
            } else {
                tv_cname.setText(orderNewDetailResult.getData().getInfo().getStore());
            }
            // order_id and status are replaced here, so later checks for status 2 use the server
            // value rather than the intent extra.
            order_id = orderNewDetailResult.getData().getInfo().getOrder_id();
            name = orderNewDetailResult.getData().getInfo().getName();
            phone = orderNewDetailResult.getData().getInfo().getMerchant_account();
            tv_account.setText(name + "    " + phone);
            tv_addr.setText(orderNewDetailResult.getData().getInfo().getAddress());
            status = orderNewDetailResult.getData().getInfo().getStatus();
            if (orderNewDetailResult.getData().getDetail() != null && orderNewDetailResult.getData().getDetail().size() > 0) {
                for (int i = 0; i < orderNewDetailResult.getData().getDetail().size(); i++) {
                    GoodsHomeListResult.ListBean listBean = new GoodsHomeListResult.ListBean();
                    listBean.setId(orderNewDetailResult.getData().getDetail().get(i).getGood_id());
                    listBean.setGood_name(orderNewDetailResult.getData().getDetail().get(i).getGood_name());
                    listBean.setSpec_id(orderNewDetailResult.getData().getDetail().get(i).getSpec_id());
                    listBean.setPics(orderNewDetailResult.getData().getDetail().get(i).getGood_picture());
                    listBean.setSpec_name(orderNewDetailResult.getData().getDetail().get(i).getSpec_name());
                    listBean.setPrice(orderNewDetailResult.getData().getDetail().get(i).getPrice());
                    // num and orginNum both start from the loaded quantity; orginNum stays fixed
                    // and is the limit for the sold-out checks.
                    listBean.setNum("" + orderNewDetailResult.getData().getDetail().get(i).getQuantity());
                    listBean.setOrginNum("" + orderNewDetailResult.getData().getDetail().get(i).getQuantity());
                    listBean.setSold_out(orderNewDetailResult.getData().getDetail().get(i).getSold_out());
                    listBean.setMark(orderNewDetailResult.getData().getDetail().get(i).getRemark());
                    listBean.setTimes_unit(orderNewDetailResult.getData().getDetail().get(i).getTimes_unit());
                    listBean.setUnit_num(orderNewDetailResult.getData().getDetail().get(i).getUnit_num());
                    listBean.setPurchaseType(0);
                    listBean.setPurchaseType(orderNewDetailResult.getData().getDetail().get(i).getPurchaseType());
                    listBean.setOpen_unit(orderNewDetailResult.getData().getDetail().get(i).getOpen_unit());
                    // Each loaded row is marked selected.
                    listBean.setSel(true);
                    // Each row gets a single SpecBean carrying the spec name and the spec unit
                    // name, which the tv_num dialog reads back as the unit.
                    List<GoodsHomeListResult.SpecBean> specBeans = new ArrayList<>();
                    GoodsHomeListResult.SpecBean specBean = new GoodsHomeListResult.SpecBean();
                    specBean.setName(orderNewDetailResult.getData().getDetail().get(i).getSpec_name());
                    specBean.setUnit_name(orderNewDetailResult.getData().getDetail().get(i).getSpec_unit_name());
                    specBeans.add(specBean);
                    listBean.setSpec(specBeans);
                    // Appends to the list field, which onActivityResult later treats as the set of
                    // specs already on the order.
                    list.add(listBean);
                }
            }
            // The adapter is handed the list field itself, and descriptions are requested for the
            // same rows.
            goodsAdapter.setNewData(list);
            getSpecsDesc(list);
        } else {
            setPageState(PageState.ERROR);
            showMessage(orderNewDetailResult.getMsg());
        }
    }

    /**
     * Joins the spec ids with commas, for example ids 11, 12 and 13 give "11,12,13". A null or
     * empty list gives "", and the request is still sent with addr_id.
     */
    private void getSpecsDesc(List<GoodsHomeListResult.ListBean> selData) {
        String spec_ids = "";
        if (selData != null && selData.size() > 0) {
            for (int i = 0; i < selData.size(); i++) {
                if (TextUtils.isEmpty(spec_ids)) {
                    spec_ids = selData.get(i).getSpec_id() + "";
                } else {
                    spec_ids = spec_ids + "," + selData.get(i).getSpec_id();
                }
            }
        }
        listPresenter.getSpecsDesc(addr_id + "", spec_ids);
    }

    /**
     * First step of the address chain started from the address row. On success it stores the
     * addresses and asks for page 1 of up to 50 contacts, leaving the progress dialog up until
     * that answer arrives. On failure it hides the progress dialog and shows the message.
     */
    @Override
    public void getComAddListResult(ComAddrListResult comAddrListResult) {
        if (comAddrListResult.getCode() == 1) {
            addrList = comAddrListResult.getData().getList();
            listPresenter.getComAddrAdminList(1, 50, subject_id, merchant_id, addr_id);
        } else {
            hideProgressDialog();
            showMessage(comAddrListResult.getMsg());
        }
    }

    /**
     * Second step of the address chain: it closes the progress dialog and, on success, caches the
     * contacts and builds the selection dialog.
     */
    @Override
    public void getComAddrAdminList(ComAddrListResult comAddrListResult) {
        hideProgressDialog();
        if (comAddrListResult.getCode() == 1) {
            phoneList = comAddrListResult.getData().getList();
            showSelDailog();
        } else {
            showMessage(comAddrListResult.getMsg());
        }
    }

    /**
     * Runs after the submit path that saved the chosen address. On success it builds the goods
     * payload and sends modifyOrder. Unlike the direct submit path, it passes the quantity through
     * BigDecimalUtils.add with "0" and 2, and it also sends purchaseType.
     */
    @Override
    public void setComAddr(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            List<AddOrderBean> list = new ArrayList<>();
            for (GoodsHomeListResult.ListBean dataBean : goodsAdapter.getData()) {
                AddOrderBean addOrderBean = new AddOrderBean();
                addOrderBean.setSpec_id(dataBean.getSpec_id());
                addOrderBean.setNum(BigDecimalUtils.add(dataBean.getNum(), "0", 2));
                addOrderBean.setRemark(dataBean.getMark());
                addOrderBean.setBind_id(dataBean.getSupplier_id());
                addOrderBean.setTimes_unit(dataBean.getTimes_unit());
                // unit_num is sent only for purchase type 2; every other type sends "0".
                if (dataBean.getPurchaseType() == 2)
                    addOrderBean.setUnit_num(dataBean.getUnit_num());
                else addOrderBean.setUnit_num("0");
                addOrderBean.setPurchaseType(dataBean.getPurchaseType());
                addOrderBean.setOpen_unit(dataBean.getOpen_unit());
                list.add(addOrderBean);
            }
            String goodsData = new Gson().toJson(list);
            RDZLog.i("发送 规格222：" + goodsData);
            showProgressDialog();
            listPresenter.modifyOrder(order_id, goodsData);
        } else {
            ToastUtil.getInstance(StoreModifyOrderActivity.this, baseResult.getMsg()).show();
        }
    }

    /**
     * On success it posts HomeStoreActionEvent 6 and 7 and HomeActionEvent 5 on the default
     * EventBus, shows a toast and closes the screen. On failure it only shows the server message.
     */
    @Override
    public void modifyOrderResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
            EventBus.getDefault().post(new HomeActionEvent(5));
            ToastUtil.Show(this, "修改订单成功", ToastUtil.Type.FINISH).show();
            finish();
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    /**
     * Serves both the first supplier request and later keyword searches. If the dialog exists and
     * is showing, it only replaces its list; otherwise it builds a new dialog preset with the
     * supplier id and name of the row at clickPos.
     */
    @Override
    public void getSuppliersResult(SupplierResult supplierResult) {
        if (supplierResult.getCode() == 1) {
            if (selectBuyerDialog != null && selectBuyerDialog.isShow()) {
                selectBuyerDialog.updateList(supplierResult.getData().getList());
            } else {
                selectBuyerDialog = new SelectBuyerDialog4(this, supplierResult.getData().getList(), goodsAdapter.getData().get(clickPos).getSupplier_id(), goodsAdapter.getData().get(clickPos).getSupplir_name());
                selectBuyerDialog.setTitle("选择供应商");
                selectBuyerDialog.setOnSelClickListener(new SelectBuyerDialog4.OnSelClickListener() {
                            @Override
                            public void onConfirmClick(int uid, String uname) {
                                // The size check keeps the write inside the list in case rows were
                                // removed after the dialog was built.
                                if (goodsAdapter != null && goodsAdapter.getData() != null && goodsAdapter.getData().size() - 1 >= clickPos) {
                                    goodsAdapter.getData().get(clickPos).setSupplier_id(uid);
                                    goodsAdapter.getData().get(clickPos).setSupplir_name(uname);
                                    goodsAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void getPersonList(String key) {
                                keyWord=key;
                                listPresenter.getSupplierList(1,500,key, subject_id+"");
                            }
                        });
            }
        } else {
            showMessage(supplierResult.getMsg());

        }
    }

    /**
     * Copies into each row the desc of the first returned entry with the same spec id, compared as
     * ints. The adapter is redrawn even when the list is empty; a failed response changes nothing.
     */
    @Override
    public void getSpecsDescResult(SpecsDescResult specsDescResult) {
        if (specsDescResult.getCode() == 1) {
            if (specsDescResult.getData().getList() != null && specsDescResult.getData().getList().size() > 0) {
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    for (int j = 0; j < specsDescResult.getData().getList().size(); j++) {
                        if (goodsAdapter.getData().get(i).getSpec_id() == specsDescResult.getData().getList().get(j).getSpec_id()) {
                            goodsAdapter.getData().get(i).setMerchant_desc(specsDescResult.getData().getList().get(j).getDesc());
                            break;
                        }
                    }
                }
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the goods picker started with request code 5. The returned selection fully replaces
     * the adapter data, and descriptions are requested again for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            List<GoodsHomeListResult.ListBean> selData = (List<GoodsHomeListResult.ListBean>) data.getSerializableExtra("sel_data");
            // New-item marking runs only for status 2. alreadyInOrder is set when the spec is
            // already in list, the rows loaded from the server, so only specs not found there end
            // up marked new.
            if (status==2&&selData != null && selData.size() > 0) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < selData.size(); i++) {
                        boolean alreadyInOrder = false;
                        for (int j = 0; j < list.size(); j++) {
                            if (selData.get(i).getSpec_id() == list.get(j).getSpec_id()) {
                                alreadyInOrder = true;
                            }
                        }
                        if (!alreadyInOrder) {
                            selData.get(i).setNew(true);
                        } else {
                            selData.get(i).setNew(false);
                        }
                    }
                } else {
                    // With no server rows loaded, every picked spec counts as new.
                    for (int i = 0; i < selData.size(); i++) {
                        selData.get(i).setNew(true);
                    }
                }
                // Copies the supplier id and name from the current row with the same spec id, so
                // suppliers chosen before opening the picker are kept. This happens only inside
                // the status 2 branch.
                if (goodsAdapter != null && goodsAdapter.getData() != null && goodsAdapter.getData().size() > 0) {
                    for (int i = 0; i < selData.size(); i++) {
                        for (int j = 0; j < goodsAdapter.getData().size(); j++) {
                            if (selData.get(i).getSpec_id() == goodsAdapter.getData().get(j).getSpec_id()) {
                                selData.get(i).setSupplier_id(goodsAdapter.getData().get(j).getSupplier_id());
                                selData.get(i).setSupplir_name(goodsAdapter.getData().get(j).getSupplir_name());
                                break;
                            }
                        }
                    }
                }
            }
            goodsAdapter.setNewData(selData);
            getSpecsDesc(selData);
        }
    }


    /**
     * Handles the address row, the add-goods button and the submit button.
     */
    @OnClick({R.id.ll_edit_addr, R.id.tv_add_good, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_addr:
                if ("2".equals(SPUtils.getString(this, "login_type", ""))) {
                    return;
                }
                // Uses the cached lists when both are non-empty; otherwise it starts the chain
                // getComAddList, getComAddrAdminList, showSelDailog with the progress dialog
                // shown.
                if (addrList.size() > 0 && phoneList.size() > 0) {
                    showSelDailog();
                } else {
                    showProgressDialog();
                    listPresenter.getComAddrList(1, 100, subject_id, merchant_id, addr_id);
                }
                break;
            // Hands the picker the current rows, the merchant id, addr_id as a string, isAdd 1,
            // and unable_delete set when status is 2. The result returns with request code 5.
            case R.id.tv_add_good://去选择商品
                Bundle bundle = new Bundle();
                bundle.putSerializable("selDate", (Serializable) goodsAdapter.getData());
                bundle.putInt("merchant_account_id", merchant_id);
                bundle.putString("addr_id", addr_id + "");
                bundle.putInt("isAdd", 1);
                bundle.putBoolean("unable_delete",status == 2);
                UIUtils.intentActivityForResult(SelStoreGoods2Activity.class, bundle, 5, this);
                break;
            case R.id.tvSubmit://提交
                // An empty order cannot be submitted.
                if (goodsAdapter.getData() == null || goodsAdapter.getData().size() <= 0) {
                    showMessage("请选择门店所需的商品");
                    return;
                }
                // For status 2, every row marked new must have a supplier name; the first one
                // without a name stops the submit.
                if (status==2) {
                    for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                        if (goodsAdapter.getData().get(i).isNew()&&TextUtils.isEmpty(goodsAdapter.getData().get(i).getSupplir_name())) {
                            showMessage("请选择供应商");
                            return;
                        }
                    }
                }
                showProgressDialog();
                // A non-empty contact_id means the address was changed in the dialog, so it is
                // saved first and setComAddr sends the goods. Otherwise the goods are sent
                // directly, with the quantity as entered and without purchaseType.
                if (!TextUtils.isEmpty(contact_id))
                    listPresenter.setComAddr(order_id, addr_id, Integer.parseInt(contact_id), name, phone);
                else {
                    List<AddOrderBean> list = new ArrayList<>();
                    for (GoodsHomeListResult.ListBean dataBean : goodsAdapter.getData()) {
                        AddOrderBean addOrderBean = new AddOrderBean();
                        addOrderBean.setSpec_id(dataBean.getSpec_id());
                        addOrderBean.setNum(dataBean.getNum());
                        addOrderBean.setRemark(dataBean.getMark());
                        addOrderBean.setBind_id(dataBean.getSupplier_id());
                        if (dataBean.getPurchaseType() == 2)
                            addOrderBean.setUnit_num(dataBean.getUnit_num());
                        else
                            addOrderBean.setUnit_num("0");
                        addOrderBean.setOpen_unit(dataBean.getOpen_unit());
                        addOrderBean.setTimes_unit(dataBean.getTimes_unit());
                        list.add(addOrderBean);
                    }
                    String goodsData = new Gson().toJson(list);
                    RDZLog.i("发送 规格222：" + goodsData);
                    listPresenter.modifyOrder(order_id, goodsData);
                }
                break;
        }
    }


    /**
     * Builds the address dialog from the cached address and contact lists.
     */
    private void showSelDailog() {
        SelOrderAddressDialog selOrderAddressDialog = new SelOrderAddressDialog(this, addrList, phoneList);
        selOrderAddressDialog.setOnSelTimeClickListener(new SelOrderAddressDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(int addrId, int contactId, String name, String phone) {
                addr_id = addrId;
                contact_id = contactId + "";
                for (int i = 0; i < addrList.size(); i++) {
                    if (addrId == addrList.get(i).getId()) {
                        store = addrList.get(i).getName();
                        address = addrList.get(i).getAddress();
                        merchant_id = addrList.get(i).getMerchant_id();
                        break;
                    }
                }
                tv_cname.setText(store);
                tv_addr.setText(address);
                tv_account.setText(name + "    " + phone);
                // The class name is needed because the name and phone parameters hide the fields
                // of the same names.
                StoreModifyOrderActivity.this.name = name;
                StoreModifyOrderActivity.this.phone = phone;
            }
        });
    }

    /**
     * Replaces the default back behaviour with a two-button dialog: OK finishes the activity, and
     * Cancel hides the dialog so the user stays on the screen.
     */
    @Override
    public void onBackPressed() {
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
        dialog.setTitle("正在编辑，确认退出吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                finish();
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }
}
