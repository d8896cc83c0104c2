/*
 * Presenter that loads market information for one goods item: getMarketInfo passes type, goods_id
 * and source to HttpEngine, and the observer forwards the MarketInfoResult to getmarketInfoResult
 * on the attached view. mView is set by attachView, cleared by detachView, and checked before each
 * delivery. A success sets page state NORMAL; a failure sets ERROR and delivers an empty result
 * with code -2 and a network-error message. Neither path touches a progress dialog.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.MarketInfoResult;
import com.evvalio.jincai_plus.pview.MarketInfoView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MarketInfoPresenter implements BasePrecenter<MarketInfoView> {
    private final HttpEngine httpEngine;
    private MarketInfoView mView;

    @Inject
    public MarketInfoPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(MarketInfoView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * The three ints are forwarded unchanged; their valid ranges are enforced by HttpEngine or the
     * server, not here.
     */
    public void getMarketInfo(int type,int goods_id,int source) {

        httpEngine.getMarketInfo(type,goods_id,source, new Observer<MarketInfoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MarketInfoResult returnBaseResult) {
                if (mView != null) {
                    // The page state switches to NORMAL before the result arrives, so the view
                    // leaves any loading or error layout before reading the data.
                    mView.setPageState(PageState.NORMAL);
                    mView.getmarketInfoResult(returnBaseResult);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // The failure reaches the same callback as a success, and the view tells them
                    // apart by the -2 code; the Throwable only goes to MyLog.
                    MarketInfoResult baseResult = new MarketInfoResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getmarketInfoResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
