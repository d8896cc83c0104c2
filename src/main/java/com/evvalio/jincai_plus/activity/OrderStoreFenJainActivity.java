/*
 * Shows one order's sorting detail and lets staff sort its goods, mark goods out of stock, assign
 * sorters, print labels, change the delivery address and start delivery. Every screen change
 * starts as a request on the injected presenter, and the answer comes back through one of the
 * OrderFenJianView callbacks below. Most successful actions re-request the detail with the same
 * id, cateId, good_name, role and order_cate_tow, and post a HomeStoreActionEvent code on
 * EventBus. getOrderNewDetail then rebuilds the header and feeds the adapter. selList is shared by
 * batch selection, sorter assignment and the label print queue. stash_id is shared by every
 * warehouse dialog, so a warehouse picked once is reused by later submits on this screen.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.OrderStroeFenJianAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BasePrintActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.OrderCheckDialog;
import com.evvalio.jincai_plus.dialog.SelOrderAddressDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog2;
import com.evvalio.jincai_plus.dialog.SelSupplierDialog2;
import com.evvalio.jincai_plus.dialog.ShowSupplierDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.FenJianModle;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierBean;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.OrderFenJianPresenter;
import com.evvalio.jincai_plus.pview.OrderFenJianView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.TaskPrintCallback;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import printdemo16.MainPrintActivity;

/**
 * 订单分拣详情
 */
public class OrderStoreFenJainActivity extends BasePrintActivity implements OrderFenJianView {
    /**
     * Filled by the inject call in onCreate, which must run before attachView and before any
     * request is sent; its results come back through the callbacks of this activity.
     */
    @Inject
    OrderFenJianPresenter orderNewDetailPresenter;

    @BindView(R.id.rcv)
    RecyclerView rcv;

