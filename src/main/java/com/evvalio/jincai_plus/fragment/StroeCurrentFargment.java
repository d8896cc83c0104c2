/*
 * Shows a paged list of current stock items, 20 per page with an optional search key, and lets the
 * user act on a row. Row buttons record clickType and clikPos and then open either an outbound
 * dialog (ChukuDialog) or a handling dialog (HuanBaoHandleDialog). Saving either dialog shows a
 * progress dialog and sends clickType, the row's norm, unit and spec, and the entered quantity
 * through getActionResult2. List replies arrive in getStroeListResult, which pages like a standard
 * refresh list. A successful getActionResult refreshes the list and posts a HomeStoreActionEvent
 * of type 1.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StoreCurrentSubAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.ChukuDialog;
import com.evvalio.jincai_plus.dialog.HuanBaoHandleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.model.StroeOutListResult;
import com.evvalio.jincai_plus.presenter.StroeCurrentListPresenter;
import com.evvalio.jincai_plus.pview.StroeCurrentListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StroeCurrentFargment extends LazyLoadFragment implements StroeCurrentListView {

	@BindView(R.id.srl)
	SmartRefreshLayout srl;
	@Inject
	StroeCurrentListPresenter stroeListPresenter;
	@BindView(R.id.recyclerView_employee)
	RecyclerView recyclerView_employee;
	/**
	 * Page size, and the threshold at or above which load-more stays enabled.
	 */
	private static final int count = 20;
	private int page = 1;
	private StoreCurrentSubAdapter storeSubAdapter;
	private OnStroeListCallBack onStroeListCallBack;
	/**
	 * Position of the row last acted on, or -1 when none. getActionResult refreshes only when it
	 * is not -1 and then resets it.
	 */
	public int clikPos = -1;
	private String key;
	private int clickType = 0;//1出库 2处理
	public interface OnStroeListCallBack{
		void onShowNum(int total_1, int total_2, int total_3);
	}

	public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
		this.onStroeListCallBack = onStroeListCallBack;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getInstance().createActivityComponent(getActivity());
		BaseApplication.getInstance().getActivityComponent().inject(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setPageState(PageState.LOADING);
		stroeListPresenter.attachView(this);
		// The guard keeps EventBus from throwing on a duplicate registration if this method runs
		// again for the same instance.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void initView() {
		srl.setOnRefreshListener(layout -> {
			page = 1;
			stroeListPresenter.getList(page, count,key);
		});
		srl.setOnLoadMoreListener(layout -> {
			// The page is raised before the request and lowered again in getStroeListResult if the
			// reply fails.
			page++;
			stroeListPresenter.getList(page, count,key);
		});
		setReloadInterface(() -> {
			page = 1;
			stroeListPresenter.getList(page, count,key);
		});
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView_employee.setLayoutManager(manager);
		storeSubAdapter = new StoreCurrentSubAdapter(getActivity());
		recyclerView_employee.setAdapter(storeSubAdapter);
		storeSubAdapter.setOnStoreCallBack(new StoreCurrentSubAdapter.OnStoreCallBack() {
			@Override
			public void onHanldClick(int viewId,int pos) {
				// clickType is set before the dialog opens because the save callback and
				// getActionResult read the field later, not a captured copy.
				clickType = 2;
				clikPos = pos;
				// pos indexes the adapter's dataBeanList directly, so it must be within that
				// list's current size.
				showDialog(storeSubAdapter.dataBeanList.get(pos));
			}

			@Override
			public void onOutStore(int viewId,int pos) {
				clickType = 1;
				clikPos = pos;
				showDialog2(storeSubAdapter.dataBeanList.get(pos));
			}
		});
	}

	private void showDialog2(StroeListResult.ListBean dataBean){
		new ChukuDialog(getActivity(),dataBean).setOnCheckClickListener(new ChukuDialog.OnCheckClickListener() {
			@Override
			public void onSaveClick(String content) {
				showProgressDialog();
				MyLog.i("出库数量:"+content);
				// Both dialogs make this same call. Only clickType tells the presenter whether the
				// quantity is for outbound (1) or handling (2).
				stroeListPresenter.getActionResult2(clickType,dataBean.getNorm_name(),dataBean.getUnit_name(),content,dataBean.getUni_spec());
			}
		});
	}

	@Override
	public void getSpecInfoResult(StroeOutListResult result) {
		// Hides the progress dialog opened by onSaveClick before the result code is checked.
		hideProgressDialog();
		if (result.getCode() == 1){

		}else{
			showMessage(result.getMsg());
		}
	}

	private void showDialog(StroeListResult.ListBean dataBean){
		new HuanBaoHandleDialog(getActivity(),dataBean).setOnCheckClickListener(new HuanBaoHandleDialog.OnCheckClickListener() {
			@Override
			public void onSaveClick(String content) {
				showProgressDialog();
				MyLog.i("处理数量:"+content);
				stroeListPresenter.getActionResult2(clickType,dataBean.getNorm_name(),dataBean.getUnit_name(),content,dataBean.getUni_spec());
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void cancelEvent(HomeStoreActionEvent event) {
		if (getActivity() != null ) {

		}
	}

    /**
     * 刷新页面
     */
    public void refreshServiceData() {
		// Guards against a refresh request arriving while the layout field is unbound.
		if (srl != null){
			srl.autoRefresh();
		}
    }

	public void refreshServiceDataByKey(String key) {
		// Stored first so the refresh listener, and every later load-more, sends this key.
		this.key = key;
    	refreshServiceData();
    }

	@Override
	protected int setContentViewLayoutID() {
		return R.layout.frag_list;
	}

    @Override
    protected void lazyLoad() {
    	stroeListPresenter.getList(page, count,key);
    }

	@Override
	public void getStroeListResult(StroeListResult result) {
		// Stops the refresh indicator whatever the result code, so it also stops on an error.
		srl.finishRefresh();
		if (result.getCode() == 1){
			if (onStroeListCallBack != null) {
				onStroeListCallBack.onShowNum(result.getData().getTotal_1(),result.getData().getTotal_2(),result.getData().getTotal_3());
			}

			// Example: 20 rows keeps load-more on. 12 rows or a null list shows no more data.
			if(result.getData().getList() != null && result.getData().getList().size() >= count){
				srl.setEnableLoadMore(true);
			}else{
				srl.finishLoadMoreWithNoMoreData();
			}
			// Page 1 replaces the adapter rows, and later pages append them.
			if (page == 1){
				srl.finishRefresh();
				storeSubAdapter.updateListView(result.getData().getList(),false);
			}else{
				srl.finishLoadMore();
				storeSubAdapter.updateListView(result.getData().getList(),true);
			}
		}else {
			if (page == 1){
				srl.finishRefresh();
			}else{
				// Undoes the load-more increment. A failure on page 2 resets to 1, so the next
				// pull retries page 2.
				page--;
				srl.finishLoadMore();
			}
		}
	}

	@Override
	public void getActionResult(BaseResult result) {
		hideProgressDialog();
		if (result.getCode() == 1){
			// clickType still holds the value set by the row button, which picks the success text.
			if (clickType == 1){
				showMessage("出库成功");
			}else{
				showMessage("处理成功");
			}
			// Refreshes only after a row action, then clears clikPos so a later reply does not
			// refresh again.
			if (clikPos != -1){
				srl.autoRefresh();
			}
			clikPos = -1;
			// Notifies other EventBus subscribers. This class's own cancelEvent does nothing with
			// it.
			EventBus.getDefault().post(new HomeStoreActionEvent(1));
		}else{
			showMessage(result.getMsg());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
