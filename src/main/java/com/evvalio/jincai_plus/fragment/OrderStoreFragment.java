/*
 * Shows a store's orders for one review status, either as a paged list or as merchant markers on a
 * map drawn by a bundled HTML page in a WebView, and runs review, batch sorting, export and
 * start-of-delivery actions on them. User actions call HomeStoreListPresenter, which answers
 * through the HomeStroeOrderView callbacks below; those callbacks update the adapters, the refresh
 * layout and the map. Both modes share one selection list, selListDate, and the flag model decides
 * which adapter each handler reads. The presenter is injected in onCreate and attached in
 * onActivityCreated, and EventBus events from other screens trigger reloads.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StroeOrderAdapter;
import com.evvalio.jincai_plus.adapter.StroeOrderMapAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.OrderCheckAllDialog;
import com.evvalio.jincai_plus.dialog.OrderCheckDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog2;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.OrderLngLatModel;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.presenter.HomeStoreListPresenter;
import com.evvalio.jincai_plus.pview.HomeStroeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each request the fragment sends comes back through one of the overridden result methods further
 * down, which then update the list, the map and the dialogs.
 */
public class OrderStoreFragment extends BaseOutOrderFragment implements HomeStroeOrderView {

    /**
     * Filled by the activity component in onCreate; every request path checks it for null, so a
     * tap before injection sends nothing.
     */
    @Inject
    HomeStoreListPresenter orderListPresenter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rcvTask)
    RecyclerView rcvTask;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.ll_bottom_sheet1)
    LinearLayout ll_bottom_sheet1;  //地图板块
    @BindView(R.id.mapWebView)
    WebView mapWebView;
    /**
     * Drives the sheet that lists one marker's orders; its HIDDEN state is what clears the current
     * marker selection.
     */
    private BottomSheetBehavior mBottomSheetBehavior;

    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    @BindView(R.id.rl_map)
    CoordinatorLayout rl_map;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.viewTemp1)
    View viewTemp1;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_name_map)
    TextView tv_name_map;
    @BindView(R.id.tv_order_num_map)
    TextView tv_order_num_map;
    @BindView(R.id.tv_amount_map)
    TextView tv_amount_map;


    /**
     * List-mode adapter over the paged rows; its dataBeanList is read directly by the selection,
     * review and bulk-check handlers.
     */
    private StroeOrderAdapter stroeOrderAdapter;
    /**
     * Map-mode adapter that holds the orders of the marker last tapped; onMarkClicked fills it.
     */
    private StroeOrderMapAdapter stroeOrderMapAdapter;

    /**
     * True only when at least one row is shown and every shown row is ticked; it sets the
     * select-all icon and decides which way the select-all tap toggles.
     */
    private boolean allSel = false;
    /**
     * Current 1-based page of the list request. Refreshes and mode switches reset it to 1,
     * load-more increments it before sending, and a failed load-more steps it back in
     * getHomeOrderList.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and also the test for more pages: a page with 20 or more
     * rows enables load-more, and a shorter page marks the end.
     */
    private static final int count = 20;
    /**
     * Review status taken from the fragment arguments, "1" when absent; it goes with every list
     * and map request, and only "2" opens the per-order and bulk review dialogs.
     */
    private String check_status;
    /**
     * 1 means map mode and any other value means list mode; toggleModel sets it, and most handlers
     * read it to pick the adapter or the reload path.
     */
    private int model;

    /**
     * Row position of the order last acted on; after a successful send in list mode,
     * getSendActionResult removes this row and resets the value to -1.
     */
    public int clikPos = -1;
    /**
     * Ticked orders, shared by both modes. Handlers add and remove the adapters' own row objects,
     * so a row's sel flag and its presence here change together.
     */
    private List<OrderHomeListResult.ListBean> selListDate = new ArrayList<>();
    /**
     * Pipe-joined order ids for the bulk review request; checkOrders and checkOrdersMap rebuild it
     * before opening their dialog.
     */
    private String orderIds = "";
    /**
     * Pipe-joined ids of the ticked orders, rebuilt on each confirm tap; getModleResult reuses it,
     * so it must still match selListDate when the template result arrives.
     */
    private String ids = "";
    /**
     * Warehouse id sent with sorting or delivery requests; 0 means none chosen, and the warehouse
     * dialogs refuse OK while it is 0.
     */
    private int stash_id;
    /**
     * City of the order being sent; startPeiSong compares it with each warehouse's city to pick
     * one without asking.
     */
    private int store_city;
    /**
     * Search keyword stored by refreshServiceDataByKey and sent with every later list and map
     * request, load-more included; null until first set.
     */
    private String key;
    /**
     * Area id read from SPUtils under "id_area"; refreshServiceData reads it again so a changed
     * area applies to the next reload.
     */
    private String area;

    /**
     * Warehouses loaded in onActivityCreated; used both for the city match in startPeiSong and as
     * the choices in SelStashDialog. Empty until the result arrives.
     */
    private List<StashListResult.ListBean> stashList = new ArrayList<>();

    /**
     * Order id kept by startPeiSong so the dialog callbacks can send it after the user confirms.
     */
    private int orderId;
    private int clickPos = -1;

    public int curMapPos = -1;//当前选中地图数据
    public boolean webViewLoadOk = false;//webView加载是否完成

    /**
     * May be null; each use checks for that.
     */
    private OnOrderCallBack onOrderCallBack;
    /**
     * getSendActionResult posts a different HomeStoreActionEvent for 1 and for 2; startPeiSong
     * sets it to 1.
     */
    private int sendType = 0;//操作类型（开始配送1确认送达2）

    /**
     * Lets the host show per-status counts and react to a finished batch sort. getHomeOrderList
     * fills onShowNum with check_ing_total, check_total, num1 and num2, in that order.
     */
    public interface OnOrderCallBack {
        void onShowNum(int num0, int num1, int num2, int num3);

        void onPatchSortOk();
    }

    /**
     * Must be set before the first list result arrives, or that result's counts are not passed on.
     */
    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_order_store;
    }

    /**
     * Wires the view listeners and both adapters. getArguments() must be non-null here, because
     * check_status is read from it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Read before any request so the first load is filtered by the saved area; an empty string
        // when none is saved.
        area = SPUtils.getString(getActivity(), "id_area", "");
        check_status = getArguments().getString("check_status", "1");
        ll_top.setVisibility(View.VISIBLE);

        // Placeholder totals until getHomeOrderList fills in the merchant and goods counts.
        tv_total.setText("共--位下单客户，--件商品");
        // init the bottom sheet behavior
        mBottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet1);
        // Starts hidden; only onMarkClicked expands it, and only when the tapped marker has
        // orders.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // set callback for changes
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                RDZLog.i("onStateChanged：" + newState);
                // Hiding the sheet drops the marker selection: curMapPos returns to -1, every
                // marker's clicked flag is cleared, and the markers are sent again so the page
                // shows none highlighted.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    curMapPos = -1;//清除选中点
                    for (int i = 0; i < meachantBeans.size(); i++) {
                        meachantBeans.get(i).setClicked(0);
                    }
                    setMarks(meachantBeans);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                RDZLog.i("onSlide：" + slideOffset);
            }
        });
        initWebView();
        // Tapping the map area outside the sheet hides an expanded sheet, which runs the reset in
        // the sheet callback above.
        rl_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        /*********上下拉刷新之后关联数据操作**********/
        srl.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh reloads list page 1 in either mode; map data is not requested here.
            if (orderListPresenter != null) {
                page = 1;
                orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key, check_status);
            }
        });
        srl.setOnLoadMoreListener(refreshlayout -> {
            if (orderListPresenter != null) {
                // The pre-increment sends the next page number; on failure getHomeOrderList
                // decrements page, so the next try asks for the same page. Example: after page 1
                // this sends 2, and a failure puts page back to 1.
                orderListPresenter.getHomeOrderPeiSongList(++page, count, "-1", "", area, key, check_status);
            }
        });
        // onActivityCreated later replaces this reload handler with one that does the same thing.
        setReloadInterface(() -> {
            if (orderListPresenter != null) {
                page = 1;
                orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key, check_status);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        stroeOrderAdapter = new StroeOrderAdapter(getActivity(), check_status);
        recyclerView_employee.setAdapter(stroeOrderAdapter);
        // The map adapter is created here as well, so both adapters exist before setSel or a mode
        // switch uses them.
        initMapRecyclerView();

        stroeOrderAdapter.setWaiteConfirmOrderCallBack(new StroeOrderAdapter.WaiteConfirmOrderCallBack() {
            @Override
            public void onPeiSongClick(int id, int pos, String unSortNum) {//开始配送
                startPeiSong(id, pos, unSortNum);
            }

            @Override
            public void onSel(int id, int pos) {
                // In export mode (multiActionOrderType 1), all ticked orders must share the
                // merchant name of the first one ticked; a row from another merchant is refused
                // with a toast and nothing changes.
                if (BaseApplication.multiActionOrderType == 1) {
                    if (selListDate.size() != 0) {//需要判断商户
                        String merchant_name = selListDate.get(0).getMerchant_name();
                        if (!stroeOrderAdapter.dataBeanList.get(pos).getMerchant_name().equals(merchant_name)) {
                            ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                            return;
                        }
                    }
                }
                // The row's sel flag and its membership in selListDate are flipped together.
                if (stroeOrderAdapter.dataBeanList.get(pos).isSel()) {
                    stroeOrderAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(stroeOrderAdapter.dataBeanList.get(pos));
                } else {
                    stroeOrderAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(stroeOrderAdapter.dataBeanList.get(pos));
                }
                // While a map marker is current, every ticked order takes that marker's merchant
                // id, name, address and city, so export and sorting use the marker's merchant
                // details.
                if (model == 1) {//地图中把商户信息重新赋值
                    if (curMapPos != -1) {
                        for (int i = 0; i < selListDate.size(); i++) {
                            selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                            selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                            selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                            selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                        }
                    }
                }
                stroeOrderAdapter.notifyDataSetChanged();
                // Select-all shows as on only when the selection covers every row. Example: 3 of 3
                // ticked gives true; 2 of 3, or 0 of 0, gives false.
                if (selListDate.size() != 0 && selListDate.size() == stroeOrderAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
                MyLog.i("是否全选了：" + allSel);
            }

            @Override
            public void onConfirm(int id, int pos) {//审核或分拣完成
                // Only status "2" opens the review dialog; for other statuses this tap does
                // nothing.
                if ("2".equals(check_status)) {
                    OrderHomeListResult.ListBean listBean = stroeOrderAdapter.dataBeanList.get(pos);
                    OrderCheckDialog dialog = new OrderCheckDialog(getActivity(), listBean.getAddress_name() + "（" + listBean.getMerchant_name() + "）",
                            listBean.getOrder_no(), listBean.getGood_num() + "", listBean.getSpec_count() + "");
                    dialog.setOnCheckClickListener(new OrderCheckDialog.OnCheckClickListener() {
                        @Override
                        public void onBackClick(int is_complete) {
                            if (orderListPresenter != null) {
                                // The position is stored before the request so later result
                                // handling refers to the reviewed row.
                                clikPos = pos;
                                dialog.hide();
                                showProgressDialog();
                                orderListPresenter.getOrderCheckResult(listBean.getId() + "", is_complete);
                            }
                        }
                    });
                }
            }

            @Override
            public void onDetail(int id, int pos) {
                clikPos = pos;
            }
        });

        //全选
        ll_all.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // In map mode select-all works over the orders of the current marker only; with no
                // rows shown it returns without changing anything.
                if (model == 1) {//地图模式
                    if (stroeOrderMapAdapter.dataBeanList == null || stroeOrderMapAdapter.dataBeanList.size() == 0) {
                        return;
                    }
                    selListDate.clear();
                    // The selection is cleared first, so turning select-all off leaves nothing
                    // ticked and turning it on ticks exactly the shown rows, with no rows kept
                    // from before.
                    if (allSel) {
                        allSel = false;
                    } else {
                        allSel = true;
                        selListDate.addAll(stroeOrderMapAdapter.dataBeanList);
                    }
                    if (model == 1) {//地图中把商户信息重新赋值
                        if (curMapPos != -1) {
                            for (int i = 0; i < selListDate.size(); i++) {
                                selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                                selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                                selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                                selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                            }
                        }
                    }
                    for (OrderHomeListResult.ListBean e : stroeOrderMapAdapter.dataBeanList) {
                        e.setSel(allSel);
                    }
                    stroeOrderMapAdapter.notifyDataSetChanged();
                    img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    tv_total_num.setText("" + selListDate.size());

                } else {
                    if (stroeOrderAdapter.dataBeanList == null || stroeOrderAdapter.dataBeanList.size() == 0) {
                        return;
                    }
                    // In export mode select-all is refused unless every loaded row has the first
                    // row's merchant name; one differing row blocks the whole action with a toast.
                    if (BaseApplication.multiActionOrderType == 1) {
                        String merchant_name = stroeOrderAdapter.dataBeanList.get(0).getMerchant_name();
                        boolean isOneMerchant = true;
                        for (OrderHomeListResult.ListBean listBean : stroeOrderAdapter.dataBeanList) {
                            if (!listBean.getMerchant_name().equals(merchant_name)) {
                                isOneMerchant = false;
                            }
                        }
                        if (!isOneMerchant) {
                            ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                            return;
                        }
                    }
                    selListDate.clear();
                    if (allSel) {
                        allSel = false;
                    } else {
                        allSel = true;
                        selListDate.addAll(stroeOrderAdapter.dataBeanList);
                    }
                    if (model == 1) {//地图中把商户信息重新赋值
                        if (curMapPos != -1) {
                            for (int i = 0; i < selListDate.size(); i++) {
                                selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                                selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                                selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                                selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                            }
                        }
                    }
                    for (OrderHomeListResult.ListBean e : stroeOrderAdapter.dataBeanList) {
                        e.setSel(allSel);
                    }
                    stroeOrderAdapter.notifyDataSetChanged();
                    img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    tv_total_num.setText("" + selListDate.size());
                }
            }
        });

        //确认分拣完成  确认导出
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked the button only shows a prompt, worded for export or for
                // sorting by the action type.
                if (selListDate.size() == 0) {
                    if (BaseApplication.multiActionOrderType == 1) {
                        showMessage("请先选择需要导出的订单");
                    } else {
                        showMessage("请先选择需要分拣的订单");
                    }
                    return;
                }
                // Joins the ticked order ids with "|". Example: ids 12 and 15 give "12|15"; a
                // single order gives "12".
                ids = "";
                for (OrderHomeListResult.ListBean e : selListDate) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = e.getId() + "";
                    } else {
                        ids = ids + "|" + e.getId();
                    }
                }
                // Any action type other than 1 takes the sorting path; type 1 takes the export
                // path.
                if (BaseApplication.multiActionOrderType != 1) {//分拣

                    // True only when every ticked order has is_stash 1; one other value sends the
                    // flow to the warehouse picker instead. An empty selection never gets here
                    // because of the check above.
                    boolean isStash = true;
                    for (int i = 0; i < selListDate.size(); i++) {
                        if (selListDate.get(i).getIs_stash() != 1) {
                            isStash = false;
                            break;
                        }
                    }

                    // The label changes while the confirmation dialog is open and is set back on
                    // OK or cancel.
                    tv_confirm.setText("分拣完成");
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                    dialog.setTitle("分拣完成订单：" + selListDate.size());
                    dialog.setContent("订单将全部分拣完成，进入待配送状态");
                    dialog.setButton("分拣完成", "取消");
                    // Copied to an effectively final local so the anonymous listener can read it.
                    boolean finalIsStash = isStash;
                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                            if (finalIsStash) {
                                tv_confirm.setText("确认分拣完成");
                                if (orderListPresenter != null) {
                                    showProgressDialog();
                                    // All ticked orders already have a warehouse, so no stash id
                                    // is sent.
                                    orderListPresenter.getPatchSortResult(ids, null);
                                }
                            } else {
                                stash_id = 0;
                                SelStashTipsDialog2 selStashTipsDialog = new SelStashTipsDialog2(getContext());
                                selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog2.OnItemClickListener() {
                                    @Override
                                    public void OnOkItemClick() {
                                        // OK is refused while stash_id is 0, which here means no
                                        // warehouse chosen. It is reset before this dialog opens,
                                        // so only a warehouse picked here counts.
                                        if (stash_id != 0) {
                                            selStashTipsDialog.hide();
                                            showProgressDialog();
                                            tv_confirm.setText("确认分拣完成");
                                            if (orderListPresenter != null) {
                                                showProgressDialog();
                                                orderListPresenter.getPatchSortResult(ids, stash_id + "");
                                            }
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
                                        // Opens the warehouse list; the chosen id goes into
                                        // stash_id and its name into the tips dialog, after which
                                        // OK is accepted.
                                        SelStashDialog selStashDialog = new SelStashDialog(getContext(), stashList);
                                        selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                            @Override
                                            public void onConfirmClick(int stash_id2, String name) {
                                                stash_id = stash_id2;
                                                selStashDialog.hide();
                                                selStashTipsDialog.setContent(name);
                                            }
                                        });

                                    }
                                });
                            }
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                            tv_confirm.setText("确认分拣完成");
                        }
                    });

                } else {//导出

                    // From Android 6.0, writing external storage needs a runtime grant. Without it
                    // the permission is requested with code 122, and no export request is sent on
                    // this tap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已授权
                            if (orderListPresenter != null) {
                                showProgressDialog();
                                // Templates are fetched for the merchant of the first ticked
                                // order; in export mode the list selection handlers refuse orders
                                // from a second merchant.
                                orderListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id() + "");
                            }
                        } else {//android 6.0以上版本需要申请权限
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);
                        }
                    } else {
                        if (orderListPresenter != null) {
                            showProgressDialog();
                            orderListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id() + "");
                        }
                    }

                }
            }
        });
    }

    //开始配送
    public void startPeiSong(int orderid, int pos, String unSortNum) {
        // Starts delivery of one order. The row's city comes from the adapter of the current mode,
        // so pos must index that adapter. If a loaded warehouse is in the same city, the user only
        // confirms; otherwise the user must pick a warehouse first. Both paths call
        // completeSendResult with the order id, send type 1 and the warehouse id.
        if (model == 1) {
            store_city = stroeOrderMapAdapter.dataBeanList.get(pos).getCity();
        } else {
            store_city = stroeOrderAdapter.dataBeanList.get(pos).getCity();
        }
        this.orderId = orderid;
        clikPos = pos;
        this.sendType = 1;

        boolean isMatch = false;
        // The first warehouse whose city equals the store's city wins. With an empty stashList, as
        // before getStashListResult arrives, nothing matches and the picker path is taken.
        for (int i = 0; i < stashList.size(); i++) {
            if (store_city == stashList.get(i).getCity()) {
                isMatch = true;
                stash_id = stashList.get(i).getId();
                break;
            }
        }
        if (isMatch) {
            String title;
            // An empty or "0" unsorted count gives the plain question; any other value gives a
            // warning that names it. Example: "3" warns of 3 unsorted spec lines.
            if (TextUtils.isEmpty(unSortNum) || "0".equals(unSortNum)) {
                title = "确认开始配送商品吗？";
            } else {
                title = "订单存在" + unSortNum + "个未分拣的商品规格，请检查是否已提货";
            }

            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getContext());
            dialog.setTitle(title);
            dialog.setContent("");
            dialog.setButton("确认", "取消");
            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                @Override
                public void OnCancelItemClick() {
                    dialog.hide();
                }

                @Override
                public void OnOkItemClick() {
                    dialog.hide();
                    if (orderListPresenter != null) {
                        showProgressDialog();
                        orderListPresenter.completeSendResult(orderId, sendType, stash_id);
                    }
                }
            });
        } else {
            // Cleared so OK stays blocked until a warehouse is picked in this dialog.
            stash_id = 0;
            SelStashTipsDialog dialog = new SelStashTipsDialog(getContext());
            dialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    if (stash_id != 0) {
                        dialog.hide();
                        if (orderListPresenter != null) {
                            showProgressDialog();
                            orderListPresenter.completeSendResult(orderId, sendType, stash_id);
                        }
                    } else {
                        showMessage("请选择出货仓库！");
                    }
                }

                @Override
                public void OnCancelItemClick() {
                    dialog.hide();
                }

                @Override
                public void onSelStash() {
                    SelStashDialog selStashDialog = new SelStashDialog(getContext(), stashList);
                    selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int stash_id2, String name) {
                            stash_id = stash_id2;
                            selStashDialog.hide();
                            dialog.setContent(name);
                        }
                    });
                }
            });
        }
    }


    /**
     * Binds the map adapter to rcvTask and handles its row actions. The selection handlers follow
     * the list-mode ones but read stroeOrderMapAdapter, so positions refer to the current marker's
     * orders.
     */
    public void initMapRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTask.setLayoutManager(layoutManager);
        stroeOrderMapAdapter = new StroeOrderMapAdapter(getActivity());
        rcvTask.setAdapter(stroeOrderMapAdapter);

        stroeOrderMapAdapter.setWaiteConfirmOrderCallBack(new StroeOrderMapAdapter.WaiteConfirmOrderCallBack() {

            @Override
            public void onSel(int id, int pos) {
                // Same rule as list mode: in export mode all ticked orders must share the first
                // one's merchant name.
                if (BaseApplication.multiActionOrderType == 1) {
                    if (selListDate.size() != 0) {//需要判断商户
                        String merchant_name = selListDate.get(0).getMerchant_name();
                        if (!stroeOrderMapAdapter.dataBeanList.get(pos).getMerchant_name().equals(merchant_name)) {
                            ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                            return;
                        }
                    }
                }
                if (stroeOrderMapAdapter.dataBeanList.get(pos).isSel()) {
                    stroeOrderMapAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(stroeOrderMapAdapter.dataBeanList.get(pos));
                } else {
                    stroeOrderMapAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(stroeOrderMapAdapter.dataBeanList.get(pos));
                }
                // While a marker is current, the ticked orders take its merchant id, name, address
                // and city.
                if (model == 1) {//地图中把商户信息重新赋值
                    if (curMapPos != -1) {
                        for (int i = 0; i < selListDate.size(); i++) {
                            selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                            selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                            selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                            selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                        }
                    }
                }
                stroeOrderMapAdapter.notifyDataSetChanged();
                if (selListDate.size() != 0 && selListDate.size() == stroeOrderMapAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
                MyLog.i("是否全选了：" + allSel);
            }

            @Override
            public void onConfirm(int id, int pos) {//确认分拣完成
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getContext());
                dialog.setTitle("确认该订单已分拣完成？");
                dialog.setContent("");
                dialog.setButton("确定", "取消");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }

                    @Override
                    public void OnOkItemClick() {

                    }
                });
            }

            @Override
            public void onSendOk(int id, int pos) {//确认送达

            }

            @Override
            public void onStartSend(int id, int pos, String unSortNum) {//开始配送
                startPeiSong(id, pos, unSortNum);
            }

            @Override
            public void onSelExport(int id, int pos) {//勾选导出
                // In delivery action mode (type 2), an order with an empty or null rider name
                // cannot be ticked; a prompt is shown instead.
                if (BaseApplication.multiActionOrderType == 2) {//配送
                    if (TextUtils.isEmpty(stroeOrderMapAdapter.dataBeanList.get(pos).getRider_name())) {
                        showMessage("请先选择配送员！");
                        return;
                    }
                }

                if (stroeOrderMapAdapter.dataBeanList.get(pos).isSel()) {
                    stroeOrderMapAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(stroeOrderMapAdapter.dataBeanList.get(pos));
                } else {
                    stroeOrderMapAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(stroeOrderMapAdapter.dataBeanList.get(pos));
                }
                // The same merchant copy as in onSel, so ticking for export also carries the
                // marker's details.
                if (model == 1) {//地图中把商户信息重新赋值
                    if (curMapPos != -1) {
                        for (int i = 0; i < selListDate.size(); i++) {
                            selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
                            selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
                            selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
                            selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
                        }
                    }
                }
                stroeOrderMapAdapter.notifyDataSetChanged();
                if (selListDate.size() != 0 && selListDate.size() == stroeOrderMapAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
                MyLog.i("是否全选了：" + allSel);
            }

            @Override
            public void onDetail(int id, int pos) {

            }

            @Override
            public void onEditor(int id, int pos) {
                OrderHomeListResult.ListBean listBean = stroeOrderMapAdapter.dataBeanList.get(pos);
                // The title uses the current marker's address and merchant name, so it depends on
                // curMapPos, which onMarkClicked sets when it fills this adapter.
                OrderCheckDialog dialog = new OrderCheckDialog(getActivity(), meachantBeans.get(curMapPos).getAddress_name() + "（" + meachantBeans.get(curMapPos).getMerchant_name() + "）",
                        listBean.getOrder_no(), listBean.getSpec_count() + "", listBean.getQuantity() + "");
                dialog.setOnCheckClickListener(new OrderCheckDialog.OnCheckClickListener() {
                    @Override
                    public void onBackClick(int is_complete) {
                        clikPos = pos;
                        dialog.hide();
                        if (orderListPresenter != null) {
                            showProgressDialog();
                            orderListPresenter.getOrderCheckResult(listBean.getId() + "", is_complete);
                        }
                    }
                });
            }
        });

    }

    /**
     * Clears every tick in map mode and resets the select-all icon and the count; does nothing
     * while the adapter or its list is not set.
     */
    private void clearSleAllMap() {//清空勾选
        if (stroeOrderMapAdapter != null) {
            if (stroeOrderMapAdapter.dataBeanList != null) {
                selListDate.clear();
                allSel = false;
                for (OrderHomeListResult.ListBean e : stroeOrderMapAdapter.dataBeanList) {
                    e.setSel(allSel);
                }
                stroeOrderMapAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
            }
        }
    }

    /**
     * List-mode counterpart; getHomeOrderList also calls it after each page-1 load, so a fresh
     * list never carries ticks from old rows.
     */
    private void clearSleAll() {//清空勾选
        if (stroeOrderAdapter != null) {
            if (stroeOrderAdapter.dataBeanList != null) {
                selListDate.clear();
                allSel = false;
                for (OrderHomeListResult.ListBean e : stroeOrderAdapter.dataBeanList) {
                    e.setSel(allSel);
                }
                stroeOrderAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection here fills orderListPresenter. The EventBus registration pairs with the
        // unregister in onDestroy.
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching the view is what lets presenter results reach the result methods below.
        if (this.orderListPresenter != null) {
            this.orderListPresenter.attachView(this);
        }

        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                if (orderListPresenter != null) {
                    page = 1;
                    orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key, check_status);
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        // Loads warehouses once. Its result also sets the page state, so a failure shows the error
        // page, whose reload handler asks for list page 1.
        if (orderListPresenter != null) {
            orderListPresenter.getStashList(SPUtils.get("subject_id", 0) + "");
        }
    }

    //按当前模式获取地图数据或列表数据
    public void getMapDatas() {
        // Both branches restart at page 1; map mode asks for marker data and list mode for the
        // first list page.
        if (orderListPresenter != null) {
            page = 1;
            if (model == 1) {
                orderListPresenter.getMapDatas(page, count, "-1", "", area, key, check_status);
            } else {
                orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key, check_status);
            }
        }
    }

    //切换地图模式(1)与列表模式
    public void toggleModel(int model) {
        // model is stored before getMapDatas so the reload follows the new mode.
        this.model = model;
        if (model == 1) {
            rl_map.setVisibility(View.VISIBLE);
        } else {
            rl_map.setVisibility(View.GONE);
        }
        getMapDatas();
    }

    public void refreshServiceData() {
        // Returns early while the fragment is detached or its views are unbound, since the reload
        // and its result use srl.
        if (getActivity() == null || srl == null) {
            return;
        }
        area = SPUtils.getString(getActivity(), "id_area", "");
        if (orderListPresenter != null) {
            // This loads page 1, and getMapDatas below then reloads from page 1 as well, so the
            // list is requested twice.
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key, check_status);
        }

        getMapDatas();
    }

    public void refreshServiceDataByKey(String key) {
        // Stored so later refreshes and load-more keep filtering by the same keyword.
        this.key = key;
        if (orderListPresenter != null) {
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key, check_status);
        }
        getMapDatas();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        if (getActivity() != null) {
            if (event != null) {
                // Only event types 7 and 10087 reload here; any other type is ignored.
                // getOrderCheckResult posts type 7 itself, so a successful review also comes back
                // through this handler.
                if (event.getType() == 7 || event.getType() == 10087) {
                    if (srl != null) {
                        // autoRefresh runs the refresh listener, which reloads list page 1; map
                        // data is reloaded separately below.
                        srl.autoRefresh();
                    }
                    if (orderListPresenter != null) {
                        page = 1;
                        orderListPresenter.getMapDatas(page, count, "-1", "", area, key, check_status);
                    }
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Sends the current page, which is 1 unless load-more has already run.
        if (orderListPresenter != null) {//默认获取普通订单列表
            orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key, check_status);
        }
    }

    @Override
    public void getHomeOrderList(OrderHomeListResult listResult) {
        // Stops the refresh spinner first, whatever the result. On failure, the spinner matching
        // the page is finished and a failed load-more steps page back.
        srl.finishRefresh();
        // A code of 1 means success in every result handler here.
        if (listResult.getCode() == 1) {
            if (onOrderCallBack != null) {
                RDZLog.i("获取数字0：" + listResult.getData().getNum0());
                RDZLog.i("获取数字1：" + listResult.getData().getNum1());
                RDZLog.i("获取数字2：" + listResult.getData().getNum2());
                RDZLog.i("获取数字3：" + listResult.getData().getNum3());
                onOrderCallBack.onShowNum(listResult.getData().getCheck_ing_total(),
                        listResult.getData().getCheck_total(), listResult.getData().getNum1(), listResult.getData().getNum2());
            }
            // With count 20: 20 rows enable load-more, while 7 rows or a null list end loading
            // with no more data.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }

            // Page 1 replaces the rows and clears all ticks; later pages append rows and keep the
            // existing ticks.
            if (page == 1) {
                srl.finishRefresh();
                stroeOrderAdapter.updateListView(listResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                stroeOrderAdapter.updateListView(listResult.getData().getList(), true);
                // Appending rows can only turn select-all off. Example: all 20 rows of page 1
                // ticked, then 20 more appended: 20 is not 40, so allSel becomes false.
                allSel = allSel && selListDate.size() == stroeOrderAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
            tv_total.setText("共" + listResult.getData().getMerchant_count() + "位下单客户，" + listResult.getData().getGoods_num() + "件商品");
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }


    @Override
    public void getHomeOrderDaoList(OrderHomeListResult listResult) {
        // Only failures are reported; a success needs no change here.
        if (listResult.getCode() != 1) {
            showMessage(listResult.getMsg());
        }
    }

    @Override
    public void getStroeOk(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功!");
            // autoRefresh reloads list page 1 through the refresh listener.
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getMapDatasResult(OrderHomeListMapResult result) {
        if (result.getCode() == 1) {
            if (mBottomSheetBehavior != null) {
                // Hiding the sheet runs the sheet callback, which clears marker highlights and
                // curMapPos, so no old position is kept against the new marker list.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            // A null list becomes empty so later loops over meachantBeans work; setMarks below
            // still receives the list as returned.
            meachantBeans = result.getData().getList() != null ? result.getData().getList() : new ArrayList<>();
            setMarks(result.getData().getList());
            if (model == 1) {
                // The no-data toast appears only in map mode and only when
                // BaseApplication.homePositon is 0.
                if (BaseApplication.homePositon == 0) {
                    if (meachantBeans == null || meachantBeans.size() == 0) {
                        showMessage("暂无数据");
                    }
                }
            }
        } else {
            showMessage(result.getMsg());
        }
    }


    @Override
    public void getOrderCheckResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // After a review, map mode reloads marker data and hides the sheet, while list mode
            // reloads from page 1.
            if (model == 1) {
                getMapDatas();
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            } else {
                srl.autoRefresh();
            }
            EventBus.getDefault().post(new HomeStoreActionEvent(7));
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getPatchSortResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // Tells the host before the reload starts.
            if (onOrderCallBack != null) {
                onOrderCallBack.onPatchSortOk();
            }
            if (model == 1) {
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                getMapDatas();
            } else {
                srl.autoRefresh();
            }
            // Posts type 6, which cancelEvent in this fragment ignores.
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getGoodSorterAllResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功!");
            if (model == 1) {
                getMapDatas();
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            } else {
                srl.autoRefresh();
            }
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getStashListResult(StashListResult result) {
        if (result.getCode() == 1) {
            // The page state follows the warehouse load, not the order load.
            setPageState(PageState.NORMAL);
            // Replaces the list, so later startPeiSong calls match against the new warehouses.
            stashList = result.getData().getList();

        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getSendActionResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (model == 1) {
                getMapDatas();
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            } else {
                // List mode removes the sent row by clikPos instead of reloading, and reloads only
                // when that leaves the list empty.
                stroeOrderAdapter.remvePos(clikPos);
                if (stroeOrderAdapter.dataBeanList.size() == 0) {
                    srl.autoRefresh();
                }
            }
            clikPos = -1;

            // The event type depends on the action: send type 1 posts 67 and send type 2 posts 3.
            if (sendType == 1) {
                EventBus.getDefault().post(new HomeStoreActionEvent(67));
            }
            if (sendType == 2) {
                EventBus.getDefault().post(new HomeStoreActionEvent(3));
            }
            showMessage("操作成功");
        } else {
            showMessage(result.getMsg());
        }

    }

    @Override
    public void getModleResult(TempResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // One template starts the export at once through expordTel with the first order's
            // address name; several open showDialog so the user can choose. No template shows a
            // message. Both use ids from the confirm tap.
            if (result.getData() != null && result.getData().size() > 0) {
                if (result.getData().size() == 1) {
                    expordTel(selListDate.get(0).getAddress_name(), ids, result.getData());
                } else {
                    showDialog(selListDate.get(0).getMerchant_name(), ids, result.getData());
                }
            } else {
                showMessage("未设置发布单模板");
            }
        } else {
            showMessage(result.getMsg());
        }

    }

    /**
     * Turns multi-select on or off for the current mode. Ticks are cleared first, so entering or
     * leaving starts from an empty selection; list mode also turns pull-to-refresh off while
     * selecting. The button text follows the action type, and any exception is caught and dropped.
     */
    public void setSel(boolean isSel) {
        try {
            if (model == 1) {//webView
                if (stroeOrderMapAdapter != null) {
                    clearSleAllMap();
                    stroeOrderMapAdapter.setSel(isSel);
                }
                llBtmSel.setVisibility(isSel ? View.VISIBLE : View.GONE);
                viewTemp1.setVisibility(isSel ? View.VISIBLE : View.GONE);
            } else {
                if (stroeOrderAdapter != null) {
                    clearSleAll();
                    stroeOrderAdapter.setSel(isSel);
                }
                // In list mode a missing srl returns before the bottom bar and button text are
                // updated.
                if (srl == null) {
                    return;
                }
                srl.setEnableRefresh(!isSel);
                llBtmSel.setVisibility(isSel ? View.VISIBLE : View.GONE);
                viewTemp1.setVisibility(isSel ? View.VISIBLE : View.GONE);
            }

            if (BaseApplication.multiActionOrderType == 1) {//导出
                tv_confirm.setText("确认导出发货单");
            } else {//分拣
                tv_confirm.setText("确认分拣完成");
            }
        } catch (Exception e) {

        }
    }

    /**
     * 按地址id去重后的数量
     */
    public int removeDuplicateWithOrder(List<OrderHomeListResult.ListBean> list) {
        // Example: address ids 5, 5 and 9 give 2; an empty list gives 0.
        List newList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            newList.add(list.get(i).getAddress_id());
        }

        HashSet h = new HashSet(newList);

        return h.size();

    }

    //一键确认选项
    public void checkOrders() {
        // Only status "2" does anything; other statuses return without a message.
        if ("2".equals(check_status)) {
            orderIds = "";
            if (stroeOrderAdapter.dataBeanList == null || stroeOrderAdapter.dataBeanList.size() == 0) {
                ToastUtil.getInstance(getContext(), "当前无待审核订单").show();
                return;
            }
            // unit counts distinct addresses, order counts rows, goods sums getGood_num, and spec
            // sums the parsed spec_count, skipping empty strings. Example: specs "2" and "1.5"
            // give 3.5. A non-numeric spec_count makes parseDouble throw NumberFormatException.
            int unit = removeDuplicateWithOrder(stroeOrderAdapter.dataBeanList);
            int order = stroeOrderAdapter.dataBeanList.size();
            double goods = 0;
            double spec = 0;
            for (int i = 0; i < stroeOrderAdapter.dataBeanList.size(); i++) {
                if (TextUtils.isEmpty(orderIds)) {
                    orderIds = stroeOrderAdapter.dataBeanList.get(i).getId() + "";
                } else {
                    orderIds = orderIds + "|" + stroeOrderAdapter.dataBeanList.get(i).getId();
                }

                goods = goods + stroeOrderAdapter.dataBeanList.get(i).getGood_num();
                if (!TextUtils.isEmpty(stroeOrderAdapter.dataBeanList.get(i).getSpec_count())) {
                    spec = spec + Double.parseDouble(stroeOrderAdapter.dataBeanList.get(i).getSpec_count());
                }
            }
            // The numbers reach the dialog as strings, and doubles keep a decimal point: 3 goods
            // show as "3.0".
            OrderCheckAllDialog dialog = new OrderCheckAllDialog(getActivity(), unit + "", order + "", goods + "", spec + "");
            dialog.setOnCheckClickListener(new OrderCheckAllDialog.OnCheckClickListener() {
                @Override
                public void onBackClick(int is_complete) {
                    dialog.hide();
                    if (orderListPresenter != null) {
                        showProgressDialog();
                        // Sends the ids of all loaded rows as one "|"-joined string with the
                        // dialog's completion flag; rows on pages not yet loaded are not included.
                        orderListPresenter.getOrderCheckResult(orderIds, is_complete);
                    }
                }
            });
        }
    }

    //一键确认选项
    public void checkOrdersMap() {
        // Needs a tapped marker; -1 means none is current.
        if (curMapPos == -1) {
            ToastUtil.getInstance(getContext(), "请先选择客户").show();
            return;
        }
        if (meachantBeans == null || meachantBeans.size() == 0
                || meachantBeans.get(curMapPos) == null
                || meachantBeans.get(curMapPos).getOrder() == null
                || meachantBeans.get(curMapPos).getOrder().size() == 0) {
            ToastUtil.getInstance(getContext(), "当前客户无待审核订单").show();
            return;
        }
        List<OrderHomeListResult.ListBean> temp = new ArrayList<>();
        for (int i = 0; i < meachantBeans.get(curMapPos).getOrder().size(); i++) {
            // Orders whose is_check is anything but "1", null included, count as awaiting review.
            if (!"1".equals(meachantBeans.get(curMapPos).getOrder().get(i).getIs_check())) {
                temp.add(meachantBeans.get(curMapPos).getOrder().get(i));
            }
        }
        if (temp.size() == 0) {
            ToastUtil.getInstance(getContext(), "当前客户无待审核订单").show();
            return;
        }
        // Same totals as checkOrders, but over the current marker's orders that are awaiting
        // review.
        int unit = removeDuplicateWithOrder(temp);
        int order = temp.size();
        double goods = 0;
        double spec = 0;
        orderIds = "";
        for (int i = 0; i < temp.size(); i++) {
            if (TextUtils.isEmpty(orderIds)) {
                orderIds = temp.get(i).getId() + "";
            } else {
                orderIds = orderIds + "|" + temp.get(i).getId();
            }

            goods = goods + temp.get(i).getGood_num();
            if (!TextUtils.isEmpty(temp.get(i).getSpec_count())) {
                spec = spec + Double.parseDouble(temp.get(i).getSpec_count());
            }
        }
        OrderCheckAllDialog dialog = new OrderCheckAllDialog(getActivity(), unit + "", order + "", goods + "", spec + "");
        dialog.setOnCheckClickListener(new OrderCheckAllDialog.OnCheckClickListener() {
            @Override
            public void onBackClick(int is_complete) {
                dialog.hide();
                if (orderListPresenter != null) {
                    showProgressDialog();
                    orderListPresenter.getOrderCheckResult(orderIds, is_complete);
                }
            }
        });
    }


    /**
     * Registered with the WebView under the name "android", so the page calls clickMark with a
     * marker index, which then selects an entry of meachantBeans.
     */
    public class JsInteration {
        @JavascriptInterface
        public void clickMark(int mark_pos) {//点击第几个点
            // Methods marked @JavascriptInterface are called on a WebView background thread, not
            // the UI thread. The call is posted to rl_map so that onMarkClicked() touches views,
            // adapters and the bottom sheet on the main thread.
            rl_map.post(new Runnable() {
                @Override
                public void run() {
                    onMarkClicked(mark_pos);
                }
            });
        }
    }


    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        // Sets up the map WebView, picks a default zoom from the screen density, registers
        // JsInteration as "android" and loads the bundled orderMap1.html.
        WebSettings webSettings = mapWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //  设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);   //  将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);

        WebView.setWebContentsDebuggingEnabled(true);

//        设置缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //  获得其分辨率
        final int densityDpi = metrics.densityDpi;
        // 240, 160 and 120 are the high, medium and low DisplayMetrics densities: high, extra-high
        // and TV get FAR, low gets CLOSE, and medium or any other density gets MEDIUM.
        if (densityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Mixed-content mode exists from API 21; older versions skip this setting.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mapWebView.setWebViewClient(new WebViewClient() {//解决WebView内部加载页面，而不跳到外部手机浏览器的问题

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set once on the first finished load and never cleared here, including when
                // locationChange reloads the page. Markers that arrived before the page could
                // take them are sent again.
                if (!webViewLoadOk) {
                    webViewLoadOk = true;
                }
                setMarks(meachantBeans);
            }
        });

        // Registered before loadUrl, so the page has the bridge from its first load.
        mapWebView.addJavascriptInterface(new JsInteration(), "android");
        //webView加载
        mapWebView.loadUrl("file:///android_asset/orderMap1.html");

    }

    //位置变化时重新加载webView
    public void locationChange(Location location) {
        // Reloading the page drops the markers already drawn. onPageFinished sends them again.
        mapWebView.loadUrl("file:///android_asset/orderMap1.html");
    }


    private void setMarks(List<OrderHomeListMapResult.MeachantBean> list) {
        OrderLngLatModel orderLngLatModel = new OrderLngLatModel();
        // The map center comes from stored longitude and latitude strings, with fixed fallback
        // values when none is stored.
        String locationX = (String) SPUtils.get("longitude", "115.849364");
        String locationY = (String) SPUtils.get("latitude", "28.689040");
        orderLngLatModel.setCenterLng(locationX);
        orderLngLatModel.setCenterLat(locationY);
        // Marker i on the page is element i of this list; clickMark's index is later used on
        // meachantBeans, which is the list sent here.
        orderLngLatModel.setPoints(list);
        orderLngLatModel.setType(1);
        Gson gson = new Gson();
        String str = gson.toJson(orderLngLatModel, OrderLngLatModel.class);
        RDZLog.i("WebView 页面加载完成 上传字符串：" + str);
        // str is encoded again so it reaches showMarks as a quoted, escaped JavaScript string, not
        // an object literal. Example: {"type":1} becomes "{\"type\":1}". A call made before the
        // page has loaded is repeated by onPageFinished.
        mapWebView.evaluateJavascript("showMarks(" + gson.toJson(str) + ")", null);
    }


    /**
     * 选择数据变化
     **/
    List<OrderHomeListMapResult.MeachantBean> meachantBeans = new ArrayList<>();//地图点数据

    /**
     * Runs on the main thread through JsInteration. Makes the tapped marker current, rebuilds the
     * selection from that merchant's ticked orders, highlights only that marker, fills the sheet
     * header and shows the orders. mark_pos must be a valid index into meachantBeans.
     */
    private void onMarkClicked(int mark_pos) {
        curMapPos = mark_pos;

        if (selListDate != null) {
            selListDate.clear();//清空选中订单
            // The selection is reset to this merchant's ticked orders, so ticks on another marker
            // no longer count; the loop stops at once when the order list is null.
            for (int i = 0; meachantBeans.get(mark_pos).getOrder() != null && i < meachantBeans.get(mark_pos).getOrder().size(); i++) {
                if (meachantBeans.get(mark_pos).getOrder().get(i).isSel()) {
                    selListDate.add(meachantBeans.get(mark_pos).getOrder().get(i));
                }
            }
        }

        // The ticked orders take the current marker's merchant id, name, address and city, as the
        // selection handlers do.
        for (int i = 0; i < selListDate.size(); i++) {
            selListDate.get(i).setMerchant_id(meachantBeans.get(curMapPos).getMerchant_id());
            selListDate.get(i).setMerchant_name(meachantBeans.get(curMapPos).getMerchant_name());
            selListDate.get(i).setAddress_name(meachantBeans.get(curMapPos).getAddress_name());
            selListDate.get(i).setCity(meachantBeans.get(curMapPos).getCity());
        }
        for (int i = 0; i < meachantBeans.size(); i++) {
            meachantBeans.get(i).setClicked(0);
        }
        // Exactly one marker ends up with clicked set to 1.
        meachantBeans.get(mark_pos).setClicked(1);
        setMarks(meachantBeans);//刷新图标颜色

        //头部信息展示
        List<OrderHomeListResult.ListBean> dataList = meachantBeans.get(mark_pos).getOrder();
        String address_name;
        // A delivery code, when present, goes before the address. Example: code "A1", address "X"
        // and merchant "Y" give A1X（Y）.
        if (!TextUtils.isEmpty(meachantBeans.get(mark_pos).getDelivery_code())) {
            address_name = meachantBeans.get(mark_pos).getDelivery_code() + meachantBeans.get(mark_pos).getAddress_name() + "（" + meachantBeans.get(mark_pos).getMerchant_name() + "）";
        } else {
            address_name = meachantBeans.get(mark_pos).getAddress_name() + "（" + meachantBeans.get(mark_pos).getMerchant_name() + "）";
        }


        tv_name_map.setText(address_name);
        tv_order_num_map.setText("共" + meachantBeans.get(mark_pos).getOrder_count() + "笔订单");
        tv_amount_map.setText("￥" + meachantBeans.get(mark_pos).getTotal_amount());
        //列表
        if (dataList != null && dataList.size() > 0) {
            stroeOrderMapAdapter.updateListView(dataList, 1);//新显示数据
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    /*********************************************************************生命周期*********************************************************************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in onCreate, so no events reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
