/*
 * Loads one page of the approval list, filtered by check_type, and passes it to an attached
 * ApprovalView. The view reference is set by attachView, cleared by detachView and checked in each
 * callback. On success the view gets NORMAL state and the server result. On failure it gets ERROR
 * state and a local result with code -2 and a network-error message, through the same
 * getApprovalListResult callback.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ApprovalListResult;
import com.evvalio.jincai_plus.pview.ApprovalView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ApprovalPresenter implements BasePrecenter<ApprovalView> {

    private ApprovalView mView;
    private final HttpEngine httpEngine;

    @Inject
    public ApprovalPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ApprovalView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Nothing is shown before the request; on either outcome the dialog is hidden and the page
     * state set, so any dialog or loading state set by the caller is cleared here.
     */
    public void getList(int page, int count, String check_type) {
        httpEngine.getApprovalList(page, count, check_type, new Observer<ApprovalListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApprovalListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getApprovalListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // ERROR is set for any failed page, and the view still receives a code -2
                    // ApprovalListResult to handle alongside it.
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    ApprovalListResult result = new ApprovalListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getApprovalListResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
