/*
 * Loads one order's detail through HttpEngine and sets the attached OrderDetailView's page state
 * around the request. The state is LOADING when it starts, NORMAL with the data on success, and
 * ERROR plus a locally built result on failure. The view is held only between attachView and
 * detachView.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.OrderDetailResult;
import com.evvalio.jincai_plus.pview.OrderDetailView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Description: 订单详情
 */
public class OrderDetailPresenter implements BasePrecenter<OrderDetailView> {


    private final HttpEngine httpEngine;
    private OrderDetailView mView;

    @Inject
    public OrderDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(OrderDetailView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView =null;
    }

    /**
     * 获取订单详情
     * @param order_id
     */
    public void getOrderDetail(String order_id) {
        // Unlike the callbacks, this line reads mView without a null check. attachView must run
        // before getOrderDetail, or this throws NullPointerException.
        mView.setPageState(PageState.LOADING);
        httpEngine.getOrderDetail(order_id,new Observer<OrderDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }
            @Override
            public void onNext(OrderDetailResult result) {
               if (mView != null){
                   mView.setPageState(PageState.NORMAL);
                   mView.getOrderDetail(result);
               }

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // On failure the view gets ERROR state and also a newly constructed result
                    // whose only fields set here are code -2 and the network-error message. Its
                    // getOrderDetail must therefore check the code before reading order data.
                    OrderDetailResult result = new OrderDetailResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getOrderDetail(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
