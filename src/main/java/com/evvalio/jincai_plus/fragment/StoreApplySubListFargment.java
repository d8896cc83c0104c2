/*
 * Shows one paged list of store apply records for the status given in the fragment arguments, with
 * an optional search key, fetched 20 rows at a time through the injected presenter.
 * Pull-to-refresh, reload and the first lazy load all ask for the current page, which is 1 for
 * refresh and reload. Load-more raises the page first. Every reply comes back through
 * getHomeOrderList, which replaces or appends adapter rows depending on whether page is 1, and
 * passes six counters to an optional callback. Injection in onCreate must finish before
 * onActivityCreated attaches this view to the presenter.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StoreApplySubListAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.StoreApplyListResult;
import com.evvalio.jincai_plus.presenter.SotreApplySubListPresenter;
import com.evvalio.jincai_plus.pview.StoreApplySubListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreApplySubListFargment extends LazyLoadFragment implements StoreApplySubListView {

	private String status;
	private String key;
	@BindView(R.id.srl)
	SmartRefreshLayout srl;
	@Inject
	SotreApplySubListPresenter orderListPresenter;
	@BindView(R.id.recyclerView_employee)
	RecyclerView recyclerView_employee;
	/**
	 * Page size, and also the end-of-data test: a reply with at least this many rows keeps
	 * load-more enabled.
	 */
	private static final int count = 20;
	/**
	 * One-based page index shared by all request paths. getHomeOrderList reads it to choose
	 * between replacing and appending, so it must still hold the requested page when the reply
	 * arrives.
	 */
	private int page = 1;
	private OnOrderCallBack onOrderCallBack;
	private StoreApplySubListAdapter subListAdapter;
	public int clikPos = -1;

	public interface OnOrderCallBack{
		void onShowNum(int total_1, int total_2, int total_3,int status_1, int status_2, int status_3);
	}

	public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
		this.onOrderCallBack = onOrderCallBack;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity component is built and injected here so orderListPresenter is set before
		// onActivityCreated calls attachView on it.
		BaseApplication.getInstance().createActivityComponent(getActivity());
		BaseApplication.getInstance().getActivityComponent().inject(this);
		// Paired with the unregister in onDestroy. Registering the same instance twice would make
		// EventBus throw.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setPageState(PageState.LOADING);
		orderListPresenter.attachView(this);
		setReloadInterface(new BaseFragment.ReloadInterface() {
			@Override
			public void reloadClickListener() {
				// Reload restarts from the first page so the list is rebuilt rather than appended
				// to.
				page = 1;
				orderListPresenter.getHomeOrderPeiSongList(page, count,"1", status, key);
			}
		});
	}

	@Override
	protected void initView() {
		// Defaults to "" when the argument is absent, but getArguments() itself must be non-null.
		// The same string goes to the adapter and is compared in cancelEvent.
		status = getArguments().getString("status", "");
		srl.setOnRefreshListener(layout -> {
			page = 1;
			orderListPresenter.getHomeOrderPeiSongList(page, count,"1", status, key);
		});
		srl.setOnLoadMoreListener(layout -> {
			// The page is advanced before the request. A failed reply in getHomeOrderList steps it
			// back.
			page++;
			orderListPresenter.getHomeOrderPeiSongList(page, count,"1", status, key);
		});
		setReloadInterface(() -> {
			page = 1;
			orderListPresenter.getHomeOrderPeiSongList(page, count,"1", status, key);
		});
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView_employee.setLayoutManager(manager);
		subListAdapter = new StoreApplySubListAdapter(getActivity(),status);
		recyclerView_employee.setAdapter(subListAdapter);
	}

	/**
	 * 类型为11且状态为"1"时刷新列表
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void cancelEvent(HomeStoreActionEvent event) {
		// Skips events delivered while the fragment is not attached to an activity.
		if (getActivity() != null ) {
			if (event.getType() == 11){
				if (status.equals("1")){
					srl.autoRefresh();
				}
			}
		}
	}

    /**
     * 刷新页面
     */
    public void refreshServiceData() {
		// autoRefresh fires the refresh listener set in initView, which reloads page 1 with the
		// current status and key.
		srl.autoRefresh();
    }

	public void refreshServiceDataByKey(String key) {
		// The key is stored before refreshing so the refresh listener, and every later load-more,
		// sends the new key.
		this.key = key;
    	refreshServiceData();
    }

	@Override
	protected int setContentViewLayoutID() {
		return R.layout.frag_store_apply_sub_list;
	}

    @Override
    protected void lazyLoad() {
    	// The first load uses the current page, which is 1 unless a load-more has already run.
    	orderListPresenter.getHomeOrderPeiSongList(page, count,"1", status, key);
    }

	@Override
	public void getHomeOrderList(StoreApplyListResult result) {
		// The refresh indicator is stopped at once whatever the result code, so it also stops on
		// an error reply.
		srl.finishRefresh();
		if (result.getCode() == 1){
			if (onOrderCallBack != null) {
				onOrderCallBack.onShowNum(result.getData().getTotal_1(),result.getData().getTotal_2(),result.getData().getTotal_3(),
						result.getData().getStatus_1(),result.getData().getStatus_2(),result.getData().getStatus_3());
			}
			// Example: 20 rows keeps load-more on. 7 rows, or a null list, switches the footer to
			// no more data.
			if(result.getData().getList() != null && result.getData().getList().size() >= count){
				srl.setEnableLoadMore(true);
			}else{
				srl.finishLoadMoreWithNoMoreData();
			}
			// Page 1 replaces the adapter rows (false), and any later page appends them (true).
			if (page == 1){
				srl.finishRefresh();
				subListAdapter.updateListView(result.getData().getList(),false);
			}else{
				srl.finishLoadMore();
				subListAdapter.updateListView(result.getData().getList(),true);
			}
		}else {
			if (page == 1){
				srl.finishRefresh();
			}else{
				srl.finishLoadMore();
				// A failed load-more undoes the increment. If page 3 fails, page returns to 2 and
				// the next pull asks for 3 again.
				page--;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
