/*
 * Drives an order-editing screen. It loads the order detail, address lists, suppliers and spec
 * descriptions, and it sends changes to the order spec and to the order's address and contact.
 * Each request goes through HttpEngine with an anonymous RxJava Observer that reports to
 * StoreModifyOrderView. Every callback first checks the view reference set by attachView and
 * cleared by detachView. Only getOrderNewDetail changes the page state. Failures come back as
 * locally built results in one of two forms: code -2 with a network message and a log line, or,
 * for the three address calls, code -1 with a different message and no log.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.pview.StoreModifyOrderView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoreModifyOrderPresenter implements BasePrecenter<StoreModifyOrderView> {
    /**
     * Set once by the injected constructor and shared by all requests.
     */
    private final HttpEngine httpEngine;
    /**
     * Null outside attachView/detachView. Every callback tests it, so replies after a detach are
     * ignored.
     */
    private StoreModifyOrderView mView;

    @Inject
    public StoreModifyOrderPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StoreModifyOrderView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * When a view is attached, this sets LOADING before the request. The callbacks then set NORMAL
     * or ERROR, so the screen leaves the loading state on both paths. All five arguments reach
     * HttpEngine unchanged.
     */
    public void getOrderNewDetail(String order_id, String order_cate_id, String good_name, String role,int order_cate_tow) {
        if (mView != null) {
            mView.setPageState(PageState.LOADING);
        }
        httpEngine.getOrderNewDetail(order_id, order_cate_id, good_name,role,order_cate_tow, new Observer<OrderNewDetailResult>() {
            // The Disposable is discarded, so detachView cannot cancel this request. The null
            // checks in the other callbacks drop late replies.
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(OrderNewDetailResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getOrderNewDetail(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // Failures also arrive through getOrderNewDetail, with code -2, so the view
                    // must check the code before reading any detail fields.
                    OrderNewDetailResult loginResult = new OrderNewDetailResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.getOrderNewDetail(loginResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads a page of addresses filtered by subject, merchant and store ids. Results go to
     * getComAddListResult without any page-state change, so the screen keeps its current state
     * during the load.
     */
    public void getComAddrList(int page, int count, int subject_id,int merchant_id,int store_id) {

        httpEngine.getComAddrList(page,count,subject_id,merchant_id,store_id, new Observer<ComAddrListResult>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ComAddrListResult baseResult) {
                if (mView != null) {
                    mView.getComAddListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Failure is reported as code -1 with a different fixed message than the -2
                    // network code used by the order calls, and the exception is not logged.
                    ComAddrListResult loginResult = new ComAddrListResult();
                    loginResult.setCode(-1);
                    loginResult.setMsg("请求失败，请稍后重试！");
                    mView.getComAddListResult(loginResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sends the order id and a spec string. The view's modifyOrderResult receives either the
     * server reply or a code -2 result, and the page state is never touched.
     */
    public void modifyOrder(int id, String spec) {
        httpEngine.modifyOrder(id, spec, new Observer<BaseResult>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.modifyOrderResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.modifyOrderResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes the same parameters and handles failure the same way as getComAddrList (code -1, no
     * log). It calls the admin address endpoint and reports to getComAddrAdminList, so the two
     * lists reach the view through separate methods.
     */
    public void getComAddrAdminList(int page, int count, int subject_id,int merchant_id,int store_id) {

            httpEngine.getComAddrAdminList(page,count,subject_id,merchant_id,store_id, new Observer<ComAddrListResult>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(ComAddrListResult baseResult) {
                    if (mView != null) {
                        mView.getComAddrAdminList(baseResult);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        ComAddrListResult baseResult = new ComAddrListResult();
                        baseResult.setCode(-1);
                        baseResult.setMsg("请求失败，请稍后重试！");
                        mView.getComAddrAdminList(baseResult);
                    }
                }

                @Override
                public void onComplete() {

                }
            });

    }
    /**
     * Assigns an address and contact name and phone to an order. Both the server reply and the
     * code -1 failure result go to the view's setComAddr.
     */
    public void setComAddr(int order_id, int address_id, int merchant_account_id,String contact_name,String contact_phone) {
        httpEngine.setComAddr(order_id, address_id, merchant_account_id,contact_name, contact_phone,new Observer<BaseResult>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.setComAddr(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-1);
                    baseResult.setMsg("请求失败，请稍后重试！");
                    mView.setComAddr(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * keyword and subject_id are forwarded as strings unchanged. A failure yields code -2 and a
     * log line through getSuppliersResult.
     */
    public void getSupplierList(int page,int count,String keyword,String subject_id) {
        httpEngine.getSupplierList(page,count,keyword,subject_id, new Observer<SupplierResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(SupplierResult baseResult) {
                if (mView != null) {
                    mView.getSuppliersResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SupplierResult baseResult=new SupplierResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getSuppliersResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Requests descriptions for the spec ids given for an address. Both values are strings passed
     * to HttpEngine as they are.
     */
    public void getSpecsDesc(String address_id,String spec_ids) {
            httpEngine.getSpecsDesc(address_id,spec_ids, new Observer<SpecsDescResult>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }
            @Override
            public void onNext(SpecsDescResult baseResult) {
                if (mView != null) {
                    mView.getSpecsDescResult(baseResult);
                }
            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The view receives either the reply or this code -2 result through
                    // getSpecsDescResult. The log below runs only while a view is attached.
                    SpecsDescResult baseResult=new SpecsDescResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getSpecsDescResult(baseResult);
                    MyLog.i("error="+e.getMessage());
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }
}
