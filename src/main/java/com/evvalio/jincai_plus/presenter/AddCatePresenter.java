/*
 * Sends three requests for a catalogue item through HttpEngine (add, edit and fetch details) and
 * routes each reply to an AddCateView. Every callback checks that a view is attached, so replies
 * after detachView are ignored. A failure is turned into a result with code -2 and a fixed
 * message, so each request has a single view method that receives both success and failure.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodInfoResult;
import com.evvalio.jincai_plus.pview.AddCateView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddCatePresenter implements BasePrecenter<AddCateView> {
    private final HttpEngine httpEngine;
    /**
     * The only mutable state. attachView sets it and detachView clears it. Callbacks read it when
     * a reply arrives, not when the request was sent.
     */
    private AddCateView mView;

    @Inject
    public AddCatePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(AddCateView addCateView) {
        mView = addCateView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Returns at once, and the reply arrives later in addCateList. sku_price travels as a string
     * and is not checked here. This method touches neither page state nor a progress dialog.
     */
    public void addCate(int cate_id, String sku_name, String sku_no, String sku_price) {
        httpEngine.addCateResult(cate_id, sku_name, sku_no, sku_price, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if(mView != null){
                    mView.addCateList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null) {
                    // Code -2 marks a failure detected on this side. The exception message goes to
                    // MyLog only when a view is attached.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.addCateList(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Follows the same flow as addCate, with id naming the existing item to change. The reply goes
     * to editCateList instead.
     */
    public void editCate(int id,int cate_id, String sku_name, String sku_no, String sku_price) {
        httpEngine.editCate(id,cate_id, sku_name, sku_no, sku_price, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if(mView != null){
                    mView.editCateList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.editCateList(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike add and edit, this request drives the page state: NORMAL on success and ERROR on
     * failure. Both paths still hand a GoodInfoResult to getCateInfo so the view can read its
     * code.
     */
    public void getCateInfo(int id) {
        httpEngine.getCateInfo(id, new Observer<GoodInfoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodInfoResult result) {
                if(mView != null){
                    mView.setPageState(PageState.NORMAL);
                    mView.getCateInfo(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    // ERROR is set before the code -2 result is delivered, so the page already
                    // shows the error state when getCateInfo runs.
                    mView.setPageState(PageState.ERROR);
                    GoodInfoResult result = new GoodInfoResult();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getCateInfo(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
