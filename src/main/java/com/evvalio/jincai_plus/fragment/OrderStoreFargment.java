/*
 * Shows a paged list of store orders and lets the user pick several. The picked orders are then
 * either marked sorted in one request or, when multiActionOrderType is 1, passed on after a
 * template fetch to build a delivery sheet. Pull-to-refresh, load-more, reload and lazyLoad all
 * request a page through getHomeOrderPeiSongList, and getHomeOrderList receives the result and
 * replaces or appends the adapter's rows. Selection lives in three places that must agree:
 * selListDate, allSel and each row's sel flag; clearSleAll resets all three. The presenter is
 * injected in onCreate and attached to this view in onActivityCreated, and the fragment stays on
 * EventBus from onCreate until onDestroy.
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StroeOrderAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.presenter.HomeStoreListPresenter;
import com.evvalio.jincai_plus.pview.HomeStroeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderStoreFargment extends BaseOutOrderFragment implements HomeStroeOrderView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    private StroeOrderAdapter stroeOrderAdapter;
    /**
     * Holds the same bean objects as the adapter's list, in the order they were picked, and
     * removal matches them with equals.
     */
    public List<OrderHomeListResult.ListBean> selListDate = new ArrayList<>();
    private boolean allSel = false;
    /**
     * One-based page of the latest request. Load-more increments it before asking, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    /**
     * Page size. A reply with fewer rows than this ends paging.
     */
    private static final int count = 20;
    /**
     * Read from the preference "id_area" in initView and again on each refreshServiceData.
     */
    private String area;
    /**
     * Search key, null until refreshServiceDataByKey sets it, and passed to every list request.
     */
    private String key;
    /**
     * Position from the last onDetail callback; stays -1 until one arrives.
     */
    public int clikPos = -1;
    /**
     * Selected order ids joined by "|", rebuilt on every confirm click and reused later by
     * getModleResult and the batch-sort dialog.
     */
    String ids = "";

    private OnOrderCallBack onOrderCallBack;

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    /**
     * Lets the parent react when a batch sort succeeds and receive three counters from each
     * successful list load.
     */
    public interface OnOrderCallBack {
        void onPatchSortOk();

        void onShowNum(int waiteSend, int dataGoods, int matchSend);
    }

    @Inject
    HomeStoreListPresenter orderListPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component has to exist before the next line can inject the presenter from
        // it.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Paired with unregister in onDestroy; cancelEvent only receives events while the fragment
        // is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        orderListPresenter.attachView(this);
        // initView sets another reload handler, and whichever runs later wins; both request page 1
        // with the same arguments.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key);
            }
        });
    }

    @Override
    protected void initView() {
        area = SPUtils.getString(getActivity(), "id_area", "");

        ll_top.setVisibility(View.VISIBLE);
        // Placeholder text until a successful reply fills in the real counts.
        tv_total.setText("共--位下单客户，--件商品");

        srl.setOnRefreshListener(refreshlayout -> {
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key);
        });
        srl.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request; getHomeOrderList decrements it again if the reply
            // fails.
            page++;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key);
        });
        setReloadInterface(() -> {
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key);
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        stroeOrderAdapter = new StroeOrderAdapter(getActivity());
        recyclerView_employee.setAdapter(stroeOrderAdapter);

        //单击某一项的时候
        stroeOrderAdapter.setWaiteConfirmOrderCallBack(new StroeOrderAdapter.WaiteConfirmOrderCallBack() {
            @Override
            public void onSel(int position, int pos) {
                // In this mode every picked row must share one address name. For example, with "A"
                // picked first, tapping a "B" row shows a toast and changes nothing. Deselecting
                // always passes, because a selected row already matches.
                if (BaseApplication.multiActionOrderType == 1) {
                    if (selListDate.size() != 0) {
                        String point = selListDate.get(0).getAddress_name();
                        if (!stroeOrderAdapter.dataBeanList.get(pos).getAddress_name().equals(point)) {
                            ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                            return;
                        }
                    }
                }
                if (stroeOrderAdapter.dataBeanList.get(pos).isSel()) {
                    stroeOrderAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(stroeOrderAdapter.dataBeanList.get(pos));
                } else {
                    stroeOrderAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(stroeOrderAdapter.dataBeanList.get(pos));
                }
                stroeOrderAdapter.notifyDataSetChanged();
                // allSel is true only when the picked count equals the loaded row count: 20 of 20
                // gives true, 19 of 20 gives false.
                if (selListDate != null && selListDate.size() != 0) {
                    if (selListDate.size() == stroeOrderAdapter.dataBeanList.size()) {
                        allSel = true;
                    } else {
                        allSel = false;
                    }
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
                MyLog.i("是否全选了：" + allSel);
            }

            @Override
            public void onConfirm(int id, int position) {
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getContext());
                dialog.setTitle("确认该订单已分拣完成？");
                dialog.setContent("");
                dialog.setButton("确定", "取消");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        showProgressDialog();
                        // Sends the row's spec count and its id as a string. The reply arrives in
                        // getStroeOk, which closes the progress dialog and refreshes on success.
                        orderListPresenter.getStoreOkList(2, stroeOrderAdapter.dataBeanList.get(position).getSpec_count(), id + "");
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }

            @Override
            public void onDetail(int id, int pos) {
                clikPos = pos;
            }
        });

        //全选
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no rows loaded there is nothing to toggle.
                if (stroeOrderAdapter.dataBeanList == null || stroeOrderAdapter.dataBeanList.size() == 0)
                    return;
                // In export mode select-all is refused when the loaded rows span more than one
                // address name, which is the same rule onSel enforces row by row.
                if (BaseApplication.multiActionOrderType == 1) {
                    String point = stroeOrderAdapter.dataBeanList.get(0).getAddress_name();
                    boolean is = false;
                    for (OrderHomeListResult.ListBean bean : stroeOrderAdapter.dataBeanList)
                        if (!bean.getAddress_name().equals(point))
                            is = true;
                    if (is) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                }
                // Clearing first stops select-all from adding duplicates and leaves the list empty
                // when toggling off.
                selListDate.clear();
                if (allSel) {
                    allSel = false;
                } else {
                    allSel = true;
                    selListDate.addAll(stroeOrderAdapter.dataBeanList);
                }
                // 循环处理数据和图片
                for (OrderHomeListResult.ListBean bean : stroeOrderAdapter.dataBeanList)
                    bean.setSel(allSel);
                stroeOrderAdapter.notifyDataSetChanged();

                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
            }
        });

        /* 确认 */
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selListDate.size() == 0) {
                    showMessage("请先选择需要分拣的订单");
                } else {
                    // Reset on every click so ids from an earlier selection don't carry over;
                    // picking orders 12, 15 and 20 gives "12|15|20".
                    ids = "";
                    for (OrderHomeListResult.ListBean bean : selListDate)
                        if (TextUtils.isEmpty(ids)) {
                            ids = bean.getId() + "";
                        } else {
                            ids = ids + "|" + bean.getId();
                        }
                    if (BaseApplication.multiActionOrderType == 1) {
                        // Below API 23 storage permission is granted at install time, so the
                        // template is fetched directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                showProgressDialog();
                                orderListPresenter.getModleResultTmp();
                            } else {
                                // On this path the template fetch isn't started, so the user has
                                // to confirm again once permission is granted.
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);
                            }
                        } else {
                            showProgressDialog();
                            orderListPresenter.getModleResultTmp();
                        }
                    } else {
                        // The button label changes while the dialog is pending and is restored on
                        // either choice.
                        tv_confirm.setText("分拣完成");
                        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                        dialog.setTitle("分拣完成订单：" + selListDate.size() + "");
                        dialog.setContent("订单将全部分拣完成，进入待配送状态");
                        dialog.setButton("分拣完成", "取消");
                        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                dialog.hide();
                                tv_confirm.setText("确认分拣完成");
                                showProgressDialog();
                                orderListPresenter.getPatchSortResult(ids);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                dialog.hide();
                                tv_confirm.setText("确认分拣完成");
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void getPatchSortResult(BaseResult baseResult) {
        hideProgressDialog();
        // A code of 1 means success for every reply handled in this fragment.
        if (baseResult.getCode() == 1) {
            if (onOrderCallBack != null)
                onOrderCallBack.onPatchSortOk();
            // autoRefresh reloads page 1, and that reload clears the selection through
            // clearSleAll. The posted event has type 6, and this fragment's own subscriber reacts
            // only to type 7.
            srl.autoRefresh();
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    /**
     * 外部刷新按钮状态
     **/
    public void setSel(boolean isLong) {
        if (stroeOrderAdapter != null) {
            clearSleAll();
            stroeOrderAdapter.setSel(isLong);
        }
        srl.setEnableRefresh(!isLong);
        llBtmSel.setVisibility(isLong ? View.VISIBLE : View.GONE);
        if (BaseApplication.multiActionOrderType == 1)
            tv_confirm.setText("确认导出发货单");
        else
            tv_confirm.setText("确认分拣完成");
    }

    @Override
    public void getModleResult(TempResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // The title uses the first picked row's address, which is valid because export mode
            // only allows rows with one address name.
            showDialog(selListDate.get(0).getAddress_name() + "发货单", ids, result.getData());
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getHomeOrderDaoList(OrderHomeListResult result) {
        // Only failures are reported; a successful reply is ignored here.
        if (result.getCode() != 1)
            showMessage(result.getMsg());
    }

    @Override
    public void getStroeOk(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功!");
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        if (getActivity() == null || event == null)
            return;
        // Only type 7 triggers a reload; other event types pass through.
        if (event.getType() == 7) {
            srl.autoRefresh();
        }
    }

    public void refreshServiceData() {
        if (getActivity() != null) {
            // The area is read again so a changed preference applies before the reload.
            area = SPUtils.getString(getActivity(), "id_area", "");
            srl.autoRefresh();
        }
    }

    public void refreshServiceDataByKey(String key) {
        this.key = key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        // Uses the current page rather than resetting it to 1.
        orderListPresenter.getHomeOrderPeiSongList(page, count, "-1", "", area, key);
    }

    @Override
    public void getHomeOrderList(OrderHomeListResult result) {
        // Called before the code check so the refresh spinner stops on every path.
        srl.finishRefresh();
        if (result.getCode() == 1) {
            if (onOrderCallBack != null) {
                RDZLog.i("获取数字0：" + result.getData().getNum0());
                RDZLog.i("获取数字1：" + result.getData().getNum1());
                RDZLog.i("获取数字2：" + result.getData().getNum2());
                RDZLog.i("获取数字3：" + result.getData().getNum3());
                // num3 is logged above but not passed on.
                onOrderCallBack.onShowNum(result.getData().getNum0(), result.getData().getNum1(), result.getData().getNum2());
            }
            // A full page keeps load-more on: 20 rows means there may be more, while 7 rows marks
            // the end.
            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the rows, so the old selection refers to beans that are gone and is
            // cleared; later pages append.
            if (page == 1) {
                srl.finishRefresh();
                stroeOrderAdapter.updateListView(result.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                stroeOrderAdapter.updateListView(result.getData().getList(), true);
                // allSel survives only if the selection still covers every row. With 20 picked and
                // 20 more appended, 20 is not 40, so allSel becomes false.
                allSel = allSel && selListDate.size() == stroeOrderAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
            tv_total.setText("共" + result.getData().getMerchant_count() + "位下单客户，" + result.getData().getGoods_num() + "件商品");
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                // Stepping back makes the next load-more ask for the same page again.
                page--;
            }
        }
    }

    /**
     * Returns early before the adapter exists. Otherwise it resets the list, the flag and every
     * row's sel so all three agree, then updates the checkbox and the count.
     */
    private void clearSleAll() {
        if (stroeOrderAdapter == null || stroeOrderAdapter.dataBeanList == null)
            return;
        selListDate.clear();
        allSel = false;
        for (OrderHomeListResult.ListBean bean : stroeOrderAdapter.dataBeanList)
            bean.setSel(allSel);
        stroeOrderAdapter.notifyDataSetChanged();
        img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        tv_total_num.setText("" + selListDate.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        // This layout supplies every view the @BindView fields above look up by id.
        return R.layout.frag_store_waite_send;
    }
}
