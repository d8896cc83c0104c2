/*
 * Connects a StoreApplySubListView to HttpEngine for two tasks: loading a store-application list,
 * and submitting an edit with a status and a reason. attachView sets the view and detachView
 * clears it, and each callback checks it for null, so late responses are dropped. On success both
 * methods set the NORMAL page state, hide the progress dialog, then deliver the response. On
 * failure they hide the dialog and deliver a result with code -2 and a network-error message, but
 * leave the page state unchanged. No Disposable is kept, so requests run on after detach.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.StoreApplyListResult;
import com.evvalio.jincai_plus.pview.StoreApplySubListView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SotreApplySubListPresenter implements BasePrecenter<StoreApplySubListView> {
    /**
     * Set only by attachView and cleared by detachView; every callback reads it before touching
     * the screen.
     */
    private StoreApplySubListView mView;
    private final HttpEngine httpEngine;
    @Inject
    public SotreApplySubListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StoreApplySubListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Despite its name, this calls getStoreApplyList. p, rows, status, keyword and stash_id pass
     * through unchanged, and only type is converted.
     */
    public void getHomeOrderPeiSongList(int p, int rows, String type, String status, String keyword, int stash_id){
        // type must be a decimal integer string. Null, empty or non-numeric text makes
        // Integer.valueOf throw NumberFormatException here, before any request is made.
        httpEngine.getStoreApplyList(p, rows, Integer.valueOf(type), status, keyword, stash_id, new Observer<StoreApplyListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StoreApplyListResult homeOrderResult) {
                if (mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    // The dialog is hidden in both onNext and onError, so it closes on either
                    // outcome; this presenter never shows it.
                    mView.hideProgressDialog();
                    mView.getHomeOrderList(homeOrderResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    // Unlike onNext, this path never calls setPageState, so the screen keeps
                    // whatever state it had before the request.
                    mView.hideProgressDialog();
                    StoreApplyListResult homeOrderResult = new StoreApplyListResult();
                    homeOrderResult.setCode(-2);
                    homeOrderResult.setMsg("网络错误，请检查网络");
                    // Failures reuse getHomeOrderList, so the view must check code -2 to tell a
                    // failure from an empty list.
                    mView.getHomeOrderList(homeOrderResult);
                    RDZLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * id, status and reason are forwarded unchanged, and the outcome, success or failure, reaches
     * the view only through editorOperationResult.
     */
    public void editorOperation(int id, int status, String reason){
        httpEngine.editorOperation(id, status, reason, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.editorOperationResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    mView.hideProgressDialog();
                    // The failure is reported with a StoreApplyListResult, accepted here as the
                    // BaseResult argument; the view sees only code -2 and the message.
                    StoreApplyListResult homeOrderResult = new StoreApplyListResult();
                    homeOrderResult.setCode(-2);
                    homeOrderResult.setMsg("网络错误，请检查网络");
                    mView.editorOperationResult(homeOrderResult);
                    RDZLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
