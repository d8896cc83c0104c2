/*
 * Loads goods data for a date range and the district areas of a stored province, then passes each
 * result to the attached HomeOrderBaseView. Both methods call HttpEngine with an RxJava Observer
 * and deliver the reply in onNext. On error they build a result with code -2 and a network message
 * and pass it to the same view callback. Replies are dropped when no view is attached, and
 * requests are never cancelled because the Disposable is not kept.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.CommonDistrictAreaResult;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.pview.HomeOrderBaseView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeOrderPresenter implements BasePrecenter<HomeOrderBaseView> {
    private final HttpEngine httpEngine;

    /**
     * Null until attachView and again after detachView; both request callbacks check it before
     * use.
     */
    private HomeOrderBaseView mView;

    @Inject
    public HomeOrderPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeOrderBaseView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * The dates go to the engine exactly as given, with no format check here. Neither path changes
     * page state or a progress dialog.
     */
    public void getGoodsData(String startDate, String endDate) {
        httpEngine.getStoreGoodsData(startDate, endDate, new Observer<GoodDatasResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodDatasResult resultData) {
                if (mView != null) {
                    mView.getGoodDatasResult(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    GoodDatasResult resultData = new GoodDatasResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getGoodDatasResult(resultData);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getCommonDistrictArea() {
        // The province comes from stored preferences under "subject_id", with 0 passed as the
        // default. The (int) cast needs the stored value to be an Integer, or a ClassCastException
        // is thrown before any request is made.
        int provinceId = (int)SPUtils.get("subject_id",0);
        httpEngine.getCommonDistrictArea(provinceId,new Observer<CommonDistrictAreaResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonDistrictAreaResult resultData) {
                if (mView != null) {
                    mView.getCommonDistrictAreaResult(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    CommonDistrictAreaResult resultData = new CommonDistrictAreaResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getCommonDistrictAreaResult(resultData);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
