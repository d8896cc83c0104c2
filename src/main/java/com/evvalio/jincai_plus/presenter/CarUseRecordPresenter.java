/*
 * Fetches a page of car-use records for a keyword and car_id through HttpEngine and reports it to
 * an attached CarUseRecordView. Success sets the page state to NORMAL and forwards the server
 * result. Failure sets ERROR and forwards a CarUseRecordResult built locally with code -2 and a
 * network-error message, so getCarRecordList on the view is called on both paths.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.CarUseRecordResult;
import com.evvalio.jincai_plus.pview.CarUseRecordView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CarUseRecordPresenter implements BasePrecenter<CarUseRecordView> {
    private final HttpEngine httpEngine;

    /**
     * Cleared by detachView; callbacks that arrive afterwards are dropped by the null checks.
     */
    private CarUseRecordView mView;

    @Inject
    public CarUseRecordPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(CarUseRecordView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void getCarRecordList(String keyword, int page, int count, String car_id) {
        this.httpEngine.getCarRecordList(keyword, page, count, car_id, new Observer<CarUseRecordResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarUseRecordResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getCarRecordList(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // Only code and message are set on this object, so the view's list handling
                    // must cope with a result whose other fields keep their defaults.
                    CarUseRecordResult result = new CarUseRecordResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getCarRecordList(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
