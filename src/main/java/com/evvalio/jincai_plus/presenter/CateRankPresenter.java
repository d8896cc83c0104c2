/*
 * Requests a category ranking for a start and end range, a cate_id and ordering flags, and passes
 * the reply to the attached CateRankView's getListResult. No page state is set on either path. On
 * failure the view instead receives a CateRankResult built here with code -2 and a network-error
 * message.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.CateRankResult;
import com.evvalio.jincai_plus.pview.CateRankView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CateRankPresenter implements BasePrecenter<CateRankView> {
    private final HttpEngine httpEngine;

    private CateRankView mView;

    @Inject
    public CateRankPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(CateRankView cateRankView) {
        mView = cateRankView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * start and end are strings and order and desc are ints, all handed to HttpEngine as they are;
     * this method neither checks nor converts them.
     */
    public void getCateRank(String start, String end, int cate_id, int order,
                             int desc) {
        this.httpEngine.getCateRank(start, end, cate_id, order, desc, new Observer<CateRankResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CateRankResult baseResult) {
                if (mView != null) {
                    // Delivered only while a view is attached; a reply after detachView is
                    // discarded.
                    mView.getListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    CateRankResult result = new CateRankResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
