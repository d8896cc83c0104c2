/*
 * Shows one status's pages of store applications in a pull-to-refresh list and lets the user
 * approve or refuse an entry. Requests go through the injected presenter with the page number,
 * page size, status, search key and stash_id. Results come back to getHomeOrderList, which reports
 * counts to the parent and then either replaces or appends adapter rows. The page field is shared
 * by the refresh, load-more, resume and reload paths; each path that wants a fresh list sets it
 * back to 1 first. Approving or refusing goes through a dialog to editorOperation, and a
 * successful result triggers a refresh.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StoreApplySubListAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.EditorAgreeDialog;
import com.evvalio.jincai_plus.dialog.EditorRefuseDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.StoreApplyListResult;
import com.evvalio.jincai_plus.presenter.SotreApplySubListPresenter;
import com.evvalio.jincai_plus.pview.StoreApplySubListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreApplySubListFragment extends LazyLoadFragment implements StoreApplySubListView {

    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Inject
    SotreApplySubListPresenter orderListPresenter;
    /**
     * Page to request. Load-more increments it before calling, and a failed load-more decrements
     * it again.
     */
    private int page = 1;
    public int clikPos = -1;

    private String status;
    /**
     * Search key sent with every request. It stays null until refreshServiceDataByKey sets it.
     */
    private String key;
    /**
     * Page size. A reply with at least this many rows is taken to mean more pages may follow.
     */
    private static final int count = 20;

    private int stash_id;

    public void setOnOrderCallBack(StoreApplySubListFragment.OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    private StoreApplySubListFragment.OnOrderCallBack onOrderCallBack;

    public interface OnOrderCallBack {
        void onShowNum(int all_1,int all_2,int all_3,int count,int count2,int count3);
    }

    private StoreApplySubListAdapter subListAdapter;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_store_apply_sub_list;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroy, so cancelEvent can fire for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setPageState(PageState.LOADING);
        // Attaching the view routes presenter results back to getHomeOrderList and
        // editorOperationResult.
        orderListPresenter.attachView(this);
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                orderListPresenter.getHomeOrderPeiSongList(page, count, "1", status,key,stash_id);
            }
        });
    }

    /**
     * Stores the id, then reloads from page 1. It needs the presenter injected in onCreate, so it
     * must not be called earlier.
     */
    public void refreshData(int stash_id){
        this.stash_id = stash_id;
        if (getArguments() != null) {
            getArguments().putInt("stash_id", stash_id);
        }
        page = 1;
        orderListPresenter.getHomeOrderPeiSongList(page, count, "1", status, key,stash_id);
    }

    @Override
    protected void initView() {
        // A missing status becomes "". That status then matches no event check in cancelEvent.
        status = getArguments().getString("status", "");
        stash_id = getArguments().getInt("stash_id",1);

        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "1", status, key,stash_id);
        });
        // For example, after page 1 a pull-up requests page 2. If that request fails,
        // getHomeOrderList puts page back to 1.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "1", status, key,stash_id);
        });
        setReloadInterface(() -> {
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "1", status, key,stash_id);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        subListAdapter = new StoreApplySubListAdapter(getActivity(), status);
        recyclerView_employee.setAdapter(subListAdapter);
        subListAdapter.setOnItemClickListener(new StoreApplySubListAdapter.OnItemClickListener() {
            @Override
            public void onAgree(StoreApplyListResult.ListBean bean) {
                EditorAgreeDialog editorAgreeDialog = new EditorAgreeDialog(getActivity());
                // The dialog shows "<goods_num>项,<quantity>" and the amount as text.
                editorAgreeDialog.setContent(bean.getGoods_num()+"项,"+bean.getQuantity(),bean.getAmount()+"");
                editorAgreeDialog.setOnItemClickListener(new EditorAgreeDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        editorAgreeDialog.hide();
                        showProgressDialog();
                        // Operation code 1 approves with no text. The refuse path sends code 2
                        // with the entered reason.
                        orderListPresenter.editorOperation(bean.getId(),1,null);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        editorAgreeDialog.hide();
                    }
                });
            }

            @Override
            public void onRefuse(StoreApplyListResult.ListBean bean) {
                EditorRefuseDialog editorRefuseDialog = new EditorRefuseDialog(getActivity());
                editorRefuseDialog.setContent(bean.getGoods_num()+"项,"+bean.getQuantity(),bean.getAmount()+"");
                editorRefuseDialog.setOnItemClickListener(new EditorRefuseDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick(String content) {
                        editorRefuseDialog.hide();
                        showProgressDialog();
                        orderListPresenter.editorOperation(bean.getId(),2,content);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        editorRefuseDialog.hide();
                    }
                });
            }
        });

        // First load, using the id read from the arguments.
        refreshData(stash_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        if (getActivity() == null) {
            return;
        }
        // Only events of type 11 pass, and only the tab whose status is "1" refreshes. The
        // getActivity check skips fragments that are no longer attached.
        if(event.getType() != 11){
            return;
        }
        if(status.equals("1")){
            if (srl != null) {
                srl.autoRefresh();
            }
        }
    }

    /**
     * autoRefresh fires the refresh listener set in initView, which resets page to 1 and requests
     * again. Before the views are bound, srl is null and nothing happens.
     */
    public void refreshServiceData() {
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    public void refreshServiceDataByKey(String key) {
        this.key = key;
        refreshServiceData();
    }

    @Override
    public void getHomeOrderList(StoreApplyListResult result) {
        srl.finishRefresh();
        int code = result.getCode();
        // On code 1 the counts go to the parent first. With a page size of 20, a reply of 20 rows
        // keeps load-more enabled, while 7 rows marks the end. Page 1 replaces the adapter rows;
        // later pages append.
        if (code == 1) {
            if(onOrderCallBack != null){
                onOrderCallBack.onShowNum(result.getData().getTotal_1(),result.getData().getTotal_2(),result.getData().getTotal_3(),result.getData().getStatus_1(),
                        result.getData().getStatus_2(),result.getData().getStatus_3());
            }

            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                subListAdapter.updateListView(result.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                subListAdapter.updateListView(result.getData().getList(), true);
            }
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                // Rolling page back means the next load-more asks for the same page again.
                page--;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, which drops any extra pages added by load-more.
        page = 1;
        orderListPresenter.getHomeOrderPeiSongList(page, count, "1", status, key,stash_id);
    }

    @Override
    public void editorOperationResult(BaseResult result) {
        hideProgressDialog();
        // On success the list refreshes from page 1. On failure the server's message is shown and
        // the list is left as it is.
        if(result.getCode() == 1){
            showMessage("操作成功");
            page = 1;
            srl.autoRefresh();
        }else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
