/*
 * Shows a paged, pull-to-refresh list of orders fetched through HomeListPresenter with type "2"
 * and today's date, and lets the user pick orders to export as a spreadsheet. Refresh, reload and
 * the first lazy load request page 1 and replace the list, while load-more advances page and
 * appends, and getHomeList rolls page back when a later page fails. Selection lives both in each
 * list bean's sel flag and in selListDate; the item callback, the select-all row and clearSleAll
 * keep the two in step. Confirming joins the selected ids and fetches export templates, then the
 * chosen template's file is downloaded into the DCIM directory and opened.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.AlreadyServiceAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.ShowModelDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.HomeSendListResult;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlreadyServiceFargment extends LazyLoadFragment implements HomeListView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;


    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Page size sent with each request; a reply shorter than this marks the end of the data.
     */
    private static final int count = 20;
    /**
     * 1-based page number, reset to 1 on refresh and reload and decremented again when a load-more
     * request fails.
     */
    private int page = 1;

    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Read from shared preferences in initView and passed unchanged to every list request.
     */
    String role;
    public int clikPos = -1;
    /**
     * Never changed in this class, so every request sends an empty area filter.
     */
    private String area = "";
    /**
     * Search keyword set by refreshServiceDataByKey; null until then, and kept for later refreshes
     * and loads.
     */
    private String key;

    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;

    /**
     * Today's date as year-month-day with zero padding, set in initView; being static, it is
     * shared by every instance of this fragment.
     */
    public static String dataTime = "";

    /**
     * Orders picked for export. Each entry shares the first one's address name and delivery date,
     * because differing orders are refused before they are added.
     */
    private List<HomeSendListResult.ListBean> selListDate = new ArrayList<>();
    /**
     * True when a non-empty selection covers every loaded order; drives the select-all icon and
     * whether the select-all row selects or clears.
     */
    private boolean allSel = false;

    //实现对外接口回传数据
    public interface OnServiveServiceCallBack {
        /**
         * Receives four counters from each successful list reply: num1, num2, num3 and today_num,
         * in that order.
         */
        void onShowNum(int num1, int num2, int num3, int num4);
    }

    public void setOnServiveServiceCallBack(OnServiveServiceCallBack onServiveServiceCallBack) {
        this.onServiveServiceCallBack = onServiveServiceCallBack;
    }

    private OnServiveServiceCallBack onServiveServiceCallBack;//回调接口

    private AlreadyServiceAdapter serviceAdapter;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before injecting, so that homeListPresenter is set
        // before onActivityCreated attaches it.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setPageState(PageState.LOADING);
        // Attaching the view lets the presenter deliver getHomeList and getModleResult replies to
        // this fragment.
        homeListPresenter.attachView(this);

    }

    @Inject
    HomeListPresenter homeListPresenter;

    @Override
    protected void initView() {
        // Falls back to "2" when no role has been stored.
        role = SPUtils.getString(getActivity(), "rule", "2");
        ll_top.setVisibility(View.VISIBLE);

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        String xiemonth;
        String xieDay;
        // Zero-pads month and day, so month 3 and day 7 become "03" and "07".
        if (mMonth < 10) {
            xiemonth = "0" + mMonth;
        } else {
            xiemonth = "" + mMonth;
        }
        if (mDay < 10) {
            xieDay = "0" + mDay;
        } else {
            xieDay = "" + mDay;
        }
        dataTime = mYear + "-" + xiemonth + "-" + xieDay;

        // All three triggers send the same request and differ only in page: refresh and reload
        // reset it to 1, load-more advances it.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
        });
        setReloadInterface(() -> {
            page = 1;
            homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        serviceAdapter = new AlreadyServiceAdapter(getActivity());
        recyclerView_employee.setAdapter(serviceAdapter);
        // Toggles one order. Once anything is selected, the tapped order must match the first
        // selected order's address name and delivery date, otherwise a toast is shown and nothing
        // changes.
        serviceAdapter.setOnItemSelClick(new AlreadyServiceAdapter.OnItemSelClick() {
            @Override
            public void onSelExport(int type, int pos) {
                if (selListDate.size() != 0) {//如果已选中有订单 就比较县市是否相同
                    String address_name = selListDate.get(0).getAddress_name();
                    if (!serviceAdapter.dataBeanList.get(pos).getAddress_name().equals(address_name)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                    String distr_date = selListDate.get(0).getDistr_date();
                    if (!serviceAdapter.dataBeanList.get(pos).getDistr_date().equals(distr_date)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                        return;
                    }
                }
                // Flag and list change together so the adapter's check marks and selListDate stay
                // in step.
                if (serviceAdapter.dataBeanList.get(pos).isSel()) {
                    serviceAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(serviceAdapter.dataBeanList.get(pos));
                } else {
                    serviceAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(serviceAdapter.dataBeanList.get(pos));
                }
                serviceAdapter.notifyDataSetChanged();
                // Select-all counts as on only when the selection covers every loaded order; 3 of
                // 3 selected sets it, 2 of 3 clears it.
                if (selListDate.size() != 0 && selListDate.size() == serviceAdapter.dataBeanList.size()) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
                MyLog.i("是否全选了：" + allSel);
            }
        });

        // Toggles every loaded order at once, but only when all of them share the first order's
        // address name and delivery date; otherwise the matching toast is shown and the selection
        // is kept.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceAdapter.dataBeanList == null || serviceAdapter.dataBeanList.size() == 0) {
                    return;
                }
                // isSame1 turns true on any address name that differs from the first order's,
                // isSame2 on any differing delivery date.
                boolean isSame1 = false;
                boolean isSame2 = false;

                String address_name = serviceAdapter.dataBeanList.get(0).getAddress_name();
                String distr_date = serviceAdapter.dataBeanList.get(0).getDistr_date();

                for (HomeSendListResult.ListBean bean : serviceAdapter.dataBeanList) {
                    if (!bean.getAddress_name().equals(address_name)) {
                        isSame1 = true;
                    }
                    if (!bean.getDistr_date().equals(distr_date)) {
                        isSame2 = true;
                    }
                }
                if (isSame1) {
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                    return;
                }
                if (isSame2) {
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                    return;
                }
                // Clearing first means turning on rebuilds the list with no duplicates and turning
                // off leaves it empty.
                selListDate.clear();
                if (allSel) {
                    allSel = false;
                } else {
                    allSel = true;
                    selListDate.addAll(serviceAdapter.dataBeanList);
                }
                for (HomeSendListResult.ListBean bean : serviceAdapter.dataBeanList) {
                    bean.setSel(allSel);
                }
                serviceAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export needs at least one selected order.
                if (selListDate.size() == 0) {
                    showMessage("请先选择订单");
                    return;
                }
                // Builds a pipe-separated id list in selection order, so ids 12, 15 and 20 give
                // "12|15|20"; it is kept in a field so getModleResult can hand it to the dialog.
                ids = "";
                for (HomeSendListResult.ListBean bean : selListDate) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = bean.getId() + "";
                    } else {
                        ids = ids + "|" + bean.getId();
                    }
                }
                // From Android 6.0 on, storage write permission is checked at runtime; when it is
                // missing this click only requests it and the export does not start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        showProgressDialog();
                        homeListPresenter.getModleResultTmp();
                    } else { //请求权限
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122); // 122自定义常量
                    }
                } else {
                    showProgressDialog();
                    homeListPresenter.getModleResultTmp();
                }
            }
        });
    }
    String ids = "";

    @Override
    public void backeGoodResult(BaseResult result) {

    }

    @Override
    public void changeSendResult(BaseResult result) {

    }

    @Override
    public void sendAllResult(BaseResult result) {

    }

    /**
     * Reply to getModleResultTmp: the progress dialog is hidden in both cases, then code 1 opens
     * the template dialog with the ids built at confirm time and any other code shows the server
     * message.
     */
    @Override
    public void getModleResult(TempResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showDialog(ids, result.getData());
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Each template picked in the dialog downloads a spreadsheet for ids1 and opens it once saved.
     */
    private void showDialog(String ids1, TempModel modelBean) {
        ShowModelDialog dialog = new ShowModelDialog(getActivity(), modelBean);
        dialog.setOnCheckClickListener(new ShowModelDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(int pos) {
                // The endpoint follows the 1-based template position: choice 0 calls exportOrder1,
                // choice 1 calls exportOrder2.
                String inter = "manage/order/exportOrder" + (pos + 1);
                showProgressDialog();
                String timeStamp = String.valueOf(System.currentTimeMillis());
                // The signature covers only timestamp and order_ids, the same two values appended
                // to the query string.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("timestamp", timeStamp);
                paramsMap.put("order_ids", ids1);
                String sign = SignUtil.getSign(paramsMap);
                String uriAPI = Constant.BASEURL + inter + "?timestamp=" + timeStamp + "&sign=" + sign + "&order_ids=" + ids1;
                //保存地址
                File down_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File mkdirs = down_dir.getAbsoluteFile();
                // mkdir creates only the last directory level, which is enough when the public
                // storage root exists.
                if (!mkdirs.exists()) {
                    mkdirs.mkdir();
                }
                // The file name uses the first selected order's address name, which every selected
                // order shares, so exports for the same address reuse one path.
                String xianshi = selListDate.get(0).getAddress_name() + "发货单.xlsx";
                File saveFile = new File(mkdirs, xianshi);
                MyLog.i("保存网址：" + uriAPI);
                MyLog.i("保存地址：" + saveFile.getAbsolutePath());
                // Both callbacks move to the UI thread before touching views and do nothing once
                // the fragment has no activity.
                OkHttp3Util.download(getActivity(), uriAPI, saveFile, new OkHttp3Util.MyDownloadCallback() {
                    @Override
                    public void onOk() {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath(), true);
                                }
                            });
                    }

                    @Override
                    public void onError() {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    showMessage("请求失败！");
                                }
                            });
                    }
                });
            }
        });
    }

    /**
     * Switches selection mode: any current selection is cleared first, the adapter is told the
     * mode, and the bottom bar is visible only while it is on. The null checks allow calls before
     * views and adapter exist.
     */
    public void setSel(boolean isSel) {
        if (serviceAdapter != null) {
            clearSleAll();
            serviceAdapter.setSel(isSel);
        }
        if (llBtmSel != null) {
            llBtmSel.setVisibility(isSel ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Resets the per-order flags, selListDate, the select-all icon and the counter together; does
     * nothing until the adapter has a list.
     */
    private void clearSleAll() {
        if (serviceAdapter != null && serviceAdapter.dataBeanList != null) {
            selListDate.clear();
            allSel = false;
            for (HomeSendListResult.ListBean bean : serviceAdapter.dataBeanList) {
                bean.setSel(allSel);
            }
            serviceAdapter.notifyDataSetChanged();
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText("" + selListDate.size());
        }
    }

    /**
     * Only events of type 3 trigger a refresh; the activity check drops events that arrive while
     * the fragment is detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeActionEvent event) {
        if (getActivity() == null) {
            return;
        }
        if (event.getType() == 3) {
            srl.autoRefresh();
        }
    }

    /**
     * 按关键字刷新数据
     */
    public void refreshServiceDataByKey(String key) {
        // The key is stored only when views are bound; otherwise the whole call is ignored.
        if (srl != null) {
            this.key = key;
            srl.autoRefresh();
        }
    }

    /**
     * 刷新数据订单
     */
    public void refreshServiceData() {
        // Unlike refreshServiceDataByKey there is no null check on srl, so this must run after
        // views are bound.
        srl.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        // The first visible load uses the current page, which is 1 unless load-more has already
        // run.
        homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
    }


    /**
     * Handles every list reply. On success it updates the total and counters, stops load-more when
     * fewer than count rows arrive (7 of 20, say), and for page 1 replaces the list and clears the
     * selection, otherwise appends. On failure a later page is rolled back so the next load-more
     * asks for it again.
     */
    @Override
    public void getHomeList(HomeSendListResult result) {
        srl.finishRefresh();
        if (result.getCode() == 1) {
            tv_total.setText("已送达订单：" + result.getData().getTotal());
            if (onServiveServiceCallBack != null) {
                onServiveServiceCallBack.onShowNum(result.getData().getNum1(), result.getData().getNum2(), result.getData().getNum3(), result.getData().getToday_num());
            }
            if (result.getData().getList() == null || result.getData().getList().size() < count) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                srl.setEnableLoadMore(true);
            }
            if (page == 1) {
                srl.finishRefresh();
                serviceAdapter.updateListView(result.getData().getList(), false);
                // Replacing the list drops the beans that were selected, so the selection is reset
                // to match.
                clearSleAll();
            } else {
                srl.finishLoadMore();
                serviceAdapter.updateListView(result.getData().getList(), true);
            }
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                page--;
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

}
