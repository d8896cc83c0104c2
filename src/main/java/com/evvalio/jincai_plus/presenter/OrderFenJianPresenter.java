/*
 * Relays the requests of the OrderFenJianView screen to an injected HttpEngine and hands each
 * reply back to that view. The requests cover order detail, shortage marks, per-row and whole-row
 * sort actions, stash, address, category, sort-log, sorter and supplier lists, reassignments,
 * checks and send completion. The only shared state is mView, which attachView sets and detachView
 * clears. Every view call inside a callback is guarded by a null check, so a reply that arrives
 * while no view is attached is dropped. On failure, each onError builds an empty result of the
 * same type with a negative code and a fixed message. It passes that result to the same view
 * method a success would use, so the view reads one result object per request.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierBean;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.pview.OrderFenJianView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Each public method starts one HttpEngine call with an anonymous Observer. The callbacks read the
 * mView field when they fire, not when the request starts, so a view attached while a request is
 * still running receives its reply.
 */
public class OrderFenJianPresenter implements BasePrecenter<OrderFenJianView> {

    /**
     * Set once by the constructor; every request in this class goes through it.
     */
    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView; each callback checks it before calling the
     * view.
     */
    private OrderFenJianView mView;

    /**
     * The factory class calls this with the HttpEngine taken from its provider.
     */
    @Inject
    public OrderFenJianPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(OrderFenJianView view) {
        this.mView = view;
    }

