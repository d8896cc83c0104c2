/*
 * Requests a page of goods and changes goods status through the injected HttpEngine for a
 * GoodHoemListView held between attachView and detachView. Both requests call the same HttpEngine
 * methods as GoodsHomeList3Presenter, getGoodsListResult3 and getGoodUpDownResult, with the same
 * arguments and view callbacks. The list request reads its price filter from the static
 * GoogsFragment.selPriceId. Failures are delivered as a GoodsHomeListResult with code -2 and a
 * network-error message.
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

public class GoodsHomeListPresenter implements BasePrecenter<GoodHoemListView> {
    private final HttpEngine httpEngine;
    private GoodHoemListView mView;

    @Inject
    public GoodsHomeListPresenter(HttpEngine engine) {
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
     * Integer.valueOf runs on cate_id and type before any request is made. A null or non-numeric
     * string throws NumberFormatException here. When a view is attached, the page state is set
     * before getGoodListResult: ERROR on failure, NORMAL on success.
     */
    public void getGoodsListResult(int page, int count, String cate_id, String type, String keyword, int order_cate_tow) {
        httpEngine.getGoodsListResult3(page, count, Integer.valueOf(cate_id), Integer.valueOf(type), keyword, GoogsFragment.selPriceId, order_cate_tow, new Observer<GoodsHomeListResult>() {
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

            @Override
            public void onNext(GoodsHomeListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodListResult(result);
                }
            }


        });
    }

    /**
     * Only the success path sets the page state, to NORMAL. A failure delivers the -2 result to
     * getGoodUpDownResult and logs the message through MyLog without changing the state.
     */
    public void getGoodUpDownResult(String ids, int status) {
        httpEngine.getGoodUpDownResult(ids, status, new Observer<BaseResult>() {
            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodUpDownResult(result);
                }
            }

            @Override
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
