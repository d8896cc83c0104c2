/*
 * Lets the user search and pick a canteen from a paged list. Requests go to the injected presenter
 * in four cases: initial load, the keyboard search action, clearing the text, and pull-to-refresh
 * or reload. Each sends the page number, the page size and the stored subject id. getCanteenList
 * receives every result and replaces or appends rows depending on the shared page field. Picking a
 * row posts a HomeStoreActionEvent on the EventBus and closes the screen.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelCanteenAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.CanteenListResult;
import com.evvalio.jincai_plus.presenter.CanteenListPresenter;
import com.evvalio.jincai_plus.pview.CanteenListView;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchCanteenActivity extends BaseActivity implements CanteenListView {

    @Inject
    CanteenListPresenter listPresenter;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    /**
     * page is 1-based and shared by all loaders. count is both the request size and the threshold
     * that decides whether more pages exist.
     */
    private int page = 1;//分页
    private int count = 20;//分页
    private int subject_id;
    private SelCanteenAdapter sendSubAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_canteen_search);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        listPresenter.attachView(this);
        tv_page_name.setText("选择食堂");
        edtSearch.setHint("请输入食堂名称");
        // Subject id kept in SPUtils, defaulting to 0, and sent with every list request.
        subject_id = (int) SPUtils.get("subject_id", 0);
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action runs the search. An unspecified action runs it only when a
                // KeyEvent comes with it; other calls return false and do nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null)) {
                    KeyboardUtils.hideSoftKeyboard(edtSearch, SearchCanteenActivity.this);
                    MyLog.i("去搜索:" + edtSearch.getText().toString().trim());
                    // Resetting to page 1 makes getCanteenList replace the list rather than append
                    // to it.
                    page = 1;
                    listPresenter.getCanteenList(page, count, subject_id, edtSearch.getText().toString().trim());
                    return true;
                } else {
                    return false;
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the unfiltered list; typing non-empty text sends no
                // request until the search action.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    page = 1;
                    listPresenter.getCanteenList(page, count, subject_id, edtSearch.getText().toString().trim());
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        sendSubAdapter = new SelCanteenAdapter(this);
        recyclerView_employee.setAdapter(sendSubAdapter);
        sendSubAdapter.setOnItemAtionClick(new SelCanteenAdapter.OnItemAtionClick() {
            @Override
            public void onItemClick(int pos) {
                // Posts code 11 with the chosen row's id and name, then closes.
                HomeStoreActionEvent event = new HomeStoreActionEvent(11, sendSubAdapter.dataBeanList.get(pos).getId(), sendSubAdapter.dataBeanList.get(pos).getName());
                EventBus.getDefault().post(event);
                finish();
            }
        });
        // Refresh resets page to 1 and requests page 1.
        srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            page = 1;
            listPresenter.getCanteenList(1, count, subject_id, edtSearch.getText().toString().trim());
        });
        //加载
        srl.setOnLoadMoreListener(refreshLayout -> listPresenter.getCanteenList(++page, count, subject_id, edtSearch.getText().toString().trim()));
        //点击重新加载的监听
        setReloadInterface(() -> {
            page = 1;
            listPresenter.getCanteenList(1, count, subject_id, edtSearch.getText().toString().trim());
        });
        // Initial load with page 1 and the current text of the box, which is empty at this point.
        listPresenter.getCanteenList(page, count, subject_id, edtSearch.getText().toString().trim());
    }

    @Override
    public void getCanteenList(CanteenListResult listResult) {
        // The refresh spinner is stopped first on every result, including load-more results.
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            // A full page means more may follow. With count 20, 20 rows enable load-more; 7 rows
            // or a null list mark no more data.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the adapter contents; later pages append, as the true flag is passed
            // only here.
            if (page == 1) {
                srl.finishRefresh();
                sendSubAdapter.updateListView(listResult.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                sendSubAdapter.updateListView(listResult.getData().getList(), true);
            }
        } else {
            // An error message is shown only for a first-page load. A failed load-more stops
            // the spinner and steps back to the failed page.
            if (page == 1) {
                srl.finishRefresh();
                showMessage(listResult.getMsg());
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }
}
