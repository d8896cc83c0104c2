/*
 * Lets the user search and pick a goods standard name from a paged list and returns the choice to
 * the caller as an activity result. Requests carry page, size, the search text and the stored
 * subject id. They are sent on open, reload, refresh, load-more, clearing the text and the search
 * button. getGoodNameListResult handles every answer, using the shared page field to choose
 * between replacing and appending rows. A row tap puts sel_id and sel_name in the result Intent
 * and finishes.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GoodSelIntoSotreAdapter2;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.presenter.StoreIntoPresenter;
import com.evvalio.jincai_plus.pview.StoreIntoView;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class SearchIntoStoreActivity extends BaseActivity implements StoreIntoView {

    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * page is 1-based and shared by every loader. size is the request size and the full-page
     * threshold for load-more.
     */
    private int page = 1;//分页
    private int size = 20;//分页
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @Inject
    StoreIntoPresenter intoPresenter;
    private GoodSelIntoSotreAdapter2 sotreAdapter;

    private String subject_id;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_search_good_store_into);

        BaseApplication.getInstance().getActivityComponent().inject(this);

        intoPresenter.attachView(this);

        // Stored as text, so the default subject 0 is sent as "0".
        subject_id = "" + (Integer) SPUtils.get("subject_id", 0);

        tv_page_name.setText("选择商品标准名称");

        edt_search.setHint("请输入商品标准名称");

        // Pull-to-refresh resets page and asks for page 1.
        srl.setOnRefreshListener(layout -> {
            page = 1;
            intoPresenter.getNormList(1, size, edt_search.getText().toString().trim(), subject_id);
        });
        //加载
        srl.setOnLoadMoreListener(layout -> {
            // page is raised before the call; a failed result steps it back so the same page can
            // be retried.
            intoPresenter.getNormList(++page, size, edt_search.getText().toString().trim(), subject_id);
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        sotreAdapter = new GoodSelIntoSotreAdapter2(this);
        recyclerView_employee.setAdapter(sotreAdapter);

        // Reload starts again at page 1, since a failed later page has been stepped back.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                page = 1;
                intoPresenter.getNormList(page, size, edt_search.getText().toString().trim(), subject_id);
            }
        });

        // The loading state is set before the first request, and the reload handler sets it again.
        setPageState(PageState.LOADING);

        intoPresenter.getNormList(page, size, edt_search.getText().toString().trim(), subject_id);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the unfiltered list at page 1; non-empty text waits for
                // the search button.
                if (TextUtils.isEmpty(edt_search.getText().toString().trim())) {
                    page = 1;
                    intoPresenter.getNormList(page, size, edt_search.getText().toString().trim(), subject_id);
                }
            }
        });

        sotreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("sel_id", sotreAdapter.getData().get(position).getId());
                // An empty name falls back to good_name, so the caller always gets one of the two
                // labels.
                if (!TextUtils.isEmpty(sotreAdapter.getData().get(position).getName())) {
                    intent.putExtra("sel_name", sotreAdapter.getData().get(position).getName());
                } else {
                    intent.putExtra("sel_name", sotreAdapter.getData().get(position).getGood_name());
                }
                // RESULT_OK tells the caller a selection was made.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // An empty query is rejected with a prompt and no request is sent.
                if (TextUtils.isEmpty(edt_search.getText().toString().trim())) {
                    showMessage("请输入商品标准名称");
                    return;
                }
                // The dialog is hidden at the start of getGoodNameListResult, which runs for every
                // result, success or failure.
                showProgressDialog();
                page = 1;
                intoPresenter.getNormList(1, size, edt_search.getText().toString().trim(), subject_id);
                break;
        }
    }

    @Override
    public void getGoodNameListResult(GoodsCateListResult listResult) {
        hideProgressDialog();
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            // With size 20, a page of 20 rows keeps load-more enabled; fewer rows or a null list
            // mark the end.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= size) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                // Page 1 replaces all rows; later pages append, and a null list on a later page is
                // skipped.
                sotreAdapter.setNewData(listResult.getData().getList());
            } else {
                srl.finishLoadMore();
                if (listResult.getData().getList() != null) {
                    sotreAdapter.addData(listResult.getData().getList());
                }
            }
        } else {
            // Failures stop the matching spinner, and a failed later page is stepped back. Unlike
            // the canteen search, no message is shown.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    /**
     * Empty callbacks required by StoreIntoView; this screen only uses the norm list result.
     */
    @Override
    public void getStoreListResult(GoodsCateListResult result) {

    }

    @Override
    public void intoStoreResult(BaseResult result) {

    }
}
