/*
 * Links the buy-order screens to HttpEngine: each request method starts one call and passes its
 * outcome to the attached HomeBuyOrderView. attachView and detachView set and clear mView, and
 * every callback checks it for null, so a response that arrives after detach is dropped. On
 * success, four of the five methods set the page state to NORMAL and hide the progress dialog
 * before passing on the data. On failure, each method builds a result object with code -2 and a
 * fixed network-error message and sends it through the same view method as real data.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.pview.HomeBuyOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeBuyListPresenter implements BasePrecenter<HomeBuyOrderView> {
    /**
     * Null until attachView and again after detachView; the network callbacks read it, so each
     * callback guards every use with a null check.
     */
    private HomeBuyOrderView mView;
    private final HttpEngine httpEngine;

    @Inject
    public HomeBuyListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeBuyOrderView homeOrderView) {
        this.mView = homeOrderView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void getHomeBuyOrderList(int page, int count, String status, String is_send, String keyword, String delivery_date, String address_id) {
        httpEngine.getHomeBuyOrderList(page, count, status, is_send, keyword, delivery_date, address_id, new Observer<BuyHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
           
            }

            @Override
            public void onNext(BuyHomeListResult buyHomeListResult) {
                // Loading indicators are cleared before the data is delivered, so the view's
                // handler runs with the page already in the NORMAL state.
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getHomeOrderList(buyHomeListResult);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // Failure is reported as a BuyHomeListResult with code -2 rather than through
                    // a separate callback, so the view tells failure from a server reply only by
                    // this code. The page state is not changed on this path.
                    BuyHomeListResult buyHomeListResult = new BuyHomeListResult();
                    buyHomeListResult.setCode(-2);
                    buyHomeListResult.setMsg("网络错误，请检查网络");
                    mView.getHomeOrderList(buyHomeListResult);
                    // Only the throwable's message is logged, not its stack trace.
                    RDZLog.i("error=" + throwable.getMessage());

                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * type, city and purchase_id are passed through as ints without checks; the reply, or a code
     * -2 BuyerPersonBean, reaches mView.getBuyPersons.
     */
    public void getBuyPersons(int page, int count, String keyword,
                              int type, int city, int purchase_id) {
        httpEngine.getBuyPersons(page, count, keyword, type, city, purchase_id, new Observer<BuyerPersonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BuyerPersonBean buyerPersonBean) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getBuyPersons(buyerPersonBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BuyerPersonBean buyHomeListResult = new BuyerPersonBean();
                    buyHomeListResult.setCode(-2);
                    buyHomeListResult.setMsg("网络错误，请检查网络");
                    mView.getBuyPersons(buyHomeListResult);
                    RDZLog.i("error=" + e.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends id and supplier_id to HttpEngine.updateBuyer and reports the BaseResult, or a code -2
     * one on failure, through updateBuyerResult.
     */
    public void updateBuyer(int id, int supplier_id) {
        httpEngine.updateBuyer(id, supplier_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult buyerPersonBean) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.updateBuyerResult(buyerPersonBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult buyHomeListResult = new BaseResult();
                    buyHomeListResult.setCode(-2);
                    buyHomeListResult.setMsg("网络错误，请检查网络");
                    mView.updateBuyerResult(buyHomeListResult);
                    RDZLog.i("error=" + e.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * num and detail_id travel as strings, so no numeric check happens here; the outcome, or a
     * code -2 BaseResult, reaches mView.getStroeOk.
     */
    public void getStoreOkList(int type, String num, String detail_id) {
        httpEngine.getStoreOkList(type, num, detail_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getStroeOk(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult buyHomeListResult = new BaseResult();
                    buyHomeListResult.setCode(-2);
                    buyHomeListResult.setMsg("网络错误，请检查网络");
                    mView.getStroeOk(buyHomeListResult);
                    RDZLog.i("error=" + e.getMessage());

                }

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Unlike the other requests in this class, neither callback here touches the page state or the
     * progress dialog; the view only receives the StroeAddOrderModle.
     */
    public void getShopAddrResult(int page, int count) {
        httpEngine.getShopAddrResult(page, count, new Observer<StroeAddOrderModle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StroeAddOrderModle stroeAddOrderModle) {
                if (mView != null){
                    mView.getShopAddrResult(stroeAddOrderModle);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    StroeAddOrderModle buyHomeListResult = new StroeAddOrderModle();
                    buyHomeListResult.setCode(-2);
                    buyHomeListResult.setMsg("网络错误，请检查网络");
                    mView.getShopAddrResult(buyHomeListResult);
                    // This error path logs through MyLog, while the other methods of this class
                    // use RDZLog.
                    MyLog.i("error=" + e.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
