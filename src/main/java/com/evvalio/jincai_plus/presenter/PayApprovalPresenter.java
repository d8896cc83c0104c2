/*
 * Presenter for a paged approval list. The view attaches first, then getList asks HttpEngine for
 * one page filtered by check_type, and the anonymous Observer passes the outcome to whatever view
 * is attached when the reply arrives. A transport failure becomes a locally built
 * PayApprovalListResult with code -2 and a network-error message, so the view handles success and
 * failure through the same getApprovalListResult callback. Once detachView clears mView, late
 * callbacks are dropped.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.PayApprovalListResult;
import com.evvalio.jincai_plus.pview.PayApprovalView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PayApprovalPresenter implements BasePrecenter<PayApprovalView> {
    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. Every callback checks it for null, so a reply
     * arriving after detach does nothing.
     */
    private PayApprovalView mView;

    @Inject
    public PayApprovalPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(PayApprovalView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Returns at once and reports only through the attached view. page, count and check_type go to
     * HttpEngine unchanged.
     */
    public void getList(int page, int count, String check_type) {
        httpEngine.getPayApprovalList(page, count, check_type, new Observer<PayApprovalListResult>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    PayApprovalListResult result = new PayApprovalListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getApprovalListResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(PayApprovalListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getApprovalListResult(result);
                }
            }
        });
    }
}
