/*
 * Presenter for the purchase order detail screen. It wires six HttpEngine requests (order detail,
 * warehouse list, unit list, sign-for-receipt, buyer change and buyer list) to matching callbacks
 * on one PurchaseDetailView. Each Observer ignores subscription and completion and forwards a
 * server reply through onNext. On failure it builds an empty result of the same type with code -2
 * and a network-error message, so the view handles both cases through one callback. All requests
 * share mView, which attachView sets and detachView clears, and every callback is skipped once it
 * is null. The methods differ in whether they update the page state or hide the progress dialog.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.UnitResult;
import com.evvalio.jincai_plus.pview.PurchaseDetailView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 采购单详情
 */
public class PurchaseDetailPresenter implements BasePrecenter<PurchaseDetailView> {
    private final HttpEngine httpEngine;
    /**
     * The only shared state. It is null before attachView and after detachView, and all six
     * Observers test it before touching the view.
     */
    private PurchaseDetailView mView;

    @Inject
    public PurchaseDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(PurchaseDetailView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    //订单详情
    public void getOrderNewDetail(String id) {
        // Success sets NORMAL and failure sets ERROR, then the result goes to getOrderNewDetail on
        // the view. No progress dialog is hidden on this path.
        httpEngine.getPurchaseDetail(id, new Observer<PurchaseDetailResult>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    PurchaseDetailResult detailResult = new PurchaseDetailResult();
                    detailResult.setCode(-2);
                    detailResult.setMsg("网络错误，请检查网络");
                    mView.getOrderNewDetail(detailResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(PurchaseDetailResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getOrderNewDetail(result);
                }
            }
        });
    }

    //仓库列表
    public void getStashList(int page, int count, String keyword, int city) {
        // Neither branch changes the page state, so a failed warehouse lookup reaches the view
        // only as a result with code -2 and does not put the page into ERROR.
        httpEngine.getStashList(page, count, keyword, city, new Observer<StashListResult>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StashListResult stashListResult = new StashListResult();
                    stashListResult.setCode(-2);
                    stashListResult.setMsg("网络错误，请检查网络");
                    mView.getStashList(stashListResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(StashListResult o) {
                // With no braces, the null check guards only the single call that follows it.
                if (mView != null)
                    mView.getStashList(o);
            }
        });
    }

    public void getUnitList(int page, int count, String keyword) {
        // Unlike getStashList, both outcomes set the page state, so a failed unit lookup switches
        // the whole view to ERROR.
        httpEngine.getUnitList(page, count, keyword, new Observer<UnitResult>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    UnitResult unitResult = new UnitResult();
                    unitResult.setCode(-2);
                    unitResult.setMsg("网络错误，请检查网络");
                    mView.getUnitListResult(unitResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(UnitResult o) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getUnitListResult(o);
                }
            }
        });
    }

    /**
     * 签收
     */
    public void receive(int id, int type, int stash_id, String spec) {
        // id, type, stash_id and spec go to HttpEngine unchanged. The outcome reaches the view
        // through receiveResult, with the page state set to NORMAL on success or ERROR on failure.
        httpEngine.receive(id, type, stash_id, spec, new Observer<BaseResult>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // A plain BaseResult is enough here, because the view's receiveResult callback
                    // only needs code and msg.
                    BaseResult homeResult = new BaseResult();
                    homeResult.setCode(-2);
                    homeResult.setMsg("网络错误，请检查网络");
                    mView.receiveResult(homeResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.receiveResult(result);
                }
            }
        });
    }

    public void updateBuyer(int id, int supplier_id) {
        // Both outcomes hide the progress dialog. Only success sets the page state to NORMAL, and
        // the error path leaves the state as it was.
        httpEngine.updateBuyer(id, supplier_id, new Observer<BaseResult>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.updateBuyerResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.updateBuyerResult(baseResult);
                }
            }
        });
    }

    public void getBuyPersons(int page, int count, String keyword, int type, int city, int purchase_id) {
        // All six arguments go to HttpEngine as given. Neither branch sets the page state, and
        // both hide the progress dialog before handing the result to getBuyPersons.
        httpEngine.getBuyPersons(page, count, keyword, type, city, purchase_id, new Observer<BuyerPersonBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // Same fallback shape as the other requests: an empty BuyerPersonBean with
                    // code -2 and the network-error message.
                    BuyerPersonBean personBean = new BuyerPersonBean();
                    personBean.setCode(-2);
                    personBean.setMsg("网络错误，请检查网络");
                    mView.getBuyPersons(personBean);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onNext(BuyerPersonBean personBean) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.getBuyPersons(personBean);
                }
            }
        });
    }
}
