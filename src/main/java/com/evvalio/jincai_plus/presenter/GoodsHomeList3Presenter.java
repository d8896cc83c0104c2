/*
 * Loads a page of goods and changes goods status through the injected HttpEngine, reporting to a
 * GoodHoemListView held between attachView and detachView. Each request passes an Observer that
 * checks the view for null before touching it. Failures become a GoodsHomeListResult with code -2
 * and a network-error message. The list request also sets the view's page state before delivering,
 * and takes its price filter from the static GoogsFragment.selPriceId rather than from its
 * parameters.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.pview.GoodHoemListView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GoodsHomeList3Presenter implements BasePrecenter<GoodHoemListView> {
    private final HttpEngine httpEngine;
    private GoodHoemListView mView;

    @Inject
    public GoodsHomeList3Presenter(HttpEngine engine) {
        this.httpEngine = engine;
    }

    @Override
    public void attachView(GoodHoemListView goodHoemListView) {
        mView = goodHoemListView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * cate_id and type arrive as strings and are parsed with Integer.valueOf before the call. A
     * null or non-numeric value throws NumberFormatException in the caller and no request is sent.
     * selPriceId is read at call time, so a change to it after this call does not affect the
     * request. Success sets NORMAL and failure sets ERROR before getGoodListResult runs.
     */
    public void getGoodsListResult3(int page, int count, String cate_id, String type, String keyword,int order_cate_tow) {
        httpEngine.getGoodsListResult3(page, count, Integer.valueOf(cate_id), Integer.valueOf(type), keyword,GoogsFragment.selPriceId,order_cate_tow, new Observer<GoodsHomeListResult>() {
                    public void onNext(final GoodsHomeListResult result) {
                        if (mView != null) {
                            mView.setPageState(PageState.NORMAL);
                            mView.getGoodListResult(result);
                        }
                    }

                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.setPageState(PageState.ERROR);
                            GoodsHomeListResult result = new GoodsHomeListResult();
                            result.setCode(-2);
                            result.setMsg("网络错误，请检查网络");
                            mView.getGoodListResult(result);
                            MyLog.i("error=" + e.getMessage());
                        }
                    }

                    public void onSubscribe(Disposable d) {
                    }

                    public void onComplete() {
                    }
                });
    }

    /**
     * Passes the ids string and status unchanged. Success sets the page state to NORMAL before
     * getGoodUpDownResult runs. On failure the page state is left as it was, and a -2 result is
     * delivered through the same callback with the error logged through MyLog.
     */
    public void getGoodUpDownResult(String ids, int status) {
        httpEngine.getGoodUpDownResult(ids, status, new Observer<BaseResult>() {
                    public void onNext(BaseResult result) {
                        if (mView != null) {
                            mView.setPageState(PageState.NORMAL);
                            mView.getGoodUpDownResult(result);
                        }
                    }

                    public void onError(Throwable e) {
                        if (mView != null) {
                            GoodsHomeListResult result = new GoodsHomeListResult();
                            result.setCode(-2);
                            result.setMsg("网络错误，请检查网络");
                            mView.getGoodUpDownResult(result);
                            MyLog.i("error=" + e.getMessage());
                        }
                    }

                    public void onSubscribe(Disposable d) {
                    }

                    public void onComplete() {
                    }
                });
    }
}
