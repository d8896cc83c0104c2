/*
 * Connects a payment approval detail screen to HttpEngine. Each method starts one request whose
 * Observer forwards the response to the PayApprovalDetailView held between attachView and
 * detachView. Every callback checks mView for null first, so responses after detachView are
 * dropped. Only getApprovalDetail drives the page state: it moves to LOADING before the request
 * and to NORMAL or ERROR after it. The other three methods report a failure by handing the view a
 * substitute result with code -2.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.BillRecordResult;
import com.evvalio.jincai_plus.model.PayApprovalDetailResult;
import com.evvalio.jincai_plus.model.SettlementResult;
import com.evvalio.jincai_plus.pview.PayApprovalDetailView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PayApprovalDetailPresenter implements BasePrecenter<PayApprovalDetailView> {

    private final HttpEngine httpEngine;
    /**
     * Null outside the attachView to detachView span; every callback tests it before use.
     */
    private PayApprovalDetailView mView;

    @Inject
    public PayApprovalDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(PayApprovalDetailView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Sets LOADING before the request starts. On failure no result object is delivered, and the
     * view sees only the ERROR page state, unlike the other methods in this class.
     */
    public void getApprovalDetail(int id) {
        if (mView != null) {
            mView.setPageState(PageState.LOADING);
        }
        httpEngine.getPayApprovalDetail(id, new Observer<PayApprovalDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PayApprovalDetailResult result) {
                // Both the result and the view must be non-null before the page leaves LOADING;
                // otherwise the response is ignored.
                if (result != null && mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getApprovalDetailResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null) {
                    mView.setPageState(PageState.ERROR);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getSupplierBills(String date, int supplier_id) {
        // Always requests page 1 with a count of 500 in a single call, so callers cannot page
        // further through this method.
        httpEngine.getSupplierBills(1, 500, date, supplier_id, new Observer<BillRecordResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BillRecordResult result) {
                // A null result is ignored without telling the view.
                if (result != null) {
                    if (mView != null) {
                        mView.getBillRecordResult(result);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BillRecordResult result = new BillRecordResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getBillRecordResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the settlement bills for id. A failure reaches getSettleBillResult as a
     * SettlementResult with code -2.
     */
    public void getSettleBills(int id) {
        httpEngine.getSettleBills(id, new Observer<SettlementResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SettlementResult result) {
                if (result != null) {
                    if (mView != null) {
                        mView.getSettleBillResult(result);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SettlementResult result = new SettlementResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSettleBillResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the review status and desc for bill id. Failure is reported through checkResult with code -2.
     */
    public void checkBill(int id, int status, String desc) {
        // The Disposable is not kept and mView is checked in each callback, so the outcome of a
        // review still pending at detachView is never shown.
        httpEngine.checkPayBill(id, status, desc, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.checkResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.checkResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
