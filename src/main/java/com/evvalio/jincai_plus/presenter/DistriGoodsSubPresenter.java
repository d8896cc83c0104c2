/*
 * Requests one page of the goods list for a DistriGoodsSubView, sending category id, type,
 * keyword, GoogsFragment.selPriceId and order_cate_tow with it. The observer passes the
 * GoodsHomeListResult to the view with NORMAL page state. On failure it passes a new result with
 * code -2 and a fixed network-error message, sets ERROR and logs the error. Both callbacks check
 * the view set by attachView and cleared by detachView, so a reply after detaching is dropped.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.pview.DistriGoodsSubView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DistriGoodsSubPresenter implements BasePrecenter<DistriGoodsSubView> {

    private DistriGoodsSubView mView;

    private final HttpEngine httpEngine;

    @Inject
    public DistriGoodsSubPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;

    }

    @Override
    public void attachView(DistriGoodsSubView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * No LOADING state is set before this request, so the view keeps its current page state until
     * the observer reports NORMAL or ERROR.
     */
    public void getGoodsListResult3(int page, int count, String cate_id, String type, String keyword, int order_cate_tow) {
        // cate_id and type must be decimal integer strings, or Integer.valueOf throws before any
        // request is sent. GoogsFragment.selPriceId is read at call time.
        httpEngine.getGoodsListResult3(page, count, Integer.valueOf(cate_id), Integer.valueOf(type), keyword, GoogsFragment.selPriceId, order_cate_tow, new Observer<GoodsHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(GoodsHomeListResult result) {
                if (null != mView) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.setPageState(PageState.ERROR);
                    // The failure result goes to the same getGoodListResult callback as a server
                    // reply, so code -2 is what tells the two apart.
                    GoodsHomeListResult baseResult = new GoodsHomeListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getGoodListResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }




}
