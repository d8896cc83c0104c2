/*
 * Shows a paged list of pay approval records for the type string in its arguments, requesting 20
 * rows at a time through the injected presenter. Injection in onCreate supplies the presenter, and
 * onActivityCreated attaches this fragment as the presenter's view and registers it with EventBus.
 * Pull-to-refresh, load-more, the reload hook and onResume all call getList. The presenter answers
 * through getApprovalListResult, which replaces or appends adapter rows based on the shared page
 * counter and reports counts to an optional callback.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.PayApprovalAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.PayApprovalListResult;
import com.evvalio.jincai_plus.presenter.PayApprovalPresenter;
import com.evvalio.jincai_plus.pview.PayApprovalView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayApprovalFragment extends BaseFragment implements PayApprovalView {
    /**
     * Page size sent with every request, and also the threshold for deciding whether more pages
     * exist.
     */
    private static final int count = 20;

    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private String type;

    @Inject
    PayApprovalPresenter stroeListPresenter;

    private PayApprovalAdapter storeSubAdapter;

    /**
     * 1-based page index shared by every request path; getApprovalListResult reads it to choose
     * between replacing and appending, so it must match the request being answered.
     */
    private int page = 1;


    private OnStroeListCallBack onStroeListCallBack;

    /**
     * Lets a parent receive the other_count and total values from each successful response.
     */
    public interface OnStroeListCallBack {
        void onShowNum(int num, int status);
    }

    public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
        this.onStroeListCallBack = onStroeListCallBack;
    }


    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (BaseApplication.getInstance()).createActivityComponent(getActivity());
        (BaseApplication.getInstance()).getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        stroeListPresenter.attachView(this);
        // Undone in onDestroy; EventBus requires a registered object to have a @Subscribe method,
        // which cancelEvent provides.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Requires an arguments bundle carrying "type", as PayBaseFragment supplies; without a
        // bundle this call throws.
        type = getArguments().getString("type");
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            stroeListPresenter.getList(page, count, type);
        });
        // Pre-increments page so the next page is requested; a failed answer rolls it back in
        // getApprovalListResult.
        srl.setOnLoadMoreListener(refreshLayout -> stroeListPresenter.getList(++page, count, type));

        setReloadInterface(() -> {
            page = 1;
            stroeListPresenter.getList(page, count, type);
        });
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getContext());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(linearlayoutManager);
        storeSubAdapter = new PayApprovalAdapter(getActivity());
        recyclerView_employee.setAdapter(storeSubAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public void refreshData() {
        // The null check covers calls made before injection has run.
        if (stroeListPresenter != null) {
            page = 1;
            stroeListPresenter.getList(page, count, type);
        }
    }

    public void refreshServiceData() {
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    @Override
    public void getApprovalListResult(PayApprovalListResult result) {
        srl.finishRefresh();
        // Only a code of 1 counts as success; any other code leaves the rows unchanged and just
        // ends the spinner.
        if (result.getCode() == 1) {

            if (onStroeListCallBack != null) {
                onStroeListCallBack.onShowNum(result.getData().getOther_count(), result.getData().getTotal());
            }

            // A short page means the end: with count 20, a reply of 13 rows stops load-more, while
            // exactly 20 rows keeps it enabled even if the next page turns out empty.
            if (result.getData().getList() == null || result.getData().getList().size() < count) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                srl.setEnableLoadMore(true);
            }
            // Page 1 replaces the adapter contents (false); later pages append to them (true).
            if (page == 1) {
                srl.finishRefresh();
                storeSubAdapter.updateListView(result.getData().getList(), false, type);
            } else {
                srl.finishLoadMore();
                storeSubAdapter.updateListView(result.getData().getList(), true, type);
            }
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                // Undoes the ++page from the load-more listener so the retry asks for the same
                // page; e.g. a failed page 3 sets page back to 2, and the next load-more requests
                // 3 again.
                page--;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
    }
}
