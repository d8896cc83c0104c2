/*
 * Shows a paged list of approval items for the "type" passed in the fragment arguments, loading
 * pages through the injected presenter and rendering them with ApprovalAdapter inside a
 * pull-to-refresh layout. onCreate injects the presenter, onActivityCreated attaches this view and
 * registers with EventBus, initView wires the refresh, load-more and reload handlers, and onResume
 * loads page 1. Every response arrives in getApprovalListResult, which reports counts to the
 * optional callback and uses the shared page counter to replace or append rows.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ApprovalAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.ApprovalListResult;
import com.evvalio.jincai_plus.presenter.ApprovalPresenter;
import com.evvalio.jincai_plus.pview.ApprovalView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalFragment extends BaseFragment implements ApprovalView {
    /**
     * Optional listener; it may stay null, and then counts are simply not reported.
     */
    private OnStroeListCallBack onStroeListCallBack;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @Inject
    ApprovalPresenter stroeListPresenter;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    /**
     * 1-based page shared by every load path and read in getApprovalListResult to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    private ApprovalAdapter storeSubAdapter;
    /**
     * Page size sent with every request; a shorter page is taken as the last one.
     */
    private static final int count = 20;
    private String type;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    public interface OnStroeListCallBack {
        void onShowNum(int num1, int num2);
    }

    public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
        this.onStroeListCallBack = onStroeListCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must exist before inject, so that stroeListPresenter is set before
        // onActivityCreated attaches the view.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        stroeListPresenter.attachView(this);
        // EventBus throws if the same subscriber registers twice, so this guard protects a
        // repeated onActivityCreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            stroeListPresenter.getList(page, count, type);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, and a failed response steps it back.
            page += 1;
            stroeListPresenter.getList(page, count, type);
        });

        setReloadInterface(() -> {
            page = 1;
            stroeListPresenter.getList(page, count, type);
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        storeSubAdapter = new ApprovalAdapter(getActivity());
        recyclerView_employee.setAdapter(storeSubAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1, which replaces any rows that load-more
        // appended.
        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        if (stroeListPresenter != null) {
            page = 1;
            stroeListPresenter.getList(page, count, type);
        }
    }

    /**
     * Unlike refreshData, this plays the layout's refresh animation, which then fires the
     * onRefresh listener set in initView.
     */
    public void refreshServiceData() {
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    @Override
    public void getApprovalListResult(ApprovalListResult approvalListResult) {
        srl.finishRefresh();
        if (approvalListResult.getCode() == 1) {
            if (onStroeListCallBack != null) {
                // num1 receives the total, and num2 receives other_count.
                onStroeListCallBack.onShowNum(approvalListResult.getData().getTotal(), approvalListResult.getData().getOther_count());
            }

            // Example: with count 20, a page of 20 rows keeps load-more enabled, while 7 rows or a
            // null list marks that there is no more data.
            if (approvalListResult.getData().getList() != null && approvalListResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                storeSubAdapter.updateListView(approvalListResult.getData().getList(), false, type);
            } else {
                srl.finishLoadMore();
                storeSubAdapter.updateListView(approvalListResult.getData().getList(), true, type);
            }
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                // Example: load-more moved page from 2 to 3 and the request failed, so page
                // returns to 2 and the next load-more asks for 3 again.
                page -= 1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent messageEvent) {

    }

}
