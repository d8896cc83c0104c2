/*
 * Presenter for the price comparison screen. It supplies a fixed, locally built list of platform
 * choices and fetches market price lists through HttpEngine for a given type, date and goods name.
 * Replies go to the view set by attachView. On a transport failure a MarketListBean with code -2
 * and a network-error message is built and passed to the same getMarketListResult callback, so the
 * view has one entry point for both outcomes.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.MarketListBean;
import com.evvalio.jincai_plus.model.PlatformBean;
import com.evvalio.jincai_plus.pview.PriceCompareView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 价格比对
 */
public class PriceComparePresenter implements BasePrecenter<PriceCompareView> {
    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView. The Observer callbacks test it, so a reply
     * after detach is ignored.
     */
    private PriceCompareView mView;

    @Inject
    public PriceComparePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(PriceCompareView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Builds a new list on every call: six entries in display order, each pairing a numeric id
     * with a label. The ids are not in ascending order, so a list position cannot stand in for an
     * id. Only the first entry starts selected, so each call returns the default selection
     * whatever a caller did to an earlier list.
     */
    public List<PlatformBean> getPlatformList() {
        List<PlatformBean> list = new ArrayList<>();
        PlatformBean platformBean1 = new PlatformBean(5, "壹号农业");
        PlatformBean platformBean2 = new PlatformBean(1, "食品商务网");
        PlatformBean platformBean3 = new PlatformBean(2, "北京新发地");
        PlatformBean platformBean4 = new PlatformBean(6, "万邦国际");
        PlatformBean platformBean5 = new PlatformBean(7, "石家庄国际");
        PlatformBean platformBean6 = new PlatformBean(4, "南昌深农批");
        platformBean1.setSelected(true);
        list.add(platformBean1);
        list.add(platformBean2);
        list.add(platformBean3);
        list.add(platformBean4);
        list.add(platformBean5);
        list.add(platformBean6);
        return list;
    }

    /**
     * All arguments go to HttpEngine unchanged, and the result reaches the view later through
     * getMarketListResult.
     */
    public void getMarketList(int page, int count, int type, String date, String goods_name) {
        httpEngine.getMarketList(page, count, type, date, goods_name, new Observer<MarketListBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The error path hides the dialog without touching the page state, leaving
                    // whatever state the view last had. Only the success path sets NORMAL.
                    mView.hideProgressDialog();
                    MarketListBean result = new MarketListBean();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getMarketListResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(MarketListBean result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getMarketListResult(result);
                }
            }
        });
    }
}
