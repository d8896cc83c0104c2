/*
 * Fetches sale orders for a SaleOrderView through HttpEngine.getSaleOrder and passes the reply to
 * the view's getSaleStore callback. The Observer reads mView when a callback fires, so nothing is
 * delivered after detachView. Success sets the page state to NORMAL. Failure sets ERROR and sends
 * a SaleOrderResult with code -2 and a network-error message through the same callback.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.SaleOrderResult;
import com.evvalio.jincai_plus.pview.SaleOrderView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SaleOrderPresenter implements BasePrecenter<SaleOrderView> {

    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. Null means replies are dropped.
     */
    private SaleOrderView mView;

    @Inject
    public SaleOrderPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(SaleOrderView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Despite its name, this method calls HttpEngine.getSaleOrder, passing start, end and
     * address_id unchanged. A view callback runs only if a view is attached when the reply
     * arrives.
     */
    public void getSaleStore(String start, String end, int address_id) {
        Observer<SaleOrderResult> observer = new Observer<SaleOrderResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SaleOrderResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getSaleStore(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    SaleOrderResult result = new SaleOrderResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSaleStore(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        httpEngine.getSaleOrder(start, end, address_id, observer);
    }
}
