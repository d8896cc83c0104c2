/*
 * Loads store data for a date range and a merchant, then reports it to an attached StoreDataView
 * while switching the page between normal and error states. The single request goes through
 * HttpEngine with an Observer whose callbacks check the view for null, so a result arriving after
 * detachView is dropped.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.StoreDataResult;
import com.evvalio.jincai_plus.pview.StoreDataView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoreDataPresenter implements BasePrecenter<StoreDataView> {

    private StoreDataView mView;
    private final HttpEngine httpEngine;

    @Inject
    public StoreDataPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }


    @Override
    public void attachView(StoreDataView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * start and end are passed on as strings, without parsing or checking. No LOADING state is set
     * here, so the page state changes only when the response or the error arrives.
     */
    public void getStoreDataList(String start, String end, int merchant_id) {
        httpEngine.getStoreDataList(start, end, merchant_id, new Observer<StoreDataResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StoreDataResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The error state is set before the code -2 result is delivered, so
                    // getListResult runs with the page already in ERROR.
                    mView.setPageState(PageState.ERROR);
                    StoreDataResult result = new StoreDataResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
