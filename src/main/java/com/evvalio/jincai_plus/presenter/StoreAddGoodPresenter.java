/*
 * Backs the add and edit goods screen by sending each request through HttpEngine and passing the
 * outcome to the attached AddGoodView. Every request gets its own anonymous RxJava Observer. Its
 * onNext hands the server result straight to the matching view callback. Its onError builds an
 * empty result of the same type with code -2 and a network-error message, so the view handles
 * success and failure in one method. All callbacks share the single view reference and check it
 * for null, so a response that arrives after detachView is dropped.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.CreateGoodDetailResultBase;
import com.evvalio.jincai_plus.model.GetUploadTokenResult;
import com.evvalio.jincai_plus.model.GoodCateListBean;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.pview.AddGoodView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoreAddGoodPresenter implements BasePrecenter<AddGoodView> {

    /**
     * Set by attachView and cleared by detachView. The asynchronous callbacks read this field when
     * they fire, not when the request starts, so detaching while a request is in flight silences
     * its result.
     */
    private AddGoodView addGoodListView;
    /**
     * Injected once through the constructor and used for every request; it is never reassigned.
     */
    private final HttpEngine httpEngine;

    @Inject
    public StoreAddGoodPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }


    /**
     * Must be called before createGood or editGood, because those two methods use the view before
     * any null check.
     */
    @Override
    public void attachView(AddGoodView addGoodListView) {
        this.addGoodListView = addGoodListView;
    }

    @Override
    public void detachView() {
        addGoodListView = null;
    }

    /**
     * Loads one page of goods categories. Both the server reply and a network failure reach the
     * view through getGoodCateResult.
     */
    public void getGoodCate(int page, int pageSize) {
        httpEngine.getGoodCate(page, pageSize, new Observer<GoodCateListBean>() {
            // The Disposable is not kept, so a request that has started cannot be cancelled here.
            // Only the null check on the view keeps a late reply away from a detached screen.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodCateListBean result) {
                if (addGoodListView != null) {
                    addGoodListView.getGoodCateResult(result);
                }
            }

            // Replaces the exception with a result object the view already knows how to read: code
            // -2 plus a network-error text. The exception message goes only to the log.
            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    GoodCateListBean result = new GoodCateListBean();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    addGoodListView.getGoodCateResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one good's detail by id. A failure arrives at getGoodDetailResult as a code -2
     * result.
     */
    public void getGoodDetail(int id) {
        httpEngine.getGoodDetail(id, new Observer<CreateGoodDetailResultBase>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CreateGoodDetailResultBase result) {
                if (addGoodListView != null) {
                    addGoodListView.getGoodDetailResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    CreateGoodDetailResultBase result = new CreateGoodDetailResultBase();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    addGoodListView.getGoodDetailResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the same paging arguments and the same GoodCateListBean type as getGoodCate. The view
     * can tell units from categories only by which callback fires, here getGoodUnitResult.
     */
    public void getGoodUnit(int page, int pageSize) {
        httpEngine.getGoodUnit(page, pageSize, new Observer<GoodCateListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodCateListBean result) {
                if (addGoodListView != null) {
                    addGoodListView.getGoodUnitResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    GoodCateListBean result = new GoodCateListBean();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    addGoodListView.getGoodUnitResult(result);
                    MyLog.i("error=" + e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //新增商品
    public void createGood(String json) {
        // Needs an attached view. Unlike the callbacks, this call has no null check, so calling
        // createGood before attachView or after detachView throws a NullPointerException.
        addGoodListView.showProgressDialog();
        httpEngine.createGood(json, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                // The dialog is hidden before the result is delivered, on the success path and the
                // failure path alike. The view's result handler therefore always runs with the
                // dialog already closed.
                if (addGoodListView != null) {
                    addGoodListView.hideProgressDialog();
                    addGoodListView.createGoodResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    addGoodListView.hideProgressDialog();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    addGoodListView.createGoodResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //编辑商品
    public void editGood(int id, String json) {
        // Same precondition as createGood: the view must be attached when this line runs.
        addGoodListView.showProgressDialog();
        httpEngine.editGood(id, json, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (addGoodListView != null) {
                    addGoodListView.hideProgressDialog();
                    // Edits report through createGoodResult, the same callback as creation, so the
                    // view handles both outcomes with one method.
                    addGoodListView.createGoodResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    addGoodListView.hideProgressDialog();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    addGoodListView.createGoodResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


//    获取分类列表
    public void getOrderCateResult(int page, int count) {
        // Requests category data through HttpEngine.getCateResult and delivers it to the view's
        // getOrderCateResult. A failure yields a code -2 GoodsCateListResult.
        httpEngine.getCateResult(page, count, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsCateListResult result) {
                if (addGoodListView != null) {
                    addGoodListView.getOrderCateResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    GoodsCateListResult result = new GoodsCateListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    addGoodListView.getOrderCateResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //      供应商列表
    public void getSupplierList(int page, int pageSize, String keyword, String subject_id) {
        // keyword and subject_id are forwarded to HttpEngine as given; this presenter does not
        // check them for null or empty values.
        httpEngine.getSupplierList(page, pageSize, keyword, subject_id, new Observer<SupplierResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SupplierResult result) {
                if (addGoodListView != null) {
                    addGoodListView.getSuppliersResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    SupplierResult result = new SupplierResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    addGoodListView.getSuppliersResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests an upload token for the given ext. On success the token reaches the view through
     * getUploadTokenResult.
     */
    public void getUploadToken(String ext) {
        httpEngine.getUploadTokenResult(ext, new Observer<GetUploadTokenResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetUploadTokenResult getUploadTokenResult) {
                if (addGoodListView != null) {
                    addGoodListView.getUploadTokenResult(getUploadTokenResult);
                }
            }

            // On failure the only step is hiding the progress dialog. No result object is built
            // and getUploadTokenResult is not called, so the view gets no other signal that the
            // request failed.
            @Override
            public void onError(Throwable e) {
                if (addGoodListView != null) {
                    addGoodListView.hideProgressDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
