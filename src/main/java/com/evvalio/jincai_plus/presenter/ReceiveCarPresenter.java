/*
 * Connects a ReceiveCartView to two HttpEngine requests: one fetches a paged user list and one
 * sends a car request built from five string fields. Each public method builds a fresh RxJava
 * Observer and passes it to HttpEngine, which drives the callbacks. Results reach the view only
 * while one is attached through attachView, and detachView drops it so that late replies are
 * ignored. A network failure becomes a result object with code -2 and a fixed network-error
 * message, so the view handles success and failure through the same callback.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.pview.ReceiveCartView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ReceiveCarPresenter implements BasePrecenter<ReceiveCartView> {

    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView. Every callback checks it before using the
     * view.
     */
    private ReceiveCartView mView;

    @Inject
    public ReceiveCarPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ReceiveCartView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * page and count go to HttpEngine unchanged and are not checked here. On success the page
     * state is set to NORMAL and the progress dialog is hidden before the result is handed to the
     * view.
     */
    public void getPsUserList(int page, int count) {
        Observer<HomeEmpResult> observer = new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getPsUserList(result);
                }
            }

            // Hides the progress dialog and delivers a HomeEmpResult with code -2 through
            // getPsUserList, so the view's one handler covers failure too. The page state is left
            // unchanged on this path.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    HomeEmpResult result = new HomeEmpResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getPsUserList(result);
                    RDZLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };

        httpEngine.getPsUserList(page, count, observer);
    }

    /**
     * All five strings are passed unchanged to HttpEngine.getCar. Either the server's reply or the
     * code -2 result built in onError arrives at the view's getCarResult.
     */
    public void getCar(String car_id, String start_day, String end_day, String rider_id, String use) {
        Observer<BaseResult> observer = new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getCarResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getCarResult(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };
        httpEngine.getCar(car_id, start_day, end_day, rider_id, use, observer);
    }


}
