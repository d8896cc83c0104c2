/*
 * Sends a decision on a returned-goods request and reports the outcome to an attached
 * BackeGoodView. attachView and detachView set and clear the one view reference that
 * backGoodResult's callbacks check before calling the view. Server replies and locally built code
 * -2 failure results both arrive through backeGoodResult, so the view tells a network failure from
 * a server answer by code alone.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.BackeGoodView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BackGoodPresenter implements BasePrecenter<BackeGoodView> {

    private BackeGoodView mView;
    private final HttpEngine httpEngine;

    @Inject
    public BackGoodPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(BackeGoodView backeGoodView) {
        mView = backeGoodView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Sends status, refuse_refund_desc and deal_type for id. The response, or a code -2
     * result on failure, reaches the view through backeGoodResult. No dialog or page state is
     * changed here.
     */
    public void backGoodResult(int id, int status, String refuse_refund_desc, int deal_type) {
        // detachView only clears mView; the request keeps running, and its callbacks then skip the
        // view through the null checks.
        httpEngine.backGoodResult(id, status, refuse_refund_desc, deal_type,new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.backeGoodResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.backeGoodResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
