/*
 * Shows the store delivery orders of one status, either as a paged list or as merchant markers on
 * a WebView map, and runs single-row and batch actions on them through HomeOrderListPresenter.
 * Requests leave from getListData and from the row and dialog handlers; the presenter answers
 * through the HomeOrderView methods here, which hide the progress dialog, show a message and
 * mostly reload page 1. Row handlers record the row in clikPos, and for a start also orderId,
 * which the later results read; stashAction and ids carry a choice through the warehouse dialogs.
 * selListDate, the rows' sel flags and allSel must change together, which toggleSel, select-all
 * and clearSleAll do, refreshing both adapters each time. EventBus events and the host's setSel,
 * toggleModel and refresh calls drive reloads from outside.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageSmellAdapter;
import com.evvalio.jincai_plus.adapter.StroeOrderMapAdapter2;
import com.evvalio.jincai_plus.adapter.WaiteConfirmOrderAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.ShowUpImgOrderDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.OrderLngLatModel;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Store delivery orders of one status ("1" 未开始, "2" 正在配送), as a list or on a map. Rows offer
 * reassigning the rider, starting delivery and confirming with photos; a multi-select bar exports,
 * starts or completes several orders at once.
 */
public class WaiteConfirmOrderFragment extends BaseOutOrderFragment implements HomeOrderView {

    /**
     * Page size of both the list and the map requests; getHomeOrderList treats a page of at least
     * this many rows as possibly followed by another page.
     */
    private static final int count = 20;
    /**
     * Order type sent with the list and map requests: store delivery.
     */
    private static final String ORDER_TYPE = "2";

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    /**
     * rl_map is shown only in map mode, and toggleModel also uses it being null as the sign that
     * the views are not bound yet.
     */
    @BindView(R.id.rl_map)
    CoordinatorLayout rl_map;
    @BindView(R.id.mapWebView)
    WebView mapWebView;
    @BindView(R.id.ll_bottom_sheet1)
    LinearLayout ll_bottom_sheet1;
    @BindView(R.id.tv_name_map)
    TextView tv_name_map;
    @BindView(R.id.tv_order_num_map)
    TextView tv_order_num_map;
    @BindView(R.id.tv_amount_map)
    TextView tv_amount_map;
    /**
     * Shown and hidden together with llBtmSel in setSel.
     */
    @BindView(R.id.viewTemp1)
    View viewTemp1;
    /**
     * Shows the orders of the clicked marker; onMarkClicked fills it through stroeOrderMapAdapter.
     */
    @BindView(R.id.rcvTask)
    RecyclerView rcvTask;

    /**
     * Injected in onCreate and attached in onActivityCreated; getListData does nothing while it is
     * still null.
     */
    @Inject
    HomeOrderListPresenter orderListPresenter;

