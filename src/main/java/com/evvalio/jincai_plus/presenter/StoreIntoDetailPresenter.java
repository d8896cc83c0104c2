/*
 * Loads one order's detail by order_id and sends an operation on a record for a
 * StoreIntoDetailView. getStoreIntoDetail sets LOADING before the request and NORMAL or ERROR
 * after it. editorOperation hides the progress dialog on both paths and reports through
 * editorOperationResult. Network failures become a code -2 result carrying a network-error
 * message. Callbacks do nothing once detachView has cleared the view.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.StoreApplyListResult;
import com.evvalio.jincai_plus.model.StoreIntoDetailResult;
import com.evvalio.jincai_plus.pview.StoreIntoDetailView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoreIntoDetailPresenter implements BasePrecenter<StoreIntoDetailView> {

    private StoreIntoDetailView mView;
    private final HttpEngine httpEngine;

    @Inject
    public StoreIntoDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }


    @Override
    public void attachView(StoreIntoDetailView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    public void getStoreIntoDetail(String order_id) {
        // Needs an attached view. LOADING is set without the null check the callbacks use, so this
        // method must not run before attachView or after detachView.
        mView.setPageState(PageState.LOADING);

        httpEngine.getStoreIntoDetail(order_id, new Observer<StoreIntoDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StoreIntoDetailResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getIntoDetail(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // ERROR is set before the code -2 result is delivered, so getIntoDetail sees
                    // the failed state first.
                    mView.setPageState(PageState.ERROR);
                    StoreIntoDetailResult result = new StoreIntoDetailResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getIntoDetail(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * id, status and reason are forwarded unchanged. Both callbacks hide a progress dialog that
     * this method never shows, so showing it is left to the caller.
     */
    public void editorOperation(int id, int status, String reason) {
        httpEngine.editorOperation(id,status,reason, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if(mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.editorOperationResult(result);
                }
            }

            // The failure result built here is a StoreApplyListResult with code -2. The page state
            // is not changed, and the error is logged through RDZLog rather than MyLog.
            @Override
            public void onError(Throwable e) {
                if(mView!=null){
                    mView.hideProgressDialog();
                    StoreApplyListResult result = new StoreApplyListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.editorOperationResult(result);
                    RDZLog.i("error="+e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
