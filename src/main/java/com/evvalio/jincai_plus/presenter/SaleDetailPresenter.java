/*
 * Serves a SaleDetailView with four separate HttpEngine requests: sale detail, profit statistics,
 * sale statistics and per-store sales. Each request gets its own Observer and its own view
 * callback, but all four share mView and the view's single page state. Any reply can therefore
 * overwrite the state left by another. If the profit request fails after the sale-stat request
 * succeeds, the page ends in ERROR. Failures become results with code -2 and a network-error
 * message, and every callback is skipped while no view is attached.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ProfitStatResult;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.model.SaleStatResult;
import com.evvalio.jincai_plus.model.SaleStoreResult;
import com.evvalio.jincai_plus.pview.SaleDetailView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SaleDetailPresenter implements BasePrecenter<SaleDetailView> {

    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. All four observers read it when their callback
     * fires, not when the request is made.
     */
    private SaleDetailView mView;

    @Inject
    public SaleDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(SaleDetailView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Despite its name, this method calls HttpEngine.getSaleDetailInfo and reports to
     * getListResult. The type, date strings, order and desc are passed through unchanged.
     */
    public void getSaleDataList(int type, String start, String end, int order, int desc) {
        Observer<SaleDetailResult> observer = new Observer<SaleDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SaleDetailResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getListResult(result);
                }
            }

            // Sets ERROR before delivering the code -2 SaleDetailResult, so the view sees the
            // error state when it handles the result.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    SaleDetailResult result = new SaleDetailResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getListResult(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        httpEngine.getSaleDetailInfo(type, start, end, order, desc, observer);
    }

    /**
     * Uses the same five parameters as the other requests but goes to HttpEngine.getProfitStat.
     * Its success and failure results both go to getProfitStatResult.
     */
    public void getProfitStat(int type, String start, String end, int order, int desc) {
        Observer<ProfitStatResult> observer = new Observer<ProfitStatResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ProfitStatResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getProfitStatResult(result);
                }
            }

            // A failure here sets the shared page state to ERROR even if another request on this
            // view has already succeeded.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    ProfitStatResult result = new ProfitStatResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getProfitStatResult(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        httpEngine.getProfitStat(type, start, end, order, desc, observer);
    }

    /**
     * Same flow as getProfitStat, routed to HttpEngine.getSaleStat and the view's
     * getSaleStatResult.
     */
    public void getSaleStat(int type, String start, String end, int order, int desc) {
        Observer<SaleStatResult> observer = new Observer<SaleStatResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SaleStatResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getSaleStatResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    SaleStatResult result = new SaleStatResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSaleStatResult(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        httpEngine.getSaleStat(type, start, end, order, desc, observer);
    }

    /**
     * Unlike the other three requests, this one takes a spec_id and no order or desc. Both
     * outcomes reach the view's getSaleStore.
     */
    public void getSaleStore(int type, String start, String end, int spec_id) {
        Observer<SaleStoreResult> observer = new Observer<SaleStoreResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SaleStoreResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getSaleStore(result);
                }
            }

            // Builds a SaleStoreResult with code -2 so that a failed store request is shown
            // through the same getSaleStore path as a real reply.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    SaleStoreResult result = new SaleStoreResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSaleStore(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        httpEngine.getSaleStore(type, start, end, spec_id, observer);
    }
}
