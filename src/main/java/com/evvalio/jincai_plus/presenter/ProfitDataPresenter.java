/*
 * Presenter for profit statistics. getProfitDataList forwards type, order and desc to HttpEngine,
 * and its Observer reports to the attached ProfitDataView. Success sets the page to NORMAL and
 * passes the server result on. Failure sets ERROR and passes a locally built ProfitDataResult with
 * code -2 and a network-error message, so getListResult receives both outcomes. No progress dialog
 * is touched here.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ProfitDataResult;
import com.evvalio.jincai_plus.pview.ProfitDataView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 利润统计
 */
public class ProfitDataPresenter implements BasePrecenter<ProfitDataView> {
    private final HttpEngine httpEngine;
    /**
     * Shared by every callback and cleared by detachView, which stops further delivery.
     */
    private ProfitDataView mView;

    @Inject
    public ProfitDataPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ProfitDataView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * The three ints go to HttpEngine as given, and the result arrives later through
     * getListResult.
     */
    public void getProfitDataList(int type, int order, int desc) {
        httpEngine.getProfitDataList(type, order, desc, new Observer<ProfitDataResult>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The null check makes replies that arrive after detachView harmless no-ops.
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    ProfitDataResult result = new ProfitDataResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(ProfitDataResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getListResult(result);
                }
            }
        });
    }
}