    /**
     * Only clears the reference. No observer keeps its Disposable, so requests already running are
     * not cancelled; their replies still reach the callbacks and are dropped by the null checks.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }
    /**
     * Loads the detail for one order, passing order_cate_tow through unchanged. This is the only
     * method here that sets the page state on both outcomes: NORMAL on success and ERROR on
     * failure.
     */
    public void getOrderNewDetail(String order_id, String order_cate_id, String good_name, String role,int order_cate_tow) {
        httpEngine.getOrderNewDetail(order_id, order_cate_id, good_name, role,order_cate_tow, new Observer<OrderNewDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderNewDetailResult orderNewDetailResult) {
                if (mView != null) {
                    // The page state is set before the result is delivered, so the view already
                    // shows its final state when it handles the reply.
                    mView.setPageState(PageState.NORMAL);
                    mView.getOrderNewDetail(orderNewDetailResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // Uses code -2, like most methods here, unlike the -1 that the address,
                    // setComAddr and check methods use. Example: if the request throws, the page
                    // goes to ERROR and getOrderNewDetail receives code -2 with this message; the
                    // exception text is only logged.
                    OrderNewDetailResult orderNewDetailResult = new OrderNewDetailResult();
                    orderNewDetailResult.setCode(-2);
                    orderNewDetailResult.setMsg("网络错误，请检查网络");
                    mView.getOrderNewDetail(orderNewDetailResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends ids and status to the server as given. The progress dialog is hidden only on failure;
     * the success path does not touch it.
     */
    public void getGoodLacKResult(String ids, int status) {
        httpEngine.getGoodLacKResult(ids, status, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.getGoodLacKResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodLacKResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Submits a sort action for one detail row, with quantity num, supplier_id and stash_id. Both
     * outcomes reach getGoodSorterResult, and the dialog is hidden only on failure.
     */
    public void getGoodSorterResult(int type, String num, String detail_id, int supplier_id, String stash_id) {
        httpEngine.getGoodSorterResult(type, num, detail_id, supplier_id, stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.getGoodSorterResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodSorterResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Fetches stashes for subject_id through getCommonStashList. Its failure path neither hides
     * the progress dialog nor changes the page state.
     */
    public void getStashList(String subject_id) {
        httpEngine.getCommonStashList(subject_id, new Observer<StashListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StashListResult result) {
                if (mView != null) {
                    mView.getStashListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StashListResult stashListResult = new StashListResult();
                    stashListResult.setCode(-2);
                    stashListResult.setMsg("网络错误，请检查网络");
                    mView.getStashListResult(stashListResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Like getGoodSorterResult but sends only type, detail_id and stash_id, with no quantity or
     * supplier, and reports through getGoodSorterAllResult.
     */
    public void getGoodSorterAllResult(int type, String detail_id, String stash_id) {
        httpEngine.getGoodSorterAllResult(type, detail_id, stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.getGoodSorterAllResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getGoodSorterAllResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Requests one page of address entries, sized by page and count, for the given subject,
     * merchant and store ids.
     */
    public void getComAddrList(int page, int count, int subject_id, int merchant_id,int store_id) {
        httpEngine.getComAddrList(page, count, subject_id, merchant_id,store_id ,new Observer<ComAddrListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ComAddrListResult baseResult) {
                if (mView != null) {
                    mView.getComAddListResult(baseResult);
                }
            }

            // Failures here use code -1 and a different fixed message, and nothing is written to
            // the log.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    ComAddrListResult result = new ComAddrListResult();
                    result.setCode(-1);
                    result.setMsg("请求失败，请稍后重试！");
                    mView.getComAddListResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same arguments as getComAddrList, sent to getComAddrAdminList. Its result goes to a separate
     * view method, so the view can tell the two lists apart.
     */
    public void getComAddrAdminList(int page, int count, int subject_id, int merchant_id,int store_id) {
        httpEngine.getComAddrAdminList(page, count, subject_id, merchant_id,store_id , new Observer<ComAddrListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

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
                    ComAddrListResult result = new ComAddrListResult();
                    result.setCode(-1);
                    result.setMsg("请求失败，请稍后重试！");
                    mView.getComAddrAdminList(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the chosen address_id, merchant account and contact details for one order. A failure
     * yields code -1 with no log line.
     */
    public void setComAddr(int order_id, int address_id,int merchant_account_id, String contact_name, String contact_phone) {
        httpEngine.setComAddr(order_id, address_id,merchant_account_id, contact_name, contact_phone, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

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
                    BaseResult result = new BaseResult();
                    result.setCode(-1);
                    result.setMsg("请求失败，请稍后重试！");
                    mView.setComAddr(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getOrderCate(int page, int count, String name,int order_id) {
        // The fifth argument to getOrderCate is fixed at 0, so callers of this method cannot
        // choose it.
        httpEngine.getOrderCate(page, count, name,order_id,0, new Observer<OrderCateBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderCateBean stashListResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getOrderCateResult(stashListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    OrderCateBean stashListResult = new OrderCateBean();
                    stashListResult.setCode(-2);
                    stashListResult.setMsg("网络错误，请检查网络");
                    mView.getOrderCateResult(stashListResult);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Only page, count and detail_id go to the server. The callbacks hold good_name, sort_num and
     * unit and hand them back with the reply, so the view receives them together with either
     * outcome.
     */
    public void getOrderSortLog(int page, int count, int detail_id,String good_name,String sort_num,String unit) {
        httpEngine.getOrderSortLog(page, count, detail_id, new Observer<SupplierBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SupplierBean supplierBean) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.getOrderSortLogResult(supplierBean,good_name,sort_num,unit);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    SupplierBean supplierBean = new SupplierBean();
                    supplierBean.setCode(-2);
                    supplierBean.setMsg("网络错误，请检查网络");
                    mView.getOrderSortLogResult(supplierBean,good_name,sort_num,unit);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Searches sorters by subject_id and keyword. The dialog is hidden only when the request
     * fails.
     */
    public void getSorterList(int page, int count, int subject_id,String keyword) {
        httpEngine.getSorterList(page, count, subject_id,keyword, new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult stashListResult) {
                if (mView != null) {
                    mView.getSorterListResult(stashListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    HomeEmpResult stashListResult = new HomeEmpResult();
                    stashListResult.setCode(-2);
                    stashListResult.setMsg("网络错误，请检查网络");
                    mView.getSorterListResult(stashListResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Assigns sorter_id to the rows listed in detail_ids. Both outcomes hide the dialog before
     * calling updateSorterResult.
     */
    public void updateSorter(int sorter_id, String detail_ids) {
        httpEngine.updateSorter(sorter_id, detail_ids, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.updateSorterResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.updateSorterResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Lists the suppliers for one detail row. Neither outcome touches the dialog or the page
     * state.
     */
    public void getOrderSuppliers(int detail_id) {
        httpEngine.getOrderSuppliers(detail_id, new Observer<SupplierResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SupplierResult supplierResult) {
                if (mView != null) {
                    mView.getSuppliersResult(supplierResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SupplierResult supplierResult = new SupplierResult();
                    supplierResult.setCode(-2);
                    supplierResult.setMsg("网络错误，请检查网络");
                    mView.getSuppliersResult(supplierResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Only detail_id and supplier_id reach the server. supplier_id and supplier_name are echoed
     * back to the view; for example, updateSupplier(7, 3, name) ends in
     * updateSupplierResult(result, 3, name) on success or failure.
     */
    public void updateSupplier(int detail_id, int supplier_id, String supplier_name) {
        httpEngine.updateSupplier(detail_id, supplier_id,  new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.updateSupplierResult(result,supplier_id,supplier_name);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.updateSupplierResult(result,supplier_id,supplier_name);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Sends ids and is_complete as given. A failure yields code -1 with no log line.
     */
    public void getOrderCheckResult( String ids,int is_complete) {
        httpEngine.getOrderCheckResult(ids,is_complete, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.getOrderCheckResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-1);
                    result.setMsg("请求失败，请稍候重试！");
                    mView.getOrderCheckResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Reports both outcomes through getSendActionResult, and the dialog is hidden only on failure.
     */
    public void completeSendResult(int id, int type,int stash_id) {
        httpEngine.completeSendResult(id, type,stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.getSendActionResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSendActionResult(result);
                }
                // This log call sits outside the mView check, so it runs even after detachView.
                RDZLog.i("error=" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
