/*
 * Connects a store-intake screen to HttpEngine. Each public method starts one request with an
 * anonymous RxJava Observer and forwards the reply to the attached StoreIntoView. The view is set
 * by attachView and cleared by detachView, and every callback checks it before use, so replies
 * that arrive after a detach are dropped. A failed request is reported through the same view
 * method as a successful one: the observer builds a result locally with code -2 and a fixed
 * message, and the view branches on the code.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.pview.StoreIntoView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoreIntoPresenter implements BasePrecenter<StoreIntoView> {
    /**
     * Set once by the injected constructor and shared by every request this presenter starts.
     */
    private final HttpEngine httpEngine;
    /**
     * This is the only link to the screen. It is null before attachView and after detachView,
     * which is why every callback tests it first.
     */
    private StoreIntoView mView;

    @Inject
    public StoreIntoPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StoreIntoView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Fetches one page of the store list, passing page and count through unchanged. No LOADING
     * state is set first, so the view keeps its current state until a callback arrives.
     */
    public void getStoreListResult(int page,int count) {
        httpEngine.getStoreListResult(page,count, new Observer<GoodsCateListResult>() {
            // The Disposable is discarded, so detachView cannot cancel a request in flight. The
            // mView null checks in the other callbacks are what stop late replies from reaching a
            // detached view.
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(GoodsCateListResult baseResult) {
                if (mView != null) {
                    // The state is switched to NORMAL before the data is delivered, so the view
                    // already has its normal state when it renders the result.
                    mView.setPageState(PageState.NORMAL);
                    mView.getStoreListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // The locally built result carries code -2 and a fixed message. It goes to the
                    // same view method as a real reply, so the view must read the code before
                    // using any list data.
                    GoodsCateListResult baseResult=new GoodsCateListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getStoreListResult(baseResult);
                    // Only the exception message is logged, and only after the view has been
                    // updated. Nothing is logged when no view is attached, because this line sits
                    // inside the null check.
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Uses the same request pattern as the store list and also forwards keyword to HttpEngine.
     * Replies go to the view's getGoodNameListResult.
     */
    public void getGoodNameListResult(int page,int count,String keyword) {
        httpEngine.getGoodNameListResult(page,count,keyword, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(GoodsCateListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodNameListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    GoodsCateListResult baseResult=new GoodsCateListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getGoodNameListResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Sends keyword and subject_id to a different HttpEngine call, yet delivers into
     * getGoodNameListResult. That is the same view method used by getGoodNameListResult above, so
     * the view cannot tell which request produced a given result.
     */
    public void getNormList(int page,int count,String keyword,String subject_id) {
        httpEngine.getNormList(page,count,keyword,subject_id, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(GoodsCateListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodNameListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    GoodsCateListResult baseResult=new GoodsCateListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getGoodNameListResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Submits stash_id and spec through intoStoreResult2 and reports a plain BaseResult rather
     * than a list result.
     */
    public void intoStoreResult(int stash_id,String spec) {
        httpEngine.intoStoreResult2(stash_id,spec, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.intoStoreResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the list requests, this failure path leaves the page state as it was. It
                // only passes the code -2 result to the view.
                if (mView != null) {
                    BaseResult baseResult=new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.intoStoreResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
