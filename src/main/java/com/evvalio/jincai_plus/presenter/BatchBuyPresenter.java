/*
 * Backs a batch-buy screen with four independent requests: text recognition, import recognition, a
 * paged goods list and a lookup of goods already added for an address. Each passes its arguments
 * to HttpEngine and forwards the reply to a matching callback on the attached BatchBuyView,
 * checked for null in every callback. On failure each builds a local result with code -2 and a
 * network-error message and sends it through the same callback as success. The two recognition
 * calls wrap their request in a progress dialog. The goods list also drives page state, and
 * getHasAddResult touches neither dialog nor page state.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.RecognizeBean;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;
import com.evvalio.jincai_plus.pview.BatchBuyView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BatchBuyPresenter implements BasePrecenter<BatchBuyView> {

    private BatchBuyView mView;
    private final HttpEngine httpEngine;

    @Inject
    public BatchBuyPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(BatchBuyView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Sends merchant_id and text for recognition; the dialog is shown first and hidden before
     * textRecognizeResult runs in both outcomes.
     */
    public void textRecognize(String merchant_id,String text){
        if (mView!=null)
            mView.showProgressDialog();
        httpEngine.textRecognize(merchant_id,text,new Observer<RecognizeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecognizeBean loginResult) {
                if (mView!=null){
                    mView.hideProgressDialog();
                    mView.textRecognizeResult(loginResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    mView.hideProgressDialog();
                    RecognizeBean textBean = new RecognizeBean();
                    textBean.setCode(-2);
                    textBean.setMsg("网络错误，请检查网络");
                    mView.textRecognizeResult(textBean);
                    // Logging happens only while a view is attached, since it sits inside the null
                    // check.
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as textRecognize; only the HttpEngine call and the view callback,
     * importRecognizeResult, differ.
     */
    public void importRecognize(String merchant_id,String text){
        if (mView!=null)
            mView.showProgressDialog();
        httpEngine.importRecognize(merchant_id,text,new Observer<RecognizeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecognizeBean loginResult) {
                if (mView!=null){
                    mView.hideProgressDialog();
                    mView.importRecognizeResult(loginResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    mView.hideProgressDialog();
                    RecognizeBean textBean = new RecognizeBean();
                    textBean.setCode(-2);
                    textBean.setMsg("网络错误，请检查网络");
                    mView.importRecognizeResult(textBean);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * cate_id and type are parsed with Integer.valueOf before the request, so "3" becomes 3, while
     * a null or non-numeric string throws NumberFormatException to the caller and no request is
     * sent. page is final so the error callback can read it.
     */
    public void getGoodsListResult(final int page, int count, String cate_id, String type, String keyword, int merchant_id, String address_id, int order_cate_tow){
        httpEngine.getGoodsListResult2(page, count, Integer.valueOf(cate_id), Integer.valueOf(type), keyword, merchant_id, address_id, order_cate_tow,new Observer<GoodsHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsHomeListResult result) {
                if (mView!=null){
                    // Every successful page, first or later, sets NORMAL before the list is passed
                    // on.
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodListResult(result);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    // Only a first-page failure switches the screen to ERROR; for later pages the
                    // shown list stays and the view still receives the code -2 result.
                    if (page==1){
                        mView.setPageState(PageState.ERROR);
                    }

                    GoodsHomeListResult result = new GoodsHomeListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodListResult(result);
                    MyLog.i("error="+e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up goods already added for address_id and spec; no dialog or page state is changed,
     * and the reply or a code -2 result goes to getHasAddResult.
     */
    public void getHasAddResult(String address_id, String spec){
        httpEngine.getHasAddResult(address_id,spec,new Observer<StroeHasAddOrderModle>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StroeHasAddOrderModle result) {
                if (mView!=null){
                    mView.getHasAddResult(result);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    StroeHasAddOrderModle result = new StroeHasAddOrderModle();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getHasAddResult(result);
                    MyLog.i("error="+e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
