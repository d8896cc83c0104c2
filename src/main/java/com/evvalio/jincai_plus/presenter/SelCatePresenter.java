/*
 * Searches categories by keyword for a SelCateView through HttpEngine.getSelCateList. A call moves
 * the page state through LOADING, then NORMAL on success or ERROR on failure. A failure is
 * delivered as a CateListResult with code -2 and a network-error message through getCateList.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.CateListResult;
import com.evvalio.jincai_plus.pview.SelCateView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SelCatePresenter implements BasePrecenter<SelCateView> {

    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. The observer callbacks check it for null, but
     * getSelCateList does not.
     */
    private SelCateView selCateView;

    @Inject
    public SelCatePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(SelCateView selCateView) {
        this.selCateView = selCateView;
    }

    @Override
    public void detachView() {
        this.selCateView = null;
    }

    /**
     * A view must be attached before this is called, because the LOADING state is set on
     * selCateView directly before the request starts. The keyword is passed to HttpEngine
     * unchanged.
     */
    public void getSelCateList(String keyword) {
        selCateView.setPageState(PageState.LOADING);
        Observer<CateListResult> observer = new Observer<CateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CateListResult result) {
                if (selCateView != null) {
                    selCateView.setPageState(PageState.NORMAL);
                    selCateView.getCateList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (selCateView != null) {
                    selCateView.setPageState(PageState.ERROR);
                    CateListResult result = new CateListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    selCateView.getCateList(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        httpEngine.getSelCateList(keyword, observer);
    }
}
