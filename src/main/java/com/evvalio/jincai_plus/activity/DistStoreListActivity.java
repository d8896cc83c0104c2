/*
 * Shows the user's route stores as a paged, pull-to-refresh list, with merchant and store totals
 * above it. onCreate injects and attaches the presenter, wires the refresh, load-more and reload
 * handlers, then requests the first page. The presenter answers through getShopAddrResult, which
 * either replaces or extends the adapter's data. The page field is shared between the listeners
 * and that callback: the listeners set it before each request, and the callback reads it to choose
 * between replacing (page 1) and appending.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.DistStoreListAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.LineModle;
import com.evvalio.jincai_plus.presenter.DistStoreListPresenter;
import com.evvalio.jincai_plus.pview.DistStoreListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

/**
 * @ClassName: DistStoreListActivity
 * @PackageName: com.evvalio.jincai_plus.activity
 * @Description:我的路线
 */
public class DistStoreListActivity extends BaseActivity implements DistStoreListView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_total1)
    TextView tv_total1;
    @BindView(R.id.tv_total2)
    TextView tv_total2;
    /**
     * Assigned by DistStoreListActivity_MembersInjector during the inject call in onCreate; it is
     * null until then.
     */
    @Inject
    DistStoreListPresenter intoPresenter;

    private DistStoreListAdapter sotreAdapter;
    /**
     * page is 1-based; size is both the request page size and the threshold that decides whether
     * more pages may exist.
     */
    private int page = 1,size=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dist_store_list);
        // Injection has to come before attachView, because intoPresenter is still null until this
        // call.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        intoPresenter.attachView(this);
        tv_page_name.setText("我的路线");
        // Refresh resets page to 1 so that the callback replaces the list instead of appending to
        // it.
        srl.setOnRefreshListener(refresh -> {
            page =1;
            intoPresenter.getLine(1,size);
        });
        // page is raised before the request, so after the first page the next load asks for page
        // 2.
        srl.setOnLoadMoreListener(load -> {
            page =page+1;
            intoPresenter.getLine(page,size);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        sotreAdapter = new DistStoreListAdapter(DistStoreListActivity.this);
        recyclerView_employee.setAdapter(sotreAdapter);
        // Retries with the current page value, which is the page whose request last failed.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                intoPresenter.getLine(page,size);
            }
        });
        setPageState(PageState.LOADING);
        intoPresenter.getLine(page,size);
    }

    @Override
    public void getShopAddrResult(LineModle listResult) {
        hideProgressDialog();
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            // A full page suggests more may follow: 100 items of 100 keeps load-more on, while 37
            // items or a null list ends further loading.
            if (listResult.getData().getList()!=null&&listResult.getData().getList().size() >= size) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (listResult.getData().getList() != null) listResult.getData().getList().size();
            // Both totals are overwritten on every successful page; the "" prefix turns the
            // numbers into text.
            tv_total1.setText(""+listResult.getData().getMerchant_num());
            tv_total2.setText(""+listResult.getData().getStore_num());
            // Page 1 replaces the adapter contents; later pages are appended, and a null list is
            // skipped.
            if (page == 1) {
                srl.finishRefresh();
                sotreAdapter.setNewData(listResult.getData().getList());
            } else {
                srl.finishLoadMore();
                if (listResult.getData().getList() != null) sotreAdapter.addData(listResult.getData().getList());
            }
        } else {
            // On a failed code, page keeps its value, so the reload handler requests that same
            // page again.
            setPageState(PageState.ERROR);
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }
}
