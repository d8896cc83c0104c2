/*
 * Loads a page of addresses filtered by subject_id, merchant_id and store_id through HttpEngine
 * and hands them to the attached ComAddListView. Success sets the page state to NORMAL and
 * forwards the result; failure only sets ERROR.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.pview.ComAddListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ComAddrListPresenter implements BasePrecenter<ComAddListView> {
    private final HttpEngine httpEngine;

    private ComAddListView mView;

    @Inject
    public ComAddrListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ComAddListView comAddListView) {
        mView = comAddListView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * All five ints are passed straight to HttpEngine; no defaulting or range check is done here.
     */
    public void getComAddrList(int page, int count, int subject_id, int merchant_id,
                               int store_id) {
        this.httpEngine.getComAddrList(page, count, subject_id, merchant_id, store_id, new Observer<ComAddrListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ComAddrListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getComAddListResult(baseResult);
                }
            }

            // Unlike the other list presenters in this package, no substitute result is sent here.
            // getComAddListResult is only ever called with a server reply, and a failure shows
            // only through the page state.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
