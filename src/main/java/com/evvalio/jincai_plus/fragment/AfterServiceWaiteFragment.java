/*
 * Shows a paged list of after-service orders and lets the user approve or refuse returns and
 * export selected orders as a spreadsheet. Loads start from lazyLoad, pull-to-refresh, load-more
 * or the error-page reload; each calls the presenter, whose answer returns through the
 * HomeListView callbacks (mainly getHomeList) and fills the adapter. Selection is kept three ways
 * at once: the beans' sel flags, selListDate and allSel, which every handler updates together.
 * Export runs from the confirm button through a template request, then getModleResult, then a
 * signed download that is opened once saved. The fragment listens on EventBus from onCreate until
 * onDestroy.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.RefuseReturnGoodActivity;
import com.evvalio.jincai_plus.adapter.AfterServiceWaiteAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BackGoodsDialog;
import com.evvalio.jincai_plus.dialog.ShowModelDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempModel;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.presenter.HomeListPresenter;
import com.evvalio.jincai_plus.pview.HomeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.SignUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterServiceWaiteFragment extends LazyLoadFragment implements HomeListView {
    @Inject
    HomeListPresenter homeListPresenter;
    /**
     * Status filter passed to every list request; it is only read from the arguments when role is
     * "2", otherwise it stays empty.
     */
    String status = "";
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    /**
     * Optional listener given the counters from each successful list response; when null the
     * counters are just not reported.
     */
    private OnServiceCallBack onServiceCallBack;
    /**
     * One-based page number: reset to 1 by refresh and reload, raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a response with fewer rows than this is treated as the
     * last page.
     */
    private static final int count = 20;
    /**
     * Adapter position of the row whose approve or refuse action is pending, or -1 when none;
     * backeGoodResult and cancelEvent remove that row and reset it.
     */
    public int clikPos = -1;
    private String area = "";
    /**
     * Search keyword, null until refreshServiceDataByKey sets it, and passed to the presenter as
     * is.
     */
    private String key;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    /**
     * Selected beans in the order they were picked; element 0 supplies the merchant name, merchant
     * id and address name used for export. The entries are the adapter's own bean objects, so
     * removal finds the same instance.
     */
    private List<HomeSendListResult.ListBean> selListDate = new ArrayList<>();
    private AfterServiceWaiteAdapter waiteAdapter;
    /**
     * True when every loaded row is selected; it only drives the check icon and the select-all
     * toggle.
     */
    private boolean allSel = false;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    /**
     * Role read from preferences under "rule", defaulting to "2"; it decides whether status comes
     * from the arguments and is passed to the adapter and presenter.
     */
    String role;

    public void setOnServiceCallBack(OnServiceCallBack onServiceCallBack) {
        this.onServiceCallBack = onServiceCallBack;
    }

    /**
     * Receives five counters plus today's count from every successful response, whether for page 1
     * or a later page.
     */
    public interface OnServiceCallBack {
        public void onShowNum(int num1, int num2, int num3, int num4, int num5, int todayNum);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here, before onActivityCreated, because homeListPresenter is
        // used there and in lazyLoad.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroy so cancelEvent receives events for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays until the first list response arrives.
        setPageState(PageState.LOADING);

        if (homeListPresenter != null) {
            // Attaching lets the presenter deliver its results to the HomeListView methods below.
            homeListPresenter.attachView(this);
        }
    }

    /**
     * Limits how many distinct distribution dates a selection may span. Lists of 30 or fewer items
     * always pass; longer lists fail only when their distinct dates, plus dateTmp if non-empty,
     * exceed 31. Example: 31 selected rows all dated the same day give a set of 1, so false; 31
     * rows with 31 distinct dates plus a new distinct dateTmp give 32, so true.
     */
    public boolean dayCountOver(List<HomeSendListResult.ListBean> listDate, String dateTmp) {
        boolean over = false;
        if (listDate == null || listDate.size() <= 30) {
            return over;
        }
        Set<String> sets = new HashSet<>();
        for (int i = 0; i < listDate.size(); i++) {
            sets.add(listDate.get(i).getDistr_date());
        }
        if (!TextUtils.isEmpty(dateTmp)) {
            sets.add(dateTmp);
        }
        if (sets.size() > 31) {
            return true;
        }
        return over;
    }

    @Override
    protected void initView() {
        role = SPUtils.getString(getActivity(), "rule", "2");
        if (role.equals("2")) {
            // getArguments must be non-null when role is "2", or this line throws.
            status = getArguments().getString("status", "");
        }
        srl.setOnRefreshListener(refreshLayout -> {
            if (homeListPresenter != null) {
                // Page is reset before the request so getHomeList replaces the list rather than
                // appending to it.
                page = 1;
                homeListPresenter.getHomeList("3", key, area, status, 1, page, count, role, "");
            }

        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            if (homeListPresenter != null) {
                // Incremented before the request; getHomeList lowers it again when the response is
                // a failure.
                page++;
                homeListPresenter.getHomeList("3", key, area, status, 1, page, count, role, "");
            }
        });
        // Used by the error page's retry button, which getHomeList labels with the server message.
        setReloadInterface(() -> {
            if (homeListPresenter != null) {
                page = 1;
                homeListPresenter.getHomeList("3", key, area, status, 1, page, count, role, "");
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(linearLayoutManager);
        waiteAdapter = new AfterServiceWaiteAdapter(getActivity(), 1, role);
        recyclerView_employee.setAdapter(waiteAdapter);
        waiteAdapter.setOnItemActionCallBack(new AfterServiceWaiteAdapter.OnItemActionCallBack() {
            @Override
            public void onAction1(int id, int pos) {
                // The approve call is made only after a return type is chosen, so clikPos is set
                // then and not when the dialog opens; the answer comes back in backeGoodResult.
                BackGoodsDialog dialog = new BackGoodsDialog(getActivity());
                dialog.setOnCheckClickListener(new BackGoodsDialog.OnCheckClickListener() {
                    @Override
                    public void onBackClick(int selectType) {
                        clikPos = pos;
                        dialog.hide();
                        if (homeListPresenter != null) {
                            showProgressDialog();
                            homeListPresenter.backGoodResult(id, 1, "", selectType);
                        }
                    }
                });
            }

            @Override
            public void onAction2(int id, int pos) {
                // The refuse screen receives id and pos; the row is removed later when a
                // HomeActionEvent of type 1 reaches cancelEvent and clikPos still holds this
                // position.
                clikPos = pos;
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("pos", pos);
                UIUtils.intentActivity(RefuseReturnGoodActivity.class, bundle, getActivity());
            }

            @Override
            public void onAction3(int id, int pos) {
                // Only records the position; no request is made here.
                clikPos = pos;

            }

            @Override
            public void onSelExport(int id, int pos) {
                if (selListDate.size() != 0) {
                    String merchantName = selListDate.get(0).getMerchant_name();
                    if (!waiteAdapter.dataBeanList.get(pos).getMerchant_name().equals(merchantName)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                    String dateStr = selListDate.get(0).getDistr_date();
                    if (dayCountOver(selListDate, waiteAdapter.dataBeanList.get(pos).getDistr_date())) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                        return;
                    }
                }
                if (waiteAdapter.dataBeanList.get(pos).isSel()) {
                    waiteAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(waiteAdapter.dataBeanList.get(pos));
                } else {
                    waiteAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(waiteAdapter.dataBeanList.get(pos));
                }
                waiteAdapter.notifyDataSetChanged();
                // Counts are compared rather than flags; for example 20 rows loaded and 20
                // selected turns allSel on, 19 of 20 turns it off.
                if (selListDate.size() != 0 && selListDate.size() == waiteAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                // The bottom counter always shows the size of selListDate.
                tv_total_num.setText(selListDate.size() + "");
                MyLog.i("是否全选了：" + allSel);
            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggle: it does nothing with no rows, and refuses with a toast when
                // the loaded rows belong to more than one merchant or span too many dates.
                if (waiteAdapter.dataBeanList == null || waiteAdapter.dataBeanList.size() == 0) {
                    return;
                }
                String merchantName = waiteAdapter.dataBeanList.get(0).getMerchant_name();
                boolean bemanchNot = false;
                String dateTmp = waiteAdapter.dataBeanList.get(0).getDistr_date();
                for (HomeSendListResult.ListBean bean : waiteAdapter.dataBeanList) {
                    if (!bean.getMerchant_name().equals(merchantName)) {
                        bemanchNot = true;
                    }
                    bean.getDistr_date().equals(dateTmp);
                }
                if (bemanchNot) {//有商户不同，不允许合并
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                    return;
                }
                if (dayCountOver(waiteAdapter.dataBeanList, "")) {
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                    return;
                }
                // Cleared first so switching on does not duplicate rows already picked one by one,
                // and switching off leaves it empty.
                selListDate.clear();
                if (allSel) {
                    allSel = false;
                } else {
                    allSel = true;
                    selListDate.addAll(waiteAdapter.dataBeanList);
                }
                // Every bean's flag is set to the new allSel so rows and selListDate stay in step.
                for (HomeSendListResult.ListBean bean : waiteAdapter.dataBeanList) {
                    bean.setSel(allSel);
                }
                waiteAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText(selListDate.size() + "");
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export starts here; the ids are joined with "|" in selection order, e.g. orders
                // 5, 9 and 12 give "5|9|12".
                if (selListDate.size() == 0) {
                    showMessage("请先选择订单");
                } else {

                    // The joined ids are kept in the field because getModleResult reads them when
                    // the template answer arrives.
                    ids = "";
                    for (HomeSendListResult.ListBean bean : selListDate) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = bean.getId() + "";
                        } else {
                            ids = ids + "|" + bean.getId();
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            // When write permission is not yet granted, this tap only requests it
                            // with code 122 and no template request is sent.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 122);
                        } else {
                            if (homeListPresenter != null) {
                                showProgressDialog();
                                // Templates are requested for the first selected order's merchant;
                                // the answer arrives in getModleResult.
                                homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                            }
                        }
                    } else {
                        if (homeListPresenter != null) {
                            showProgressDialog();
                            homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                        }
                    }
                }
            }
        });
    }

    /**
     * Pipe-joined order ids written by the confirm button and read by getModleResult.
     */
    String ids = "";

    /**
     * Downloads the export without a template id. The signature is built from the same timestamp
     * and order_ids that go into the query, so both must match. On success it shows a message and
     * opens the file.
     */
    public void expordTel(String addrName, String ids) {
        showProgressDialog();
        // Timestamp in milliseconds as a string, used both in the signed map and in the URL.
        String t = System.currentTimeMillis() + "";
        Map<String, Object> mapSign = new HashMap<>();
        mapSign.put("timestamp", t);
        mapSign.put("order_ids", ids);
        String sign = SignUtil.getSign(mapSign);
        String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + t + "&sign=" + sign + "&order_ids=" + ids;
        // App-specific external files directory; mkdir only creates this one level.
        final File targetFileDirPath = new File(getContext().getExternalFilesDir(null).getPath());
        if (!targetFileDirPath.exists()) {
            targetFileDirPath.mkdir();
        }
        // File name is the address name followed by the fixed sheet suffix.
        String filename = addrName + "发货单.xlsx";
        final File saveFile = new File(targetFileDirPath, filename);
        MyLog.i("保存网址：" + url);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        // Results are posted to the main thread with runOnUiThread; when the fragment is detached
        // getActivity is null, so the result is dropped and nothing is shown.
        OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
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
        });
    }

    @Override
    public void getModleResult(TempResult model) {
        hideProgressDialog();
        if (model.getCode() == 1) {
            if (model.getData() != null && model.getData().size() > 0) {
                if (model.getData().size() == 1) {
                    expordTel(selListDate.get(0).getAddress_name(), ids, model.getData());
                } else {
                    showDialog(selListDate.get(0).getMerchant_name(), ids, model.getData());
                }
            } else {
                showMessage("未设置发布单模板");
            }
        } else {
            showMessage(model.getMsg());
        }
    }

    /**
     * Changing selection mode first clears every selection so it starts empty, then shows or hides
     * the bottom bar; both steps are skipped while the views are not yet created.
     */
    public void setSel(boolean isSet) {
        if (waiteAdapter != null) {
            clearSleAll();
            waiteAdapter.setSel(isSet);
        }
        if (llBtmSel != null) {
            llBtmSel.setVisibility(isSet ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same download as the two-argument version, but with the only template's id added and no
     * success message before opening the file.
     */
    public void expordTel(String addrName, String ids, List<TempModel> data) {
        showProgressDialog();
        String t = System.currentTimeMillis() + "";
        Map<String, Object> mapSign = new HashMap<>();
        mapSign.put("timestamp", t);
        mapSign.put("order_ids", ids);
        // tpl_id goes into the signed map as well as the URL, since the signature has to cover
        // every query value.
        mapSign.put("tpl_id", data.get(0).getId());

        String sign = SignUtil.getSign(mapSign);
        String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + t + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + data.get(0).getId();
        final File targetFileDirPath = new File(getContext().getExternalFilesDir(null).getPath());
        if (!targetFileDirPath.exists()) {
            targetFileDirPath.mkdir();
        }
        String filename = addrName + "发货单.xlsx";
        final File saveFile = new File(targetFileDirPath, filename);
        MyLog.i("保存网址：" + url);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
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
        });
    }

    /**
     * Lets the user pick one of several templates; selectPos indexes data, and the chosen id is
     * both signed and sent. The file is then opened with the two-argument openFileByPath.
     */
    private void showDialog(String addrName, String ids, List<TempModel> data) {
        ShowModelDialog shopDialog = new ShowModelDialog(getActivity(), data);
        shopDialog.setOnCheckClickListener(new ShowModelDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(int selectPos) {
                showProgressDialog();
                String t = System.currentTimeMillis() + "";
                Map<String, Object> mapSign = new HashMap<>();
                mapSign.put("timestamp", t);
                mapSign.put("order_ids", ids);
                mapSign.put("tpl_id", data.get(selectPos).getId());

                String sign = SignUtil.getSign(mapSign);
                String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + t + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + data.get(selectPos).getId();
                final File targetFileDirPath = new File(getContext().getExternalFilesDir(null).getPath());
                if (!targetFileDirPath.exists()) {
                    targetFileDirPath.mkdir();
                }
                String filename = addrName + "发货单.xlsx";
                final File saveFile = new File(targetFileDirPath, filename);
                MyLog.i("保存网址：" + url);
                MyLog.i("保存地址：" + saveFile.getAbsolutePath());
                OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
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
                });
            }
        });
    }

    /**
     * Resets every selection record at once; it returns early when the adapter or its list does
     * not exist yet.
     */
    private void clearSleAll() {
        if (waiteAdapter == null || waiteAdapter.dataBeanList == null) {
            return;
        }
        selListDate.clear();
        allSel = false;
        for (HomeSendListResult.ListBean bean : waiteAdapter.dataBeanList) {
            bean.setSel(allSel);
        }
        waiteAdapter.notifyDataSetChanged();
        img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        tv_total_num.setText(selListDate.size() + "");
    }

    @Override
    public void backeGoodResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            EventBus.getDefault().post(new HomeActionEvent(1));
            showMessage("同意成功");
            if (clikPos != -1) {
                waiteAdapter.remvePos(clikPos);
                // An empty list after removal triggers a refresh to fetch the next rows.
                if (waiteAdapter.dataBeanList.size() == 0) {
                    srl.autoRefresh();
                }
            }
            clikPos = -1;
        } else {
            showMessage(result.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeActionEvent event) {
        try {
            if (getActivity() != null) {
                if (event.getType() == 1) {
                    if (clikPos != -1 && waiteAdapter != null && waiteAdapter.dataBeanList != null && waiteAdapter.dataBeanList.size() > clikPos) {
                        waiteAdapter.remvePos(clikPos);
                        if (waiteAdapter.dataBeanList.size() == 0) {
                            if (srl != null) {
                                srl.autoRefresh();
                            }
                        }
                    }
                    clikPos = -1;
                }
                if (event.getType() == 10086) {
                    if (srl != null) {
                        srl.autoRefresh();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * These HomeListView callbacks are required by the interface, but this list does nothing with
     * their results.
     */
    @Override
    public void sendAllResult(BaseResult result) {

    }

    @Override
    public void getEmpListResult(HomeEmpResult empResult, boolean isFragResp) {

    }

    @Override
    public void changeSendResult(BaseResult baseResult) {

    }

    @Override
    public void cancelOrderResult(BaseResult result) {

    }

    @Override
    public void getStashList(StashListResult listResult) {

    }

    /**
     * autoRefresh runs the refresh listener, which resets page to 1 and reloads.
     */
    public void refreshServiceData() {
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    public void refreshServiceDataByKey(String key) {
        // The keyword is stored before refreshing so the new request uses it.
        this.key = key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        // First load for this fragment; page is still 1 unless a refresh or load-more has already
        // run.
        homeListPresenter.getHomeList("3", key, area, status, 1, page, count, role, "");
    }

    @Override
    public void getHomeList(HomeSendListResult listResult) {
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            if (onServiceCallBack != null) {
                onServiceCallBack.onShowNum(listResult.getData().getNum1(), listResult.getData().getNum2(), listResult.getData().getNum3(), listResult.getData().getNum4(), listResult.getData().getNum5(), listResult.getData().getToday_num());
            }
            // With a page size of 20, a page of 13 rows (or a null list) ends loading; exactly 20
            // keeps load-more enabled.
            if (listResult.getData().getList() == null || listResult.getData().getList().size() < count) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                srl.setEnableLoadMore(true);
            }
            if (page == 1) {
                srl.finishRefresh();
                waiteAdapter.updateListView(listResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                waiteAdapter.updateListView(listResult.getData().getList(), true);
                allSel = selListDate.size() != 0 && selListDate.size() == waiteAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
        } else {
            // Only a failure on page 1 switches to the error state, with the server message on the
            // retry button. A failed load-more ends the spinner and steps page back so that page is
            // requested again.
            if (page == 1) {
                srl.finishRefresh();
                setPageState(PageState.ERROR);
                base_btn.setText(listResult.getMsg());
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
