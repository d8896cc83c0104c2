/*
 * Sends two kinds of request through HttpEngine for an order-confirmation screen and passes each
 * outcome to the attached OrderConfirmView: a paged user list, and a change call that takes order
 * ids and a rider id. attachView must come before any request. detachView only nulls the view, so
 * replies that arrive later are dropped. A failure becomes a result object with code -2 and a
 * network-error message. That object goes through the same view method as a success, so the view
 * handles both paths in one place.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.pview.OrderConfirmView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Description: 确定提交订单
 */
public class OrderConfirmPresenter implements BasePrecenter<OrderConfirmView> {

    private final HttpEngine httpEngine;
    /**
     * Null while no view is attached. Every callback checks it because a reply can arrive after
     * detachView.
     */
    private OrderConfirmView mView;


    @Inject
    public OrderConfirmPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(OrderConfirmView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void getPsUserList(int page, int count) {
        httpEngine.getPsUserList(page, count, new Observer<HomeEmpResult>() {

            // The Disposable is not kept, so the request cannot be cancelled from here. Detaching
            // only stops the reply from reaching the view.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult result) {
                if (mView != null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getPsUserList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.hideProgressDialog();
                    // Built locally, not received: code -2 and the message "network error, please
                    // check the network" let the view show the failure through getPsUserList, the
                    // same path it uses for data.
                    HomeEmpResult result = new HomeEmpResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getPsUserList(result);
                    RDZLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * order_ids is one String passed on as it is. Any list of orders must already be packed into
     * it by the caller.
     */
    public void getSingeChange(String order_ids, int rider_id) {
        httpEngine.getSingeChange(order_ids, rider_id, new Observer<BaseResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getSingeChangeResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSingeChangeResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