    @BindView(R.id.tvSel)
    TextView tvSel;
    @BindView(R.id.tv_part)
    TextView tv_part;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_peisong)
    TextView tv_peisong;
    @BindView(R.id.llPrint)
    LinearLayout llPrint;

    /**
     * Stays null until the first successful detail response creates it; later responses reuse it
     * and only swap its data.
     */
    private OrderStroeFenJianAdapter fenJianAdapter;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_ryqh)
    TextView tv_ryqh;
    @BindView(R.id.rl_ryqh)
    RelativeLayout rl_ryqh;
    @BindView(R.id.rl_qsfs)
    RelativeLayout rl_qsfs;
    @BindView(R.id.tv_qsfs)
    TextView tv_qsfs;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_sub_name)
    TextView tv_sub_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_cate_num)
    TextView tv_cate_num;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_mark_time)
    TextView tv_mark_time;
    @BindView(R.id.tv_delivery_code)
    TextView tv_delivery_code;
    @BindView(R.id.tv_time_new)
    TextView tv_time_new;
    @BindView(R.id.rl_order_show)
    RelativeLayout rl_order_show;
    @BindView(R.id.ll_info_open)
    LinearLayout ll_info_open;
    @BindView(R.id.ll_info_other)
    LinearLayout ll_info_other;
    @BindView(R.id.ll_info_close)
    LinearLayout ll_info_close;

    @BindView(R.id.ll_order_open)
    LinearLayout ll_order_open;
    @BindView(R.id.ll_order_close)
    LinearLayout ll_order_close;

    @BindView(R.id.tvCate)
    TextView tvCate;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.llCate)
    LinearLayout llCate;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom2;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.tv_edit_addr)
    TextView tv_edit_addr;
    @BindView(R.id.tv_edit_addr2)
    TextView tv_edit_addr2;

    /**
     * Company addresses and admin phones are cached after the first load, so tv_edit_addr can
     * reopen the address dialog without new requests once both lists are non-empty.
     */
    private List<ComAddrListResult.ComAddrModle> addrList = new ArrayList<>();
    private List<ComAddrListResult.ComAddrModle> phoneList = new ArrayList<>();
    /**
     * Holds the lines picked in batch mode, or the single line from onSelSort. showPopu joins its
     * ids, and printMore walks it as the print queue.
     */
    private List<OrderNewDetailResult.ListBean> selList = new ArrayList<>();

    private String phone;
    private String topName;
    private String role;
    /**
     * Picker for the category filter; it is filled by initPiackView from listBean and opened by
     * ShowBottomSheet.
     */
    private OptionsPickerView pickerView;
    /**
     * First-column names and per-column child names for the picker; index 0 of each is the "全部"
     * entry, so picker index n maps to listBean index n - 1.
     */
    private ArrayList<String> cateList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cateChilds = new ArrayList<>();
    /**
     * The order id passed in the Intent ("id", 0 when missing); every detail, address, check and
     * delivery request uses it.
     */
    private int id;
    /**
     * Order id read from the detail info; it is sent with the category request and printed on
     * labels.
     */
    private int order_id;
    /**
     * cateId is the first-level category filter and order_cate_tow the second-level one; 0 in
     * either means no filter on that level.
     */
    private int cateId;
    private int order_cate_tow = 0;
    /**
     * Search keyword passed to every detail request; toSearchByKey sets it to the trimmed text of
     * the search box.
     */
    private String good_name;
    /**
     * 1 when the detail has a check time and 2 when it has none; it chooses which bottom bar is
     * shown and is passed to the adapter when the adapter is created.
     */
    private int check_status = 0;

    private int subject_id;
    private List<SupplierResult.ListBean> supplierList = new ArrayList<>();

    /**
     * isSel is true while batch mode is on; item clicks then toggle selection. isSelAll tracks
     * whether every line in the adapter is selected and drives the check icon.
     */
    private boolean isSel = false;
    private boolean isSelAll = false;

    /**
     * orderDetails keeps the full detail list of the last response; selDetails is the list handed
     * to the adapter, either its first two lines or all of them.
     */
    private List<OrderNewDetailResult.ListBean> selDetails = new ArrayList<>();
    private List<OrderNewDetailResult.ListBean> orderDetails = new ArrayList<>();
    /**
     * open1 records whether the goods list is expanded and open2 whether the extra info block is
     * open; getOrderNewDetail reapplies both after each reload.
     */
    private boolean open1;
    private boolean open2;
    /**
     * Index in selList of the next label to print; it is reset to 0 by tv_print_all and moved on
     * only by a successful print callback.
     */
    private int printIndex = 0;
    /**
     * Adapter position of the line whose supplier is being changed. It is set before
     * getOrderSuppliers and read later by showSupplierDialog and updateSupplierResult, so it must
     * still point at the same line when the answer arrives.
     */
    private int optPosition;
    /**
     * Categories from getOrderCateResult, sorters from getSorterListResult and warehouses from
     * getStashListResult; the first two are loaded when first needed, and the warehouses are
     * loaded in onCreate.
     */
    private List<OrderCateBean.DataBean.ListBean> listBean = new ArrayList<>();
    private List<HomeEmpResult.ListBean> sorterList = new ArrayList<>();
    private List<StashListResult.ListBean> stashList = new ArrayList<>();
    /**
     * Warehouse picked in any warehouse dialog, 0 when none. The sorting dialogs never reset it,
     * so an earlier choice lets OK go through at once; startPeiSong overwrites it.
     */
    private int stash_id;
    /**
     * Address, merchant and warehouse flag come from the detail info and are sent with the address
     * list requests.
     */
    private int addr_id;
    private int merchant_id;
    /**
     * Text written into tvCate after a picker choice: "分类" for all categories, else the chosen
     * category or child name.
     */
    private String cateName;
    private OrderNewDetailResult.InfoBean infoBean;
    /**
     * Set only when a tap on llCate starts the category request, so getOrderCateResult opens the
     * picker just for that request; it is cleared after every category result.
     */
    private boolean isClickDoor = false;
    private int can_delivery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_store_fenjian_detail);
        // The presenter is injected here, so nothing may use orderNewDetailPresenter above this
        // line.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        orderNewDetailPresenter.attachView(this);
        RDZLog.i("来了分拣详情~！！");

        // Role is read from SharedPreferences under the key "rule", with "2" when absent, and is
        // sent with every detail request.
        role = SPUtils.getString(OrderStoreFenJainActivity.this, "rule", "2");
        tv_page_name.setText("订单详情");
        // A missing extra gives id 0, and every request of this screen then carries 0.
        id = getIntent().getIntExtra("id", 0);
        subject_id = (int) SPUtils.get("subject_id", 0);

        // Starts outside batch mode: part-sort and confirm buttons visible, print bar hidden; the
        // tvSel branch and updateSorterResult switch these back and forth.
        tv_part.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.VISIBLE);
        llPrint.setVisibility(View.GONE);

        // Created before any data exists so initPiackView can fill it later; the picker stays
        // empty until categories arrive.
        pickerView = new OptionsPickerView(this);
        pickerView.setTitleLeft("请选择下单分类");

        // Warehouses are loaded once at start. startPeiSong and every warehouse dialog read
        // stashList, and the answer is also where the page state is set to NORMAL.
        orderNewDetailPresenter.getStashList(((int) SPUtils.get("subject_id", 0)) + "");
        // The reload button of the error page repeats both start requests: the detail and the
        // warehouse list.
        setReloadInterface(new BaseActivity.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
                orderNewDetailPresenter.getStashList(((int) SPUtils.get("subject_id", 0)) + "");
            }
        });

        edtSearch.setHint("可搜索商品名称");
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        // Search runs from the keyboard action, not while typing.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs for the search action, or for an unspecified action that comes
                // with a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //隐藏输入法并搜索
                        KeyboardUtils.hideSoftKeyboard(edtSearch, OrderStoreFenJainActivity.this);
                        // The raw text is stored first; toSearchByKey then overwrites good_name
                        // with the trimmed text before sending.
                        good_name = edtSearch.getText().toString();
                        toSearchByKey();
                        return true;
                    }
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, or leaving only spaces, reloads the unfiltered list at once,
                // so the user does not need to press search to undo a filter; non-empty text waits
                // for the keyboard action.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    toSearchByKey();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail is requested on every resume, including the first start, so returning from
        // the modify-order or printer screen shows fresh data.
        orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
    }

    /**
     * Rebuilds the picker data from listBean each time categories arrive and sets the select
     * listener that turns a choice into cateId and order_cate_tow.
     */
    private void initPiackView() {
        if (cateChilds != null)
            cateChilds.clear();
        if (cateList != null)
            cateList.clear();
        // New lists are created because cateChilds may have been set to null by an earlier call.
        cateList = new ArrayList<>();
        cateChilds = new ArrayList<>();

        // The leading "全部" entry makes picker index 0 mean no filter, which the listener below
        // relies on when it subtracts 1.
        cateList.add("全部");
        ArrayList<String> firstChild = new ArrayList<>();
        firstChild.add("全部");
        cateChilds.add(firstChild);

        for (OrderCateBean.DataBean.ListBean vo : listBean) {
            cateList.add(vo.getName());

            ArrayList<String> childChild = new ArrayList<>();
            // Each category gets a child column starting with "全部". Example: A with children x and
            // y, and B with none, give cateList [全部, A, B] and cateChilds [[全部], [全部, x, y],
            // [全部]].
            if (vo.getChild() != null) {
                childChild.add("全部");
                if (vo.getChild().size() > 0) {
                    for (OrderCateBean.DataBean.ListBean co : vo.getChild()) {
                        childChild.add(co.getName());
                    }
                }
            } else {
                childChild.add("全部");
            }
            cateChilds.add(childChild);
        }

        // If no column has more than its "全部" entry, cateChilds becomes null so the picker shows a
        // single column; in the example above [全部, x, y] has size 3, so two columns stay.
        boolean isAll = true;
        if (cateChilds.size() > 0) {
            for (int i = 0; i < cateChilds.size(); i++) {
                //只要有一个分类有子分类，就显示二级选择栏
                if (cateChilds.get(i).size() > 1) {
                    isAll = false;
                    break;
                }
            }

            if (isAll)
                cateChilds = null;
        }


        if (pickerView != null) {
            //设置数据
            pickerView.setPicker(cateList, cateChilds, true);
            //设置是否循环滚动
            pickerView.setCyclic(false);

            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Index 0 in the first column clears both filters and resets the label to
                    // "分类".
                    if (options1 == 0) {
                        cateId = 0;
                        cateName = "分类";
                        order_cate_tow = 0;
                    } else {
                        // A child index of 0 ("全部") filters by the whole first-level category and
                        // clears the second-level filter.
                        if (option2 == 0) {
                            cateId = listBean.get(options1 - 1).getId();
                            order_cate_tow = 0;
                            cateName = listBean.get(options1 - 1).getName();
                        } else {
                            // Otherwise the child sits at option2 - 1; example: A then y (option2
                            // = 2) takes child index 1, so order_cate_tow becomes y's id while
                            // cateId stays A's id.
                            cateId = listBean.get(options1 - 1).getId();
                            order_cate_tow = listBean.get(options1 - 1).getChild().get(option2 - 1).getId();
                            cateName = listBean.get(options1 - 1).getChild().get(option2 - 1).getName();
                        }
                    }
                    tvCate.setText(cateName);
                    tvCate.setTextColor(getResources().getColor(R.color.color_262626));
                    // Applies the new filter at once, together with whatever keyword is in the
                    // search box.
                    toSearchByKey();
                }
            });
        }

    }

    /**
     * Opens the supplier picker with the current supplier of the line at optPosition preselected;
     * confirming sends that line's id with the chosen supplier, and updateSupplierResult handles
     * the answer.
     */
    private void showSupplierDialog() {
        if (supplierList != null && supplierList.size() > 0) {
            SelSupplierDialog2 dialog = new SelSupplierDialog2(this, supplierList, fenJianAdapter.getData().get(optPosition).getSorter_supplier_id());
            dialog.setOnSelTimeClickListener(new SelSupplierDialog2.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(int supplier_id, String supplier_name) {
                    dialog.hide();
                    showProgressDialog();
                    orderNewDetailPresenter.updateSupplier(fenJianAdapter.getData().get(optPosition).getId(), supplier_id, supplier_name);
                }
            });
        } else {
            showMessage("无数据");
        }
    }

    /**
     * On success the bean at optPosition is patched in place instead of re-requesting the detail,
     * so other lines keep their current state.
     */
    @Override
    public void updateSupplierResult(BaseResult bean, int supplier_id, String supplier_name) {
        hideProgressDialog();
        if (bean.getCode() == 1) {
            fenJianAdapter.getData().get(optPosition).setSorter_supplier_id(supplier_id);
            fenJianAdapter.getData().get(optPosition).setSupplier_name(supplier_name);
            fenJianAdapter.notifyDataSetChanged();

        } else {
            showMessage(bean.getMsg());
        }
    }

    /**
     * The good name, quantity and unit come back unchanged from showSortRecord and are shown
     * beside the fetched sort log list.
     */
    @Override
    public void getOrderSortLogResult(SupplierBean listResult, String good_name, String sort_num, String unit) {
        if (listResult.getCode() == 1) {
            ShowSupplierDialog dialog = new ShowSupplierDialog(this, R.style.dialog_center, false);
            dialog.setInfo(good_name, listResult.getData().getList(), sort_num, unit);
            dialog.show();
        } else {
            showMessage(listResult.getMsg());
        }
    }

    /**
     * Main binding step for a detail response: it closes the screen for true_status 3, caches the
     * info fields later actions need, fills the header, creates the adapter once, adds loss
     * quantities, feeds the adapter and sets every section's visibility.
     */
    @Override
    public void getOrderNewDetail(OrderNewDetailResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // A true_status of 3 closes the screen before anything is bound.
            if (result.getData().getInfo().getTrue_status() == 3) {
                finish();
                return;
            }

            this.infoBean = result.getData().getInfo();

            // These values feed later actions: store_city and is_stash are read by startPeiSong
            // and the sorting submits, addr_id and merchant_id by the address requests.
            store_city = result.getData().getInfo().getCity();
            can_delivery = result.getData().getInfo().getCan_delivery();
            addr_id = result.getData().getInfo().getAddress_id();
            merchant_id = result.getData().getInfo().getMerchant_id();
            is_stash = result.getData().getInfo().getIs_stash();

            // A positive update_store hides the address edit button.
            if (result.getData().getInfo().getUpdate_store() > 0) {
                tv_edit_addr.setVisibility(View.GONE);
                tv_edit_addr2.setVisibility(View.GONE);
            } else {
                tv_edit_addr.setVisibility(View.VISIBLE);
                tv_edit_addr2.setVisibility(View.INVISIBLE);
            }


            tv_pay_time.setVisibility(View.GONE);

            // An empty check time means unchecked (2): the second bottom bar is shown and the
            // batch button hidden; a present check time (1) shows the normal bar.
            if (TextUtils.isEmpty(result.getData().getInfo().getCheck_time())) {
                check_status = 2;
            } else {
                check_status = 1;
            }

            if (check_status == 2) {
                ll_bottom.setVisibility(View.GONE);
                ll_bottom2.setVisibility(View.VISIBLE);
                tvSel.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_bottom2.setVisibility(View.GONE);
                tvSel.setVisibility(View.VISIBLE);
            }


            phone = result.getData().getInfo().getPhone();
            if (!TextUtils.isEmpty(result.getData().getInfo().getDelivery_code())) {
                tv_delivery_code.setText(result.getData().getInfo().getDelivery_code());
            } else {
                tv_delivery_code.setText("");
            }

            // Header line reads "store【merchant】".
            tv_cname.setText(result.getData().getInfo().getStore() + "【" + result.getData().getInfo().getMerchant_name() + "】");
            order_id = result.getData().getInfo().getOrder_id();
            topName = result.getData().getInfo().getStore();
            tv_account.setText(result.getData().getInfo().getMerchant_account());
            tv_addr.setText(result.getData().getInfo().getAddress());
            tv_sub_name.setText(result.getData().getInfo().getName());

            tv_cate_num.setText("订单商品（共" + result.getData().getInfo().getGood_num() + "类，" + result.getData().getInfo().getSpec_count() + "件）");
            tv_money.setText("合计：￥" + result.getData().getInfo().getAmount());

            tv_order_number.setText("订单编号：" + result.getData().getInfo().getOrder_no());
            tv_order_time.setText("下单时间：" + result.getData().getInfo().getCreate_time());

            // The sorting time is shown only for checked orders that have one.
            if (check_status == 1) {
                if (!TextUtils.isEmpty(result.getData().getInfo().getSorter_time())) {
                    tv_time_new.setVisibility(View.VISIBLE);
                    tv_time_new.setText("分拣时间：" + result.getData().getInfo().getSorter_time());
                }
            }

            if (result.getData().getDetail() != null && result.getData().getDetail().size() != 0) {
                llNothing.setVisibility(View.GONE);
            } else {
                llNothing.setVisibility(View.VISIBLE);
            }

            // The adapter and all its listeners are set up on the first successful response only,
            // so the notice_value and check_status given to its constructor are those of that
            // response.
            if (fenJianAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rcv.setLayoutManager(linearLayoutManager);
                fenJianAdapter = new OrderStroeFenJianAdapter(this, result.getData().getNotice_value(), check_status);
                rcv.setAdapter(fenJianAdapter);

                fenJianAdapter.setOnItemSelListener(new OrderStroeFenJianAdapter.OnItemSelListener() {
                    @Override
                    public void onSelSort(OrderNewDetailResult.ListBean listBean) {
                        // A single-line sorter change reuses selList as a one-element list, so
                        // showPopu sends just this line's id; this clears any batch selection.
                        selList.clear();
                        selList.add(listBean);

                        // Sorters are fetched on first use; getSorterListResult opens the popup
                        // once they arrive.
                        if (sorterList == null || sorterList.size() == 0) {
                            orderNewDetailPresenter.getSorterList(1, 1000, subject_id, "");
                        } else {
                            showPopu();
                        }
                    }

                    @Override
                    public void showSortRecord(int source_code, String good_name, String sort_num, String unit) {
                        // Requests page 1 with up to 100 log entries; the name, quantity and unit
                        // travel with the request so the result callback can show them.
                        orderNewDetailPresenter.getOrderSortLog(1, 100, source_code, good_name, sort_num, unit);
                    }
                });

                fenJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Taps toggle selection only in batch mode and do nothing otherwise.
                        if (isSel) {
                            OrderNewDetailResult.ListBean modle = fenJianAdapter.getData().get(position);
                            if (modle.isIs_sel()) {
                                modle.setIs_sel(false);
                                selList.remove(modle);
                            } else {
                                modle.setIs_sel(true);
                                selList.add(modle);
                            }
                            fenJianAdapter.notifyDataSetChanged();
                            // Recomputed over the lines in the adapter, so with the list collapsed
                            // the icon shows selected once the two visible lines are picked.
                            boolean isAll = true;
                            for (OrderNewDetailResult.ListBean vo : fenJianAdapter.getData()) {
                                if (!vo.isIs_sel()) {
                                    isAll = false;
                                }
                            }
                            isSelAll = isAll;
                            img_check.setImageResource(isSelAll ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                            tv_total_num.setText(selList.size() + "");
                        }

                    }
                });

                fenJianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.ll_supplier:
                                // The position is stored before the request because
                                // getSuppliersResult and updateSupplierResult read it later.
                                optPosition = position;
                                orderNewDetailPresenter.getOrderSuppliers(fenJianAdapter.getData().get(position).getId());
                                break;
                            case R.id.tv_take_mark:
                                // Printing a single label needs a connected printer; otherwise the
                                // printer screen is opened and nothing is printed.
                                if (!BaseApplication.ISCONNECT) {
                                    showMessage("请先连接打印机");
                                    UIUtils.intentActivity(MainPrintActivity.class, null, OrderStoreFenJainActivity.this);
                                } else {
                                    String num = "";
                                    // The label shows the sorted quantity, or the ordered quantity
                                    // while nothing is sorted yet (sorter_num 0.0).
                                    if (fenJianAdapter.getData().get(position).getSorter_num() == 0.0) {
                                        num = fenJianAdapter.getData().get(position).getQuantity() + "";
                                    } else {
                                        num = fenJianAdapter.getData().get(position).getSorter_num() + "";
                                    }

                                    // A whole number drops its fraction: "3.0" prints as "3",
                                    // while "2.5" stays as it is.
                                    if (num.endsWith(".0") || num.endsWith(".00")) {
                                        Pattern pattern = Pattern.compile("\\.");
                                        String[] arr = pattern.split(num);
                                        num = arr[0];
                                    }

                                    String middleString = fenJianAdapter.getData().get(position).getQuantity() + "";
                                    if (middleString.endsWith(".0") || middleString.endsWith(".00")) {
                                        Pattern pattern = Pattern.compile("\\.");
                                        String[] arr = pattern.split(middleString);
                                        middleString = arr[0];
                                    }
                                    String source_code_new = fenJianAdapter.getData().get(position).getSorter_supplier_id() + "-" + num + "-" + fenJianAdapter.getData().get(position).getId() + "-" + (fenJianAdapter.getData().get(position).getIs_sorter() == 1 ? 1 : 0);
                                    printContentNew(topName, fenJianAdapter.getData().get(position).getGood_name(), "分拣：" + num + fenJianAdapter.getData().get(position).getSpec_unit_name(),
                                            "下单：" + middleString + fenJianAdapter.getData().get(position).getSpec_unit_name(),
                                            "", fenJianAdapter.getData().get(position).getRemark(), source_code_new,
                                            fenJianAdapter.getData().get(position).getSource_code(), order_id + "");


                                }

                                break;
                            case R.id.tv_que_huo:
                                // Marks the line as out of stock by sending flag 1; tv_cancel
                                // below sends the same request with flag 2.
                                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(OrderStoreFenJainActivity.this);
                                dialog.setTitle("确认标记缺货吗？");
                                dialog.setContent("");
                                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                    @Override
                                    public void OnOkItemClick() {
                                        dialog.hide();
                                        showProgressDialog();
                                        orderNewDetailPresenter.getGoodLacKResult(fenJianAdapter.getData().get(position).getId() + "", 1);
                                    }

                                    @Override
                                    public void OnCancelItemClick() {
                                        dialog.hide();
                                    }
                                });

                                break;
                            case R.id.tv_fj_ok:

                                // A line cannot be sorted until a supplier is chosen for it.
                                if (fenJianAdapter.getData().get(position).getSorter_supplier_id() == 0) {
                                    showMessage("请选择货源所属供应商");
                                    return;
                                }

                                // When is_stash is not 1 a warehouse must be chosen first. OK
                                // passes straight away if stash_id is still set from an earlier
                                // choice; otherwise the user picks one with onSelStash.
                                if (is_stash != 1) {
                                    SelStashTipsDialog2 selStashTipsDialog = new SelStashTipsDialog2(OrderStoreFenJainActivity.this);
                                    selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog2.OnItemClickListener() {
                                        @Override
                                        public void OnOkItemClick() {
                                            if (stash_id != 0) {
                                                selStashTipsDialog.hide();
                                                showProgressDialog();
                                                // An empty input box, or text that is not a
                                                // number, submits 0.
                                                double sortNum = getFenJianNum(fenJianAdapter.getData().get(position));
                                                MyLog.i("提交数量：" + sortNum);
                                                showProgressDialog();
                                                // Type 2 submits this one line with the chosen
                                                // warehouse; getGoodSorterResult handles the answer.
                                                orderNewDetailPresenter.getGoodSorterResult(2, sortNum + "", fenJianAdapter.getData().get(position).getId() + "", fenJianAdapter.getData().get(position).getSorter_supplier_id(), stash_id + "");
                                            } else {
                                                showMessage("请选择仓库！");
                                            }
                                        }

                                        @Override
                                        public void OnCancelItemClick() {
                                            selStashTipsDialog.hide();
                                        }

                                        @Override
                                        public void onSelStash() {
                                            SelStashDialog selStash = new SelStashDialog(OrderStoreFenJainActivity.this, stashList);
                                            selStash.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                                @Override
                                                public void onConfirmClick(int churu_id, String churu_name) {
                                                    stash_id = churu_id;
                                                    selStash.hide();
                                                    selStashTipsDialog.setContent(churu_name);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // With is_stash equal to 1 the line is sent without a
                                    // warehouse (null).
                                    double sortNum = getFenJianNum(fenJianAdapter.getData().get(position));
                                    MyLog.i("提交数量：" + sortNum);
                                    showProgressDialog();
                                    orderNewDetailPresenter.getGoodSorterResult(2, sortNum + "", fenJianAdapter.getData().get(position).getId() + "", fenJianAdapter.getData().get(position).getSorter_supplier_id(), null);
                                }
                                break;
                            case R.id.tv_cancel:
                                TwoButtonNotTitleDialog dialog3 = new TwoButtonNotTitleDialog(OrderStoreFenJainActivity.this);
                                dialog3.setTitle("确认取消缺货吗？");
                                dialog3.setContent("");
                                dialog3.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                    @Override
                                    public void OnOkItemClick() {
                                        dialog3.hide();
                                        showProgressDialog();
                                        orderNewDetailPresenter.getGoodLacKResult(fenJianAdapter.getData().get(position).getId() + "", 2);
                                    }

                                    @Override
                                    public void OnCancelItemClick() {
                                        dialog3.hide();
                                    }
                                });

                                break;
                        }
                    }
                });
            }

            // With a loss percentage each line gets outNum = quantity × (1 + percentage / 100),
            // kept to 2 decimals; example: notice_value "10" and quantity 5 give ratio 0.10, extra
            // 0.50 and outNum 5.50.
            if (!TextUtils.isEmpty(result.getData().getNotice_value())) {
                //有损耗需求
                for (int i = 0; i < result.getData().getDetail().size(); i++) {
                    String outRatio = BigDecimalUtils.div(result.getData().getNotice_value(), "100", 2, false);
                    String outNum = BigDecimalUtils.mul2(result.getData().getDetail().get(i).getQuantity() + "", outRatio, 2);
                    String outNumFinal = BigDecimalUtils.add2(result.getData().getDetail().get(i).getQuantity() + "", outNum, 2);
                    result.getData().getDetail().get(i).setOutNum(outNumFinal);
                }
            }
            // The full list is kept for the expand button, while the adapter gets at most the
            // first two lines here; ll_order_open later swaps in the full list.
            orderDetails = result.getData().getDetail();
            selDetails = new ArrayList<>();
            if (result.getData().getDetail().size() > 2) {
                selDetails.addAll(result.getData().getDetail().subList(0, 2));
            } else {
                selDetails.addAll(result.getData().getDetail());
            }
            fenJianAdapter.setNewData(selDetails);
            // The expand/collapse row appears only when there are more than two lines, and its
            // buttons follow open1.
            if (result.getData().getDetail() != null && result.getData().getDetail().size() > 2) {
                rl_order_show.setVisibility(View.VISIBLE);
                ll_order_close.setVisibility(open1 ? View.VISIBLE : View.GONE);
                ll_order_open.setVisibility(open1 ? View.GONE : View.VISIBLE);
            } else {
                rl_order_show.setVisibility(View.GONE);
            }

            // A stock_out of "1" means refund the missing part; any other non-empty value means
            // restock and deliver; an empty value hides the row.
            if (!TextUtils.isEmpty(result.getData().getInfo().getStock_out())) {
                rl_ryqh.setVisibility(View.VISIBLE);

                if ("1".equals(result.getData().getInfo().getStock_out())) {
                    tv_ryqh.setText("缺货部分直接原路退款");
                } else {
                    tv_ryqh.setText("尽快补货配送过来");
                }
            } else {
                rl_ryqh.setVisibility(View.GONE);
            }

            // The sign-off text joins mode, drop-off place, remark and latest take time; example:
            // mode "1", position "1", no remark and no take time give "必须当面签收放门店口", and an empty
            // result hides the row.
            String qsfs = "";
            if ("1".equals(result.getData().getInfo().getMode())) {
                qsfs = "必须当面签收";
            } else if ("2".equals(result.getData().getInfo().getMode())) {
                qsfs = "非当面签收";
            }

            if ("1".equals(result.getData().getInfo().getPosition())) {
                qsfs += "放门店口";
            } else if ("2".equals(result.getData().getInfo().getPosition())) {
                qsfs += "放后厨";
            } else if ("3".equals(result.getData().getInfo().getPosition())) {
                qsfs += "'放约定位置'";
            }

            if (!TextUtils.isEmpty(result.getData().getInfo().getRemark_msg())) {
                qsfs += ";" + result.getData().getInfo().getRemark_msg();
            }

            if (!TextUtils.isEmpty(result.getData().getInfo().getTake_time())) {
                qsfs += ";最晚收货时间：" + result.getData().getInfo().getTake_time();
            }

            if (!TextUtils.isEmpty(qsfs)) {
                rl_qsfs.setVisibility(View.VISIBLE);
                tv_qsfs.setText(qsfs);
            } else {
                rl_qsfs.setVisibility(View.GONE);
            }

            if (open2) {
                ll_info_other.setVisibility(View.VISIBLE);
            } else {
                ll_info_other.setVisibility(View.GONE);
            }


            // The bottom bar is hidden when every line in the adapter is sorted; an empty adapter
            // also counts as all sorted, and the check covers the adapter's lines rather than
            // orderDetails.
            boolean isAllSorter = true;
            for (int i = 0; i < fenJianAdapter.getData().size(); i++) {
                if (fenJianAdapter.getData().get(i).getIs_sorter() == 0) {
                    isAllSorter = false;
                }
            }

            if (isAllSorter) {
                ll_bottom.setVisibility(View.GONE);
            }


        } else {
            // A failed detail request shows the error page, whose reload button repeats the
            // requests from onCreate.
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    private double getFenJianNum(OrderNewDetailResult.ListBean vo) {
        // An empty edtNum counts as 0. Text that does not parse as a double also counts as 0.
        if (TextUtils.isEmpty(vo.getEdtNum())) {
            return 0;
        } else {
            try {
                return Double.valueOf(vo.getEdtNum());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * Handles both marking and cancelling out of stock: it reloads the detail and posts code 7.
     */
    @Override
    public void getGoodLacKResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功！");
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Reloads and posts codes 6 and 7 on success and on failure alike, so after either outcome the
     * list is re-read from the server.
     */
    @Override
    public void getGoodSorterResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功！");
            setPageState(PageState.LOADING);
            showProgressDialog();
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
        } else {
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
            showMessage(result.getMsg());
        }
    }

    /**
     * The only shown place that sets the page state to NORMAL, so the start of the page depends on
     * this answer as well as on the detail.
     */
    @Override
    public void getStashListResult(StashListResult result) {
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            stashList = result.getData().getList();
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }


    /**
     * Like getGoodSorterResult, except that success also closes the screen right after starting
     * the reload.
     */
    @Override
    public void getGoodSorterAllResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功！");
            setPageState(PageState.LOADING);
            showProgressDialog();
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
            finish();
        } else {
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
            showMessage(result.getMsg());
        }
    }

    /**
     * 获取企业地址列表
     *
     * @param listResult
     */
    @Override
    public void getComAddListResult(ComAddrListResult listResult) {
        // First step of the address chain: on success the admin list is requested next, and the
        // progress dialog stays up until that second answer.
        if (listResult.getCode() == 1) {
            addrList = listResult.getData().getList();
            orderNewDetailPresenter.getComAddrAdminList(1, 50, subject_id, merchant_id, addr_id);
        } else {
            hideProgressDialog();
            showMessage(listResult.getMsg());
        }
    }

    /**
     * 获取企业管理员列表
     *
     * @param listResult
     */
    @Override
    public void getComAddrAdminList(ComAddrListResult listResult) {
        // Second step of the address chain; with both lists stored, the selection dialog opens.
        hideProgressDialog();
        if (listResult.getCode() == 1) {
            phoneList = listResult.getData().getList();

            showSelDailog();
        } else {
            showMessage(listResult.getMsg());
        }
    }

    /**
     * 设置号码或地址结果
     *
     * @param result
     */
    @Override
    public void setComAddr(BaseResult result) {
        // A saved address or phone is reflected by reloading the detail and posting code 7.
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("修改成功");
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
        } else {
            showMessage(result.getMsg());
        }

    }


    /**
     * 获取下单分类
     */
    @Override
    public void getOrderCateResult(OrderCateBean result) {
        // The picker is rebuilt on every successful answer, but opened, and an error shown, only
        // when the request came from a tap on llCate.
        hideProgressDialog();

        if (result.getCode() == 1) {
            listBean = result.getData().getList();

            initPiackView();

            if (isClickDoor) {
                ShowBottomSheet();
            }
        } else {
            if (isClickDoor) {
                showMessage(result.getMsg());
            }
        }
        isClickDoor = false;
    }

    @Override
    public void getSorterListResult(HomeEmpResult result) {
        // A successful answer without data leaves sorterList unchanged and shows no popup.
        if (result.getCode() == 1) {
            if (result.getData() != null) {
                sorterList = result.getData().getList();
                showPopu();
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Success ends batch mode exactly as the cancel branch of tvSel does, then reloads the detail
     * and posts code 7.
     */
    @Override
    public void updateSorterResult(BaseResult result) {
        if (result.getCode() == 1) {
            isSel = false;
            tvSel.setText("批量操作");
            tvSel.setTextColor(getResources().getColor(R.color.main_color));
            tvSel.setBackground(getResources().getDrawable(R.drawable.shape_home_bg_all50));
            fenJianAdapter.setSel(false);
            for (OrderNewDetailResult.ListBean vo : fenJianAdapter.getData()) {
                vo.setIs_sel(false);
            }
            fenJianAdapter.notifyDataSetChanged();

            tv_part.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_peisong.setVisibility(View.VISIBLE);
            llPrint.setVisibility(View.GONE);
            selList.clear();
            tv_total_num.setText("0");
            isSelAll = false;
            img_check.setImageResource(R.mipmap.icon_login_no_selet);
            showMessage("修改成功");
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getSuppliersResult(SupplierResult bean) {
        // An empty or missing supplier list shows "暂无供应商" instead of opening the dialog.
        if (bean.getCode() == 1) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                supplierList = bean.getData().getList();
                showSupplierDialog();
            } else {
                showMessage("暂无供应商");
            }

        } else {
            showMessage(bean.getMsg());
        }

    }

    /**
     * Lets the user pick a sorter and sends it with every line id in selList.
     */
    private void showPopu() {
        IndustryPopupWindow pop = new IndustryPopupWindow(this, 0, sorterList);
        pop.setTitle("请选择分拣员");
        pop.showAtLocation(tv_confirm, Gravity.BOTTOM, 0, 0);

        pop.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int pos, String str) {
                showProgressDialog();
                int sorter_id = sorterList.get(pos).getId();
                MyLog.i("点击了id：" + sorterList.get(pos).getId());
                MyLog.i("点击了：" + str);

                String order_id = "";
                for (int i = 0; i < selList.size(); i++) {
                    if (i == 0) {
                        order_id += selList.get(0).getId() + "";
                    } else {
                        order_id += "|" + selList.get(i).getId();
                    }
                }

                orderNewDetailPresenter.updateSorter(sorter_id, order_id);

            }
        });


    }


    /**
     * 打开下单分类选择弹窗
     */
    private void ShowBottomSheet() {
        //弹出选择器
        pickerView.show();
    }

    /**
     * Reads the search box itself and trims it, so callers need not set good_name first.
     */
    private void toSearchByKey() {
        good_name = edtSearch.getText().toString().trim();
        orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
    }

    private void showSelDailog() {
        // Confirming sends the order id with the chosen admin, address id, address text and phone;
        // setComAddr handles the answer.
        SelOrderAddressDialog addrDialog = new SelOrderAddressDialog(this, addrList, phoneList);
        addrDialog.setOnSelTimeClickListener(new SelOrderAddressDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(int adminId, int addrId, String addrStr, String phoneStr) {
                showProgressDialog();
                orderNewDetailPresenter.setComAddr(id, adminId, addrId, addrStr, phoneStr);
            }
        });
    }

    /**
     * 依次打印选中的商品标签
     */
    private void printMore() {
        // Prints one label per call and relies on printCallback to call it again. Example: three
        // selected lines print index 0, 1 and 2 in turn, and the fourth call shows the success
        // message and hides the progress dialog.
        if (printIndex < selList.size()) {
            String num = "";
            if (selList.get(printIndex).getSorter_num() == 0.0) {
                num = selList.get(printIndex).getQuantity() + "";
            } else {
                num = selList.get(printIndex).getSorter_num() + "";
            }

            if (num.endsWith(".0") || num.endsWith(".00")) {
                Pattern pattern = Pattern.compile("\\.");
                String[] arr = pattern.split(num);
                num = arr[0];
            }

            String middleString = selList.get(printIndex).getQuantity() + "";
            if (middleString.endsWith(".0") || middleString.endsWith(".00")) {
                Pattern pattern = Pattern.compile("\\.");
                String[] arr = pattern.split(middleString);
                middleString = arr[0];
            }
            String source_code_new = selList.get(printIndex).getSorter_supplier_id() + "-" + num + "-" + selList.get(printIndex).getId() + "-"
                    + (selList.get(printIndex).getIs_sorter() == 1 ? 1 : 0);
            printContentNewCallBack(topName, selList.get(printIndex).getGood_name(), "分拣：" + num + selList.get(printIndex).getSpec_unit_name(),
                    "下单：" + middleString + selList.get(printIndex).getSpec_unit_name(),
                    "", selList.get(printIndex).getRemark(), source_code_new,
                    selList.get(printIndex).getSource_code(), order_id + "", printCallback);
        } else {
            showMessage("发送打印指令成功!");
            hideProgressDialog();
        }

    }

    /**
     * Success moves to the next label; failure stops the chain where it is, and tv_print_all
     * restarts from index 0.
     */
    private TaskPrintCallback printCallback = new TaskPrintCallback() {
        @Override
        public void OnSucceed() {
            printIndex++;
            printMore();
        }

        @Override
        public void OnFailed() {
            // Skips UI work when the screen is already closing.
            if (!isFinishing()) {
                hideProgressDialog();
                showMessage("发送打印指令失败！");
            }

        }

    };

    @OnClick({R.id.ll_order_open, R.id.ll_order_close,
            R.id.ll_info_open, R.id.ll_info_close, R.id.tv_confirm,
            R.id.tvSel, R.id.tv_part,
            R.id.tv_print_all, R.id.tv_check,
            R.id.llCate, R.id.ll_all,
            R.id.tv_modify_all, R.id.tv_modify,
            R.id.tv_edit_addr, R.id.img_phone, R.id.tv_peisong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                intentPhone.setData(Uri.parse("tel:" + phone));
                startActivity(intentPhone);
                break;
            case R.id.llCate:
                // Categories are loaded on the first tap; the answer opens the picker because
                // isClickDoor is set. This local good_name hides the field and sends the untrimmed
                // box text.
                if (listBean == null || listBean.size() <= 0) {
                    isClickDoor = true;
                    showProgressDialog();
                    String good_name = edtSearch.getText().toString();
                    orderNewDetailPresenter.getOrderCate(1, 1000, good_name, order_id);
                } else {
                    ShowBottomSheet();
                }
                break;
            case R.id.ll_info_open:
                open2 = true;
                ll_info_other.setVisibility(View.VISIBLE);
                ll_info_open.setVisibility(View.GONE);
                ll_info_close.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_info_close:
                open2 = false;
                ll_info_other.setVisibility(View.GONE);
                ll_info_open.setVisibility(View.VISIBLE);
                ll_info_close.setVisibility(View.GONE);
                break;
            // Collapsing goes back to the first two lines of the full list; expanding hands the
            // adapter every line.
            case R.id.ll_order_close:
                open1 = false;
                selDetails = new ArrayList<>();
                selDetails.addAll(orderDetails.subList(0, 2));
                fenJianAdapter.setNewData(selDetails);
                ll_order_open.setVisibility(View.VISIBLE);
                ll_order_close.setVisibility(View.GONE);
                break;
            case R.id.ll_order_open:
                open1 = true;
                selDetails = new ArrayList<>();
                selDetails.addAll(orderDetails);
                fenJianAdapter.setNewData(selDetails);
                ll_order_open.setVisibility(View.GONE);
                ll_order_close.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSel:
                // Leaving batch mode clears every selection, the counter and the select-all state;
                // entering it swaps the sort buttons for the print and modify bar.
                if (isSel) {
                    isSel = false;
                    tvSel.setText("批量操作");
                    tvSel.setTextColor(getResources().getColor(R.color.main_color));
                    tvSel.setBackground(getResources().getDrawable(R.drawable.shape_home_bg_all50));
                    fenJianAdapter.setSel(false);
                    for (OrderNewDetailResult.ListBean vo : fenJianAdapter.getData()) {
                        vo.setIs_sel(false);
                    }
                    fenJianAdapter.notifyDataSetChanged();

                    tv_part.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_peisong.setVisibility(View.VISIBLE);
                    llPrint.setVisibility(View.GONE);
                    selList.clear();
                    tv_total_num.setText("0");
                    isSelAll = false;
                    img_check.setImageResource(R.mipmap.icon_login_no_selet);
                } else {
                    isSel = true;
                    tvSel.setText("取消批量操作");
                    tvSel.setTextColor(getResources().getColor(R.color.color_red));
                    tvSel.setBackground(getResources().getDrawable(R.drawable.shape_home_bg_2all50));
                    fenJianAdapter.setSel(true);

                    tv_part.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_peisong.setVisibility(View.GONE);
                    llPrint.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_part:
                if (fenJianAdapter.getData().isEmpty()) {
                    showMessage("暂无商品");
                    return;
                }

                // Partial sort collects unsorted lines that are not in status 4 and have a typed
                // quantity; each carries its line id, name, supplier and parsed quantity.
                List<FenJianModle> fenJianModle = new ArrayList<>();
                for (int i = 0; i < fenJianAdapter.getData().size(); i++) {
                    if (fenJianAdapter.getData().get(i).getIs_sorter() == 0 &&
                            fenJianAdapter.getData().get(i).getStatus() != 4 &&
                            !TextUtils.isEmpty(fenJianAdapter.getData().get(i).getEdtNum())) {
                        double sortNum = getFenJianNum(fenJianAdapter.getData().get(i));
                        FenJianModle modle = new FenJianModle();
                        modle.setDetail_id(fenJianAdapter.getData().get(i).getId() + "");
                        modle.setGoood_name(fenJianAdapter.getData().get(i).getGood_name());
                        modle.setSupplier_id(fenJianAdapter.getData().get(i).getSorter_supplier_id());
                        modle.setNum(sortNum + "");
                        fenJianModle.add(modle);
                    }
                }
                // When nothing qualifies, the message depends on whether any unsorted line without
                // a lack quantity exists: if so the user is asked for quantities, otherwise the
                // state is reported as not operable.
                if (fenJianModle.size() == 0) {
                    boolean isSel = false;
                    for (int i = 0; i < fenJianAdapter.getData().size(); i++) {
                        if (fenJianAdapter.getData().get(i).getIs_sorter() == 0 && fenJianAdapter.getData().get(i).getLack_num() == 0) {
                            isSel = true;
                        }
                    }

                    if (isSel) {
                        showMessage("请输入分拣数量");
                    } else {
                        showMessage("当前状态不可操作");
                    }

                    return;
                }

                // Only the lines about to be submitted are checked for a missing supplier, and the
                // first one found is named.
                int supplierPos = -1;
                for (int i = 0; i < fenJianModle.size(); i++) {
                    if (fenJianModle.get(i).getSupplier_id() == 0) {
                        supplierPos = i;
                        break;
                    }
                }
                if (supplierPos != -1) {
                    showMessage(fenJianModle.get(supplierPos).getGoood_name() + "请选择货源所属供应商");
                    return;
                }

                if (is_stash != 1) {
                    SelStashTipsDialog2 selStashTipsDialog = new SelStashTipsDialog2(this);
                    selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog2.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            if (stash_id != 0) {
                                selStashTipsDialog.hide();
                                showProgressDialog();
                                // The list is sent as JSON text with type 1; the same warehouse
                                // rule as single-line sorting applies.
                                String inDetails = JSONArray.toJSON(fenJianModle).toString();
                                MyLog.i("分拣：" + inDetails);
                                showProgressDialog();
                                orderNewDetailPresenter.getGoodSorterAllResult(1, inDetails, stash_id + "");
                            } else {
                                showMessage("请选择仓库！");
                            }
                        }

                        @Override
                        public void OnCancelItemClick() {
                            selStashTipsDialog.hide();
                        }

                        @Override
                        public void onSelStash() {
                            SelStashDialog selStash = new SelStashDialog(OrderStoreFenJainActivity.this, stashList);
                            selStash.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                @Override
                                public void onConfirmClick(int churu_id, String churu_name) {
                                    stash_id = churu_id;
                                    selStash.hide();
                                    selStashTipsDialog.setContent(churu_name);
                                }
                            });

                        }
                    });
                } else {
                    String inDetails = JSONArray.toJSON(fenJianModle).toString();
                    MyLog.i("分拣：" + inDetails);
                    showProgressDialog();
                    orderNewDetailPresenter.getGoodSorterAllResult(1, inDetails, null);
                }

                break;
            case R.id.tv_confirm:
                if (fenJianAdapter.getData().isEmpty()) {
                    showMessage("暂无商品");
                    return;
                }

                // Full sorting needs a supplier on every line in the adapter, including lines
                // already sorted.
                int pos = -1;
                for (int i = 0; i < fenJianAdapter.getData().size(); i++) {
                    if (fenJianAdapter.getData().get(i).getSorter_supplier_id() == 0) {
                        pos = i;
                        break;
                    }
                }

                if (pos != -1) {
                    showMessage(fenJianAdapter.getData().get(pos).getGood_name() + "请选择货源所属供应商");
                    return;
                }

                TwoButtonNotTitleDialog dialog2 = new TwoButtonNotTitleDialog(this);
                dialog2.setTitle("确定全部分拣完成吗？");
                dialog2.setContent("");
                dialog2.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog2.hide();
                        List<FenJianModle> details = new ArrayList<>();
                        for (int i = 0; i < fenJianAdapter.getData().size(); i++) {
                            // Every unsorted line outside status 4 is sent; lines with a lack
                            // quantity are sent with 0 instead of their typed value.
                            if (fenJianAdapter.getData().get(i).getIs_sorter() == 0 && fenJianAdapter.getData().get(i).getStatus() != 4) {
                                double sortNum = 0.0;
                                if (fenJianAdapter.getData().get(i).getLack_num() == 0) {
                                    sortNum = getFenJianNum(fenJianAdapter.getData().get(i));
                                }
                                FenJianModle modle = new FenJianModle();
                                modle.setDetail_id(fenJianAdapter.getData().get(i).getId() + "");
                                modle.setNum(sortNum + "");
                                details.add(modle);
                            }
                        }

                        if (is_stash != 1) {
                            SelStashTipsDialog2 selStashTipsDialog = new SelStashTipsDialog2(OrderStoreFenJainActivity.this);
                            selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog2.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    if (stash_id != 0) {
                                        selStashTipsDialog.hide();
                                        showProgressDialog();
                                        String inDetails = JSONArray.toJSON(details).toString();
                                        MyLog.i("分拣：" + inDetails);
                                        showProgressDialog();
                                        // Type 2 marks the whole order as sorted, and on success
                                        // getGoodSorterAllResult closes the screen.
                                        orderNewDetailPresenter.getGoodSorterAllResult(2, inDetails, stash_id + "");
                                    } else {
                                        showMessage("请选择仓库！");
                                    }
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    selStashTipsDialog.hide();
                                }

                                @Override
                                public void onSelStash() {
                                    SelStashDialog selStash = new SelStashDialog(OrderStoreFenJainActivity.this, stashList);
                                    selStash.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                        @Override
                                        public void onConfirmClick(int churu_id, String churu_name) {
                                            stash_id = churu_id;
                                            selStash.hide();
                                            selStashTipsDialog.setContent(churu_name);
                                        }
                                    });

                                }
                            });
                        } else {
                            String inDetails = JSONArray.toJSON(details).toString();
                            MyLog.i("分拣：" + inDetails);
                            showProgressDialog();
                            orderNewDetailPresenter.getGoodSorterAllResult(2, inDetails, null);
                        }

                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog2.hide();
                    }
                });

                break;
            case R.id.tv_print_all:
                // Batch printing needs a connected printer and at least one selected line before
                // the chain starts at index 0.
                if (!BaseApplication.ISCONNECT) {
                    showMessage("请先连接打印机");
                    UIUtils.intentActivity(MainPrintActivity.class, null, OrderStoreFenJainActivity.this);
                    return;
                } else {
                    if (selList.size() == 0) {
                        showMessage("请选择要打印的商品!");
                        return;
                    }
                }
                showProgressDialog();

                printIndex = 0;
                printMore();
                break;
            case R.id.tv_modify:
                Bundle bundle = new Bundle();
                // The modify screen gets this order's id under "order_id" and status 0; onResume
                // reloads the detail on return.
                bundle.putInt("order_id", id);
                bundle.putInt("status", 0);
                UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle);
                break;
            case R.id.tv_check:
                // The check dialog needs the info of a loaded detail, so the tap does nothing
                // before the first successful response.
                if (infoBean == null) {
                    return;
                }
                OrderCheckDialog checkDialog = new OrderCheckDialog(this, infoBean.getStore() + "（" + infoBean.getMerchant_name() + "）",
                        infoBean.getOrder_no(), infoBean.getGood_num() + "", infoBean.getSpec_count() + "");
                checkDialog.setOnCheckClickListener(new OrderCheckDialog.OnCheckClickListener() {
                    @Override
                    public void onBackClick(int status) {
                        checkDialog.hide();
                        showProgressDialog();
                        // The status chosen in the dialog is sent with the order id, and
                        // getOrderCheckResult closes the screen on success.
                        orderNewDetailPresenter.getOrderCheckResult(id + "", status);
                    }
                });

                break;
            case R.id.ll_all:
                // Select-all works over the adapter's lines, so with the list collapsed it selects
                // at most the two visible ones.
                if (isSelAll) {
                    isSelAll = false;
                    for (OrderNewDetailResult.ListBean vo : fenJianAdapter.getData()) {
                        vo.setIs_sel(false);
                    }
                    selList.clear();
                    tv_total_num.setText("0");
                } else {
                    isSelAll = true;
                    for (OrderNewDetailResult.ListBean vo : fenJianAdapter.getData()) {
                        vo.setIs_sel(true);
                    }
                    selList.clear();
                    selList.addAll(fenJianAdapter.getData());
                    tv_total_num.setText(selList.size() + "");
                }
                fenJianAdapter.notifyDataSetChanged();
                img_check.setImageResource(isSelAll ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                break;
            case R.id.tv_modify_all:
                if (selList.size() == 0) {
                    showMessage("请选择要修改的商品");
                    return;
                }

                // Any selected line with a non-zero sorted quantity blocks the change, and the
                // first such line is named.
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i).getSorter_num() != 0.0) {
                        ToastUtil.getInstance(this, selList.get(i).getGood_name() + "已分拣，不能更换分拣员").show();
                        return;
                    }
                }


                if (sorterList == null || sorterList.size() == 0) {
                    orderNewDetailPresenter.getSorterList(1, 1000, subject_id, "");
                } else {
                    showPopu();
                }
                break;
            case R.id.tv_edit_addr:
                // The dialog opens from cache when both lists are present; otherwise the address
                // chain starts with getComAddrList.
                if (addrList.size() > 0 && phoneList.size() > 0) {
                    showSelDailog();

                } else {
                    showProgressDialog();
                    orderNewDetailPresenter.getComAddrList(1, 100, subject_id, merchant_id, addr_id);

                }
                break;
            case R.id.tv_peisong:
                startPeiSong();
                break;
        }
    }

    @Override
    public void getOrderCheckResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Starts delivery with sendType 1. The first warehouse whose city equals the store's city is
     * chosen automatically and only a confirmation is shown; example: store_city 3 and warehouse
     * cities [1, 3, 3] choose the second warehouse. With no match stash_id is reset to 0 and the
     * user must pick one.
     */
    private void startPeiSong() {
        orderId = id;
        sendType = 1;
        boolean isSame = false;
        for (int i = 0; i < stashList.size(); i++) {
            if (store_city == stashList.get(i).getCity()) {
                isSame = true;
                stash_id = stashList.get(i).getId();
                break;
            }
        }
        if (isSame) {
            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
            dialog.setTitle("确认开始配送商品吗？");
            dialog.setContent("");
            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    dialog.hide();
                    showProgressDialog();
                    orderNewDetailPresenter.completeSendResult(orderId, sendType, stash_id);
                }

                @Override
                public void OnCancelItemClick() {
                    dialog.hide();
                }
            });
        } else {
            stash_id = 0;
            SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(OrderStoreFenJainActivity.this);
            selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    if (stash_id != 0) {
                        selStashTipsDialog.hide();
                        showProgressDialog();
                        orderNewDetailPresenter.completeSendResult(orderId, sendType, stash_id);
                    } else {
                        showMessage("请选择出货仓库！");
                    }
                }

                @Override
                public void OnCancelItemClick() {
                    selStashTipsDialog.hide();
                }

                @Override
                public void onSelStash() {
                    SelStashDialog selStash = new SelStashDialog(OrderStoreFenJainActivity.this, stashList);
                    selStash.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int churu_id, String churu_name) {
                            stash_id = churu_id;
                            selStash.hide();
                            selStashTipsDialog.setContent(churu_name);
                        }
                    });

                }
            });

        }
    }

    /**
     * Delivery state read by the send request and its answer; store_city and is_stash come from
     * the detail info.
     */
    private int orderId;
    private int sendType = 0;
    private int store_city;
    private int is_stash;

    @Override
    public void getSendActionResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功");
            // The posted code depends on sendType: 66 after startPeiSong set it to 1, otherwise 3;
            // the screen closes on success.
            if (sendType == 1) {
                EventBus.getDefault().post(new HomeStoreActionEvent(66));
            } else {
                EventBus.getDefault().post(new HomeStoreActionEvent(3));
            }
            finish();
        } else {
            hideProgressDialog();
            showMessage(result.getMsg());
        }
    }
}
