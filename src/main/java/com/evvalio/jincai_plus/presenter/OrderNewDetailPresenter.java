/*
 * Connects an order detail screen to HttpEngine. Each public method starts one request and passes
 * an Observer whose callbacks forward the response to the attached OrderNewDetailView. The view
 * lives in mView from attachView to detachView, and every callback checks it for null first, so a
 * response that arrives after detachView is dropped. On failure, each onError builds a substitute
 * result with a negative code and a fixed message and hands it to the same view method a success
 * would use, so the view handles both outcomes in one place by checking the code. onSubscribe and
 * onComplete do nothing, and the Disposable is not kept, so detaching does not cancel a request
 * already in flight.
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
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.pview.OrderNewDetailView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OrderNewDetailPresenter implements BasePrecenter<OrderNewDetailView> {

    /**
     * Set once through the injected constructor and used by every request method below; final, so
     * it cannot be replaced for the life of the presenter.
     */
    private final HttpEngine httpEngine;
    /**
     * Receives all results. It is null before attachView and after detachView, which is why each
     * callback tests it before use.
     */
    private OrderNewDetailView mView;

    /**
     * Called by OrderNewDetailPresenter_Factory with the HttpEngine taken from its provider, or
     * built directly through newOrderNewDetailPresenter.
     */
    @Inject
    public OrderNewDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    /**
     * Needs to run before results can be shown, because a callback that finds mView null discards
     * its response.
     */
    @Override
    public void attachView(OrderNewDetailView orderNewDetailView) {
        this.mView = orderNewDetailView;
    }

    /**
     * Requests already started still run to their callbacks, but those callbacks now find mView
     * null and do nothing.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Loads the detail for one order, passing all five arguments to HttpEngine unchanged. Success
     * sets the page to NORMAL and delivers the server result. Failure sets it to ERROR and
     * delivers a substitute with code -2, so getOrderNewDetail on the view is called in both
     * cases.
     */
    public void getOrderNewDetail(String order_id,String order_cate_id,String good_name,String role,int order_cate_tow) {
        httpEngine.getOrderNewDetail(order_id,order_cate_id,good_name,role,order_cate_tow, new Observer<OrderNewDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OrderNewDetailResult result) {
                // Drops a response that arrives after detachView.
                if(mView != null){
                    mView.setPageState(PageState.NORMAL);
                    mView.getOrderNewDetail(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.setPageState(PageState.ERROR);
                    // A fresh result with code -2 and a network error message stands in for the
                    // missing response, so the view's normal handler can show the failure.
                    OrderNewDetailResult result = new OrderNewDetailResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getOrderNewDetail(result);
                    // Sits inside the null check, so the error is logged only while a view is
                    // attached.
                    MyLog.i("error="+e.getMessage());
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Confirms the orders named in ids. On success the page is set to NORMAL. The error path hides
     * the progress dialog but leaves the page state as it was.
     */
    public void getConfirmOrder(String ids) {
        httpEngine.getConfirmOrder(ids, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if(mView != null){
                    mView.setPageState(PageState.NORMAL);
                    // The dialog is dismissed before the result is delivered, on success and on
                    // failure alike.
                    mView.hideProgressDialog();
                    mView.getConfirmOrderResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getConfirmOrderResult(result);
                    RDZLog.i("error="+e.getMessage());
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches one page of the user list, with page and count going straight to HttpEngine. Both
     * outcomes arrive through getPsUserList; a failure arrives as a HomeEmpResult with code -2.
     */
    public void getPsUserList(int page,int count) {
        httpEngine.getPsUserList(page,count, new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeEmpResult result) {
                if(mView != null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getPsUserList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.hideProgressDialog();
                    HomeEmpResult result = new HomeEmpResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getPsUserList(result);
                    RDZLog.i("error="+e.getMessage());
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches order categories for name and order_id. A fixed 0 goes to HttpEngine as its fifth
     * argument, so callers cannot set that value through this method.
     */
    public void getOrderCate(int page, int count, String name, int order_id) {
        httpEngine.getOrderCate(page, count, name, order_id, 0, new Observer<OrderCateBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderCateBean result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getOrderCateResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    OrderCateBean result = new OrderCateBean();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getOrderCateResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Submits order_ids with rider_id as one request. The outcome goes to getSingeChangeResult,
     * and a network failure is replaced by a BaseResult with code -2.
     */
    public void getSingeChange(String order_ids, int rider_id) {
        httpEngine.getSingeChange(order_ids, rider_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if(mView != null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getSingeChangeResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSingeChangeResult(result);
                    RDZLog.i("error="+e.getMessage());
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Loads a page of stash entries for keyword and city. Neither callback touches the page state
     * or the progress dialog; the view only gets the list, or a StashListResult with code -2.
     */
    public void getStashList(int page, int count, String keyword, int city) {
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
    /**
     * Sends id, type and stash_id and reports through getSendActionResult. Only the error path
     * hides the progress dialog; the success path leaves any open dialog to the view.
     */
    public void completeSendResult(int id, int type, int stash_id) {
        httpEngine.completeSendResult(id, type, stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if(mView != null){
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
                // Outside the null check, so the failure is logged even when no view is attached.
                RDZLog.i("error="+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a page of addresses for the given subject, merchant and store. A failure uses code -1
     * and a request-failed message, not the -2 network message that most other methods here use,
     * so a view that tests for -2 will not match it.
     */
    public void getComAddrList(int page, int count, int subject_id, int merchant_id, int store_id) {
        httpEngine.getComAddrList(page, count, subject_id, merchant_id, store_id, new Observer<ComAddrListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ComAddrListResult baseResult) {
                if(mView != null){
                    mView.getComAddListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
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
     * Same request parameters and error handling as getComAddrList, but it calls
     * HttpEngine.getComAddrAdminList and reports to the view's getComAddrAdminList.
     */
    public void getComAddrAdminList(int page, int count, int subject_id, int merchant_id, int store_id) {
        httpEngine.getComAddrAdminList(page, count, subject_id, merchant_id, store_id, new Observer<ComAddrListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ComAddrListResult baseResult) {
                if(mView != null){
                    mView.getComAddrAdminList(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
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
     * Sets the address and contact details for order_id. A failure reaches setComAddr as a
     * BaseResult with code -1.
     */
    public void setComAddr(int order_id, int address_id, int merchant_account_id, String contact_name, String contact_phone) {
        httpEngine.setComAddr(order_id,address_id,merchant_account_id,contact_name,contact_phone, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if(mView != null){
                    mView.setComAddr(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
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

    /**
     * Submits ids together with imgs in one request and reports the outcome through sendAllResult.
     */
    public void sendAllResult(String ids,String imgs) {
        httpEngine.sendAllResult(ids, imgs, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if(mView != null){
                    mView.sendAllResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.sendAllResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
                // Unlike the MyLog call above, this runs whether or not a view is attached, so
                // every failure leaves at least this log entry.
                RDZLog.i("确认送达失败："+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //删除缺货
    public void delLack(int detail_id) {
        // Sends detail_id to HttpEngine.delLack. Both success and failure reach delLackResult, a
        // failure with code -2. Page state and the progress dialog are left alone.
        httpEngine.delLack(detail_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.delLackResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SupplierResult result = new SupplierResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.delLackResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Searches suppliers by keyword and subject_id. supplier_id is not sent to HttpEngine. It is
     * handed back with the result in both callbacks, so the view gets the same value the caller
     * supplied.
     */
    public void getSupplierList(int page, int count, String keyword,String subject_id,int supplier_id) {
        httpEngine.getSupplierList(page, count,keyword,subject_id, new Observer<SupplierResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SupplierResult result) {
                if (mView != null) {
                    mView.getSuppliersResult(result,supplier_id);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SupplierResult result = new SupplierResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSuppliersResult(result,supplier_id);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends id, num and supplier_id. The outcome, or a code -2 substitute on failure, goes to
     * completeSorterResult.
     */
    public void completeSorter(String id, String num, int supplier_id) {
        httpEngine.completeSorter(id, num, supplier_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.completeSorterResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SupplierResult result = new SupplierResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.completeSorterResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
     //上传完成图片

    public void updateFinishImages(int id, String finish_image) {
        // Sends id with finish_image. The outcome, or a code -2 substitute on failure, goes to
        // updateFinishImgResult; page state and the progress dialog are not touched.
        httpEngine.updateFinishImages(id, finish_image, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.updateFinishImgResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SupplierResult result = new SupplierResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.updateFinishImgResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
