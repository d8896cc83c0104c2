/*
 * Drives a purchase-order screen. Each public method forwards its arguments to one HttpEngine call
 * and passes the single response object to a matching DirectView callback. The view lives in mView
 * between attachView and detachView, and every callback checks it for null, so a response that
 * arrives after detachView is dropped quietly. A failed request never reaches the view as an
 * exception: onError builds an empty result of the same type, with code -2 and a network-error
 * message, and sends it through the same callback used on success. Most success paths also set the
 * page state to NORMAL and hide the progress dialog; getShopAddrResult and getGoodsData only
 * deliver the result.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.OrderEditReq;
import com.evvalio.jincai_plus.model.OrderNumChangeReq;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.pview.DirectView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Implements BasePrecenter so the owning screen can bind and unbind itself. A request started
 * while no view is attached is still sent, but its outcome is discarded by the null checks.
 */
public class DirectPresenter implements BasePrecenter<DirectView> {

    /**
     * Set by attachView and cleared by detachView. It is read inside every callback, and it is the
     * only mutable state the request methods share.
     */
    private DirectView mView;
    /**
     * Injected once through the constructor and used for every request. Each method passes a new
     * anonymous Observer per call, so each response reports only to its own view callback.
     */
    private final HttpEngine httpEngine;

    /**
     * Built by DirectPresenter_Factory with an engine from its provider. No view exists yet, so
     * attachView must follow before any result can be shown.
     */
    @Inject
    public DirectPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(DirectView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Only drops the reference. Requests already sent still finish, and their callbacks then
        // find mView null and skip the view entirely.
        mView = null;
    }

    /**
     * @param page           页码
     * @param count          每页显示条数
     * @param goods_name     商品名称
     * @param distr_start    配送开始时间
     * @param distr_end      配送结束时间
     * @param supplier_id    供货商id
     * @param order_cate_id  商品分类id
     * @param order_cate_tow 商品二级分类id
     */
    public void getPurchaseOrderList(int page, int count, String goods_name, String distr_start, String distr_end, int supplier_id, int order_cate_id, int order_cate_tow) {
        // Filters reach HttpEngine exactly as given, with no checks here, so empty strings or zero
        // ids are sent as they are.
        httpEngine.getDirectList(page, count, goods_name, distr_start, distr_end,
                supplier_id, order_cate_id, order_cate_tow, new Observer<PurchaseOrderListResult>() {
                    // Nothing happens on subscribe, and the Disposable is not stored anywhere in
                    // this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PurchaseOrderListResult result) {
                        // Page state and dialog are reset before the list is handed over, so
                        // getHomeOrderList runs with the loading UI already cleared.
                        if (mView != null) {
                            mView.setPageState(PageState.NORMAL);
                            mView.hideProgressDialog();
                            mView.getHomeOrderList(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onNext, the page state is left unchanged here; only the dialog is
                        // hidden.
                        if (mView != null) {
                            mView.hideProgressDialog();
                            // The failure is carried by a new empty result holding code -2 and a
                            // network-error message. It goes through getHomeOrderList, so the view
                            // tells success from failure by the code alone.
                            PurchaseOrderListResult result = new PurchaseOrderListResult();
                            result.setCode(-2);
                            result.setMsg("网络错误，请检查网络");
                            mView.getHomeOrderList(result);
                            // Logged after the view is notified. If e.getMessage() returns null,
                            // string concatenation prints it as the text null.
                            RDZLog.i("error=" + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 采购单详情
     */
    public void getPurchaseInfo(String goods_name, String unit_name, int supplier_id, int uni_spec, int status, String distr_start, String distr_end, int is_loss, String ids) {
        // A literal 0 is sent between is_loss and ids, and callers of this method cannot change
        // it.
        httpEngine.getPurchaseInfo(goods_name, unit_name, supplier_id, uni_spec, status, distr_start,
                distr_end, is_loss, 0, ids, new Observer<PurchaseOrderInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PurchaseOrderInfoResult result) {
                        if (mView != null) {
                            mView.setPageState(PageState.NORMAL);
                            mView.hideProgressDialog();
                            mView.getPurchaseInfo(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideProgressDialog();
                            // Same failure shape as the order list: code -2 and the network-error
                            // message, delivered through getPurchaseInfo.
                            PurchaseOrderInfoResult result = new PurchaseOrderInfoResult();
                            result.setCode(-2);
                            result.setMsg("网络错误，请检查网络");
                            mView.getPurchaseInfo(result);
                            RDZLog.i("error=" + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getBuyPersons(int page, int count, String keyword, int type, int city, int purchase_id) {
        // A paged buyer search; page, count, keyword, type, city and purchase_id are forwarded
        // unchanged.
        httpEngine.getBuyPersons(page, count, keyword, type, city, purchase_id, new Observer<BuyerPersonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BuyerPersonBean result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getBuyPersons(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // A failed search still produces a BuyerPersonBean, with code -2, so
                    // getBuyPersons receives exactly one call per request.
                    BuyerPersonBean result = new BuyerPersonBean();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getBuyPersons(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * @param supplier_id 供货商id
     * @param details     明细
     */
    public void updateBuyer(int supplier_id, String details) {
        // details is sent as one string for the whole batch under a single supplier_id. Any
        // structure inside it is up to the caller and HttpEngine.
        httpEngine.updateDirectBuyerBatch(supplier_id, details, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.updateBuyerResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // A failed batch update comes back as a plain BaseResult with code -2 through
                    // updateBuyerResult.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.updateBuyerResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Forwards the request body to httpEngine.cancelOrder. The outcome, or a code -2 result on
     * failure, reaches the view through cancelOrderResult.
     */
    public void caccelOrder(OrderEditReq bodyConent) {
        httpEngine.cancelOrder(bodyConent, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.cancelOrderResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.cancelOrderResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the quantity change body as given. Success and failure both end in changeNumResult.
     */
    public void changeNum(OrderNumChangeReq bodyConent) {
        httpEngine.changeNum(bodyConent, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.changeNumResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.changeNumResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shares the OrderEditReq body type with caccelOrder, but calls confirmOrder and reports
     * through confirmOrderResult.
     */
    public void confirmOrder(OrderEditReq bodyConent) {
        httpEngine.confirmOrder(bodyConent, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.confirmOrderResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.confirmOrderResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends type, num and detail_id and reports a plain BaseResult through getStroeOk.
     */
    public void getStoreOkList(int type, String num, String detail_id) {
        httpEngine.getStoreOkList(type, num, detail_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getStroeOk(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getStroeOk(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getShopAddrResult(int page, int count) {
        httpEngine.getShopAddrResult(page, count, new Observer<StroeAddOrderModle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Unlike the methods above, success touches neither the page state nor the progress
            // dialog. Any loading UI for this call must be cleared by the view.
            @Override
            public void onNext(StroeAddOrderModle result) {
                if (mView != null) mView.getShopAddrResult(result);
            }

            @Override
            public void onError(Throwable e) {
                // The error path also leaves the dialog alone, and it logs through MyLog instead
                // of RDZLog.
                if (mView != null) {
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

    public void getGoodsData(String distr_start, String distr_end) {
        httpEngine.getGoodsData(distr_start, distr_end, new Observer<GoodDatasResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // As with getShopAddrResult, only the result is delivered; no page state or dialog
            // change is made.
            @Override
            public void onNext(GoodDatasResult result) {
                if (mView != null) mView.getGoodDatasResult(result);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The failure is reported as an empty GoodDatasResult with code -2 through the
                    // same getGoodDatasResult callback.
                    GoodDatasResult result = new GoodDatasResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodDatasResult(result);// 返回错误
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
