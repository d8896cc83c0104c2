/*
 * Backs an order detail screen with many independent requests: it loads the order and several
 * lookup lists, and it sends order actions such as dispatch, rider change, inspection, handover,
 * sorting, shortage removal, cancellation and finish images. Each public method gives HttpEngine
 * an anonymous Observer that passes the reply to one OrderDistriDetailView callback, guarded by a
 * null check on mView. Every failure except in getOrderNewDetail becomes a result with code -2 and
 * a network-error message, sent to the same callback as a success. Only getOrderNewDetail,
 * getOrderCate and cancelOrder touch page state or the progress dialog.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.pview.OrderDistriDetailView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Description: 最新订单详情
 */
public class OrderDistriDetailPresenter implements BasePrecenter<OrderDistriDetailView> {


    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. Requests started before a detach still finish,
     * and their callbacks then skip the view.
     */
    private OrderDistriDetailView mView;

    @Inject
    public OrderDistriDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;

    }

    @Override
    public void attachView(OrderDistriDetailView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 获取订单详情
     * @param id
     */
    public void getOrderNewDetail(int id, String order_cate_id, String good_name, int order_cate_tow) {
        // No LOADING state or dialog is set before this request, so the caller decides what the
        // screen shows while it runs.
        httpEngine.getOrderDistriDetail(id, order_cate_id, good_name, order_cate_tow, new Observer<OrderNewDetailResult>() {
            // The Disposable is dropped in every request here, so none of them can be cancelled
            // through this presenter.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderNewDetailResult result) {
                // A null result is dropped without notice and the page keeps its previous state.
                // Only a non-null result moves the page to NORMAL.
                if (result != null && mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getOrderNewDetailResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // No result object is built here. The view only gets ERROR state, so
                    // getOrderNewDetailResult is never called on failure.
                    mView.setPageState(PageState.ERROR);
                }
            }

            // Completion does nothing. All view updates happen in onNext or onError, in this and
            // every other request of the class.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 分店列表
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
                    // For example, when HttpEngine signals onError for this list, the view
                    // receives a StashListResult with code -2 and the message "network error,
                    // please check the network". It arrives in getStashList exactly where real
                    // data would, so the view must check the code before reading the list.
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
     * 分配发货
     */
    public void completeSendResult(int id, int type, int stash_id) {
        // Neither page state nor the progress dialog changes for this action. The view learns the
        // outcome only through backeGoodResult, on success and on failure alike.
        httpEngine.completeSendResult(id, type, stash_id,new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.backeGoodResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.backeGoodResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取配送员
     *
     * @param page
     * @param count
     */
    public void getEmpListResult(int page, int count) {
        httpEngine.getEmpListResult(page, count, new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult empResult) {
                if (mView != null) {
                    mView.getEmpListResult(empResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    HomeEmpResult result = new HomeEmpResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getEmpListResult(result);
                    // The log line here adds a text meaning "failed to get delivery staff" before
                    // the exception message, and it uses RDZLog. Most other methods log only
                    // "error=" through MyLog.
                    RDZLog.i("获取配送员失败：" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void changeSendResult(int id, int rider_id) {
        // Follows the same pattern as completeSendResult: page state does not change, and a
        // failure reaches changeSendResult as a code -2 result.
        httpEngine.changeSendResult(id, rider_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.changeSendResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.changeSendResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 供应商确认检货
     *
     * @param ids
     * @param imgs
     */
    public void uploadInspect(String ids, String imgs) {
        // Reports through sendAllResult, the same view callback the handover method below uses.
        // Replies to both requests land in one handler.
        httpEngine.uploadInspect(ids, imgs, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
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
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 交接完成
     *
     * @param ids
     * @param imgs
     */
    public void sendAllResult(String ids, String imgs) {
        // ids and imgs are single Strings passed on unchanged. Any list of ids or image references
        // must already be packed into one String here.
        httpEngine.sendAllResult(ids, imgs, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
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
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //货类列表订单详情处
    public void getOrderCate(int page, int count, String name, int order_id) {
        // The fifth argument to getOrderCate is a fixed 0. page, count, name and order_id come
        // straight from the caller.
        httpEngine.getOrderCate(page, count, name, order_id, 0, new Observer<OrderCateBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderCateBean result) {
                if (mView != null) {
                    // Success sets NORMAL and hides the progress dialog before it passes the data
                    // on. On failure the dialog is also hidden, but page state is left unchanged.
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
     * 获取供应商列表
     *
     * @param page
     * @param count
     * @param keyword
     * @param subject_id
     * @param supplier_id
     */
    public void getSupplierList(int page, int count, String keyword, String subject_id, int supplier_id) {
        // supplier_id is not sent with the request. The Observer captures it and passes it back
        // with the result, on success and on failure, so the view gets the same value it was
        // called with.
        httpEngine.getSupplierList(page, count, keyword, subject_id, new Observer<SupplierResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SupplierResult result) {
                if (mView != null) {
                    mView.getSuppliersResult(result, supplier_id);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SupplierResult result = new SupplierResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSuppliersResult(result, supplier_id);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 完成分拣
     */
    public void completeSorter(String id, String num, int supplier_id) {
        // id and num are Strings and supplier_id is an int. All three go to HttpEngine as given,
        // without checks here.
        httpEngine.completeSorter(id, num, supplier_id,new Observer<BaseResult>() {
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
                    // The failure object here is a SupplierResult with code -2, passed to
                    // completeSorterResult. delLack and updateFinishImages build their failure
                    // result the same way.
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

    /**
     * 删除缺货
     *
     * @param detail_id
     */
    public void delLack(int detail_id) {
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

    /**取消订单
        * @param id 订单ID
     * */
    public void cancelOrder(int id) {
        // The progress dialog is shown only if a view is attached, but the request is sent either
        // way.
        if (mView != null){
            mView.showProgressDialog();
        }
        httpEngine.cancelOrderResult(id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.cancelOrderResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failed cancel also sets the page to ERROR before the view gets the code -2
                    // result. No other action method here changes page state on failure.
                    mView.setPageState(PageState.ERROR);
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.cancelOrderResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 配送完成填完成图片
     * @param id
     * @param finish_image
     */
    public void updateFinishImages(int id,String finish_image){
        // finish_image is one String sent with the order id. The outcome reaches the view through
        // updateFinishImgResult.
        httpEngine.updateFinishImages(id,finish_image,new Observer<BaseResult>() {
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
