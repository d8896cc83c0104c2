/*
 * Requests a page of LineModle data and hands it to DistStoreListView. attachView and detachView
 * set and clear the view, and getLine reports its result only while a view is attached.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.LineModle;
import com.evvalio.jincai_plus.pview.DistStoreListView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DistStoreListPresenter implements BasePrecenter<DistStoreListView> {

    private DistStoreListView mView;
    private final HttpEngine httpEngine;

    @Inject
    public DistStoreListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(DistStoreListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void getLine(int page, int count) {
        // The view's getShopAddrResult callback receives the result in both outcomes, and no page
        // state or progress dialog is changed.
        httpEngine.getLine(page, count, new Observer<LineModle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LineModle result) {
                if (mView != null) mView.getShopAddrResult(result);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failure becomes an empty LineModle with code -2 and a network-error
                    // message, so the view gets one callback either way and must check the code.
                    LineModle result = new LineModle();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getShopAddrResult(result);// 返回错误
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
