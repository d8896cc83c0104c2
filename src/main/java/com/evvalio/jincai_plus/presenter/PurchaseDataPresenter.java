/*
 * Presenter for purchase data statistics. getPurchaseDataList sends type and desc to HttpEngine,
 * and the Observer forwards the reply to the attached view's getListResult with the page set to
 * NORMAL. On failure it sets ERROR and sends a locally built PurchaseDataResult with code -2 and a
 * network-error message, so one callback serves both outcomes.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.PurchaseDataResult;
import com.evvalio.jincai_plus.pview.PurchaseDataView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 采购数据统计
 */
public class PurchaseDataPresenter implements BasePrecenter<PurchaseDataView> {
    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. Callbacks skip all work while it is null.
     */
    private PurchaseDataView mView;

    @Inject
    public PurchaseDataPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(PurchaseDataView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Returns at once. type and desc are passed through unchanged.
     */
    public void getPurchaseDataList(int type, int desc) {
        httpEngine.getPurchaseDataList(type, desc, new Observer<PurchaseDataResult>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // A failure that arrives after detach is neither shown nor logged, because the log
                // call is inside the null check.
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    PurchaseDataResult result = new PurchaseDataResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(PurchaseDataResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getListResult(result);
                }
            }
        });
    }
}
