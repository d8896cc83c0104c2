/*
 * Backs a screen for adding delivery remarks to goods. It loads merchants, loads a page of goods
 * specs for one goods id and address, and posts a description for a goods, spec and address. Each
 * call goes through HttpEngine and reports to a DistriAddRemarkView callback only while a view is
 * attached. Failures arrive through that same callback as an empty result with code -2 and a
 * network-error message. None of the callbacks change the page state or a progress dialog.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.pview.DistriAddRemarkView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 配送备注添加页面，逻辑层
 */
public class DistriAddRemarkPresenter implements BasePrecenter<DistriAddRemarkView> {
    /**
     * Set by attachView and cleared by detachView. Every callback checks it before use, so late
     * responses after detach are dropped.
     */
    private DistriAddRemarkView mView;
    private final HttpEngine httpEngine;

    @Inject
    public DistriAddRemarkPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(DistriAddRemarkView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void getShopAddrResult(int page, int count) {
        // Merchants come back as a StroeAddOrderModle through getShopAddrResult.
        httpEngine.getMerchants(new Observer<StroeAddOrderModle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StroeAddOrderModle result) {
                if (mView != null) mView.getShopAddrResult(result);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failed merchant load yields an empty StroeAddOrderModle with code -2, so
                    // the view always gets one callback.
                    StroeAddOrderModle result = new StroeAddOrderModle();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getShopAddrResult(result);// 返回错误
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取备注商品页面数据
     *
     * @param page
     * @param count
     * @param good_id    商品id
     * @param address_id 地址id
     * @param is_exist
     */
    public void getGoodSpecList(int page, int count, int good_id, int address_id, String is_exist) {
        // is_exist is passed through as a string without checks, alongside the paging values and
        // ids.
        httpEngine.getGoodSpecList(page, count, good_id, address_id, is_exist, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsCateListResult result) {
                if (mView != null) mView.getGoodSpecListResult(result);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The failure result is a GoodsCateListResult, the same type as a success,
                    // delivered through getGoodSpecListResult.
                    GoodsCateListResult result = new GoodsCateListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodSpecListResult(result);// 返回错误
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 添加商品描述
     *
     * @param goods_id
     * @param spec_id
     * @param address_id
     * @param desc
     */
    public void addDesc(int goods_id, int spec_id, int address_id, String desc) {
        // Posts the description for one goods, spec and address combination. The outcome, or a
        // code -2 result on failure, goes to addDescResult.
        httpEngine.addDesc(goods_id, spec_id, address_id, desc, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) mView.addDescResult(result);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.addDescResult(result);// 返回错误
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
