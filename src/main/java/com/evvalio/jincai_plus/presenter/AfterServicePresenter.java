/*
 * Loads one after-service record and submits a decision on it through HttpEngine, reporting to an
 * AfterServiceView. The detail request moves the page through LOADING and then to NORMAL or ERROR.
 * The decision request leaves page state alone and reports both success and failure through
 * backeGoodResult. Every callback checks that a view is attached, so replies after detachView are
 * dropped.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.AfterServiceDetailResult;
import com.evvalio.jincai_plus.pview.AfterServiceView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AfterServicePresenter implements BasePrecenter<AfterServiceView> {
    private final HttpEngine httpEngine;
    /**
     * attachView sets this and detachView clears it. Callbacks read it when a reply arrives.
     */
    private AfterServiceView mView;

    @Inject
    public AfterServicePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(AfterServiceView afterServiceView) {
        mView = afterServiceView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * LOADING is set before the request starts, so it stays on screen until a callback replaces
     * it.
     */
    public void getAfterServiceDetail(int id) {
        if (mView != null) {
            mView.setPageState(PageState.LOADING);
        }
        httpEngine.getAfterServiceDetail(id, new Observer<AfterServiceDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AfterServiceDetailResult result) {
                if (mView != null && result != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getAfterServiceDetailResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only switches the page to ERROR: no code -2 result is built and
                // nothing is logged. getAfterServiceDetailResult therefore runs only on success.
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * id, status, desc and selType are forwarded unchanged. No loading state or progress dialog is
     * handled here.
     */
    public void backGoodResult(int id, int status, String desc, int selType) {
        httpEngine.backGoodResult(id, status, desc, selType, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.backeGoodResult(baseResult);
                }
            }

            // A failure is delivered as a code -2 result, so the view closes its progress dialog
            // and shows that the decision was not saved.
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
