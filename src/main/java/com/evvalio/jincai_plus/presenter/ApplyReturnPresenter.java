/*
 * Submits a refund request for one order detail and reports the outcome to an attached
 * ApplyReturnView. attachView and detachView set and clear the single view reference. refundOrder
 * shows a progress dialog, passes its arguments unchanged to HttpEngine and hands the reply to
 * orderRefuseResult. A failed request becomes a local BaseResult with code -2 and a fixed
 * network-error message, so the view handles success and failure through one callback.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.ApplyReturnView;
import com.zhy.http.okhttp.utils.L;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ApplyReturnPresenter implements BasePrecenter<ApplyReturnView> {

    /**
     * Null before attachView and after detachView; each callback checks it, so a reply that
     * arrives after detach reaches no view.
     */
    private ApplyReturnView mView;
    private final HttpEngine httpEngine;

    @Inject
    public ApplyReturnPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ApplyReturnView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void refundOrder(int detail_id, String refund_quantity, String refund_type, String refund_desc, String refund_pictures, String deal_type) {
        if (mView != null)
            mView.showProgressDialog();
        httpEngine.refundOrder(detail_id, refund_quantity, refund_type, refund_desc, refund_pictures, deal_type, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null)
                    mView.orderRefuseResult(baseResult);
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged even when no view is attached; only the view update depends
                // on mView.
                L.e("error=" + e.getMessage());
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.orderRefuseResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
