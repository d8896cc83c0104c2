/*
 * Shows a paged list of handled after-sales orders and lets the user export a chosen set of them
 * as a spreadsheet. The list is requested through HomeListPresenter.getHomeList, and each response
 * comes back through the HomeListView callback getHomeList, which either replaces the rows (page
 * 1) or appends them. In selection mode, the fragment tracks picked rows in selListDate and
 * allSel, and limits a selection to one merchant and at most 31 distinct distribution dates.
 * Confirming builds a pipe-joined id string and asks for the merchant's export templates.
 * getModleResult then downloads the file with one template directly or offers a chooser, and opens
 * the saved file. EventBus registration spans onCreate to onDestroy, and the presenter is attached
 * in onActivityCreated.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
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
import com.evvalio.jincai_plus.adapter.AfterServiceWaiteAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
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

public class AfterServiceHandledFragment extends LazyLoadFragment implements HomeListView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    /**
     * One-based page cursor. Refresh and reload reset it to 1, load-more increments it before
     * requesting, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and also the threshold in getHomeList that decides whether
     * load-more stays enabled.
     */
    private static final int count = 20;
    private String key, area;
    public int clikPos = -1;
    @Inject
    HomeListPresenter homeListPresenter;
    private AfterServiceWaiteAdapter serviceWaiteAdapter;

    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;//底部选择条

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.img_check)
    ImageView img_check;//全选选中框
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;//已经选中的个数
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;//确定

    /**
     * Holds the same bean objects the adapter shows, so remove finds them by the instance taken
     * from the adapter list. Entry 0 sets the merchant that every later pick must match, and
     * supplies the merchant id and name used for export.
     */
    private List<HomeSendListResult.ListBean> selListDate = new ArrayList<>();

    /**
     * True only when the selection is non-empty and its size equals the adapter's row count; it
     * drives the select-all icon.
     */
    private boolean allSel = false;//是否全选

    private OnServiceCallBack onServiceCallBack;

    public void setOnServiceCallBack(OnServiceCallBack onServiceCallBack) {
        this.onServiceCallBack = onServiceCallBack;
    }

    /**
     * Receives the five numbered counts and today's count from every successful list response.
     */
    public interface OnServiceCallBack {
        void onShowNum(int num1, int num2, int num3, int num4, int num5, int todayNum);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is created for the host activity first, so the next line can inject
        // homeListPresenter before any request uses it.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Paired with the unregister in onDestroy; cancelEvent is only delivered while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        // Attaching lets the presenter deliver its results to the HomeListView callbacks in this
        // fragment.
        homeListPresenter.attachView(this);
    }

    /**
     * Returns true only when data has more than 30 rows and the distinct distr_date values, plus
     * nowDate when not empty, number more than 31. For example, 35 rows over 31 dates plus a new,
     * different nowDate gives 32 and returns true. Any list of 30 rows or fewer returns false
     * whatever its dates.
     */
    public boolean dayCountOver(List<HomeSendListResult.ListBean> data, String nowDate) {
        boolean flag = false;
        /**
         * 超过一个月 禁止导出
         */
        if (data != null && data.size() > 30) {
            Set<String> dateSet = new HashSet<>();
            for (int i = 0; i < data.size(); i++) {
                dateSet.add(data.get(i).getDistr_date());
            }
            if (!TextUtils.isEmpty(nowDate)) {
                dateSet.add(nowDate);
            }
            if (dateSet.size() > 31) {
                flag = true;
            }
        }
        return flag;
    }

    String role;
    private String status = "";

    @Override
    protected void initView() {
        // The role defaults to "2" when nothing is stored. Only that role reads status from the
        // arguments; every other role sends an empty status.
        role = SPUtils.getString(getActivity(), "rule", "2");
        if (role.equals("2")) {
            status = getArguments().getString("status", "");
        }
        // Resetting page to 1 makes getHomeList replace the list and clear the selection when the
        // response arrives.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            homeListPresenter.getHomeList("3", key, area, status, 2, page, count, role, "");
        });
        // The page is incremented before the request; if the response fails, getHomeList
        // decrements it again so the same page is retried.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            homeListPresenter.getHomeList("3", key, area, status, 2, page, count, role, "");
        });

        // Reload from the error page restarts at page 1, like a pull-to-refresh.
        setReloadInterface(() -> {
            page = 1;
            homeListPresenter.getHomeList("3", key, area, status, 2, page, count, role, "");
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        serviceWaiteAdapter = new AfterServiceWaiteAdapter(getActivity(), 2, role);
        recyclerView_employee.setAdapter(serviceWaiteAdapter);
        serviceWaiteAdapter.setOnItemActionCallBack(new AfterServiceWaiteAdapter.OnItemActionCallBack() {
            @Override
            public void onAction1(int pos, int sendType) {

            }

            @Override
            public void onAction2(int pos, int sendType) {

            }

            @Override
            public void onAction3(int pos, int sendType) {

            }

            // Before toggling the row at pos, a non-empty selection requires that row to share the
            // first pick's merchant name and keeps dayCountOver false with the row's date added.
            // These checks run whether the row is being selected or unselected.
            @Override
            public void onSelExport(int id, int pos) {
                if (selListDate.size() != 0) {
                    /**
                     * 只能选择相同商家的数据
                     */
                    String merchant_name = selListDate.get(0).getMerchant_name();
                    if (!serviceWaiteAdapter.dataBeanList.get(pos).getMerchant_name().equals(merchant_name)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                    String distr_date = selListDate.get(0).getDistr_date();
                    if (dayCountOver(selListDate, serviceWaiteAdapter.dataBeanList.get(pos).getDistr_date())) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                        return;
                    }
                }
                // Toggles the row flag and keeps selListDate in step, adding the bean or removing
                // that same bean.
                if (serviceWaiteAdapter.dataBeanList.get(pos).isSel()) {
                    serviceWaiteAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(serviceWaiteAdapter.dataBeanList.get(pos));
                } else {
                    serviceWaiteAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(serviceWaiteAdapter.dataBeanList.get(pos));
                }
                serviceWaiteAdapter.notifyDataSetChanged();
                // Recomputes allSel after each toggle, so selecting the last unselected row turns
                // the select-all icon on.
                if (selListDate.size() != 0 && selListDate.size() == serviceWaiteAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
                MyLog.i("是否全选了：" + allSel);
            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows loaded, select-all does nothing.
                if (serviceWaiteAdapter.dataBeanList == null || serviceWaiteAdapter.dataBeanList.size() == 0) {
                    return;
                }
                /**
                 * 只能选择相同商家的数据
                 */
                String merchant_name = serviceWaiteAdapter.dataBeanList.get(0).getMerchant_name();
                String distr_date = serviceWaiteAdapter.dataBeanList.get(0).getDistr_date();

                boolean hasDifferent = false;
                // If any row's merchant name differs from the first row's, the whole select-all
                // (or unselect-all) is refused.
                for (HomeSendListResult.ListBean newData : serviceWaiteAdapter.dataBeanList) {
                    if (!newData.getMerchant_name().equals(merchant_name)) {
                        hasDifferent = true;
                    }
                    if (!newData.getDistr_date().equals(distr_date)) {

                    }
                }
                if (hasDifferent) {
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                    return;
                }

                // An empty nowDate makes dayCountOver count only the list's own dates.
                if (dayCountOver(serviceWaiteAdapter.dataBeanList, "")) {
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                    return;
                }

                // The selection is cleared first. It is then either left empty (turning select-all
                // off) or refilled with every row, and each row's flag is set to the new allSel.
                selListDate.clear();
                if (allSel) {
                    allSel = false;
                } else {
                    allSel = true;
                    selListDate.addAll(serviceWaiteAdapter.dataBeanList);
                }
                for (HomeSendListResult.ListBean bean : serviceWaiteAdapter.dataBeanList) {
                    bean.setSel(allSel);
                }
                serviceWaiteAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs at least one picked order.
                if (selListDate.size() == 0) {
                    showMessage("请先选择订单");
                    return;
                }
                // Joins the picked ids with "|"; ids 5, 8 and 13 give "5|8|13". The result is kept
                // in the field for getModleResult, which runs later.
                ids = "";
                for (HomeSendListResult.ListBean bean : selListDate) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = bean.getId() + "";
                    } else {
                        ids = ids + "|" + bean.getId();
                    }
                }
                // From API 23, writing external storage needs a runtime grant. Without one, the
                // grant is requested with code 122 and no export starts, so the user must confirm
                // again.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//有这个权限了
                        showProgressDialog();
                        // The template lookup is keyed by the first pick's merchant id; the answer
                        // arrives in getModleResult.
                        homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);//没有该权限的时候
                    }
                } else {
                    showProgressDialog();
                    homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                }
            }
        });
    }

    /**
     * Written by the confirm click and read by getModleResult; expordTel and showDialog receive it
     * as a parameter of the same name.
     */
    String ids = "";

    /**
     * Exports with the first template. The timestamp, order_ids and tpl_id are signed through
     * SignUtil, and the same values plus the sign go into the exportTpl query string. The file is
     * saved under the app's external files directory as the given name followed by "发货单.xlsx".
     */
    public void expordTel(String name, String ids, List<TempModel> data) {
        showProgressDialog();
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", timestamp);
        params.put("order_ids", ids);
        params.put("tpl_id", data.get(0).getId());
        String sign = SignUtil.getSign(params);
        String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timestamp + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + data.get(0).getId();
        File file = new File(getContext().getExternalFilesDir(null).getPath());
        // Creates the target directory only if it is missing, before the download writes into it.
        if (!file.exists()) {
            file.mkdir();
        }
        String names = (name + "发货单.xlsx");
        final File saveFile = new File(file, names);
        MyLog.i("保存网址：" + url);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        // Both download callbacks hop to the UI thread before touching dialogs. They do nothing
        // once the fragment has no activity.
        OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
            @Override
            public void onOk() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            // Opens with an extra true argument, unlike the chooser path in
                            // showDialog, which uses the two-argument call.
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
    public void getModleResult(TempResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                if (result.getData().size() == 1) {//只有一个模板直接使用
                    expordTel(selListDate.get(0).getAddress_name(), ids, result.getData());
                } else {//有多个模板，让他选择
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
     * Switching selection mode on or off always drops the current selection first, then updates
     * the adapter and shows or hides the bottom bar. The null checks allow calls before the views
     * and adapter exist.
     */
    public void setSel(boolean sel) {
        if (serviceWaiteAdapter != null) {
            clearSleAll();
            serviceWaiteAdapter.setSel(sel);
        }
        if (llBtmSel != null) {
            llBtmSel.setVisibility(sel ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Shows the template chooser. Tapping a template repeats the signed download from expordTel
     * with the tpl_id at the chosen position.
     */
    private void showDialog(String name, String ids, List<TempModel> data) {
        ShowModelDialog dialog = new ShowModelDialog(getActivity(), data);
        dialog.setOnCheckClickListener(new ShowModelDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(int pos) {
                showProgressDialog();
                String timestamp = String.valueOf(System.currentTimeMillis());
                Map<String, Object> params = new HashMap<>();
                params.put("timestamp", timestamp);
                params.put("order_ids", ids);
                params.put("tpl_id", data.get(pos).getId());
                String sign = SignUtil.getSign(params);
                String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timestamp + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + data.get(pos).getId();
                File file = new File(getContext().getExternalFilesDir(null).getPath());
                if (!file.exists()) {
                    file.mkdir();
                }
                String names = (name + "发货单.xlsx");
                final File saveFile = new File(file, names);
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
     * Resets selListDate, allSel, every row flag, the icon and the count. It runs on each page-1
     * load and each mode switch, and does nothing until the adapter has a list.
     */
    private void clearSleAll() {
        if (serviceWaiteAdapter != null && serviceWaiteAdapter.dataBeanList != null) {
            selListDate.clear();
            allSel = false;
            for (HomeSendListResult.ListBean newData : serviceWaiteAdapter.dataBeanList) {
                newData.setSel(allSel);
            }
            serviceWaiteAdapter.notifyDataSetChanged();
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText("" + selListDate.size());
        }
    }

    /**
     * Type 1 triggers a refresh only while attached to an activity, and type 10086 always does.
     * autoRefresh goes through the refresh listener, so page resets to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeActionEvent event) {
        if ((getActivity() != null && event.getType() == 1) || event.getType() == 10086) {
            if (srl != null) srl.autoRefresh();
        }
    }

    /**
     * The stored key is used by every later request, including load-more.
     */
    public void refreshServiceDataByKey(String key) {
        this.key = key;
        refreshServiceData();
    }

    public void refreshServiceData() {
        if (srl != null) srl.autoRefresh();
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the current page, which starts at 1.
        homeListPresenter.getHomeList("3", key, area, status, 2, page, count, role, "");
    }

    /**
     * A code of 1 with a full page (count rows or more) keeps load-more enabled. A shorter page
     * ends paging. Page 1 replaces the list and clears the selection; later pages append to it.
     */
    @Override
    public void getHomeList(HomeSendListResult listResult) {
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            ll_top.setVisibility(View.VISIBLE);
            tv_total.setText("已处理售后：" + listResult.getData().getTotal());
            if (onServiceCallBack != null) {
                //回传各类单据数量
                onServiceCallBack.onShowNum(listResult.getData().getNum1(), listResult.getData().getNum2(), listResult.getData().getNum3(), listResult.getData().getNum4(), listResult.getData().getNum5(), listResult.getData().getToday_num());
            }
            // A page with count (20) or more rows keeps load-more on. A shorter or missing list
            // marks the end of the data.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                serviceWaiteAdapter.updateListView(listResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                serviceWaiteAdapter.updateListView(listResult.getData().getList(), true);
                // After appending, allSel is true only if the selection already covers every row,
                // old and new.
                allSel = selListDate.size() != 0 && selListDate.size() == serviceWaiteAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
        } else {
            // A failed first page switches to the error state with the server message. A failed
            // later page stops the load-more spinner and steps page back, so it is requested again.
            if (page == 1) {
                srl.finishRefresh();
                setPageState(PageState.ERROR);
                // The server message is shown on the base class's error button.
                base_btn.setText(listResult.getMsg());
            } else {
                page--;
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void getEmpListResult(HomeEmpResult result, boolean sel) {

    }

    @Override
    public void changeSendResult(BaseResult result) {

    }

    @Override
    public void cancelOrderResult(BaseResult result) {

    }

    @Override
    public void backeGoodResult(BaseResult result) {

    }

    @Override
    public void sendAllResult(BaseResult result) {

    }

    @Override
    public void getStashList(StashListResult result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
