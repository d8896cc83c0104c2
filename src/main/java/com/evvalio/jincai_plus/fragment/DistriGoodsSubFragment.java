/*
 * Shows a paged, filterable list of goods with a horizontal strip of sub-category chips above it.
 * Its settings come from the fragment arguments: type, cate_id, keyword and an optional cateBean
 * whose children fill the strip. Every load calls the presenter's getGoodsListResult3 with the
 * shared page, count, cate, type, keyword and order_cate_tow fields. The result comes back through
 * getGoodListResult, which replaces or appends rows, updates the total and decides whether
 * load-more stays on. Pull-to-refresh, load-more, chip taps, search calls, resume and
 * GoodUpDownEvent bus events all feed this same loop.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.DistriAddRemarkActivity;
import com.evvalio.jincai_plus.activity.DistriModifyRemarkActivity;
import com.evvalio.jincai_plus.adapter.DistriGoodsListAdapter;
import com.evvalio.jincai_plus.adapter.GoodsCateChildListAdapter;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.dialog.GoodRemarkReocrdDialog;
import com.evvalio.jincai_plus.event.GoodUpDownEvent;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.presenter.DistriGoodsSubPresenter;
import com.evvalio.jincai_plus.pview.DistriGoodsSubView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistriGoodsSubFragment extends LazyLoadFragment implements DistriGoodsSubView {

    /**
     * Page size sent with every request, so each page holds up to 20 rows.
     */
    private static final int count = 20;
    @Inject DistriGoodsSubPresenter listPresenter;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rcv_child)
    RecyclerView rcv_child;
    @BindView(R.id.ll_child)
    LinearLayout ll_child;

    private DistriGoodsListAdapter goodsListAdapter;
    /**
     * One-based page of the latest request. Fresh loads reset it to 1, load-more increments it,
     * and a failed load-more rolls it back.
     */
    private int page = 1;
    private GoodsCateListResult.ListBean cateBean;
    private GoodsCateChildListAdapter childListAdapter;
    /**
     * Index of the selected chip; it starts at 0, so the first chip is treated as selected at
     * first.
     */
    private int lastLabelIndex;
    /**
     * A type-1 event refreshes the list only while this is not -1, and every refresh done by the
     * event handler sets it back to -1.
     */
    public int clikPos = -1;

    private String cate = "0", type = "0", keyword = "";
    /**
     * Sub-category id sent with each request; 0 means no sub-category filter.
     */
    private int order_cate_tow = 0;
    private List<GoodsCateListResult.ListBean> childs = new ArrayList<>();
    private OnGoodsListCallBack onGoodsListCallBack;

    public void setOnGoodsListCallBack(OnGoodsListCallBack onGoodsListCallBack) {
        this.onGoodsListCallBack = onGoodsListCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built for the host activity before inject, so listPresenter is set by
        // the time the view callbacks run. Registering here is paired with unregistering in
        // onDestroy.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listPresenter != null) {
            listPresenter.attachView(this);
        }
        // These override the field defaults, and a missing key becomes an empty string.
        // getArguments() is dereferenced, so the fragment must be created with arguments.
        type = getArguments().getString("type", "");
        cate = getArguments().getString("cate_id", "");
        keyword = getArguments().getString("keyword", "");
        ll_top.setVisibility(View.VISIBLE);
        childs.clear();
        cateBean = (GoodsCateListResult.ListBean) getArguments().getSerializable("cateBean");
        // Must run before the children are handed over, because it creates childListAdapter;
        // otherwise the null check skips filling the strip.
        initRecyclerView();
        if (cateBean != null && cateBean.getChild() != null && cateBean.getChild().size() != 0) {
            childs = cateBean.getChild();
            ll_child.setVisibility(View.VISIBLE);
            if (childListAdapter != null)
                childListAdapter.setDataBeanList(childs);
        } else {
            ll_child.setVisibility(View.GONE);
        }

        srl.setOnRefreshListener(refreshLayout -> {
            if (listPresenter != null) {
                // A refresh always restarts at page 1, so getGoodListResult replaces the list
                // instead of appending.
                page = 1;
                listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
            }
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            if (listPresenter != null) {
                // Incremented before the request; getGoodListResult decrements it again if the
                // response code is not 1.
                page++;
                listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
            }
        });


        setReloadInterface(() -> {
            if (listPresenter != null) {
                page = 1;
                listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        // The goods type is passed to the adapter as well as to each request.
        goodsListAdapter = new DistriGoodsListAdapter(getActivity(), type);
        recyclerView_employee.setAdapter(goodsListAdapter);
        goodsListAdapter.setGoodsServiceCallBack(new DistriGoodsListAdapter.GoodsServiceCallBack() {
            @Override
            public void onAdd(int id, int pos) {
                Bundle bundle = new Bundle();
                // Each callback looks up the row by position in the adapter's current list and
                // passes it on as the serialized "goodBean".
                bundle.putSerializable("goodBean", goodsListAdapter.dataBeanList.get(pos));
                UIUtils.intentActivity(DistriAddRemarkActivity.class, bundle);
            }

            @Override
            public void onModify(int id, int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodBean", goodsListAdapter.dataBeanList.get(pos));
                UIUtils.intentActivity(DistriModifyRemarkActivity.class, bundle);
            }

            @Override
            public void onShowMore(int id, int pos) {
                new GoodRemarkReocrdDialog(getContext(), goodsListAdapter.dataBeanList.get(pos));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, so the list is fetched again after returning from
        // the remark screens opened below.
        if (listPresenter != null) {
            page = 1;
            listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcv_child.setLayoutManager(layoutManager);
        childListAdapter = new GoodsCateChildListAdapter(getContext());
        childListAdapter.setGoodsServiceCallBack(new GoodsCateChildListAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(GoodsCateListResult.ListBean bean, int pos) {
                // The old chip is cleared and the new one selected using partial-change payload
                // 101, and the list restarts at page 1 under the new filter. Tapping the chip that
                // is already selected does nothing.
                if (pos != lastLabelIndex) {
                    childListAdapter.dataBeanList.get(lastLabelIndex).setSelected(false);
                    childListAdapter.notifyItemChanged(lastLabelIndex, 101);
                    layoutManager.smoothScrollToPosition(rcv_child, new RecyclerView.State(), pos);
                    bean.setSelected(true);
                    childListAdapter.notifyItemChanged(pos, 101);
                    page = 1;
                    // the first child entry stands for no sub-category filter
                    if (pos == 0) {
                        order_cate_tow = 0;
                    } else {
                        // For example, tapping chip 2 sends childs.get(2).getId() as the filter,
                        // while tapping chip 0 sends 0.
                        order_cate_tow = childs.get(pos).getId();
                    }
                    if (listPresenter != null) {
                        listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
                    }

                    childListAdapter.notifyDataSetChanged();
                }
                // Recorded even when unchanged, so the next tap compares against the chip tapped
                // last.
                lastLabelIndex = pos;
            }
        });
        rcv_child.setAdapter(childListAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(GoodUpDownEvent serviceEvent) {
        try {
            if (getActivity() != null) {
                // Type 1 refreshes only on the all-categories tab (cate "0") and only after
                // clikPos was set. Type 2 refreshes when its catid matches this tab or this tab is
                // "0". Type 0 always refreshes.
                if (cate.equals("0")) {
                    if (clikPos != -1) {
                        if (serviceEvent.getType() == 1) {
                            srl.autoRefresh();
                            clikPos = -1;
                        }
                    }
                }
                if (serviceEvent.getType() == 2) {
                    String catid = serviceEvent.getCatid();
                    if (catid.equals(cate) || cate.equals("0")) {
                        RDZLog.i("传递cate:" + catid + ";当前cate:" + cate);
                        srl.autoRefresh();
                        clikPos = -1;
                    }
                }
                if (serviceEvent.getType() == 0) {
                    srl.autoRefresh();
                    clikPos = -1;
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void lazyLoad() {
        // Uses the current page value instead of resetting it, so the first lazy load requests
        // page 1 only while page is still 1.
        if (listPresenter != null) {
            listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
        }
    }

    public void refreshServiceData() {
        srl.autoRefresh();
    }

    public void searchListByKey(String key) {
        if (listPresenter != null) {
            this.keyword = key;
            page = 1;
            listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
        }
    }

    /**
     * cateTow is the sub-category id; this.type stays the goods type.
     */
    public void searchListByCate(int cateTow) {
        if (listPresenter != null) {
            page = 1;
            order_cate_tow = cateTow;
            listPresenter.getGoodsListResult3(page, count, cate, this.type, keyword, order_cate_tow);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_distri_sub_good;
    }

    @Override
    public void getGoodListResult(GoodsHomeListResult listResult) {
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            if (onGoodsListCallBack != null)
                onGoodsListCallBack.onShowNum(listResult.getData().getNum1(), listResult.getData().getNum2());
            // Page 1 replaces the adapter rows (append flag false); later pages append them.
            if (page == 1) {
                srl.finishRefresh();
                goodsListAdapter.updateListView(listResult.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                goodsListAdapter.updateListView(listResult.getData().getList(), true);
            }
            showTopTips(listResult.getData().getTotal());
            // Load-more stays on until the loaded row count equals the server total. For example,
            // with a total of 45, pages of 20, 20 and 5 give 20, 40 and 45 rows, so it turns off
            // after the third page.
            if (goodsListAdapter != null && goodsListAdapter.dataBeanList != null && goodsListAdapter.dataBeanList.size() != listResult.getData().getTotal()) {
                srl.setEnableLoadMore(true);
            } else {
                srl.setEnableLoadMore(false);
            }
        } else {
            // On a failed response the matching indicator is stopped. A failed later page lowers
            // page again, so the next load-more asks for the same page.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    private void showTopTips(int total) {
        // The total comes from the server, but it is shown only when at least one row is loaded;
        // an empty list hides the label.
        if (goodsListAdapter.dataBeanList != null && goodsListAdapter.dataBeanList.size() > 0) {
            tv_total.setVisibility(View.VISIBLE);
            String s = "商品数量：" + total;
            tv_total.setText(s);
        } else {
            tv_total.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives num1 and num2 from each successful response so the host can show the two counts.
     */
    public interface OnGoodsListCallBack {
        void onShowNum(int pub,int priv);
    }

}
