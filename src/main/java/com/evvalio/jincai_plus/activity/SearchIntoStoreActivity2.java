/*
 * Lets the user pick one goods item from a paged list filtered by top-level category, sub-category
 * and search text, then returns the item's id, name and spec list to the caller and finishes. The
 * category tree arrives once through getCateResult and is kept in cateBean; the left list, the
 * horizontal sub-category strip, the search box and the search button all rewrite the shared
 * filters (cate, order_cate_tow, page) before calling getGoodsListResult3. Every goods response
 * lands in getGoodListResult, which reads page to decide whether to replace or append rows, so
 * page must be set before each request.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GoodSelIntoSotreAdapter;
import com.evvalio.jincai_plus.adapter.GoodsCateChildListAdapter;
import com.evvalio.jincai_plus.adapter.SelGoodsLeftAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.presenter.StoreIntoPresenter2;
import com.evvalio.jincai_plus.pview.StoreIntoView2;
import com.evvalio.jincai_plus.utils.MyLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;

import javax.inject.Inject;

public class SearchIntoStoreActivity2 extends BaseActivity implements StoreIntoView2 {

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    private GoodSelIntoSotreAdapter sotreAdapter;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * One-based page index shared by refresh, load-more, filter changes and retry;
     * getGoodListResult treats 1 as "replace the list" and anything higher as "append".
     */
    private int page = 1;
    /**
     * Rows asked for per page, and also the threshold in getGoodListResult: a page with fewer rows
     * than this ends load-more.
     */
    private int size = 20;
    /**
     * Sub-category id sent with every request; 0 means no sub-category filter, matching the "全部"
     * child placed at index 0 of each child list.
     */
    private int order_cate_tow = 0;

    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerView_left;
    private SelGoodsLeftAdapter sotreAdapterLeft;

    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerView_top;
    private GoodsCateChildListAdapter childListAdapter;

    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;

    @BindView(R.id.ll_child)
    LinearLayout ll_child;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @Inject
    StoreIntoPresenter2 intoPresenter;

    /**
     * Selected top-level category id as a string; "0" matches the "全部" entry with id 0 that
     * getCateResult puts at the head of the list.
     */
    private String cate = "0";

    /**
     * Category tree from getCateResult, null until a successful response; its checked flags are
     * changed in place and the adapters are then told to redraw.
     */
    private GoodsCateListResult cateBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_good_store_into2);
        // Injection must run before attachView, otherwise intoPresenter is still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        intoPresenter.attachView(this);

        tv_page_name.setText("选择商品");
        edt_search.setHint("请输入商品名称");
        // Pull-to-refresh resets page to 1 so the response replaces the list instead of appending.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            intoPresenter.getGoodsListResult3(page, size, cate, "1", edt_search.getText().toString().trim(), order_cate_tow);
        });
        // Page is bumped before the request; if the response fails, getGoodListResult steps it
        // back.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            intoPresenter.getGoodsListResult3(page, size, cate, "1", edt_search.getText().toString().trim(), order_cate_tow);
        });

        //设置 Adapter
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        sotreAdapter = new GoodSelIntoSotreAdapter(this);
        recyclerView_employee.setAdapter(sotreAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_left.setLayoutManager(manager2);
        sotreAdapterLeft = new SelGoodsLeftAdapter(this);
        recyclerView_left.setAdapter(sotreAdapterLeft);
        initRecyclerView();
        sotreAdapterLeft.setOnAddrActionListener(new SelGoodsLeftAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // The goods list stays hidden until getGoodListResult shows it again, so rows from
                // the previous category are not seen meanwhile.
                recyclerView_employee.setVisibility(View.INVISIBLE);

                // Keeps a single checked category and takes cate from the clicked one; clicking
                // position 0 (the inserted "全部" entry, id 0) gives cate "0".
                for (int i = 0; i < cateBean.getData().getList().size(); i++) {
                    if (i == pos) {
                        cateBean.getData().getList().get(i).setChecked(true);
                        cate = cateBean.getData().getList().get(i).getId() + "";
                    } else {
                        cateBean.getData().getList().get(i).setChecked(false);
                    }
                }

                sotreAdapterLeft.notifyDataSetChanged();

                // If the chosen category has children, the strip is shown and any sub-category
                // chosen there before is restored; otherwise the sub filter is cleared.
                if (cateBean.getData().getList().get(pos).getChild() != null && cateBean.getData().getList().get(pos).getChild().size() > 0) {
                    ll_child.setVisibility(View.VISIBLE);
                    childListAdapter.updateListView(cateBean.getData().getList().get(pos).getChild(), false);

                    // Starts at 1 to skip the "全部" child at index 0; the first checked child after
                    // it supplies the id, e.g. children [全部, A(id 7, checked)] give order_cate_tow
                    // 7.
                    for (int i = 1; i < cateBean.getData().getList().get(pos).getChild().size(); i++) {
                        if (cateBean.getData().getList().get(pos).getChild().get(i).isChecked()) {
                            order_cate_tow = cateBean.getData().getList().get(pos).getChild().get(i).getId();
                            break;
                        } else {
                            order_cate_tow = 0;
                        }
                    }
                } else {
                    ll_child.setVisibility(View.GONE);
                    order_cate_tow = 0;
                }
                page = 1;

                intoPresenter.getGoodsListResult3(page, size, cate, "1", edt_search.getText().toString().trim(), order_cate_tow);
            }
        });


        // Requests the category tree; the answer arrives in getCateResult, which fills the left
        // list.
        intoPresenter.getCateResult(1, 100);

        // Retry starts again at page 1 with the current filters; a failed later page has already
        // rolled page back.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                page = 1;
                intoPresenter.getGoodsListResult3(page, size, cate, "1", edt_search.getText().toString().trim(), order_cate_tow);
            }
        });
        // First load uses page 1, cate "0", sub-category 0 and the empty search text, so it lists
        // goods of every category.
        setPageState(PageState.LOADING);
        intoPresenter.getGoodsListResult3(page, size, cate, "1", edt_search.getText().toString().trim(), order_cate_tow);


        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box triggers a request: filters go back to "全部" and the full
                // list is reloaded, while typing text alone sends nothing until the search button
                // is pressed.
                if (TextUtils.isEmpty(edt_search.getText().toString())) {
                    cate = "0";
                    order_cate_tow = 0;
                    ll_child.setVisibility(View.GONE);
                    if (cateBean != null && cateBean.getData().getList() != null && cateBean.getData().getList().size() > 0) {
                        for (int j = 0; j < cateBean.getData().getList().size(); j++) {
                            cateBean.getData().getList().get(j).setChecked(false);
                        }
                        // Index 0 is the "全部" entry inserted by getCateResult.
                        cateBean.getData().getList().get(0).setChecked(true);
                    }
                    sotreAdapterLeft.notifyDataSetChanged();
                    childListAdapter.notifyDataSetChanged();
                    page = 1;

                    intoPresenter.getGoodsListResult3(page, size, cate, "1", edt_search.getText().toString().trim(), order_cate_tow);
                }
            }
        });
        // Tapping a goods row hands its id, name and spec list back with RESULT_OK and closes the
        // screen; the cast throws ClassCastException if the spec list object is not Serializable.
        sotreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyLog.i("点击 id :" + sotreAdapter.getData().get(position).getId());
                MyLog.i("点击 name :" + sotreAdapter.getData().get(position).getGood_name());

                Intent intent = new Intent();
                intent.putExtra("sel_id", sotreAdapter.getData().get(position).getId());
                intent.putExtra("sel_name", sotreAdapter.getData().get(position).getGood_name());
                intent.putExtra("sel_list", (Serializable) sotreAdapter.getData().get(position).getSpec());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Sets up the horizontal sub-category strip; its click callback marks the chosen child and
     * reloads goods with the new sub filter.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_top.setLayoutManager(manager);
        childListAdapter = new GoodsCateChildListAdapter(this);
        childListAdapter.setGoodsServiceCallBack(new GoodsCateChildListAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(GoodsCateListResult.ListBean bean, int pos) {
                // Ignores clicks while no category list is present.
                if (cateBean.getData().getList() == null) {
                    return;
                }
                for (int i = 0; i < cateBean.getData().getList().size(); i++) {
                    // Finds the parent currently selected by comparing its id, as text, with cate.
                    if ((cateBean.getData().getList().get(i).getId() + "").equals(cate) && cateBean.getData().getList().get(i).getChild() != null) {

                        for (int j = 0; j < cateBean.getData().getList().get(i).getChild().size(); j++) {

                            // Only the clicked child keeps its checked flag, so the strip shows
                            // one selection.
                            if (bean.getId() == cateBean.getData().getList().get(i).getChild().get(j).getId()) {
                                cateBean.getData().getList().get(i).getChild().get(j).setChecked(true);
                            } else {
                                cateBean.getData().getList().get(i).getChild().get(j).setChecked(false);
                            }
                        }
                        page = 1;
                        // Position 0 is the "全部" child, so it clears the sub filter; any other
                        // position takes the id of the child at that index, e.g. pos 2 uses the
                        // third child's id.
                        if (pos == 0) {
                            order_cate_tow = 0;
                        } else {
                            order_cate_tow = cateBean.getData().getList().get(i).getChild().get(pos).getId();
                        }
                        intoPresenter.getGoodsListResult3(page, size, cate, "1", edt_search.getText().toString(), order_cate_tow);

                        childListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView_top.setAdapter(childListAdapter);
    }

    /**
     * The search button searches across all categories: it resets the category and sub-category
     * selection to "全部", then requests page 1 with the trimmed text; the progress dialog is hidden
     * in getGoodListResult.
     */
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:

                cate = "0";
                order_cate_tow = 0;
                ll_child.setVisibility(View.GONE);
                if (cateBean != null && cateBean.getData().getList() != null && cateBean.getData().getList().size() > 0) {
                    for (int i = 0; i < cateBean.getData().getList().size(); i++) {
                        cateBean.getData().getList().get(i).setChecked(false);
                    }
                    cateBean.getData().getList().get(0).setChecked(true);
                }
                sotreAdapterLeft.notifyDataSetChanged();
                childListAdapter.notifyDataSetChanged();
                showProgressDialog();
                page = 1;

                intoPresenter.getGoodsListResult3(1, size, cate, "1", edt_search.getText().toString().trim(), order_cate_tow);

                break;

        }
    }

    /**
     * Handles every goods-list response; code 1 counts as success.
     */
    @Override
    public void getGoodListResult(GoodsCateListResult listResult) {
        hideProgressDialog();
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            // The empty view follows the total count, not the size of this page.
            if (listResult.getData().getTotal() == 0) {
                ll_nothing.setVisibility(View.VISIBLE);
            } else {
                ll_nothing.setVisibility(View.GONE);
            }
            // A missing list or a short page, e.g. 13 rows when size is 20, means the last page
            // was reached, so load-more is closed.
            if (listResult.getData().getList() == null || listResult.getData().getList().size() < size) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                srl.setEnableLoadMore(true);
            }
            // Page 1 replaces the adapter's rows; later pages append to them.
            if (page == 1) {
                srl.finishRefresh();
                sotreAdapter.setNewData(listResult.getData().getList());
            } else {
                srl.finishLoadMore();
                sotreAdapter.addData(listResult.getData().getList());
            }
        } else {
            // A failed later page rolls page back, e.g. a failed page 3 leaves page at 2 so the
            // next load-more asks for page 3 again.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                page--;
                srl.finishLoadMore();
            }
        }
        // Shows again the list hidden by a left-category click, whatever the outcome.
        recyclerView_employee.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty: this screen does not act on these results of the view interface.
     */
    @Override
    public void getGoodNameListResult(GoodsCateListResult listResult) {

    }

    @Override
    public void intoStoreResult(BaseResult result) {

    }

    @Override
    public void getStoreListResult(GoodsCateListResult listResult) {

    }

    /**
     * On success, prepends a "全部" entry with id 0, checked, to the top-level list, and gives each
     * parent that has children a checked "全部" child at index 0 built from the parent's id; the
     * other handlers rely on these index-0 entries.
     */
    @Override
    public void getCateResult(GoodsCateListResult result) {
        if (result.getCode() == 1) {
            GoodsCateListResult.ListBean bean = new GoodsCateListResult.ListBean();
            bean.setId(0);
            bean.setName("全部");
            bean.setChecked(true);

            result.getData().getList().add(0, bean);

            for (int i = 0; i < result.getData().getList().size(); i++) {
                if (result.getData().getList().get(i).getChild() != null && result.getData().getList().get(i).getChild().size() > 0) {
                    GoodsCateListResult.ListBean bean2 = new GoodsCateListResult.ListBean(result.getData().getList().get(i).getId(), "全部");
                    bean2.setChecked(true);
                    result.getData().getList().get(i).getChild().add(0, bean2);
                }
            }
            // cateBean is set only on success, so it stays null if the category request fails.
            cateBean = result;
            sotreAdapterLeft.updateListView(result.getData().getList(), false);
        } else {
            // Shows the server's message when the category request fails.
            showMessage(result.getMsg());
        }
    }
}
