/*
 * Serves a HomeBuyEditOrderView by running order, contact, store-address, option, stash and unit
 * requests through the injected HttpEngine. Each method forwards its arguments to one engine call
 * with an anonymous Observer and reports to one matching view method. That method receives either
 * the server's result or, on error, a locally built result of the same type with code -2 and a
 * fixed network-error message. The view is kept in mView between attachView and detachView, and
 * each callback checks it for null at delivery. The order and contact methods also set page state
 * and hide the progress dialog, while the address, option, stash and unit lookups only deliver.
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
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.UnitResult;
import com.evvalio.jincai_plus.pview.HomeBuyEditOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeBuyEditListPresenter implements BasePrecenter<HomeBuyEditOrderView> {
    /**
     * Null whenever no view is attached. Each callback reads this field when the reply arrives, so
     * a request started before detachView delivers nothing afterwards.
     */
    private HomeBuyEditOrderView mView;
    
    /**
     * One injected engine serves every request this presenter makes.
     */
    private final HttpEngine httpEngine;
    
    @Inject
    public HomeBuyEditListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }
    
    @Override
    public void attachView(HomeBuyEditOrderView homeOrderView) {
        mView = homeOrderView;
    }
    
    @Override
    public void detachView() {
        // Clearing the reference makes pending callbacks skip delivery. Requests already sent keep
        // running, because no Disposable is kept.
        this.mView = null;
    }
    
    
    /*获取采购单列表 */
    public void getPurchaseOrderList(int page, int count, int status, String goods_name, String distr_start,
                                     String distr_end, int supplier_id, int is_loss, int order_cate_id, int order_cate_tow, int is_inventory) {
        
        // All eleven filters go to the engine in declaration order, and none is checked or given a
        // default here, so the caller picks the values for filters it does not use.
        httpEngine.getPurchaseOrderList(page, count, status, goods_name, distr_start, distr_end, supplier_id, is_loss, order_cate_id, order_cate_tow, is_inventory, new Observer<PurchaseOrderListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(PurchaseOrderListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    // The dialog is hidden before the result is delivered, so the view's handler
                    // runs with the dialog already gone.
                    mView.hideProgressDialog();
                    mView.getHomeOrderList(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // On failure the dialog is hidden but setPageState is not called, so the page
                    // state stays as it was before the request.
                    mView.hideProgressDialog();
                    // Building a result of the same type lets getHomeOrderList handle both
                    // outcomes. Code -2 marks the local network failure, and the exception text
                    // goes only to the log.
                    PurchaseOrderListResult result = new PurchaseOrderListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getHomeOrderList(result);
                    // The log call sits inside the null check, so an error that arrives after
                    // detachView leaves no log entry.
                    RDZLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    /*获取采购信息 */
    public void getPurchaseInfo(String goods_name, String unit_name, int supplier_id, int uni_spec, int status,
                                String distr_start, String distr_end, int is_loss, int is_inventory, String ids) {
        
        // ids travels to the engine as one String, unchanged, along with the same distribution
        // date pair and flags as the list request.
        httpEngine.getPurchaseInfo(goods_name, unit_name, supplier_id, uni_spec, status, distr_start, distr_end, is_loss, is_inventory, ids, new Observer<PurchaseOrderInfoResult>() {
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
    
    /*获取联系人*/
    public void getBuyPersons(int page, int count, String keyword, int type, int city, int purchase_id) {
        // keyword, type, city and purchase_id filter the contacts, while page and count select the
        // slice; the reply goes to getBuyPersons.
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
    
    /*编辑联系人*/
    public void updateBuyer(int supplier_id, String details, int type) {
        // Maps to the engine's updateBuyerBatch, with details passed as one string; the reply goes
        // to updateBuyerResult.
        httpEngine.updateBuyerBatch(supplier_id, details, type, new Observer<BaseResult>() {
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
    
    /*验货*/
    public void acceptPurchase(String ids, String cov_times, String cov_unit, int stash_id, String num, int type) {
        // cov_times, cov_unit and num are strings handed to the engine unparsed, so any format
        // rules for them are enforced outside this class.
        httpEngine.acceptPurchase(ids, cov_times, cov_unit, stash_id, num, type, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.acceptPurchaseResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.acceptPurchaseResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    
    /*采购单操作 */
    public void caccelOrder(OrderEditReq bodyConent) {
        // Forwards the request body to httpEngine.cancelOrder and reports through
        // cancelOrderResult. confirmOrder takes the same OrderEditReq type.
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
     * Sends an OrderNumChangeReq body and reports through changeNumResult, with the same dialog
     * and page-state handling as the other order operations.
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
    
    /*确定下单*/
    public void confirmOrder(OrderEditReq bodyConent) {
        // Shares its request type with caccelOrder; only the engine endpoint and the view callback
        // differ.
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
    
    /*获取验收状态*/
    public void getStoreOkList(int type, String num, String detail_id) {
        // num and detail_id are passed as strings, and the bare BaseResult reply is delivered to
        // getStroeOk.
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
    
    /*获取仓库地址列表 */
    public void getShopAddrResult(int page, int count) {
        // Unlike the order calls, this lookup neither sets page state nor touches the progress
        // dialog, so a caller that showed a dialog must hide it itself.
        httpEngine.getShopAddrResult(page, count, new Observer<StroeAddOrderModle>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(StroeAddOrderModle result) {
                if (mView != null) {
                    mView.getShopAddrResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StroeAddOrderModle result = new StroeAddOrderModle();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getShopAddrResult(result);
                    // The lookups log through MyLog, while the order and contact calls above use
                    // RDZLog.
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    
    /*获取采购单的可选参数 */
    public void getGoodsData(String distr_start, String distr_end) {
        // distr_start and distr_end are strings, the same date pair that getPurchaseOrderList and
        // getPurchaseInfo accept.
        httpEngine.getGoodsData(distr_start, distr_end, new Observer<GoodDatasResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                
            }
            
            @Override
            public void onNext(GoodDatasResult result) {
                if (mView != null) {
                    mView.getGoodDatasResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    GoodDatasResult result = new GoodDatasResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodDatasResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    /*暂存列表 */
    public void getStashList(int page, int count, String keyword, int city) {
        // Pages through stash entries by page and count, filtered by keyword and city. Like the
        // other lookups, it only forwards the result.
        httpEngine.getStashList(page, count, keyword, city, new Observer<StashListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(StashListResult result) {
                if (mView != null) {
                    mView.getStashList(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StashListResult result = new StashListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getStashList(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
    
    /*单位列表 */
    public void getUnitList(int page, int count, String keyword) {
        // Pages through units filtered by keyword. On error the view still receives a UnitResult
        // with code -2 through getUnitListResult.
        httpEngine.getUnitList(page, count, keyword, new Observer<UnitResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            
            @Override
            public void onNext(UnitResult result) {
                if (mView != null) {
                    mView.getUnitListResult(result);
                }
            }
            
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    UnitResult result = new UnitResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getUnitListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }
            
            @Override
            public void onComplete() {
            }
        });
    }
    
}
