/*
 * Fetches one page of orders, filtered by type, name and a time range, through an injected
 * HttpEngine, and hands the reply to the attached OrderListView. The page state is set to NORMAL
 * on success and ERROR on failure. The callbacks read mView, which attachView sets and detachView
 * clears, when they fire. Replies that arrive after detach are dropped, and nothing cancels the
 * request.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.OrderListResult;
import com.evvalio.jincai_plus.pview.OrderListView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OrderListPresenter implements BasePrecenter<OrderListView> {

    private OrderListView mView;
    private final HttpEngine httpEngine;

    @Inject
    public OrderListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    /**
     * start_time and end_time are passed to the server as strings, without parsing here.
     */
    public void getOrderList(int page, int count, int type, String name, String start_time, String end_time) {
        this.httpEngine.getOrderList(page, count, type,name, start_time, end_time, new Observer<OrderListResult>() {
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(OrderListResult userResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getOrderList(userResult);
                }
            }

            public void onError(Throwable th) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);

                    // Failure builds an empty OrderListResult with code -2 and a fixed message, so
                    // the view handles it through getOrderList like any reply; the exception text
                    // is only logged.
                    OrderListResult userResult = new OrderListResult();
                    userResult.setCode(-2);
                    userResult.setMsg("网络错误，请检查网络");
                    mView.getOrderList(userResult);
                    MyLog.i("error=" + th.getMessage());
                }
            }

            public void onComplete() {
            }
        });
    }

    public void attachView(OrderListView orderListView) {
        this.mView = orderListView;
    }

    public void detachView() {
        this.mView = null;
    }
}
