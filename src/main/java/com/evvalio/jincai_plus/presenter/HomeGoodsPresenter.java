/*
 * Loads goods categories and group lists through HttpEngine for the attached GoodHoemView. Both
 * methods pass on either the server's GoodsCateListResult or, on failure, a locally built one with
 * code -2 and a fixed network-error message, so the view gets one callback per request. Only
 * getCateResult controls the page state: LOADING before the request, NORMAL on success and ERROR
 * on failure. getGroupListResult leaves the page state alone. detachView clears mView, and every
 * callback checks it.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.pview.GoodHoemView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeGoodsPresenter implements BasePrecenter<GoodHoemView> {
    private GoodHoemView mView;
    private final HttpEngine httpEngine;

    @Inject
    public HomeGoodsPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(GoodHoemView goodHoemView) {
        this.mView = goodHoemView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void getCateResult(int page, int count) {
        // Because of the null check, a call made before attachView skips the loading state but
        // still sends the request.
        if (mView != null) mView.setPageState(PageState.LOADING);
        httpEngine.getCateResult(page, count, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsCateListResult goodsCateListResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getCateResult(goodsCateListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // ERROR is set before the code -2 result is delivered, so the view's handler
                    // runs with the error page already showing.
                    mView.setPageState(PageState.ERROR);
                    GoodsCateListResult goodsCateListResult = new GoodsCateListResult();
                    goodsCateListResult.setCode(-2);
                    goodsCateListResult.setMsg("网络错误，请检查网络");
                    mView.getCateResult(goodsCateListResult);
                    MyLog.i("error=" + e.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void getGroupListResult(int page, int count) {
        // This call uses the same GoodsCateListResult type as the category call, so the view tells
        // the two apart only by which method receives the result.
        httpEngine.getGroupListResult(page, count, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsCateListResult goodsCateListResult) {
                if (mView != null) {
                    mView.getGroupListResult(goodsCateListResult);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (mView != null) {
                    GoodsCateListResult goodsCateListResult = new GoodsCateListResult();
                    goodsCateListResult.setCode(-2);
                    goodsCateListResult.setMsg("网络错误，请检查网络");
                    mView.getGroupListResult(goodsCateListResult);
                    MyLog.i("error=" + e.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
