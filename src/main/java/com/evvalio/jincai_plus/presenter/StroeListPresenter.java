/*
 * Loads a filtered, paged list and sends item actions through HttpEngine, delivering each outcome
 * to the attached StroeListView. Both requests follow one pattern: if a view is attached, hide the
 * progress dialog and pass on the result. On failure they build a result with code -2 and a fixed
 * message and pass it through the same view method, so the view never sees the exception. Nothing
 * is shown before attachView or after detachView.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.pview.StroeListView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StroeListPresenter implements BasePrecenter<StroeListView> {

    private final HttpEngine httpEngine;
    private StroeListView stroeListView;

    @Inject
    public StroeListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StroeListView view) {
        stroeListView = view;
    }

    @Override
    public void detachView() {
        stroeListView = null;
    }


    public void getList(int page, int count, String type, String key, int stash_id) {
        // type arrives as a String and is converted with Integer.valueOf before the request. A
        // non-numeric or null value throws NumberFormatException here, in the caller, and the
        // request is never sent; for example "2" becomes 2, while "a" throws.
        httpEngine.getStroeListResult(page, count, Integer.valueOf(type), key, stash_id, new Observer<StroeListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(StroeListResult result) {
                if (stroeListView != null) {
                    stroeListView.setPageState(PageState.NORMAL);
                    stroeListView.hideProgressDialog();
                    stroeListView.getStroeListResult(result);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (stroeListView != null) {
                    // Unlike onNext, this path does not change the page state.
                    stroeListView.hideProgressDialog();

                    StroeListResult result = new StroeListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    stroeListView.getStroeListResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The engine's BaseResult, or a code -2 fallback, goes to getActionResult, the same callback
     * shape the other presenters use for this request.
     */
    public void getActionResult(int id, int type, String quantity) {
        httpEngine.getActionResult(id, type, quantity, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (stroeListView != null) {
                    stroeListView.setPageState(PageState.NORMAL);
                    stroeListView.hideProgressDialog();
                    stroeListView.getActionResult(baseResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (stroeListView != null) {
                    stroeListView.hideProgressDialog();

                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    stroeListView.getActionResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



}
