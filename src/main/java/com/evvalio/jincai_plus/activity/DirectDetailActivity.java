/*
 * Shows one item's order detail rows and lets the user cancel rows, change a row's quantity, or
 * move rows to another buyer. Intent extras set the query filters in onCreate, and every load goes
 * through getPurchaseInfo to DirectPresenter. Answers come back through the DirectView callbacks,
 * and each successful change calls getPurchaseInfo again, so the screen is always refreshed from
 * the server. A buyer change has two steps: a person list is fetched into SelBuyerDialog2, and the
 * chosen id waits in supplier_id_def until updateBuyerResult succeeds. Batch mode, toggled by
 * tv_plcz, switches the change from the single buyerBean row to every checked row.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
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
import com.evvalio.jincai_plus.adapter.DirectDetailAdapter;
import com.evvalio.jincai_plus.adapter.KeyboardStateObserver;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BuyCancelDialog;
import com.evvalio.jincai_plus.dialog.SelBuyerDialog2;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.OrderEditReq;
import com.evvalio.jincai_plus.model.OrderNumChangeReq;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.presenter.DirectPresenter;
import com.evvalio.jincai_plus.pview.DirectView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DirectDetailActivity extends BaseActivity implements DirectView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.riv_img)
    RoundImageView riv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_plcz)
    TextView tv_plcz;
    @BindView(R.id.iv_sel_all)
    ImageView iv_sel_all;

    @BindView(R.id.tv_change_all)
    TextView tv_change_all;

    @Inject
    DirectPresenter mPresenter;
    private DirectDetailAdapter mAdapter;

    /**
     * True while batch mode is on; it decides whether a buyer change targets the checked rows or
     * only buyerBean.
     */
    private boolean isSel;

    private BuyCancelDialog cancelDialog;

    /**
     * Sent with every detail query and passed to the adapter together with the rows.
     */
    private int status = 1;
    /**
     * Person-list filter sent with buyer searches; the dialog's getPersonList overwrites it, so
     * later searches keep the last value picked.
     */
    private int type = 2;
    /**
     * Id picked in the buyer dialog, held here until updateBuyerResult reports success and copies
     * it into supplier_id.
     */
    private int supplier_id_def = 0;
    private int order_cate_id;
    private String ids;
    private String goods_name;
    private String unit_name;
    private int uni_spec;
    private String distr_start;
    private String distr_end;
    /**
     * Set to -1 when the intent has no supplier_id extra; it filters the detail query and is sent
     * with cancel requests.
     */
    private int supplier_id;
    private boolean isSelAll;

    private SelBuyerDialog2 dialog;
    /**
     * Row being edited, paired with curChangeNum; both are cleared whenever the keyboard opens,
     * and a change is sent on keyboard hide only if both are set by then.
     */
    private PurchaseOrderInfoResult.ListBean currentBean;
    /**
     * Row reported by the adapter's updateBuyer callback; the only target of a buyer change
     * outside batch mode.
     */
    private PurchaseOrderInfoResult.ListBean buyerBean;
    private String keyWord;

    private String curChangeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_direct_detail);
        // Injection has to come before attachView, because mPresenter is null until the component
        // fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        tv_page_name.setText("下单明细");
        ids = getIntent().getStringExtra("ids");
        goods_name = getIntent().getStringExtra("goods_name");
        unit_name = getIntent().getStringExtra("unit_name");
        uni_spec = getIntent().getIntExtra("uni_spec", 0);
        distr_start = getIntent().getStringExtra("distr_start");
        distr_end = getIntent().getStringExtra("distr_end");
        supplier_id = getIntent().getIntExtra("supplier_id", -1);
        order_cate_id = getIntent().getIntExtra("order_cate_id", 0);
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getPurchaseInfo();
            }
        });
        // No request is sent here; onResume sends the first one, so the page stays in the loading
        // state until that answer arrives.
        setPageState(PageState.LOADING);
        initDetailRecyclerView();

        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                currentBean = null;
                curChangeNum = null;
            }

            @Override
            public void onKeyboardHide() {
                // Example: with currentBean's id 42 and curChangeNum "3.5", one detail (detail_id
                // 42, purchase_num 3.5) is sent; Double.parseDouble throws NumberFormatException
                // for text that is not a number.
                if (currentBean != null && !TextUtils.isEmpty(curChangeNum)) {
                    OrderNumChangeReq req = new OrderNumChangeReq();
                    List<OrderNumChangeReq.DetailsBean> detailsBeans = new ArrayList<>();
                    OrderNumChangeReq.DetailsBean bean = new OrderNumChangeReq.DetailsBean();
                    bean.setDetail_id(currentBean.getId());
                    bean.setPurchase_num(TextUtils.isEmpty(curChangeNum) ? 0 : Double.parseDouble(curChangeNum));
                    detailsBeans.add(bean);
                    req.setDetails(detailsBeans);
                    mPresenter.changeNum(req);
                }
            }
        });
    }

    /**
     * Sends the detail query with the current filters; it runs on resume, on retry from the error
     * page and after each successful change, so a new supplier_id takes effect on the next call.
     */
    public void getPurchaseInfo() {
        mPresenter.getPurchaseInfo(goods_name, unit_name, supplier_id, uni_spec
                , status, distr_start, distr_end, 0, ids);
    }

    private void initDetailRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        mAdapter = new DirectDetailAdapter(this, 0);
        rcv.setAdapter(mAdapter);

        // The row is stored before the person list is requested, because that list arrives later
        // in getBuyPersons and onConfirmClick reads the row from buyerBean there.
        mAdapter.setGoodsServiceCallBack(new DirectDetailAdapter.GoodsServiceCallBack() {
            @Override
            public void updateBuyer(PurchaseOrderInfoResult.ListBean bean) {
                buyerBean = bean;
                mPresenter.getBuyPersons(1, 100, keyWord, type, 0, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPurchaseInfo();
    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {

    }

    @Override
    public void getPurchaseInfo(PurchaseOrderInfoResult result) {
        // Code 1 means success; any other code shows the error page with the server's message.
        hideProgressDialog();
        if (result.getCode() == 1) {
            GlideDisplay.display(this, riv_img, result.getData().getInfo().getImages(), R.mipmap.default_image);
            tv_name.setText(result.getData().getInfo().getGoods_name());
            tv_tag.setText("需采购");
            // The unit text comes from the intent's unit_name, not from the response.
            tv_amount.setText(result.getData().getInfo().getPurchase_num() + unit_name);
            // A null spec list leaves tv_spec unchanged; exactly one spec is shown by name, and
            // any other count, zero included, shows the fixed several-specs text.
            if (result.getData().getInfo().getSpec_name() != null) {
                if (result.getData().getInfo().getSpec_name().size() == 1) {
                    tv_spec.setText("规格：" + result.getData().getInfo().getSpec_name().get(0));
                } else {
                    tv_spec.setText("存在多个商品规格");
                }
            }
            tv_order_num.setText(result.getData().getList().getTotal() + "");
            mAdapter.updateListView(result.getData().getList().getList(), status);
            return;
        }
        setPageState(PageState.ERROR);
        showMessage(result.getMsg());
    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        // A dialog that is already showing only gets its list replaced, so searches typed in it
        // refresh in place; otherwise a new dialog and listener are built.
        if (result.getCode() == 1) {
            if (dialog != null && dialog.isShow()) {
                dialog.updateList(result.getData().getList());
            } else {
                dialog = new SelBuyerDialog2(this, result.getData().getList(), "1");
                dialog.setOnSelClickListener(new SelBuyerDialog2.OnSelClickListener() {
                    @Override
                    public void onConfirmClick(int id, String name) {
                        String ids = "";
                        // Batch mode joins the ids of the checked rows with '|': checked rows 5, 8
                        // and 12 give "5|8|12", and with none checked ids stays empty. Outside
                        // batch mode only buyerBean's id is sent, so the adapter callback must
                        // have set buyerBean first.
                        if (isSel) {
                            List<String> order_id = new ArrayList<>();
                            for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                                if (mAdapter.dataBeanList.get(i).isCheck()) {
                                    order_id.add(mAdapter.dataBeanList.get(i).getId() + "");
                                }
                            }
                            for (int i = 0; i < order_id.size(); i++) {
                                if (i == 0) {
                                    ids = order_id.get(0);
                                } else {
                                    ids += "|" + order_id.get(i);
                                }
                            }
                        } else {
                            ids = buyerBean.getId() + "";
                        }
                        // The id is only remembered here; supplier_id changes in updateBuyerResult
                        // once the server accepts the change.
                        supplier_id_def = id;
                        mPresenter.updateBuyer(id, ids);
                    }

                    @Override
                    public void getPersonList(int type, String content) {
                        // The qualified name is needed because the parameter shadows the field.
                        // This search passes SPUtils.get("city", 0) cast to int, where the other
                        // buyer searches pass 0.
                        DirectDetailActivity.this.type = type;
                        keyWord = content;
                        mPresenter.getBuyPersons(1, 100, content, type, (int)SPUtils.get("city", 0), 0);
                    }
                });
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void updateBuyerResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            // The id chosen in the dialog becomes the query's supplier_id before the reload, so
            // the next detail query is filtered by that id.
            supplier_id = supplier_id_def;
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void cancelOrderResult(BaseResult result) {
        if (result.getCode() == 1) {
            // The cancel dialog is hidden only if it exists and is showing; on failure it stays as
            // it is and only the message appears.
            if (cancelDialog != null && cancelDialog.isShow()){
                cancelDialog.hide();
            }
            showMessage("操作成功");
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }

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
            showMessage("操作成功");
            getPurchaseInfo();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getStroeOk(BaseResult result) {

    }

    @Override
    public void getGoodDatasResult(GoodDatasResult result) {

    }

    @Override
    public void getHomeOrderList(PurchaseOrderListResult result) {

    }

    /**
     * One handler for the three bound views, told apart by view id.
     */
    @OnClick({R.id.ll_sel_all, R.id.tv_plcz, R.id.tv_change_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plcz:
                // Toggling batch mode swaps tv_plcz's text, color and background and shows or
                // hides the bottom bar, then passes the new flag to the adapter through setSel.
                isSel = !isSel;
                if (isSel) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_plcz.setText("取消批量操作");
                    tv_change_all.setVisibility(View.VISIBLE);
                    tv_plcz.setTextColor(Color.parseColor("#FF3E3E"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_ff3e3e_all50);
                } else {
                    tv_plcz.setText("批量操作");
                    ll_bottom.setVisibility(View.GONE);
                    tv_plcz.setTextColor(Color.parseColor("#666666"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_gray_white);
                }
                if (mAdapter != null) {
                    mAdapter.setSel(isSel);
                }
                break;
            case R.id.ll_sel_all:
                // Sets every loaded row's check flag to the new value and redraws the list; with
                // no adapter list only the icon changes.
                isSelAll = !isSelAll;
                if (isSelAll) {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_no_selet);
                }
                if (mAdapter != null && mAdapter.dataBeanList != null) {
                    for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                        mAdapter.dataBeanList.get(i).setCheck(isSelAll);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_change_all:
                // The person list is fetched only when at least one row is checked; once a person
                // is chosen, onConfirmClick builds the id list again from the checked rows.
                List<String> order_id = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        order_id.add(mAdapter.dataBeanList.get(i).getOrder_id() + "");
                    }
                }
                if (order_id.size() == 0) {
                    showMessage("至少勾选一条数据");
                } else {
                    mPresenter.getBuyPersons(1, 100, keyWord, type, 0, 0);
                }
                break;
        }
    }

    /**
     * Builds one spec entry per row and a total quantity, then creates the confirmation dialog
     * whose OK sends a single cancel request covering all the rows.
     */
    public void cancelOrder(List<PurchaseOrderInfoResult.ListBean> lists) {
        List<OrderEditReq.SpecBean> specBeans = new ArrayList<>();
        String purchase_num = "0";
        for (int i = 0; i < lists.size(); i++) {
            // The total starts at "0" and is carried as a string through BigDecimalUtils.add, with
            // 3 as the last argument each time; the dialog gets it with the row count, so three
            // rows give "3".
            purchase_num = BigDecimalUtils.add(purchase_num, lists.get(i).getPurchase_num(), 3);
            OrderEditReq.SpecBean specBean = new OrderEditReq.SpecBean();
            specBean.setUni_spec(uni_spec);
            specBean.setBind_id(lists.get(i).getBind_id());
            specBean.setUnit_name(lists.get(i).getUnit_name());
            specBean.setNorm_name(lists.get(i).getNorm_name());
            specBeans.add(specBean);
        }

        cancelDialog = new BuyCancelDialog(this);
        cancelDialog.setContent(lists.size() + "", purchase_num);
        cancelDialog.setOnItemClickListener(new BuyCancelDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                // The request carries the intent's filters plus the current supplier_id, so an
                // earlier successful buyer change is reflected.
                OrderEditReq req = new OrderEditReq();
                req.setGoods_name(goods_name);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(specBeans);
                mPresenter.caccelOrder(req);
            }

            @Override
            public void OnCancelItemClick() {
                cancelDialog.hide();
            }
        });
    }
}
