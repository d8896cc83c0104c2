/*
 * Presenter for a paged list of LgYueResult entries filtered by month: getList sends page,
 * per_page and month through HttpEngine, and the observer passes the outcome to getYueResult on
 * the view set by attachView. As in the other presenters, mView is the only mutable state, and
 * callbacks skip delivery once detachView has cleared it. A success sets page state NORMAL and
 * hides the dialog; a failure sets ERROR, hides the dialog and delivers an empty result with code
 * -2 and a network-error message.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.LgYueResult;
import com.evvalio.jincai_plus.pview.LgYueListView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LgYueListPresenter implements BasePrecenter<LgYueListView> {

    private final HttpEngine httpEngine;
    private LgYueListView mView;

    @Inject
    public LgYueListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(LgYueListView yueListView) {
        this.mView = yueListView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * month is forwarded as a string with no format check here; pagination values are not
     * validated either, so page numbering follows whatever HttpEngine and the server expect.
     */
    public void getList(int page,int per_page,String month) {

        httpEngine.getYueResult(page,per_page,month, new Observer<LgYueResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LgYueResult lgCashResult) {
                if (mView != null) {
                    // State and dialog are updated before the data is handed over, so the view
                    // renders the list in its normal layout.
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getYueResult(lgCashResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    // The view receives an LgYueResult with code -2 instead of the Throwable, so
                    // failure handling runs through the same callback as success.
                    LgYueResult lgYueResult = new LgYueResult();
                    lgYueResult.setCode(-2);
                    lgYueResult.setMsg("网络错误，请检查网络");
                    mView.getYueResult(lgYueResult);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