    /**
     * Index in the list adapter of the row the last row action came from, or -1 when none. The
     * rider, upload and start results read the order id from this row, so it must stay valid until
     * the result arrives.
     */
    private int clikPos = -1;
    /**
     * 1-based page number: refresh resets it to 1, load-more adds one, and a failed load-more
     * takes it back.
     */
    private int page = 1;
    /**
     * Rows the user has selected, taken from whichever adapter they were picked in; the rows' sel
     * flags and allSel must always match this list.
     */
    private List<OrderHomeListResult.ListBean> selListDate = new ArrayList<>();
    private WaiteConfirmOrderAdapter confirmOrderAdapter;
    private StroeOrderMapAdapter2 stroeOrderMapAdapter;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * True while every row of the current list is in selListDate; picks the check icon in
     * notifyAdapters.
     */
    private boolean allSel = false;
    /**
     * Area id read from SPUtils "id_area" and sent as a filter with every list and map request.
     */
    private String area;
    private String status;
    /**
     * Search text set by refreshServiceDataByKey and sent with every later request; null until
     * then.
     */
    private String key;
    /**
     * 0 shows the list and 1 the map.
     */
    private int model;
    /**
     * Index of the highlighted map marker, or -1 when the sheet is hidden.
     */
    private int curMapPos = -1;
    /**
     * Markers of the last map result; getMapDatasResult replaces a null list with an empty one, so
     * loops over it can run.
     */
    private List<OrderHomeListMapResult.MeachantBean> meachantBeans = new ArrayList<>();
    /**
     * Built by onConfirmSelected and read later by the export, batch start and batch complete
     * paths, which run after dialogs or network replies.
     */
    private String ids = "";
    /**
     * What the picked warehouse is for: 1 starts the order orderId, 2 starts the selected orders
     * (ids).
     */
    private int stashAction;
    /**
     * Order started by a single-row start; read by the warehouse dialog when stashAction is 1.
     */
    private int orderId;
    /**
     * Warehouse chosen in the picker; 0 means none has been chosen, and the OK button refuses to
     * go on.
     */
    private int stash_id;
    /**
     * Loaded on the first selStash and kept; selStash loads it again while it is null or empty.
     */
    private List<StashListResult.ListBean> stashList;
    // 下拉选择的员工列表
    private List<HomeEmpResult.ListBean> listBeans;
    private ShowUpImgOrderDialog upDialog;
    /**
     * Set before the gallery or camera opens for the upload dialog; onActivityResult takes a
     * picker result only while it is true, then clears it.
     */
    private boolean isSelImg = false;
    /**
     * Host listener for counts and batch results; it may be null, and each use checks it first.
     */
    private OnOrderCallBack onOrderCallBack;

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component is created before injection, so orderListPresenter is set by the
        // time onActivityCreated attaches it.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Paired with unregister in onDestroy; cancelEvent receives the HomeStoreActionEvent
        // posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_store_waite_send;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page stays in the loading state until a successful list or map result sets NORMAL.
        setPageState(PageState.LOADING);
        if (null != orderListPresenter) {
            // Lets the presenter deliver its results to this fragment's HomeOrderView methods.
            orderListPresenter.attachView(this);
        }
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                // The reload button starts again from the first page.
                page = 1;
                getListData();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭详情菜单
                if (mBottomSheetBehavior != null) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Read again in refreshServiceData, so a changed area takes effect on the next refresh.
        area = SPUtils.getString(getActivity(), "id_area", "");
        // status defaults to "1" when the argument is absent; it decides labels and event
        // filtering throughout.
        status = getArguments() != null ? getArguments().getString("status", "1") : "1";

        // Pull-to-refresh loads page 1, and getHomeOrderList then replaces the rows and clears the
        // selection.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getListData();
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        confirmOrderAdapter = new WaiteConfirmOrderAdapter(getActivity(), status);
        recyclerView_employee.setAdapter(confirmOrderAdapter);
        confirmOrderAdapter.setWaiteConfirmOrderCallBack(new WaiteConfirmOrderAdapter.WaiteConfirmOrderCallBack() {
            @Override
            public void onDetail(int id, int pos) {
                // Only records the row; no request is made here.
                clikPos = pos;
            }

            @Override
            public void onConfirm(int id, int pos) {
                // The rider picked in the popup reassigns the order at clikPos.
                clikPos = pos;
                showRiders();
            }

            @Override
            public void onSendOk(int id, int pos) {
                clikPos = pos;
                // A new dialog each time, so chooseImages, openCamera, onActivityResult and
                // uploadImg all work on the dialog of this row.
                upDialog = new ShowUpImgOrderDialog(getActivity(), null);
                upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                    @Override
                    public void onAddClick(GridImageSmellAdapter mAdapter) {
                        //添加图片
                        showImagePopwindow();
                    }

                    @Override
                    public void onSendClick() {
                        //确认订单
                        uploadImg();
                    }
                });
            }

