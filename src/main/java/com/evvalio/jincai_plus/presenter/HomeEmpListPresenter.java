/*
 * Fetches one page of the employee list through HttpEngine and passes it to the attached
 * HomeEmpListView. The showError flag decides whether a load controls the page state. With true,
 * the screen shows LOADING first and ERROR on failure. With false, a failure leaves the screen as
 * it was. Success sets NORMAL and passes the flag on to the view.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.pview.HomeEmpListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeEmpListPresenter implements BasePrecenter<HomeEmpListView> {
    private HomeEmpListView mView;
    private final HttpEngine httpEngine;

    @Inject
    public HomeEmpListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeEmpListView homeListView) {
        this.mView = homeListView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * showError is captured by the callbacks, so the value given at call time also decides how the
     * eventual response is handled.
     */
    public void getEmpListResult(int page, int count, boolean showError) {
        if (showError) mView.setPageState(PageState.LOADING);
        httpEngine.getEmpListResult(page, count, new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeEmpResult empResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getEmpListResult(empResult, showError);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No result object is sent on error, so the view gets nothing from a failed load.
                // Only the page state changes, and only when showError is true.
                if (mView != null && showError) mView.setPageState(PageState.ERROR);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
