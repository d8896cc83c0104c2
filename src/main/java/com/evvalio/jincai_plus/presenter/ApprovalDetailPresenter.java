/*
 * Drives an approval detail screen: it loads one invoice's detail, sends an approve or reject
 * decision, and recalls a submitted bill. A single view reference, set by attachView and cleared
 * by detachView, is checked in every callback, so replies after detach are dropped. The load
 * reports through page states LOADING, NORMAL and ERROR. The two write actions show a progress
 * dialog, hide it on either outcome, and pass either the server result or a local code -2 result
 * to checkResult or backResult.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ApprovalDetailResult;
import com.evvalio.jincai_plus.pview.ApprovalDetailView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ApprovalDetailPresenter implements BasePrecenter<ApprovalDetailView> {

    private ApprovalDetailView mView;
    private final HttpEngine httpEngine;

    @Inject
    public ApprovalDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ApprovalDetailView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * The view moves to LOADING before the request and to NORMAL only when a non-null result
     * arrives, or to ERROR on failure.
     */
    public void getApprovalDetail(int invoice_id) {
        if (mView != null)
            mView.setPageState(PageState.LOADING);
        httpEngine.getApprovalDetail(invoice_id, new Observer<ApprovalDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApprovalDetailResult approvalDetailResult) {
                // A null result is skipped entirely: neither a page state change nor
                // getApprovalDetailResult reaches the view.
                if (approvalDetailResult != null) {
                    if (mView != null) {
                        mView.setPageState(PageState.NORMAL);
                        mView.getApprovalDetailResult(approvalDetailResult);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the page state changes; unlike the other two methods, no
                // substitute result is passed to the view.
                if (mView != null)
                    mView.setPageState(PageState.ERROR);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends status and desc for bill id through HttpEngine.checkBill; the dialog shown here is
     * hidden before checkResult runs in both outcomes.
     */
    public void checkBill(int id, int status, String desc) {
        if (mView != null)
            mView.showProgressDialog();
        httpEngine.checkBill(id, status, desc, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.checkResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // Code -2 marks a local network failure rather than a server reply, so
                    // checkResult can tell the two apart by code.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.checkResult(result);
                    // Logging sits inside the null check, so errors are logged only while a view
                    // is attached.
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as checkBill, sending cancel_desc for id and reporting through backResult.
     */
    public void recallBack(int id, String cancel_desc) {
        if (mView != null)
            mView.showProgressDialog();
        httpEngine.recallBack(id, cancel_desc, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.backResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.backResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
