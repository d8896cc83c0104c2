/*
 * Shows a paged, pull-to-refresh list fetched through the injected ComAddrListPresenter for ids
 * taken from shared preferences and the launching intent. onCreate sets up the list and the
 * refresh, load-more and reload triggers, each of which calls getComAddrList with the shared page
 * counter. The presenter answers through getComAddListResult, which replaces or appends the list
 * and steps the page counter back after a failed load-more.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ComAddrListAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.presenter.ComAddrListPresenter;
import com.evvalio.jincai_plus.pview.ComAddListView;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class EditOrderAddActivity extends BaseActivity implements ComAddListView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.ll_btm)
    LinearLayout ll_btm;
    @Inject
    ComAddrListPresenter comAddrListPresenter;

    private ComAddrListAdapter collectListAdapter;

    private int page = 1;
    /**
     * Page size: a page with fewer items than this is taken as the last one.
     */
    private static final int count = 50;
    private int subject_id;//当前商圈
    private int store_id;//当前点位
    private int merchant_id;//当前客户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_adrr);
        // Must come before attachView, which calls a method on the injected presenter field.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("修改食堂");

        comAddrListPresenter.attachView(this);

        // All three ids default to 0 when absent and are sent unchanged with every page request.
        subject_id = (int) SPUtils.get("subject_id", 0);
        store_id = getIntent().getIntExtra("addr_id",0);
        merchant_id = getIntent().getIntExtra("merchant_id",0);


        LinearLayoutManager assetListLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(assetListLayoutManager);
        collectListAdapter = new ComAddrListAdapter(this);
        rcv.setAdapter(collectListAdapter);

        // Refresh restarts at page 1; load more advances the counter before requesting, and the
        // result handler undoes that advance on failure.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            comAddrListPresenter.getComAddrList(page,count,subject_id,merchant_id,store_id);
        });

        srl.setOnLoadMoreListener(loadMoreLayout -> {
            page++;
            comAddrListPresenter.getComAddrList(page,count,subject_id,merchant_id,store_id);
        });
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                // Reload after an error starts over from page 1 and shows the loading state while
                // waiting.
                page = 1;
                setPageState(PageState.LOADING);
                comAddrListPresenter.getComAddrList(page,count,subject_id,merchant_id,store_id);
            }
        });

        setPageState(PageState.LOADING);
        comAddrListPresenter.getComAddrList(page,count,subject_id,merchant_id,store_id);

    }

    @Override
    public void getComAddListResult(ComAddrListResult listResult) {
        hideProgressDialog();
        srl.finishRefresh();
        // Only code 1 counts as success; any other code leaves the list as it is.
        if (listResult.getCode() == 1){
            // With count 50, a full page of 50 keeps load more enabled, while 37 items, an empty
            // list or null mark the end.
            if (listResult.getData().getList() == null || listResult.getData().getList().size() < count){
                srl.finishLoadMoreWithNoMoreData();
            }else {
                srl.setEnableLoadMore(true);
            }

            // The second argument to updateListView is false for the first page and true for later
            // pages; the bottom bar is hidden when the first page is empty or null.
            if (page == 1){
                srl.finishRefresh();
                collectListAdapter.updateListView(listResult.getData().getList(),false);
                if (listResult.getData().getList() == null || listResult.getData().getList().size() == 0){
                    ll_btm.setVisibility(View.GONE);
                }else {
                    ll_btm.setVisibility(View.VISIBLE);
                }
            }else {
                srl.finishLoadMore();
                collectListAdapter.updateListView(listResult.getData().getList(),true);
            }
        }else {
            if (page == 1){
                srl.finishRefresh();
            }else {
                // Rolls back the advance made by load more, so failing on page 3 leaves page at 2
                // and the next load more asks for page 3 again.
                page--;
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void submitComAddrResult(BaseResult baseResult) {

    }
}
