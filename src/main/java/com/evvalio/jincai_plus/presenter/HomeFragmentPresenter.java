/*
 * Loads the home list page by page, filtered by sku_name, and passes each response to the attached
 * HomeFragmentView. attachView sets mView and detachView clears it. Both callbacks check mView, so
 * a response that arrives after detach is discarded. A failed request becomes a HomeListResult
 * with code -2 and a fixed network-error message, delivered through the same getHomeList method as
 * real data.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeListResult;
import com.evvalio.jincai_plus.pview.HomeFragmentView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeFragmentPresenter implements BasePrecenter<HomeFragmentView> {
    private HomeFragmentView mView;
    private final HttpEngine httpEngine;

    @Inject
    public HomeFragmentPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeFragmentView fragmentView) {
        this.mView = fragmentView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * 获取首页列表
     */
    public void getHomeList(int page, int count,String sku_name) {
        // page, count and sku_name go to HttpEngine unchanged; nothing here checks their ranges or
        // whether sku_name is empty.
        httpEngine.getHomeList(page,count,sku_name, new Observer<HomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
           
            }

            @Override
            public void onNext(HomeListResult homeListResult) {
                // On success the page returns to NORMAL and the dialog is hidden before the list
                // is handed over.
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getHomeList(homeListResult);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On this path neither the progress dialog nor the page state is changed; only the
                // code -2 result reaches the view, which must react to it.
                if (mView != null) {
                    HomeListResult homeListResult = new HomeListResult();
                    homeListResult.setCode(-2);
                    homeListResult.setMsg("网络错误，请检查网络");
                    mView.getHomeList(homeListResult);
                    MyLog.i("error=" + throwable.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
