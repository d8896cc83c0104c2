/*
 * Connects a second store-intake screen, StoreIntoView2, to HttpEngine. It loads the store list,
 * categories and a filtered goods list, and it submits intake specs. Each method starts one
 * request with an anonymous RxJava Observer. Every callback checks the view set by attachView and
 * cleared by detachView, so late replies are dropped. Failures reach the view through the same
 * method as successes, as locally built results with code -2 and a fixed message. Only
 * getCateResult puts the page into LOADING before its request.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.pview.StoreIntoView2;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoreIntoPresenter2 implements BasePrecenter<StoreIntoView2> {
    /**
     * Set once by the injected constructor and used by every request.
     */
    private final HttpEngine httpEngine;
    /**
     * Null before attachView and after detachView. Every callback checks it before calling the
     * view.
     */
    private StoreIntoView2 mView;

    @Inject
    public StoreIntoPresenter2(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StoreIntoView2 view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
    /**
     * Works like StoreIntoPresenter.getStoreListResult but reports to StoreIntoView2. No LOADING
     * state is set first.
     */
    public void getStoreListResult(int page,int count) {
        httpEngine.getStoreListResult(page,count, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(GoodsCateListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getStoreListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    GoodsCateListResult baseResult=new GoodsCateListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getStoreListResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * This is the only request here that sets LOADING before calling HttpEngine, and its callbacks
     * then move the state to NORMAL or ERROR. When no view is attached the LOADING update is
     * skipped, but the request is still sent.
     */
    public void getCateResult(int page,int count) {
        if (mView != null) {
            mView.setPageState(PageState.LOADING);
        }
        httpEngine.getCateResult(page,count, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(GoodsCateListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getCateResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // Failure uses code -2 and the same fixed message as the other calls,
                    // delivered through getCateResult, so the view branches on the code.
                    GoodsCateListResult baseResult=new GoodsCateListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getCateResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Submits stash_id and spec through intoStoreResult2 and reports a plain BaseResult.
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
                // On failure the page state is not set to ERROR; only the code -2 result is passed
                // to the view.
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

    /**
     * cate_id and type arrive as strings and are parsed with Integer.valueOf before the request is
     * made. A null or non-decimal value therefore throws NumberFormatException in the caller, and
     * neither a request nor a view callback happens. For example, cate_id "12" and type "3" go out
     * as 12 and 3. keyword and order_cate_tow pass through unchanged to getGoodsListResult4.
     */
    public void getGoodsListResult3(int page, int count, String cate_id, String type, String keyword,int order_cate_tow) {
        httpEngine.getGoodsListResult4(page, count, Integer.valueOf(cate_id), Integer.valueOf(type), keyword,order_cate_tow,new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(GoodsCateListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    // Replies, and the code -2 failure result below, both reach the view's
                    // getGoodListResult.
                    mView.getGoodListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    GoodsCateListResult baseResult=new GoodsCateListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getGoodListResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
