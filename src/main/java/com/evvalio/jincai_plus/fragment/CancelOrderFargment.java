/*
 * Shows one paged list of orders, always requested from the presenter with the status argument "4"
 * and an optional search key, in pages of 20 rows. Pull-to-refresh, load more, the reload callback
 * and lazyLoad all call HomeOrderListPresenter.getHomeOrderList, and the answer comes back to
 * getHomeOrderList on this view. The shared page counter then decides whether the answer replaces
 * the adapter's rows or is appended to them. The three counts in each successful answer go to an
 * optional OnCancelCallBack. The presenter is injected in onCreate and attached in
 * onActivityCreated, so requests depend on that order having run.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.CancelOrderAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class CancelOrderFargment extends LazyLoadFragment implements HomeOrderView{

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    /**
     * Page sent with the next request. It is reset to 1 on refresh or reload and incremented on
     * load more, and it is read again when the answer arrives to choose between replacing and
     * appending.
     */
    private int page=1;
    /**
     * Page size; a page that returns fewer rows than this is treated as the last one.
     */
    private static final int count=20;
    private CancelOrderAdapter cancelOrderAdapter;

    private OnCancelCallBack onCancelCallBack;

    /**
     * Search key sent with every request. It stays null until refreshServiceDataByKey sets it, and
     * later refreshes and pages keep it.
     */
    private String key;

    public void setOnCancelCallBack(OnCancelCallBack onCancelCallBack) {
        this.onCancelCallBack = onCancelCallBack;
    }

    @Inject
    HomeOrderListPresenter orderListPresenter;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject runs, so that orderListPresenter is set
        // before any request is made.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        orderListPresenter.attachView(this);
        // This reload callback and the one set in initView both reset page to 1 and request the
        // first page, so they behave the same whichever is set last.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page=1;
                orderListPresenter.getHomeOrderList(page,count,"4",key);
            }
        });
    }

    @Override
    protected void initView() {

        srl.setOnRefreshListener(refreshLayout -> {
            page=1;
            orderListPresenter.getHomeOrderList(page,count,"4",key);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the answer arrives; if the answer fails, getHomeOrderList
            // steps it back.
            page++;
            orderListPresenter.getHomeOrderList(page,count,"4",key);
        });

        setReloadInterface(() -> {
            page=1;
            orderListPresenter.getHomeOrderList(page,count,"4",key);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        cancelOrderAdapter = new CancelOrderAdapter(getActivity());
        recyclerView_employee.setAdapter(cancelOrderAdapter);

    }

    public void refreshServiceData(){
       // Does nothing while the view is not bound. Otherwise autoRefresh fires the refresh
       // listener in initView, which resets page to 1.
       if (srl!=null)
           srl.autoRefresh();
    }

    public void refreshServiceDataByKey(String key){
        // The key is stored before refreshing so the refresh request carries it; for example, key
        // "abc" leads to a page-1 request with "abc".
        this.key=key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        // Uses the current page without resetting it; on the first load it is still 1.
        orderListPresenter.getHomeOrderList(page,count,"4",key);
    }

    @Override
    public void getHomeOrderList(OrderHomeListResult result) {
        srl.finishRefresh();
        // On failure the spinners stop and a failed load more steps page back; the list keeps what it had.
        if (result.getCode()==1){
            if (onCancelCallBack!=null){
                onCancelCallBack.onShowNum(result.getData().getNum0(),result.getData().getNum1(),result.getData().getNum2());
            }
            // With count 20, a page of 20 rows keeps load more enabled, while 7 rows or a null
            // list marks the list as having no more data.
            if (result.getData().getList()!=null&&result.getData().getList().size()>=count)
                srl.setEnableLoadMore(true);
            else
                srl.finishLoadMoreWithNoMoreData();
            // Page 1 replaces the adapter contents (append flag false); any later page appends its
            // rows.
            if (page==1){
                srl.finishRefresh();
                cancelOrderAdapter.updateListView(result.getData().getList(),false);
            }else{
                srl.finishLoadMore();
                cancelOrderAdapter.updateListView(result.getData().getList(),true);
            }
        }else{
            if (page==1)
                srl.finishRefresh();
            else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    /**
     * This list does not use the other HomeOrderView callbacks, and they do nothing.
     */
    @Override
    public void getConfirmOrderResult(BaseResult result) {

    }

    @Override
    public void getPatchComplete(BaseResult result) {

    }

    @Override
    public void getPatchDelivery(BaseResult result) {

    }

    @Override
    public void getSingeChangeResult(BaseResult result) {

    }

    @Override
    public void sendAllResult(BaseResult result) {

    }

    @Override
    public void getModleResult(TempResult result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getSendActionResult(BaseResult result) {

    }

    @Override
    public void getPsUserList(HomeEmpResult result) {

    }

    /**
     * Receives the three counts carried by each successful list answer.
     */
    public interface OnCancelCallBack{
        void onShowNum(int num0, int num1, int num2);
    }

}
