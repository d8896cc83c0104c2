/*
 * Shows a paged list of orders waiting to be sorted and lets the user reassign a deliverer, cancel
 * an order or start delivery. Pull-to-refresh, load-more, reload and onResume all call the
 * presenter's getHomeList with the shared page, key, area, role and dataTime fields, and the
 * getHomeList callback replaces or appends adapter rows depending on page. Item actions first
 * store the tapped order id and row index in fields, which the later dialogs and presenter
 * callbacks read. The deliverer and warehouse lists are fetched the first time they are needed and
 * kept in listBeans and stashList. Successful actions post HomeActionEvent to EventBus and refresh
 * the list, and the fragment also refreshes itself on event types 3 and 10086.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.WaiteSortAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.HomeListPresenter;
import com.evvalio.jincai_plus.pview.HomeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-待分拣
 */

public class WaitSortFragment extends BaseFragment implements HomeListView {



    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Set in onCreate through the activity component; the null checks before each call guard
     * against use before injection.
     */
    @Inject
    HomeListPresenter homeListPresenter;

    /**
     * Shows the total from each successful list response.
     */
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.ll_top)
    RelativeLayout ll_top;

    /**
     * Current list page: reset to 1 by refresh, reload, resume and a successful reassign, raised
     * by load-more, and lowered again when a load-more response fails.
     */
    private int page = 1;
    /**
     * Also the end-of-data test: a response with fewer rows than this ends load-more.
     */
    private static final int count = 20;//每页请求个数

    private WaiteSortAdapter serviceAdapter;
    /**
     * Receives the per-status counts carried by each successful list response.
     */
    private OnServiveServiceCallBack onServiveServiceCallBack;

    /**
     * key is set by refreshServiceDataByKey and sent with every later list request.
     */
    private String area,key;
    /**
     * Read in initView from the "rule" preference, defaulting to "2", and sent with every list
     * request.
     */
    String role;

    /**
     * Deliverers from the last employee response; once non-empty, reassigning opens the popup
     * without another request.
     */
    private List<HomeEmpResult.ListBean> listBeans;

    public void setOnServiveServiceCallBack(OnServiveServiceCallBack onServiveServiceCallBack) {
        this.onServiveServiceCallBack = onServiveServiceCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list_wait_sort;
    }

    /**
     * The activity component is created before inject(this), so homeListPresenter exists by the
     * time onActivityCreated attaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (homeListPresenter != null) {//presenter 绑定自己
            homeListPresenter.attachView(this);
        }
    }

    /**
     * Opens the deliverer popup; a pick sends the order of the row at clickPos and the chosen
     * deliverer's id to the presenter, and the reply lands in changeSendResult.
     */
    private void changeOrder(){
        IndustryPopupWindow pop = new IndustryPopupWindow(getActivity(), 0, listBeans);
        pop.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0, 0);
        pop.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int pos, String tag) {
                // pos indexes listBeans, the list the popup was built from.
                int useId = listBeans.get(pos).getId();
                MyLog.i("点击了id：" + listBeans.get(pos).getId());
                MyLog.i("点击了：" + tag);
                showProgressDialog();
                if (homeListPresenter != null) {
                    // clickPos was set by onChangeClick before changeOrder was reached.
                    homeListPresenter.changeSendResult(serviceAdapter.dataBeanList.get(clickPos).getId(), useId);
                }
            }
        });
    }

    @Override
    protected void initView() {
        role = SPUtils.getString(getActivity(), "rule", "2");

        // The top bar stays hidden in this list.
        ll_top.setVisibility(View.GONE);

        // A pull always reloads from page 1 so the callback replaces the rows.
        srl.setOnRefreshListener(refreshLayout -> {
            if (homeListPresenter != null) {
                page = 1;
                homeListPresenter.getHomeList("-1", key, area, "", 0, page, count,role,dataTime);
            }


        });

        // page is raised before the request, so the callback sees page > 1 and appends.
        srl.setOnLoadMoreListener(refreshLayout -> {
            if (homeListPresenter != null) {
                page++;
                homeListPresenter.getHomeList("-1", key, area, "", 0, page, count,role,dataTime);
            }


        });

        // Reload from the base fragment also starts again at page 1.
        setReloadInterface(() -> {
            if (homeListPresenter != null) {
                page = 1;
                homeListPresenter.getHomeList("-1", key, area, "", 0, page, count,role,dataTime);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        serviceAdapter = new WaiteSortAdapter(getActivity());
        recyclerView_employee.setAdapter(serviceAdapter);

        serviceAdapter.setOnItemAtionClick(new WaiteSortAdapter.OnItemAtionClick() {
            @Override
            public void onChangeClick(int id,int pos) {
                clickPos = pos;
                if (listBeans != null && listBeans.size() > 0) {
                    changeOrder();
                } else {
                    if (homeListPresenter == null) {
                        return;
                    }
                    showProgressDialog();
                    homeListPresenter.getEmpListResult(1, 100);
                }
            }

            @Override
            public void onCancelClick(int id,int pos) {
                TwoButtonNotTitleDialog twoButtonNotTitleDialog = new TwoButtonNotTitleDialog(getContext());
                twoButtonNotTitleDialog.setTitle("确认取消订单吗？");
                twoButtonNotTitleDialog.setContent("");
                twoButtonNotTitleDialog.setButton("确认", "取消");
                twoButtonNotTitleDialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        twoButtonNotTitleDialog.hide();

                        if (homeListPresenter != null) {
                            showProgressDialog();
                            homeListPresenter.cancelOrder(id);
                        }

                    }

                    @Override
                    public void OnCancelItemClick() {
                        twoButtonNotTitleDialog.hide();
                    }
                });
            }

            @Override
            public void onPeiSongClick(int id,int pos,String unSortNum) {
                startPeiSong(id,pos,unSortNum);
            }
        });
    }

    /**
     * orderId is read later by the warehouse dialog built in getStashList; clickPos is the
     * reassign row and goes back to -1 after changeSendResult.
     */
    private int  orderId;
    private int  clikPos=-1,clickType=-1,clickPos=-1;
    /**
     * Warehouse flag of the tapped row; 1 means no warehouse has to be chosen.
     */
    private int  is_stash;
    /**
     * Orders with is_stash 1 get a confirm dialog and complete with warehouse id 0; the rest must
     * pick a warehouse first. clickType is 1 for this action.
     */
    private void startPeiSong(int orderid,int pos,String unSortNum) {
        orderId = orderid;
        clickType = 1;
        clikPos = pos;
        is_stash = serviceAdapter.dataBeanList.get(clikPos).getIs_stash();
        if (is_stash == 1) {

            String tips = "开始配送后，订单状态将同步到用户端，请您及时配送";
            String confirm = "开始配送";
            String cancel = "稍后确认";

            // For unSortNum "3" the prompt becomes "订单存在3个未分拣的商品规格，请检查是否已提货" with 确认/取消; null,
            // empty or "0" keep the default text.
            if(!TextUtils.isEmpty(unSortNum) && !"0".equals(unSortNum)){
                tips = "订单存在"+unSortNum+"个未分拣的商品规格，请检查是否已提货";
                confirm = "确认";
                cancel = "取消";
            }

            TwoButtonNotTitleDialog twoButtonNotTitleDialog = new TwoButtonNotTitleDialog(getContext());
            twoButtonNotTitleDialog.setTitle(tips);
            twoButtonNotTitleDialog.setContent("");
            twoButtonNotTitleDialog.setButton(confirm, cancel);
            twoButtonNotTitleDialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    twoButtonNotTitleDialog.hide();
                    showProgressDialog();
                    homeListPresenter.completeSendResult(orderid, clickType, 0);
                }

                @Override
                public void OnCancelItemClick() {
                    twoButtonNotTitleDialog.hide();
                }
            });
        } else {
            // stashList starts empty, so the first delivery start fetches warehouses and
            // getStashList shows this same dialog.
            if (stashList!=null && stashList.size()!=0){
                // Cleared so a warehouse picked for an earlier order is not reused; confirm is
                // refused while it is 0.
                stash_id = 0;
                SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(getContext());
                selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        if (stash_id!=0){
                            selStashTipsDialog.hide();
                            showProgressDialog();
                            homeListPresenter.completeSendResult(orderid, clickType,stash_id);
                        }else{
                            showMessage("请选择出货仓库！");
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        selStashTipsDialog.hide();
                    }

                    @Override
                    public void onSelStash() {
                        // The picker writes the chosen id into stash_id and its name into the tips
                        // dialog.
                        SelStashDialog selStashDialog = new SelStashDialog(getContext(),stashList);
                        selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(int id,String name) {
                                stash_id = id;
                                selStashDialog.hide();
                                selStashTipsDialog.setContent(name);
                            }
                        });
                    }
                });
            }else{
                showProgressDialog();
                homeListPresenter.getStashList(1, 100, null, 0);
            }
        }
    }



    /**
     * Each time the fragment resumes, the first page is fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeListPresenter != null) {
            page = 1;
            homeListPresenter.getHomeList("-1", key, area, "", 0, page, count,role,dataTime);
        }
    }

    @Override
    public void getEmpListResult(HomeEmpResult homeEmpResult, boolean isSave) {
        hideProgressDialog();
        if (homeEmpResult.getCode() == 1) {
            listBeans = homeEmpResult.getData().getList();
            if (listBeans != null && listBeans.size() > 0) {
                changeOrder();
            } else {
                showMessage("暂无配送人员");
            }
        } else {
            showMessage(homeEmpResult.getMsg());
        }
    }
    private int stash_id;
    private List<StashListResult.ListBean> stashList = new ArrayList<>();
    @Override
    public void getStashList(StashListResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            stashList = result.getData().getList();
            if(stashList!=null&&stashList.size()>0){
                stash_id = 0;
                SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(getContext());
                selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        if (stash_id!=0){
                            selStashTipsDialog.hide();
                            showProgressDialog();
                            homeListPresenter.completeSendResult(orderId, clickType,stash_id);
                        }else{
                            showMessage("请选择出货仓库！");
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        selStashTipsDialog.hide();
                    }

                    @Override
                    public void onSelStash() {
                        SelStashDialog selStashDialog = new SelStashDialog(getContext(),stashList);
                        selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(int id,String name) {
                                stash_id = id;
                                selStashDialog.hide();
                                selStashTipsDialog.setContent(name);
                            }
                        });
                    }
                });
            }else {
                showMessage("暂无仓库");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void backeGoodResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            showMessage("操作成功");
            EventBus.getDefault().post(new HomeActionEvent(2));
            EventBus.getDefault().post(new HomeActionEvent(3));
            srl.autoRefresh();
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    @Override
    public void cancelOrderResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            showMessage("取消成功");
            EventBus.getDefault().post(new HomeActionEvent(2));
            EventBus.getDefault().post(new HomeActionEvent(3));
            srl.autoRefresh();
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    @Override
    public void changeSendResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            showMessage("操作成功！");
            EventBus.getDefault().post(new HomeActionEvent(6));
            if (homeListPresenter != null) {
                page = 1;
                homeListPresenter.getHomeList("-1", key, area, "", 0, page, count,role,dataTime);
            }
        } else {
            showMessage(baseResult.getMsg());
        }
        clickPos = -1;
    }

    @Override
    public void getModleResult(TempResult result) {

    }

    @Override
    public void sendAllResult(BaseResult baseResult) {

    }

    /**
     * Runs on the main thread; a null activity means the fragment is detached, so nothing is
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeActionEvent actionEvent) {
        if (getActivity() == null) {
            return;
        }
        if (actionEvent.getType() == 3 || actionEvent.getType() == 10086) {
            if (srl != null) {
                srl.autoRefresh();
            }
        }
    }

    /**
     * Static, so every instance shares it; it is sent as the date filter of each list request.
     */
    public static String dataTime = "";
    /**
     * srl is null until the view is bound, so calls before that are ignored.
     */
    public void refreshServiceDataByKey(String key) {
        if (srl == null) {
            return;
        }
        this.key = key;
        srl.autoRefresh();
    }

    public void refreshServiceData() {
        if (srl == null) {
            return;
        }
        srl.autoRefresh();
    }


    /**
     * Page 1 replaces the adapter rows and later pages append them. On a failed code the refresh
     * or load indicator is closed, and a failed load-more steps page back.
     */
    @Override
    public void getHomeList(HomeSendListResult result) {
        srl.finishRefresh();
        if (result.getCode() == 1) {
            // The total counts all waiting orders, not just this page.
            tv_total.setText("待分拣订单："+result.getData().getTotal());
            if (onServiveServiceCallBack != null) {
                onServiveServiceCallBack.onShowNum(result.getData().getNum0(), result.getData().getNum1(), result.getData().getNum2(), result.getData().getNum3(), result.getData().getToday_num());
            }
            // With count 20, a 12-row page ends load-more and a 20-row page keeps it enabled.
            if (result.getData().getList() == null || result.getData().getList().size() < count) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                srl.setEnableLoadMore(true);
            }
            if (page == 1) {
                srl.finishRefresh();
                serviceAdapter.updateListView(result.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                serviceAdapter.updateListView(result.getData().getList(), true);
            }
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives num0 to num3 and today_num from each successful list response.
     */
    public interface OnServiveServiceCallBack {
        void onShowNum(int type_0, int type_1, int type_2, int type_3, int order_num);
    }


}
