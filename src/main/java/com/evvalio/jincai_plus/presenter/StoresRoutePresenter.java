/*
 * Fetches the route data for one store through HttpEngine and hands the result to the attached
 * StoresRouteView. attachView must come before getStoresRoute for a result to be shown; after
 * detachView the callbacks find a null view and drop the response. A failure is not passed on as
 * an exception but turned into a StoreRouteResult, so the view reads both outcomes from the same
 * method.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.StoreRouteResult;
import com.evvalio.jincai_plus.pview.StoresRouteView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoresRoutePresenter implements BasePrecenter<StoresRouteView> {

    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView; every callback checks it before touching
     * the view.
     */
    private StoresRouteView mView;

    @Inject
    public StoresRoutePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StoresRouteView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    public void getStoresRoute(String store_id) {
        httpEngine.getStoresRoute(store_id, new Observer<StoreRouteResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(StoreRouteResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getStoresRoute(result);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // A failure becomes a result with code -2 and a fixed message, and unlike
                    // onNext this path leaves the page state unchanged.
                    StoreRouteResult result = new StoreRouteResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    mView.getStoresRoute(result);
                    RDZLog.i("error=" + e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }




}
