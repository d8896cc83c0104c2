/*
 * Fetches category, goods and spec lists and submits one store entry for an attached
 * GoodSizeListView, sending each request through the injected HttpEngine. Each public method
 * passes its arguments unchanged to the matching engine call, together with an anonymous Observer.
 * On a reply, the observer sets the view's page state to NORMAL and hands the result to the
 * matching view method. On an error, it builds a result of the same type with code -2 and a fixed
 * network-error message and hands that over instead. The view is held in mView from attachView
 * until detachView, and every callback checks it for null, so a reply that arrives with no view
 * attached is dropped.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.pview.GoodSizeListView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GoodsSizePresenter implements BasePrecenter<GoodSizeListView> {
    /**
     * Set by attachView and cleared by detachView. Callbacks read this field when a reply arrives
     * rather than when the request starts, so a detach in between stops delivery.
     */
    private GoodSizeListView mView;
    
    /**
     * Final and injected through the constructor, so one engine serves every request this
     * presenter makes.
     */
    private final HttpEngine httpEngine;
    
    @Inject
    public GoodsSizePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }
    
    @Override
    public void attachView(GoodSizeListView goodsListView) {
        mView = goodsListView;
    }
    
    @Override
    public void detachView() {
        this.mView = null;
    }
    
    /**
     * Requests one page of categories; page and count reach the engine without any range check
     * here.
     */
    public void getCateResult(int page, int count) {
        httpEngine.getCateResult(page, count, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(GoodsCateListResult result) {
                // This null check drops replies that arrive after detachView instead of calling a
                // view that has been released.
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getCateResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failure reaches the same view method as a success, so the view must check
                    // the code to tell them apart. The error is logged only while a view is
                    // attached.
                    GoodsCateListResult result = new GoodsCateListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getCateResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    /**
     * Follows the same flow as getCateResult, filtered by cate_id, type and keyword, and reuses
     * GoodsCateListResult as its result type.
     */
    public void getGoodsResult(int page, int count, int cate_id, int type, String keyword) {
        httpEngine.getGoodsResult(page, count, cate_id, type, keyword, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                
            }
            
            @Override
            public void onNext(GoodsCateListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodsResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    GoodsCateListResult result = new GoodsCateListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodsResult(result);
                    
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    /**
     * Loads the specs for one good_id, typed as GoodsCateListResult and delivered to
     * getSpecResult.
     */
    public void getSpecResult(int page, int count, int good_id) {
        httpEngine.getSpecResult(page, count, good_id, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(GoodsCateListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getSpecResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    GoodsCateListResult result = new GoodsCateListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSpecResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    /**
     * production_time and quantity go to the engine as strings without being parsed here, and the
     * reply is a plain BaseResult.
     */
    public void intoStoreResult(int cate_id, int good_id, int spec_id, String production_time, String quantity) {
        httpEngine.intoStoreResult(cate_id, good_id, spec_id, production_time, quantity, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.intoStoreResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The error result is a bare BaseResult because this call carries no list
                    // payload; code -2 follows the same convention as the list calls.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.intoStoreResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
}
