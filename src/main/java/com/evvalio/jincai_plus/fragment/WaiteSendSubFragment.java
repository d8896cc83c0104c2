/*
 * Shows one status tab of delivery orders as a paged, pull-to-refresh list and lets the user act
 * on each order: hand it to another courier, start delivery (after picking a warehouse when the
 * order needs one), or confirm delivery with uploaded photos. The "type" argument sets the status,
 * and every list request goes through HomeListPresenter with the shared key, area, role and time
 * filters; the presenter answers through the HomeListView callbacks, which update the adapter and
 * the refresh layout. A selection mode turned on by setSel gathers orders in selListDate: with
 * selType 1 the confirm button exports a shipping spreadsheet from a server template, and
 * otherwise it uploads chosen pictures and then submits the "|"-joined order ids. HomeActionEvent
 * messages on EventBus make tabs refresh one another, and this fragment posts them itself when an
 * action succeeds.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageSmellAdapter;
import com.evvalio.jincai_plus.adapter.WaiteSendSubAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.LockTipsDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.ShowModelDialog;
import com.evvalio.jincai_plus.dialog.ShowUpImgOrderDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempModel;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.HomeListPresenter;
import com.evvalio.jincai_plus.pview.HomeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.SignUtil;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaiteSendSubFragment extends BaseChooseImgFragment implements HomeListView {
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    @BindView(R.id.llTotalNum)
    LinearLayout llTotalNum;


    /**
     * Injected in onCreate from the activity component; onActivityCreated attaches this fragment
     * as the HomeListView that receives the presenter's result callbacks.
     */
    @Inject
    HomeListPresenter homeListPresenter;

    /**
     * Page numbers start at 1. Refresh and reload reset the page to 1, and load-more increments it
     * before requesting and steps it back when that request is not successful, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent with every list request; a response holding at least this many rows keeps
     * load-more enabled.
     */
    private static final int count = 20;
    /**
     * Parsed from the "type" argument and sent as the status filter. Value 1 also loads the
     * courier list for reassigning, event 6 refreshes only when it is 1, event 8 only when it is
     * 2, and with value 2 select-all is refused outside export mode while any order lacks goods.
     */
    private int status = 0;
    private WaiteSendSubAdapter sendSubAdapter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Order waiting to start delivery while the warehouse list loads; getStashList reads it
     * because that callback runs after the click handler has returned.
     */
    private int orderId;

    /**
     * Adapter index of the row being acted on. changeSendResult renames this row and
     * backeGoodResult removes it; -1 means no row, and it is reset to -1 after each successful
     * backeGoodResult.
     */
    private int clikPos = -1;

    /**
     * Couriers offered by the reassign popup, taken from the "empList" argument when status is 1
     * or set through setListBeans.
     */
    private List<HomeEmpResult.ListBean> listBeans;

    /**
     * Search keyword sent with every list request; refreshServiceDataByKey replaces it.
     */
    private String key = "";
    /**
     * Action code passed to completeSendResult; backeGoodResult reads it to choose the message and
     * the event posted (1 posts event 2, 2 posts event 3).
     */
    private int clickType = -1;//1:点击开始配送

    /**
     * Courier picked in the reassign popup; empName is written into the row once the server
     * accepts the change.
     */
    private int empId = -1;
    private String empName = "";
    /**
     * Date filter sent with every list request; it stays null until refreshServiceDataByKey sets
     * it.
     */
    private String time;

    @BindView(R.id.tv_cname)
    TextView tv_cname;

    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.img_check)
    ImageView img_check;

    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    /**
     * Orders currently selected, in the order they were ticked. The first entry sets the merchant
     * and date rules for export and names the exported file; single-order confirmation also
     * replaces the contents with that one order.
     */
    private List<HomeSendListResult.ListBean> selListDate = new ArrayList<>();

    /**
     * True when every loaded row is selected; it drives the header check icon and decides whether
     * a select-all tap selects or clears.
     */
    private boolean allSel = false;

    /**
     * Warehouses cached after the first successful fetch, so later start-delivery taps open the
     * chooser without asking the server again.
     */
    private List<StashListResult.ListBean> stashList = new ArrayList<>();
    /**
     * Warehouse picked for start delivery; 0 means none is picked yet and the OK button refuses to
     * continue.
     */
    private int stash_id;

    /**
     * Photo dialog for confirming delivery. onActivityResult fills its image lists, uploadImg
     * reads its files, and chooseImages/openCamera do nothing while it is null.
     */
    private ShowUpImgOrderDialog upDialog;
    private String role;

    /**
     * Layout inflated by the base fragment; it must contain every view bound above.
     */
    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    private String area;

    /**
     * Host callback: onShowNum receives the seven counters from each successful list response, and
     * onEmptyClick fires when a reassign is tried with no couriers.
     */
    public interface OnServiveCallBack {
        void onShowNum(int onum1, int onum2, int onum3, int onum4, int onum5, int onum6, int onum7);

        void onEmptyClick();
    }

    private OnServiveCallBack onServiveCallBack;

    /**
     * Optional; every call site checks for null, so leaving it unset only silences the counters
     * and the empty-courier signal.
     */
    public void setOnServiveCallBack(OnServiveCallBack onServiveCallBack) {
        this.onServiveCallBack = onServiveCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component has to exist before inject runs, otherwise homeListPresenter stays null
        // for the lifecycle callbacks that use it.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so the check comes first;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts in the loading state; attaching the view lets the presenter deliver results to
        // this fragment.
        setPageState(PageState.LOADING);
        homeListPresenter.attachView(this);
    }

    /**
     * Counts the distinct distr_date values among the selected orders plus the candidate date, and
     * reports true only when more than 31 dates result. With 30 or fewer orders the check is
     * skipped, because those orders plus one candidate give at most 31 dates. Example: 31 orders
     * on 31 different days plus a candidate on a 32nd day make 32 dates, so the result is true. An
     * empty candidate is not counted, which is how select-all checks only the loaded list.
     */
    public boolean dayCountOver(List<HomeSendListResult.ListBean> selListDate, String time) {
        if (selListDate != null && selListDate.size() > 30) {
            //统计不同配送日期的数量
            Set<String> set = new HashSet<>();
            for (int i = 0; i < selListDate.size(); i++) {
                set.add(selListDate.get(i).getDistr_date());
            }
            if (!TextUtils.isEmpty(time)) {
                set.add(time);
            }
            if (set.size() > 31) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void initView() {
        // Role comes from preferences under "rule" and defaults to "2"; it is sent with every list
        // request.
        role = SPUtils.getString(getActivity(), "rule", "2");
        // The "type" argument must hold an integer string; the empty default would make
        // Integer.valueOf throw.
        status = Integer.valueOf(getArguments().getString("type", ""));
        area = SPUtils.getString(getActivity(), "id_area", "");
        if (status == 1) {
            // For the courier tab the caller must supply "empList", because its size is read right
            // away.
            listBeans = (List<HomeEmpResult.ListBean>) getArguments().getSerializable("empList");
            MyLog.i("配送员数量：" + listBeans.size());
        }

        // Pull-to-refresh always asks for page 1; getHomeList then replaces the rows and clears
        // the selection.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            homeListPresenter.getHomeList("1", key, area, status + "", 0, page, count, role, time);
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            homeListPresenter.getHomeList("1", key, area, status + "", 0, page, count, role, time);
        });

        // Retry from the error page behaves like a refresh and starts again at page 1.
        setReloadInterface(() -> {
            page = 1;
            homeListPresenter.getHomeList("1", key, area, status + "", 0, page, count, role, time);
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);

        // The adapter gets the status and couriers so it can render rows for this tab; the row
        // list it exposes as dataBeanList is what every handler below indexes into.
        sendSubAdapter = new WaiteSendSubAdapter(getActivity(), status, listBeans);
        recyclerView_employee.setAdapter(sendSubAdapter);

        sendSubAdapter.setOnItemAtionClick(new WaiteSendSubAdapter.OnItemAtionClick() {
            @Override
            public void onChangeClick(int id, int index) {
                //更改配送人员
                if (listBeans != null && listBeans.size() > 0) {
                    IndustryPopupWindow popupWindow = new IndustryPopupWindow(getActivity(), 0, listBeans);
                    popupWindow.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0, 0);
                    popupWindow.setClicListener(new IndustryPopupWindow.OnClicListener() {
                        @Override
                        public void onItemClick(int pos, String name) {
                            empId = listBeans.get(pos).getId();
                            empName = name;
                            MyLog.i("点击了id：" + listBeans.get(pos).getId());
                            MyLog.i("点击了：" + name);
                            clikPos = index;
                            showProgressDialog();
                            homeListPresenter.changeSendResult(id, empId);
                        }
                    });
                } else {
                    // With no couriers the user is told so, and the host may react through
                    // onEmptyClick.
                    showMessage("暂无配送人员");
                    if (onServiveCallBack != null) {
                        onServiveCallBack.onEmptyClick();
                    }
                }
            }

            @Override
            public void onPeiSongClick(int id, int pos) {
                orderId = id;
                clickType = 1;
                clikPos = pos;
                is_stash = sendSubAdapter.dataBeanList.get(pos).getIs_stash();
                if (is_stash == 1) {
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getContext());
                    dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                    dialog.setContent("");
                    dialog.setButton("开始配送", "稍后确认");
                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                            showProgressDialog();
                            homeListPresenter.completeSendResult(id, clickType, 0);
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                        }
                    });
                } else {
                    if (stashList == null || stashList.size() == 0) {
                        showProgressDialog();
                        // Fetches up to 100 warehouses; the chooser opens from the getStashList
                        // callback, which is why orderId and clickType were saved first.
                        homeListPresenter.getStashList(1, 100, null, 0);
                    } else {
                        // Cleared so a warehouse picked for an earlier order is not reused for
                        // this one.
                        stash_id = 0;
                        SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(getContext());
                        selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                // The server call goes out only after a warehouse is picked;
                                // otherwise the user is asked to choose one.
                                if (stash_id != 0) {
                                    selStashTipsDialog.hide();
                                    showProgressDialog();
                                    homeListPresenter.completeSendResult(id, clickType, stash_id);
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
                                // Picking a warehouse stores its id for the OK button and shows
                                // its name in the tips dialog.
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
                }

            }

            @Override
            public void onConfirmPeiSongClick(int id, int pos) {
                String name_rec = "";
                if (sendSubAdapter.dataBeanList.get(pos) != null) {
                    if (sendSubAdapter.dataBeanList.get(pos).getDetail() != null && sendSubAdapter.dataBeanList.get(pos).getDetail().size() > 0) {
                        for (int j = 0; j < sendSubAdapter.dataBeanList.get(pos).getDetail().size(); j++) {
                            if (sendSubAdapter.dataBeanList.get(pos).getDetail().get(j).getStatus() != 4 && sendSubAdapter.dataBeanList.get(pos).getDetail().get(j).getLack_num() > 0) {
                                if (TextUtils.isEmpty(name_rec)) {
                                    name_rec = sendSubAdapter.dataBeanList.get(pos).getDetail().get(j).getGood_name();
                                } else {
                                    name_rec = name_rec + "、" + sendSubAdapter.dataBeanList.get(pos).getDetail().get(j).getGood_name();
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(name_rec)) {
                    LockTipsDialog lockTipsDialog = new LockTipsDialog(getContext());
                    lockTipsDialog.setContent(name_rec);
                } else {
                    // uploadImg submits whatever ids holds, so it is set to this order before the
                    // dialog opens; any earlier multi-selection in selListDate is replaced by this
                    // one order.
                    ids = sendSubAdapter.dataBeanList.get(pos).getId() + "";

                    selListDate.clear();
                    selListDate.add(sendSubAdapter.dataBeanList.get(pos));
                    upDialog = new ShowUpImgOrderDialog(getActivity(), selListDate);
                    upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                        @Override
                        public void onAddClick(GridImageSmellAdapter mAdapter) {
                            showImagePopwindow();
                        }

                        @Override
                        public void onSendClick() {
                            uploadImg();
                        }
                    });
                }
            }

            @Override
            public void onDetailClick(int id, int pos) {
                clikPos = pos;
            }

            @Override
            public void onSelExport(int id, int pos) {
                if (selListDate.size() != 0 && selType == 1) {
                    String merchant_name = selListDate.get(0).getMerchant_name();
                    if (!sendSubAdapter.dataBeanList.get(pos).getMerchant_name().equals(merchant_name)) {
                        ToastUtil.getInstance(getActivity(), "只能选同一个客户下的订单").show();
                        return;
                    }

                    String timeInfo = selListDate.get(0).getDistr_date();
                    if (dayCountOver(selListDate, sendSubAdapter.dataBeanList.get(pos).getDistr_date())) {
                        ToastUtil.getInstance(getActivity(), "导出发货单最多可选31天，已超出").show();
                        return;
                    }
                }

                // Outside export mode, an order with any lacking goods cannot be selected. Status
                // 4 is not excluded here, unlike in single confirmation.
                if (selType != 1) {
                    String name_rec = "";
                    if (sendSubAdapter.dataBeanList.get(pos) != null) {
                        if (sendSubAdapter.dataBeanList.get(pos).getDetail() != null && sendSubAdapter.dataBeanList.get(pos).getDetail().size() > 0) {
                            for (int j = 0; j < sendSubAdapter.dataBeanList.get(pos).getDetail().size(); j++) {
                                if (sendSubAdapter.dataBeanList.get(pos).getDetail().get(j).getLack_num() > 0) {
                                    if (TextUtils.isEmpty(name_rec)) {
                                        name_rec = sendSubAdapter.dataBeanList.get(pos).getDetail().get(j).getGood_name();
                                    } else {
                                        name_rec = name_rec + "、" + sendSubAdapter.dataBeanList.get(pos).getDetail().get(j).getGood_name();
                                    }
                                }
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(name_rec)) {
                        showMessage("该订单存在缺货商品");
                        return;
                    }
                }


                // Toggling keeps the row's sel flag and selListDate in step; the adapter is then
                // redrawn to show the new state.
                if (sendSubAdapter.dataBeanList.get(pos).isSel()) {
                    sendSubAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(sendSubAdapter.dataBeanList.get(pos));
                } else {
                    sendSubAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(sendSubAdapter.dataBeanList.get(pos));
                }

                sendSubAdapter.notifyDataSetChanged();

                // Select-all is true only when the selection count equals the loaded row count,
                // e.g. 20 of 20 rows. An empty list never counts as all selected.
                if (selListDate.size() != 0 && selListDate.size() == sendSubAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }

                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);

                tv_total_num.setText(selListDate.size() + "");
                MyLog.i("是否全选了：" + allSel);
            }
        });


        // Select-all tap. An empty list does nothing. Export mode requires every loaded order to
        // share one merchant and at most 31 distinct dates; in the status 2 tab outside export
        // mode, any order lacking goods blocks the whole action.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendSubAdapter.dataBeanList == null || sendSubAdapter.dataBeanList.size() == 0) {
                    return;
                }

                if (selType == 1) {
                    String merchant_name = sendSubAdapter.dataBeanList.get(0).getMerchant_name();
                    boolean hasDifferent = false;
                    for (HomeSendListResult.ListBean bean : sendSubAdapter.dataBeanList) {
                        if (!bean.getMerchant_name().equals(merchant_name)) {
                            hasDifferent = true;
                        }
                    }
                    if (hasDifferent) {
                        ToastUtil.getInstance(getActivity(), "只能选同一个客户下的订单").show();
                        return;
                    }

                    if (dayCountOver(sendSubAdapter.dataBeanList, "")) {
                        ToastUtil.getInstance(getActivity(), "导出发货单最多可选31天，已超出").show();
                        return;
                    }
                } else {
                    if (status == 2) {
                        boolean isNeedLock = false;
                        for (HomeSendListResult.ListBean bean : sendSubAdapter.dataBeanList) {
                            if (bean != null) {
                                if (bean.getDetail() != null && bean.getDetail().size() > 0) {
                                    for (int j = 0; j < bean.getDetail().size(); j++) {
                                        if (bean.getDetail().get(j).getLack_num() > 0) {
                                            isNeedLock = true;
                                        }
                                    }
                                }
                            }
                        }

                        if (isNeedLock) {
                            showMessage("存在缺货的订单，请先处理！");
                            return;
                        }
                    }
                }


                // Cleared first so that selecting all does not add orders that were already ticked
                // a second time.
                selListDate.clear();

                if (allSel) {
                    allSel = false;
                } else {
                    allSel = true;
                    selListDate.addAll(sendSubAdapter.dataBeanList);
                }

                for (HomeSendListResult.ListBean bean : sendSubAdapter.dataBeanList) {
                    bean.setSel(allSel);
                }

                sendSubAdapter.notifyDataSetChanged();

                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);

                tv_total_num.setText(selListDate.size() + "");
            }
        });

        // Joins the selected ids with "|", so ids 5, 9 and 12 become "5|9|12". Export mode then
        // loads templates for the first order's merchant; other modes open the photo dialog for
        // submitting all selected orders.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selListDate.size() == 0) {
                    showMessage("请先选择订单");
                    return;
                }
                ids = "";
                for (HomeSendListResult.ListBean bean : selListDate) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = bean.getId() + "";
                    } else {
                        ids = ids + "|" + bean.getId();
                    }
                }


                if (selType == 1) {

                    // On API 23 and above, export needs WRITE_EXTERNAL_STORAGE. If it has not been
                    // granted, this tap only requests it with code 122 and does not start the
                    // export.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int permission = getActivity().checkSelfPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    122);
                        } else {
                            showProgressDialog();
                            // getModleResult goes on with the download using ids and the first
                            // selected order's names.
                            homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                        }
                    } else {
                        showProgressDialog();
                        homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                    }
                } else {
                    upDialog = new ShowUpImgOrderDialog(getActivity(), selListDate);
                    upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                        @Override
                        public void onAddClick(GridImageSmellAdapter mAdapter) {
                            showImagePopwindow();
                        }

                        @Override
                        public void onSendClick() {
                            uploadImg();
                        }
                    });
                }
            }
        });
    }

    /**
     * Selection purpose set by setSel: 1 exports shipping notes and 2 confirms delivery; the
     * confirm button treats every value other than 1 as confirm delivery.
     */
    private int selType;

    /**
     * Turns selection mode on or off for the given purpose. It always drops the previous
     * selection, shows the export labels by default and switches them to the delivery labels for
     * type 2; turning the mode off also clears images already picked in the photo dialog. Any
     * exception is swallowed, so the caller is not told when this fails.
     */
    public void setSel(boolean sel, int s_type) {
        try {

            // Nothing happens until initView has created the adapter.
            if (sendSubAdapter != null) {
                selType = s_type;
                clearSleAll();
                sendSubAdapter.setSel(sel);
                llBtmSel.setVisibility(sel ? View.VISIBLE : View.GONE);
                tv_cname.setText("全选");
                llTotalNum.setVisibility(View.VISIBLE);
                tv_confirm.setText("确认导出发货单");

                if (selType == 2) {
                    tv_cname.setText("全选订单");
                    llTotalNum.setVisibility(View.INVISIBLE);
                    tv_confirm.setText("确认送达");
                }

                if (!sel) {
                    clearDialogImg();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Deselects every loaded row and resets the counter and header icon; used when the mode
     * changes and when page 1 reloads.
     */
    private void clearSleAll() {
        if (sendSubAdapter != null && sendSubAdapter.dataBeanList != null) {
            selListDate.clear();
            allSel = false;

            for (HomeSendListResult.ListBean bean : sendSubAdapter.dataBeanList) {
                bean.setSel(allSel);
            }

            sendSubAdapter.notifyDataSetChanged();

            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);

            tv_total_num.setText(selListDate.size() + "");
        }
    }

    /**
     * Replaces the list the reassign popup reads; the adapter keeps what it was given when
     * initView ran.
     */
    public void setListBeans(List<HomeEmpResult.ListBean> listEmp) {
        listBeans = listEmp;
    }

    @Override
    public void getEmpListResult(HomeEmpResult listBeans, boolean isFootEmpty) {

    }

    @Override
    public void getHomeList(HomeSendListResult listResult) {
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            if (onServiveCallBack != null) {
                onServiveCallBack.onShowNum(listResult.getData().getNum0(), listResult.getData().getNum1(), listResult.getData().getNum2(), listResult.getData().getNum3(),
                        listResult.getData().getNum7(), listResult.getData().getNum6(), listResult.getData().getToday_num());
            }
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }

            // Page 1 replaces the rows and clears the selection. A later page appends rows and
            // recomputes allSel, so with 20 selected and 20 more loaded the count becomes 20 of 40
            // and the header icon turns off.
            if (page == 1) {
                srl.finishRefresh();
                sendSubAdapter.updateListView(listResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                sendSubAdapter.updateListView(listResult.getData().getList(), true);
                allSel = selListDate.size() != 0 && selListDate.size() == sendSubAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
        } else {
            // On failure only the spinner for the current gesture is stopped; for a later page the
            // counter is stepped back.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    @Override
    public void cancelOrderResult(BaseResult listBeans) {

    }

    @Override
    public void changeSendResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            showMessage("转交成功");
            sendSubAdapter.dataBeanList.get(clikPos).setName(empName);
            sendSubAdapter.notifyDataSetChanged();
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    /**
     * Read from the tapped row in onPeiSongClick; 1 means delivery can start without choosing a
     * warehouse.
     */
    private int is_stash;

    @Override
    public void backeGoodResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            if (clickType == 1) {
                showMessage("开始成功");
                EventBus.getDefault().post(new HomeActionEvent(2));
            }
            if (clickType == 2) {
                EventBus.getDefault().post(new HomeActionEvent(3));
                showMessage("确认成功");
            }
            //确认成功或者开始配送成功
            if (clikPos != -1) {
                sendSubAdapter.remvePos(clikPos);
                // When the last row is removed, a refresh fetches whatever remains on the server
                // instead of leaving an empty list.
                if (sendSubAdapter.dataBeanList.size() == 0) {
                    srl.autoRefresh();
                }
            }
            clikPos = -1;
        } else {
            showMessage(baseResult.getMsg());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeActionEvent actionEvent) {
        if (getActivity() == null || actionEvent == null) {
            return;
        }
        try {

            if (actionEvent.getType() == 4 && actionEvent.getPos() != -1 && !TextUtils.isEmpty(actionEvent.getName())) {
                sendSubAdapter.dataBeanList.get(actionEvent.getPos()).setName(actionEvent.getName());
                sendSubAdapter.notifyDataSetChanged();
            }

            if (actionEvent.getType() == 6 && status == 1) {
                srl.autoRefresh();
            }

            if (actionEvent.getType() == 5) {
                if (srl != null) {
                    srl.autoRefresh();
                }
            }

            if (actionEvent.getType() == 8 && status == 2) {
                srl.autoRefresh();
            }

            if (actionEvent.getType() == 2 || actionEvent.getType() == 3||actionEvent.getType() ==10) {
                srl.autoRefresh();
            }

            if (actionEvent.getType() == 10086) {
                srl.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the area from preferences again before refreshing; autoRefresh fires the refresh
     * listener, which requests page 1.
     */
    public void refreshServiceData() {
        if (getActivity() != null) {
            area = SPUtils.getString(getActivity(), "id_area", "");
            srl.autoRefresh();
        }
    }

    /**
     * Stores the new keyword and date so later pages and reloads use the same filters.
     */
    public void refreshServiceDataByKey(String key, String date) {
        this.key = key;
        time = date;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        homeListPresenter.getHomeList("1", key, area, status + "", 0, page, count, role, time);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getStashList(StashListResult listResult) {
        hideProgressDialog();
        if (listResult.getCode() == 1) {
            stashList = listResult.getData().getList();
            if (stashList != null && stashList.size() > 0) {
                stash_id = 0;
                SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(getContext());
                selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        if (stash_id != 0) {
                            selStashTipsDialog.hide();
                            showProgressDialog();
                            homeListPresenter.completeSendResult(orderId, clickType, stash_id);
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
            } else {
                showMessage("暂无仓库");
            }
        } else {
            showMessage(listResult.getMsg());
        }
    }


    /**
     * Lets the user pick one of several templates, then downloads the spreadsheet for it. The sign
     * is computed over the same timestamp, order_ids and tpl_id that go into the query string, so
     * all three must match. The file is saved as the name plus "发货单.xlsx" in the app's external
     * files directory.
     */
    private void showDialog(String name, String ids, List<TempModel> tempModels) {
        ShowModelDialog modelDialog = new ShowModelDialog(getActivity(), tempModels);
        modelDialog.setOnCheckClickListener(new ShowModelDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(int pos) {
                showProgressDialog();
                String timestamp = String.valueOf(System.currentTimeMillis());
                Map<String, Object> params = new HashMap();
                params.put("timestamp", timestamp);
                params.put("order_ids", ids);
                params.put("tpl_id", tempModels.get(pos).getId());
                String sign = SignUtil.getSign(params);
                String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timestamp + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + tempModels.get(pos).getId();
                File sdDir = new File(getContext().getExternalFilesDir(null).getPath());
                if (!sdDir.exists()) {
                    sdDir.mkdir();
                }
                String fileName = name + "发货单.xlsx";
                File saveFile = new File(sdDir, fileName);
                MyLog.i("保存网址：" + url);
                MyLog.i("保存地址：" + saveFile.getAbsolutePath());
                OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
                    @Override
                    public void onError() {
                        // The download results touch the dialog and open the file, so each hops to
                        // the UI thread and is skipped once the fragment has no activity.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    showMessage("请求失败！");
                                }
                            });
                        }
                    }

                    @Override
                    public void onOk() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath());
                                }
                            });
                        }
                    }
                });

            }
        });
    }

    @Override
    public void getModleResult(TempResult tempModels) {
        hideProgressDialog();
        if (tempModels.getCode() == 1) {
            if (tempModels.getData() != null && tempModels.getData().size() > 0) {
                if (tempModels.getData().size() == 1) {
                    String name = selListDate.get(0).getAddress_name();
                    expordTel(name, ids, tempModels.getData());
                } else {
                    String name = selListDate.get(0).getMerchant_name();
                    showDialog(name, ids, tempModels.getData());
                }
            } else {
                showMessage("未设置发布单模板");
            }
        } else {
            showMessage(tempModels.getMsg());
        }
    }

    /**
     * Exports without a template: only timestamp and order_ids are signed and sent, and a success
     * message is shown before the file is opened.
     */
    public void expordTel(String name, String ids) {
        showProgressDialog();
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap();
        params.put("timestamp", timestamp);
        params.put("order_ids", ids);
        String sign = SignUtil.getSign(params);
        String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timestamp + "&sign=" + sign + "&order_ids=" + ids;
        File sdDir = new File(getContext().getExternalFilesDir(null).getPath());
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        String fileName = name + "发货单.xlsx";
        File saveFile = new File(sdDir, fileName);
        MyLog.i("保存网址：" + url);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
            @Override
            public void onError() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            showMessage("请求失败！");
                        }
                    });
                }
            }

            @Override
            public void onOk() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            showMessage("导出成功！");
                            OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath(), true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Exports with the only returned template, signing tpl_id along with the timestamp and order
     * ids.
     */
    public void expordTel(String name, String ids, List<TempModel> tempModels) {
        showProgressDialog();
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap();
        params.put("timestamp", timestamp);
        params.put("order_ids", ids);
        params.put("tpl_id", tempModels.get(0).getId());
        String sign = SignUtil.getSign(params);
        String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timestamp + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + tempModels.get(0).getId();
        File sdDir = new File(getContext().getExternalFilesDir(null).getPath());
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        String fileName = name + "发货单.xlsx";
        File saveFile = new File(sdDir, fileName);
        MyLog.i("保存网址：" + url);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
            @Override
            public void onError() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            showMessage("请求失败！");
                        }
                    });
                }
            }

            @Override
            public void onOk() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath(), true);

                        }
                    });
                }
            }
        });

    }

    @Override
    protected void chooseImages() {
        if (upDialog != null) {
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

    /**
     * Order ids joined with "|", set by the confirm button or by single-order confirmation and
     * read by commitWithPictures.
     */
    private String ids = "";


    /**
     * Set only while a picker launched from the photo dialog is open; other picker results are
     * ignored.
     */
    private boolean isSelImg = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TakePhotoUtil.REQUEST_ADD) {
            if (isSelImg) { //确认单上传图片
                if (upDialog != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        upDialog.selectImagePaths = new ArrayList<>();
                        upDialog.files = new ArrayList<>();
                        upDialog.selectImages = new ArrayList<>();
                        for (LocalMedia lo : selectList) {
                            upDialog.selectImagePaths.add(lo.getCompressPath());
                            upDialog.selectImages.add(lo);
                            File file = new File(lo.getCompressPath());
                            upDialog.files.add(file);
                        }
                        upDialog.mAdapter.setList(selectList);
                        upDialog.mAdapter.notifyDataSetChanged();
                    }
                }

                isSelImg = false;
            }
        }
    }


    /**
     * Uploads the dialog's files in one multipart request. The progress dialog stays up on success
     * because commitWithPictures continues straight into the submit call, whose callback hides it;
     * an HTTP status other than 200 or a code other than 1 hides it here with a message.
     */
    private void uploadImg() {
        showProgressDialog();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("", "");
        for (File file : upDialog.files) {
            RDZLog.i("上传文件：" + file.getAbsolutePath());
        }
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", map, "", upDialog.files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int resultCode, String responeString) {
                RDZLog.i("上传图片返回数据：" + responeString);
                if (resultCode == 200) {
                    FileUploadResult fileUploadResult = new Gson().fromJson(responeString, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (fileUploadResult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> picturBenas = fileUploadResult.getData();
                        commitWithPictures(picturBenas);
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(getContext(), fileUploadResult.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(getContext(), "网络错误,上传图片失败！").show();
                }
            }
        });

    }


    /**
     * Joins the returned image URLs with "|", e.g. two images give "url1|url2" and no images give
     * "", then submits them together with ids.
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> picturBenas) {
        StringBuffer picIds = new StringBuffer();
        for (int i = 0; i < picturBenas.size(); i++) {
            if (i != 0) {
                picIds.append("|");
            }
            picIds.append(picturBenas.get(i).getAll_path_url());
        }
        RDZLog.i("上传 ids：" + ids);
        RDZLog.i("上传图片：" + picIds.toString());
        homeListPresenter.sendAllResult(ids, picIds.toString());
    }

    @Override
    public void sendAllResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            srl.autoRefresh();
            clearDialogImg();
            EventBus.getDefault().post(new HomeActionEvent(3));
            EventBus.getDefault().post(new HomeActionEvent(10));
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    /**
     * Empties every image list the dialog holds and redraws its grid; each list is null-checked
     * first.
     */
    private void clearDialogImg() {
        if (upDialog != null) {
            if (upDialog.selectImagePaths != null) {
                upDialog.selectImagePaths.clear();
            }
            if (upDialog.files != null) {
                upDialog.files.clear();
            }
            if (upDialog.selectImages != null) {
                upDialog.selectImages.clear();
            }
            upDialog.mAdapter.getData().clear();
            upDialog.mAdapter.notifyDataSetChanged();
        }
    }


}
