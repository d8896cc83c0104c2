/*
 * Shows a paged, pull-to-refresh list of items for one storage location, filtered by a "type"
 * argument, with the first load left to lazyLoad. Requests go through the injected
 * StroeListPresenter; page, key, type and stash_id are shared by every refresh path.
 * HomeStoreActionEvent drives reloads: type "1" lists reload on event 11 and type "2" lists on
 * event 1. Each successful response reports five totals through the callback.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StoreSubAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.presenter.StroeListPresenter;
import com.evvalio.jincai_plus.pview.StroeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StroeSubFragment extends LazyLoadFragment implements StroeListView {

    private static final int count = 20;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @Inject
    StroeListPresenter stroeListPresenter;

    private StoreSubAdapter storeSubAdapter;
    /**
     * 1-based last requested page; reset on refresh, incremented before load-more, rolled back if
     * load-more fails.
     */
    private int page = 1;
    /**
     * Position removed from the adapter after a successful action; -1 means none.
     */
    public int clikPos = -1;
    /**
     * Replaced in initView by the "type" argument, or "" if it is absent; sent to the presenter
     * and adapter, and it decides which events trigger a reload.
     */
    private String type = "1";

    /**
     * Only the value 1 selects the outbound message in getActionResult; any other value shows the
     * handling message.
     */
    private int clickType = 0;


    private String key;

    private int stash_id;

    private OnStroeListCallBack onStroeListCallBack;

    public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
        this.onStroeListCallBack = onStroeListCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);

    }


    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        stroeListPresenter.attachView(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 刷新分库数据
     *
     * @param stash_id
     */
    public void refreshData(int stash_id) {
        // Also stored in the arguments because initView reads stash_id from there.
        this.stash_id = stash_id;
        if (getArguments() != null) {
            getArguments().putInt("stash_id", stash_id);
        }
        if (stroeListPresenter != null) {
            page = 1;
            stroeListPresenter.getList(1, count, type, key, stash_id);
        }
    }

    @Override
    protected void initView() {
        // With no "type" argument, type becomes "", and neither event branch in cancelEvent
        // matches it.
        type = getArguments().getString("type", "");
        stash_id = getArguments().getInt("stash_id");
        srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            page = 1;
            stroeListPresenter.getList(1, count, type, key, stash_id);
        });
        // page is incremented before the request; getStroeListResult rolls it back on failure.
        srl.setOnLoadMoreListener((RefreshLayout refreshLayout) -> stroeListPresenter.getList(++page, count, type, key, stash_id));
        setReloadInterface(() -> {
            page = 1;
            stroeListPresenter.getList(1, count, type, key, stash_id);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        storeSubAdapter = new StoreSubAdapter(getActivity(), type);
        recyclerView_employee.setAdapter(storeSubAdapter);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        if (getActivity() == null) {
            return;
        }
        // The presenter is null before onCreate has injected it.
        if (stroeListPresenter == null) return;

        // Type "1" lists reload from page 1 after an outbound action (event 11); type "2" lists
        // reload after any finished action (event 1).
        if (event.getType() == 11 && type.equals("1")) {
            page = 1;
            stroeListPresenter.getList(1, count, type, key, stash_id);
        }
        if (event.getType() == 1 && type.equals("2")) {
            page = 1;
            stroeListPresenter.getList(1, count, type, key, stash_id);
        }

    }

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
    protected void lazyLoad() {
        // Requests the current page value, which is 1 unless a refresh or load-more has changed
        // it.
        stroeListPresenter.getList(page, count, type, key, stash_id);
    }

    @Override
    public void getStroeListResult(StroeListResult listResult) {
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            if (onStroeListCallBack != null) {
                // The five values are passed in the order Total_1, Total_2, Total_3, out_num,
                // env_num.
                onStroeListCallBack.onShowNum(listResult.getData().getTotal_1(), listResult.getData().getTotal_2(), listResult.getData().getTotal_3(),listResult.getData().getOut_num(),listResult.getData().getEnv_num());
            }


            // A page of at least 20 rows enables load-more; a shorter or null list marks the end.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }

            if (page == 1) {
                srl.finishRefresh();
                storeSubAdapter.updateListView(listResult.getData().getList(), false);

            } else {
                srl.finishLoadMore();
                storeSubAdapter.updateListView(listResult.getData().getList(), true);
            }

        } else {
            // A failed load-more rolls page back, so the same page is requested again.
            if (page == 1) srl.finishRefresh();
            else {
                srl.finishLoadMore();
                page--;
            }
        }

    }

    @Override
    public void getActionResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (clickType == 1) {
                showMessage("出库成功");

            } else {
                showMessage("处理成功");

            }
            // The acted item is removed locally instead of reloading; only if that empties the
            // list does autoRefresh ask for page 1 again.
            if (clikPos != -1) {
                storeSubAdapter.remvePos(clikPos);
                if (storeSubAdapter.dataBeanList.size() == 0) {
                    srl.autoRefresh();
                }

            }
            clikPos = -1;
            // Sent after every successful action; type "2" instances reload when they receive it.
            EventBus.getDefault().post(new HomeStoreActionEvent(1));


        } else {
            showMessage(result.getMsg());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    public interface OnStroeListCallBack {
        /**
         * Parameter order matches the call in getStroeListResult: three totals, then out_num, then
         * env_num.
         */
        void onShowNum(int num1, int num2, int num3, int num4, int num5);
    }

}
