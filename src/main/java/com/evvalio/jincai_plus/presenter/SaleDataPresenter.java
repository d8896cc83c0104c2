/*
 * Loads sale data for a SaleDataView through HttpEngine.getSaleDataList and passes the reply back
 * to the view. The Observer built on each call reads mView only when a callback fires, so a view
 * detached in the meantime receives nothing. Success sets the page state to NORMAL. Failure sets
 * it to ERROR and sends a SaleDataResult with code -2 and a network-error message through the same
 * getListResult callback.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.SaleDataResult;
import com.evvalio.jincai_plus.pview.SaleDataView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SaleDataPresenter implements BasePrecenter<SaleDataView> {

    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. While it is null, replies are dropped.
     */
    private SaleDataView mView;

    @Inject
    public SaleDataPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(SaleDataView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * type and desc are passed to HttpEngine unchanged and are not checked here. Because the view
     * goes through getListResult in both outcomes, it must read the result's code to tell a real
     * list from the code -2 failure result.
     */
    public void getSaleDataList(int type, int desc) {
        Observer<SaleDataResult> observer = new Observer<SaleDataResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SaleDataResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    SaleDataResult result = new SaleDataResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getListResult(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        httpEngine.getSaleDataList(type, desc, observer);
    }
}