            @Override
            public void onStartSend(int id, int pos) {
                clikPos = pos;
                // Kept because the warehouse path uses it only after the warehouses load and one
                // is picked.
                orderId = id;
                // An order served from its own stash starts with warehouse 0 after a
                // confirmation; any other order needs a warehouse picked first.
                if (confirmOrderAdapter.dataBeanList.get(pos).getIs_stash() == 1) {
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                    dialog.setTitle("确认开始配送商品吗？");
                    dialog.setContent("");
                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                            showProgressDialog();
                            orderListPresenter.completeSendResult(id, 1, 0);
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                        }
                    });
                } else {
                    // Tells the warehouse dialog's OK button to start just orderId.
                    stashAction = 1;
                    selStash();
                }
            }

            @Override
            public void onSel(int id, int pos) {
                clikPos = pos;
                showRiders();
            }

            @Override
            public void onSelExport(int id, int index) {
                // Export ticks use the list adapter's rows; map rows go through toggleSel from
                // initMapRecyclerView.
                toggleSel(confirmOrderAdapter.dataBeanList, index);
            }
        });

        /**
         *  初始化BottomSheetBehavior
         */
        mBottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet1);
        // The sheet stays hidden until a marker is clicked.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //隐藏时取消地图标记的选中状态
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Clearing every marker's flag and sending the markers again removes the
                    // highlight on the map page.
                    curMapPos = -1;
                    for (int i = 0; i < meachantBeans.size(); i++) {
                        meachantBeans.get(i).setClicked(0);
                    }
                    setMarks(meachantBeans);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        initWebView();
        initMapRecyclerView();

        // Select-all toggles over the rows of the current mode. In export mode every row must
        // share one address; otherwise, for status "1", every row must already have a rider.
        ll_all.setOnClickListener(v -> {
            // In map mode this covers only the orders of the open marker, because the map adapter
            // holds just those rows.
            List<OrderHomeListResult.ListBean> rows = model == 1 ? stroeOrderMapAdapter.dataBeanList : confirmOrderAdapter.dataBeanList;
            if (rows == null || rows.size() == 0) {
                return;
            }
            // Example in export mode: rows at addresses A, A, B fail at the third row, show the
            // toast, and leave the selection untouched.
            if (BaseApplication.multiActionOrderType == 1) {
                String store_name = rows.get(0).getAddress_name();
                for (OrderHomeListResult.ListBean bean : rows) {
                    if (!bean.getAddress_name().equals(store_name)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                }
            } else if (status.equals("1")) {
                for (OrderHomeListResult.ListBean bean : rows) {
                    if (TextUtils.isEmpty(bean.getRider_name())) {
                        showMessage("请先选择配送员！");
                        return;
                    }
                }
            }
            // Example: three rows and allSel false leave allSel true with all three in
            // selListDate; the next tap empties it and turns every flag off.
            selListDate.clear();
            allSel = !allSel;
            if (allSel) {
                selListDate.addAll(rows);
            }
            for (OrderHomeListResult.ListBean bean : rows) {
                bean.setSel(allSel);
            }
            notifyAdapters();
        });

        // Runs the batch action for the current selection and mode.
        tv_confirm.setOnClickListener(v -> onConfirmSelected());
    }

    /**
     * Adds the row at index to the selection or removes it, under the same rules as select-all.
     */
    private void toggleSel(List<OrderHomeListResult.ListBean> rows, int index) {
        // The checks below also run when the row is being unselected, but a row that fails them
        // could not have been selected.
        OrderHomeListResult.ListBean bean = rows.get(index);
        // While status is "1" in delivery mode, an order without a rider cannot be selected.
        if (BaseApplication.multiActionOrderType == 2 && status.equals("1") && TextUtils.isEmpty(bean.getRider_name())) {
            showMessage("请先选择配送员！");
            return;
        }
        // In export mode every selected order must have the address of the first one selected.
        if (selListDate.size() != 0 && BaseApplication.multiActionOrderType == 1
                && !bean.getAddress_name().equals(selListDate.get(0).getAddress_name())) {
            ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
            return;
        }
        if (bean.isSel()) {
            bean.setSel(false);
            selListDate.remove(bean);
        } else {
            bean.setSel(true);
            selListDate.add(bean);
        }
        // Example: 5 rows with 4 selected, tapping the fifth gives 5 == 5, so allSel turns true;
        // an empty selection always leaves it false.
        allSel = selListDate.size() != 0 && selListDate.size() == rows.size();
        notifyAdapters();
    }

    /**
     * Both adapters are refreshed because a selection change can affect rows in either; the count
     * label shows how many rows are selected.
     */
    private void notifyAdapters() {
        confirmOrderAdapter.notifyDataSetChanged();
        stroeOrderMapAdapter.notifyDataSetChanged();
        img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        tv_total_num.setText("" + selListDate.size());
    }

    /**
     * Runs the batch action for the selected orders: export in mode 1, otherwise start delivery
     * (status "1") or confirm arrival (status "2").
     */
    private void onConfirmSelected() {
        // The empty-selection message names the action of this status.
        if (selListDate.size() == 0) {
            if (status.equals("1")) {
                showMessage("请先选择要开始配送的订单");
            } else {
                showMessage("请先选择已送达的订单");
            }
            return;
        }
        // ids joins the selected order ids with "|", e.g. "12|15|20".
        ids = "";
        for (OrderHomeListResult.ListBean bean : selListDate) {
            if (TextUtils.isEmpty(ids)) {
                ids = "" + bean.getId();
            } else {
                ids = ids + "|" + bean.getId();
            }
        }
        if (BaseApplication.multiActionOrderType == 1) {
            // Exporting needs storage write permission on API 23 and above. When it has to be
            // requested, this tap only asks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);
            } else {
                showProgressDialog();
                // The template is fetched for the merchant of the first selected order;
                // getModleResult then uses ids and that order's address.
                orderListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id() + "");
            }
        } else if (status.equals("1")) {
            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
            dialog.setTitle("开始配送订单：" + selListDate.size());
            dialog.setContent("订单将全部开始配送，进入待送达状态");
            dialog.setButton("开始配送", "取消");
            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    dialog.hide();
                    // Makes the warehouse dialog's OK button send getPatchDelivery with ids.
                    stashAction = 2;
                    selStash();
                }

                @Override
                public void OnCancelItemClick() {
                    dialog.hide();
                }
            });
        } else {
            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
            dialog.setTitle("确认送达订单：" + selListDate.size());
            dialog.setContent("订单将全部确认送达，进入已完成状态");
            dialog.setButton("确认送达", "取消");
            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    dialog.hide();
                    showProgressDialog();
                    // The batch result comes back in getPatchComplete, which reloads page 1.
                    orderListPresenter.getPatchComplete(ids);
                }

                @Override
                public void OnCancelItemClick() {
                    dialog.hide();
                }
            });
        }
    }

    /**
     * Asks for the warehouse the goods leave from, loading the warehouses first when none are
     * loaded yet; the chosen one then runs stashAction.
     */
    private void selStash() {
        // With no warehouses loaded this pass only requests them; getStashList calls selStash
        // again, and the dialog opens on that second pass.
        if (stashList == null || stashList.size() == 0) {
            showProgressDialog();
            // The picker opens in getStashList.
            orderListPresenter.getStashList(1, 100, null, 0);
            return;
        }
        // Reset so a warehouse picked earlier is not reused.
        stash_id = 0;
        SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(getContext());
        selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                // OK without a chosen warehouse keeps the dialog open.
                if (stash_id == 0) {
                    showMessage("请选择出货仓库！");
                    return;
                }
                selStashTipsDialog.hide();
                showProgressDialog();
                if (stashAction == 1) {
                    orderListPresenter.completeSendResult(orderId, 1, stash_id);
                } else {
                    orderListPresenter.getPatchDelivery(ids, stash_id);
                }
            }

            @Override
            public void OnCancelItemClick() {
                selStashTipsDialog.hide();
            }

            @Override
            public void onSelStash() {
                // The list dialog shows stashList; a pick stores its id and shows its name in the
                // tip dialog.
                SelStashDialog selStashDialog = new SelStashDialog(getContext(), stashList);
                selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(int id, String name) {
                        stash_id = id;
                        selStashDialog.hide();
                        selStashTipsDialog.setContent(name);
                    }
                });
            }
        });
    }

    @Override
    public void getStashList(StashListResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            stashList = result.getData().getList();
            // An empty list shows a message instead of calling selStash, which would request the
            // list again.
            if (stashList != null && stashList.size() > 0) {
                selStash();
            } else {
                showMessage("暂无仓库");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * The rider list is fetched once, as the first page of up to 100, and reused afterwards.
     */
    private void showRiders() {
        // A list loaded once is reused even if it came back empty.
        if (listBeans != null) {
            showPopu();
        } else {
            showProgressDialog();
            orderListPresenter.getPsUserList(1, 100);
        }
    }

    @Override
    public void getPsUserList(HomeEmpResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // The popup opens right after the list arrives, for the row already held in clikPos.
            listBeans = result.getData().getList();
            showPopu();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * The picked rider's id is sent together with the id of the order at clikPos.
     */
    private void showPopu() {
        IndustryPopupWindow popupWindow = new IndustryPopupWindow(getActivity(), 0, listBeans);
        popupWindow.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0, 0);
        popupWindow.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int pos, String name) {
                MyLog.i("点击了：" + name);
                // The order id comes from the list adapter's row at clikPos, set by onConfirm or
                // onSel before the popup opened.
                showProgressDialog();
                // 改派
                orderListPresenter.getSingeChange(confirmOrderAdapter.dataBeanList.get(clikPos).getId() + "", listBeans.get(pos).getId());
            }
        });
    }

    @Override
    public void getSingeChangeResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功");
            // autoRefresh goes through the refresh listener, so page 1 is loaded and the selection
            // cleared.
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
        // Reset whether the call worked or not.
        clikPos = -1;
    }

    /**
     * 上传多张图片
     */
    private void uploadImg() {
        showProgressDialog();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("", "");
        // After a successful upload the progress dialog stays up through the commit and is hidden
        // in sendAllResult. Each failure branch hides it here.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", map, "", upDialog.files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int stateCode, String resultStr) {
                RDZLog.i("上传图片返回数据：" + resultStr);
                if (stateCode == 200) {
                    FileUploadResult result = new Gson().fromJson(resultStr, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (result.getCode() == 1) {
                        // The uploaded pictures' URLs go on to the commit for the row at clikPos.
                        commitWithPictures(result.getData());
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(getContext(), result.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(getContext(), "网络错误,上传图片失败！").show();
                }
            }
        });
    }

    /**
     * 上传图片后提交数据
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> pictureBeen) {
        // Example: uploaded URLs a, b and c become "a|b|c".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pictureBeen.size(); i++) {
            if (i != 0)
                sb.append("|");
            sb.append(pictureBeen.get(i).getAll_path_url());
        }
        // The reply arrives in sendAllResult, which hides the progress dialog left up by
        // uploadImg.
        orderListPresenter.sendAllResult(confirmOrderAdapter.dataBeanList.get(clikPos).getId() + "", sb.toString());
    }

    @Override
    public void sendAllResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // The upload dialog closes only on success, so after a failure the same photos can be
            // sent again.
            if (upDialog != null) {
                upDialog.hide();
            }
            showMessage("操作成功");
            // cancelEvent here reacts only to types 6, 66 and 67, so type 3 matters only to other
            // subscribers.
            EventBus.getDefault().post(new HomeStoreActionEvent(3));
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    protected void chooseImages() {
        if (upDialog != null) {
            // Set before opening so onActivityResult accepts the images that come back.
            isSelImg = true;
            TakePhotoUtil.openGallery(getContext(), 3, 2, false, upDialog.mAdapter.getData());
        }
    }

    @Override
    protected void openCamera() {
        if (upDialog != null) {
            isSelImg = true;
            TakePhotoUtil.openCamera(getContext(), 3, false, upDialog.mAdapter.getData());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for REQUEST_ADD with a dialog open and a picker started by this
        // fragment.
        if (requestCode == TakePhotoUtil.REQUEST_ADD && isSelImg && data != null) {
            if (upDialog != null) {
                // Each picker result replaces the dialog's lists; files, built from the
                // compressed paths, is what uploadImg sends.
                List<LocalMedia> selectListPre = PictureSelector.obtainMultipleResult(data);
                upDialog.selectImagePaths = new ArrayList<>();
                upDialog.files = new ArrayList<File>();
                upDialog.selectImages = new ArrayList<>();
                for (LocalMedia localMedia : selectListPre) {
                    upDialog.selectImagePaths.add(localMedia.getCompressPath());
                    upDialog.selectImages.add(localMedia);
                    upDialog.files.add(new File(localMedia.getCompressPath()));
                }
                // The dialog's grid shows the new picks in place of the earlier ones.
                upDialog.mAdapter.setList(selectListPre);
                upDialog.mAdapter.notifyDataSetChanged();
            }
            // Cleared once handled, so a later REQUEST_ADD result not started here is ignored.
            isSelImg = false;
        }
    }

    @Override
    public void getPatchComplete(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // The host is told first; refreshServiceData then reloads page 1, which also clears
            // the selection.
            if (onOrderCallBack != null) onOrderCallBack.onPatchCompleteOk();
            refreshServiceData();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getPatchDelivery(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // Same path as batch complete: host first, then a reload of page 1.
            if (onOrderCallBack != null) onOrderCallBack.onPatchDeliveryOk();
            refreshServiceData();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getModleResult(TempResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                // Export mode keeps every selected order at one address, so one name covers them
                // all.
                showDialog(selListDate.get(0).getAddress_name() + "发货单", ids, result.getData());
            } else {
                showMessage("未设置发布单模板");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * On success the row is removed locally; a full refresh runs only when that leaves the list
     * empty. HomeStoreActionEvent(67) reloads the "正在配送" page.
     */
    @Override
    public void getSendActionResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // The bounds check skips the removal when clikPos is -1 or a refresh has shortened the
            // list since the row was tapped.
            if (clikPos != -1 && confirmOrderAdapter.dataBeanList != null && confirmOrderAdapter.dataBeanList.size() > clikPos) {
                confirmOrderAdapter.remvePos(clikPos);
            }
            if (confirmOrderAdapter.dataBeanList == null || confirmOrderAdapter.dataBeanList.size() == 0) {
                // Only an emptied list triggers a reload; other rows stay as they are.
                srl.autoRefresh();
            }
            clikPos = -1;
            EventBus.getDefault().post(new HomeStoreActionEvent(67));
            showMessage("操作成功");
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getConfirmOrderResult(BaseResult result) {
        // Success shows nothing; only a failure reports its message.
        if (result.getCode() != 1) {
            showMessage(result.getMsg());
        }
    }

    /**
     * A full page allows load-more and a shorter one ends it. The four counts go to the host:
     * the two tab counts first, then the other count and the total.
     */
    @Override
    public void getHomeOrderList(OrderHomeListResult dataResult) {
        srl.finishRefresh();
        if (dataResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (onOrderCallBack != null) {
                int total = 0;
                // num3 arrives as text: "12" gives 12, and a non-numeric value such as "n/a" gives
                // 0.
                try {
                    total = Integer.parseInt(dataResult.getData().getNum3());
                } catch (NumberFormatException e) {
                    total = 0;
                }
                onOrderCallBack.onShowNum(dataResult.getData().getNum0(), dataResult.getData().getNum1(), dataResult.getData().getNum2(), total);
            }
            // With count 20, a page of 20 rows keeps load-more on and a page of 7 ends it.
            if (dataResult.getData().getList() != null && dataResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // The first page replaces the list and clears the selection; later pages append.
            if (page == 1) {
                confirmOrderAdapter.updateListView(dataResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                confirmOrderAdapter.updateListView(dataResult.getData().getList(), true);
                // allSel stays true only if the selection still covers every row after the append;
                // 20 selected rows with 20 more appended gives 20 != 40, so false.
                allSel = allSel && selListDate.size() == confirmOrderAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
        } else {
            if (page == 1) {
                srl.finishRefresh();
                showMessage(dataResult.getMsg());
            } else {
                // Going back a page makes the next load-more ask for the same page again.
                page--;
                srl.finishLoadMore();
            }
        }
    }

    /**
     * Resets the selection, the row flags, the check icon and the count.
     */
    private void clearSleAll() {
        selListDate.clear();
        allSel = false;
        if (confirmOrderAdapter != null && confirmOrderAdapter.dataBeanList != null) {
            // Rows of both adapters are cleared, since a selection may have been made in either
            // mode.
            for (OrderHomeListResult.ListBean bean : confirmOrderAdapter.dataBeanList) {
                bean.setSel(false);
            }
        }
        if (stroeOrderMapAdapter != null && stroeOrderMapAdapter.dataBeanList != null) {
            for (OrderHomeListResult.ListBean bean : stroeOrderMapAdapter.dataBeanList) {
                bean.setSel(false);
            }
        }
        // notifyAdapters uses both adapters, so it runs only once both exist.
        if (confirmOrderAdapter != null && stroeOrderMapAdapter != null) {
            notifyAdapters();
        }
    }

    /**
     * Turns multi-select on or off. It clears the selection, keeps pull-to-refresh off while
     * selecting, shows the bottom bar and labels the button by mode and status.
     */
    public void setSel(boolean sel) {
        // A call before initView has no adapters to change and is ignored.
        if (confirmOrderAdapter == null) {
            return;
        }
        clearSleAll();
        confirmOrderAdapter.setSel(sel);
        stroeOrderMapAdapter.setSel(sel);
        // Refresh is off while selecting because a page-1 result would clear the selection.
        srl.setEnableRefresh(!sel);
        llBtmSel.setVisibility(sel ? View.VISIBLE : View.GONE);
        viewTemp1.setVisibility(sel ? View.VISIBLE : View.GONE);
        if (BaseApplication.multiActionOrderType == 1) {
            tv_confirm.setText("确认导出发货单");
        } else if (status.equals("1")) {
            tv_confirm.setText("确认配送");
        } else {
            tv_confirm.setText("确认送达");
        }
    }

    /**
     * 1 shows the map and any other value the list; each switch fetches the data of that mode.
     * Returns early while the views are not yet bound.
     */
    public void toggleModel(int model) {
        this.model = model;
        // The mode is stored first, so lazyLoad and later getListData calls use it even when this
        // call returns early.
        if (rl_map == null) {
            return;
        }
        rl_map.setVisibility(model == 1 ? View.VISIBLE : View.GONE);
        page = 1;
        getListData();
    }

    /**
     * Requests the current page of the list, or the map data in map mode.
     */
    private void getListData() {
        if (orderListPresenter == null) {
            return;
        }
        if (model == 1) {
            // Both requests take the same filters; the map reply goes to getMapDatasResult and the
            // list reply to getHomeOrderList.
            orderListPresenter.getMapDatas(page, count, ORDER_TYPE, status, area, key, null);
        } else {
            orderListPresenter.getHomeOrderPeiSongList(page, count, ORDER_TYPE, status, area, key, null);
        }
    }

    public void refreshServiceData() {
        // The area is read again so a changed stored area applies to this reload.
        area = SPUtils.getString(getActivity(), "id_area", "");
        page = 1;
        getListData();
    }

    public void refreshServiceDataByKey(String key) {
        // Kept for later pages and refreshes until replaced.
        this.key = key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        // Loads with whatever model and page are current.
        getListData();
    }

    private void initWebView() {
        WebSettings webSettings = mapWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        // JavaScript must be on for showMarks calls into the page and clickMark calls back out of
        // it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mapWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Markers that arrived before the page could take them are sent again.
                setMarks(meachantBeans);
            }
        });
        // The page reaches this object through the global name "android", as
        // android.clickMark(index).
        mapWebView.addJavascriptInterface(new JsInteration(), "android");
        // The map page ships in the app's assets.
        mapWebView.loadUrl("file:///android_asset/orderMap1.html");
    }

    public void initMapRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTask.setLayoutManager(manager);
        // The map adapter starts empty; onMarkClicked fills it with one merchant's orders.
        stroeOrderMapAdapter = new StroeOrderMapAdapter2(getActivity());
        rcvTask.setAdapter(stroeOrderMapAdapter);
        stroeOrderMapAdapter.setWaiteConfirmOrderCallBack(new StroeOrderMapAdapter2.WaiteConfirmOrderCallBack() {
            @Override
            public void onSel(int id, int pos) {
                // Map rows pass the same selection rules and join the same selListDate as list
                // rows.
                toggleSel(stroeOrderMapAdapter.dataBeanList, pos);
            }

            @Override
            public void onDetail(int id, int pos) {

            }
        });
    }

    /**
     * Hiding the sheet first lets its callback reset curMapPos, so no old marker index points
     * into the new list.
     */
    @Override
    public void getMapDatasResult(OrderHomeListMapResult mapResult) {
        // finishRefresh runs here too because pull-to-refresh calls getListData in map mode as
        // well.
        srl.finishRefresh();
        if (mapResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (mBottomSheetBehavior != null) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            // The new markers replace the old ones, after the sheet was hidden against the old
            // list.
            meachantBeans = mapResult.getData().getList();
            if (meachantBeans == null) {
                meachantBeans = new ArrayList<>();
            }
            setMarks(meachantBeans);
        } else {
            showMessage(mapResult.getMsg());
        }
    }

    /**
     * Sends the markers and the stored location as the map centre to the page's showMarks.
     */
    private void setMarks(List<OrderHomeListMapResult.MeachantBean> marks) {
        OrderLngLatModel orderLngLatModel = new OrderLngLatModel();
        // The stored location, kept as strings, is used as the centre; the defaults apply when
        // nothing is stored.
        orderLngLatModel.setCenterLng((String) SPUtils.get("longitude", "115.849364"));
        orderLngLatModel.setCenterLat((String) SPUtils.get("latitude", "28.689040"));
        orderLngLatModel.setPoints(marks);
        orderLngLatModel.setType(2);
        Gson gson = new Gson();
        String json = gson.toJson(orderLngLatModel, OrderLngLatModel.class);
        // The JSON text is serialized once more into a quoted JavaScript string literal.
        String script = "showMarks(" + gson.toJson(json) + ")";
        // Example: a JSON text {"a":1} is sent as showMarks("{\"a\":1}"), so the page receives one
        // string to parse.
        mapWebView.evaluateJavascript(script, null);
    }

    public class JsInteration {
        @JavascriptInterface
        public void clickMark(final int mark_pos) {
            // Runs on a WebView thread; the work is posted to the main thread.
            rl_map.post(new Runnable() {
                @Override
                public void run() {
                    onMarkClicked(mark_pos);
                }
            });
        }
    }

    /**
     * Opens the sheet with the orders of the merchant at mark_pos and highlights its marker.
     */
    private void onMarkClicked(int mark_pos) {
        // The index comes from the page and is checked against the current markers, which may have
        // changed since they were drawn.
        if (mark_pos < 0 || mark_pos >= meachantBeans.size()) {
            return;
        }
        curMapPos = mark_pos;
        OrderHomeListMapResult.MeachantBean meachantBean = meachantBeans.get(mark_pos);
        for (int i = 0; i < meachantBeans.size(); i++) {
            meachantBeans.get(i).setClicked(0);
        }
        meachantBean.setClicked(1);
        setMarks(meachantBeans);
        // The title reads delivery code, then address, then the merchant name in full-width
        // brackets; the code part is left out when empty.
        String name = meachantBean.getAddress_name() + "（" + meachantBean.getMerchant_name() + "）";
        if (!TextUtils.isEmpty(meachantBean.getDelivery_code())) {
            name = meachantBean.getDelivery_code() + name;
        }
        tv_name_map.setText(name);
        tv_order_num_map.setText("共" + meachantBean.getOrder_count() + "笔订单");
        tv_amount_map.setText("￥" + meachantBean.getTotal_amount());
        List<OrderHomeListResult.ListBean> rows = meachantBean.getOrder();
        // The sheet opens only when the merchant has orders to list.
        if (null != rows && rows.size() > 0) {
            stroeOrderMapAdapter.updateListView(rows, 2);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Event 6 refreshes only the status "1" list, event 67 (posted when delivery starts) only the
     * status "2" list, and event 66 both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        // Events arriving after the activity is gone or before the views are bound are ignored.
        if (getActivity() == null || event == null || srl == null) return;
        if ((event.getType() == 6) && "1".equals(status))
            srl.autoRefresh();
        if ((event.getType() == 67) && "2".equals(status))
            srl.autoRefresh();
        if ((event.getType() == 66))
            srl.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host that shows the counts and reacts to batch results.
     */
    public interface OnOrderCallBack {
        /**
         * 数量回调: the "未开始" and "正在配送" counts, then the other count and the total.
         */
        void onShowNum(int num0, int num1, int num2, int total);

        /**
         * Called after a batch start succeeds, before the list reloads.
         */
        void onPatchDeliveryOk();

        /**
         * Called after a batch delivery confirmation succeeds, before the list reloads.
         */
        void onPatchCompleteOk();
    }
}
