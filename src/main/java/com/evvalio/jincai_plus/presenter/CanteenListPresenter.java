/*
 * Loads one page of canteens, filtered by subject_id and a search key, and passes it to an
 * attached CanteenListView. attachView and detachView set and clear the view reference checked in
 * each callback. Success sets NORMAL and forwards the server result. Failure sets ERROR and
 * forwards a local result with code -2 and a network-error message through the same getCanteenList
 * callback.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.CanteenListResult;
import com.evvalio.jincai_plus.pview.CanteenListView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CanteenListPresenter implements BasePrecenter<CanteenListView> {

    private CanteenListView mView;
    private final HttpEngine httpEngine;

    @Inject
    public CanteenListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(CanteenListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * No loading state or dialog is set before the request; page state changes only when the reply
     * or error arrives.
     */
    public void getCanteenList(final int page, int count, int subject_id, String key) {
        httpEngine.getCanteenList(page, count, subject_id, key,new Observer<CanteenListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CanteenListResult result) {
                if (mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.getCanteenList(result);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    // ERROR is set for a failure on any page, unlike BatchBuyPresenter's goods
                    // list, which does so only for page 1.
                    mView.setPageState(PageState.ERROR);
                    CanteenListResult result = new CanteenListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getCanteenList(result);
                    MyLog.i("error="+e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
