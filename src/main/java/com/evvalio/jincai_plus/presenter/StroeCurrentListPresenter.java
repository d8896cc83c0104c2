/*
 * Drives a StroeCurrentListView through five HttpEngine requests: a paged list query, two item
 * actions, an outbound store request and a paged spec detail query. Each method passes an
 * anonymous Observer that, if a view is attached, hides the progress dialog and forwards the
 * result. A failure is turned into a result object with code -2 and a fixed message, then sent
 * down the same view method. The three BaseResult requests all report through getActionResult. The
 * Disposable from onSubscribe is not stored, so detachView does not stop a running request, and
 * its late result is dropped by the null check.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.model.StroeOutListResult;
import com.evvalio.jincai_plus.pview.StroeCurrentListView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StroeCurrentListPresenter implements BasePrecenter<StroeCurrentListView> {

    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView; every callback reads it, so results that arrive
     * while no view is attached are discarded.
     */
    private StroeCurrentListView stroeListView;

    @Inject
    public StroeCurrentListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StroeCurrentListView view) {
        stroeListView = view;
    }

    @Override
    public void detachView() {
        stroeListView = null;
    }


    /**
     * page, count, key and stash_id go to the engine unchanged, with no checks here; the answer or
     * a built failure result reaches getStroeListResult.
     */
    public void getList(int page, int count, String key, int stash_id) {
        httpEngine.getStrCurrentoeListResult(page, count, key, stash_id, new Observer<StroeListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(StroeListResult baseResult) {
                if (stroeListView != null) {
                    // On success the page state is reset to NORMAL before the dialog is hidden and
                    // the data delivered, so an earlier ERROR state is cleared.
                    stroeListView.setPageState(PageState.NORMAL);
                    stroeListView.hideProgressDialog();
                    stroeListView.getStroeListResult(baseResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (stroeListView != null) {
                    // Only this error path sets PageState.ERROR; the other failure callbacks in
                    // this presenter leave the page state as it was.
                    stroeListView.setPageState(PageState.ERROR);
                    stroeListView.hideProgressDialog();

                    StroeListResult result = new StroeListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    stroeListView.getStroeListResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends an action on one item id with a type and a quantity string; success and failure both
     * end in the view's getActionResult.
     */
    public void getActionResult(int id, int type, String quantity) {
        httpEngine.getActionResult(id, type, quantity, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (stroeListView != null) {
                    stroeListView.setPageState(PageState.NORMAL);
                    stroeListView.hideProgressDialog();
                    stroeListView.getActionResult(baseResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (stroeListView != null) {
                    stroeListView.hideProgressDialog();

                    // The fallback is a plain BaseResult with code -2, so the view handles a
                    // transport error through its normal result path.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    stroeListView.getActionResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Describes the item by name, unit, number and spec strings instead of by id, and shares
     * getActionResult with the other two action calls.
     */
    public void getActionResult2(int type, String goods_name, String unit_name, String num, String uni_spec) {
        httpEngine.getActionResult2(type, goods_name, unit_name, num, uni_spec, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (stroeListView != null) {
                    stroeListView.setPageState(PageState.NORMAL);
                    stroeListView.hideProgressDialog();
                    stroeListView.getActionResult(result);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (stroeListView != null) {
                    stroeListView.hideProgressDialog();

                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    stroeListView.getActionResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * ids, quantity, address_id, voucher and supplier_id are passed to the engine as strings, and
     * nothing here parses or validates their format.
     */
    public void getOutStoreResult(String ids, int type, String quantity, String address_id, String voucher, String supplier_id) {
        httpEngine.getOutStoreResult(ids, type, quantity, address_id, voucher, supplier_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (stroeListView != null) {
                    stroeListView.setPageState(PageState.NORMAL);
                    stroeListView.hideProgressDialog();
                    stroeListView.getActionResult(baseResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (stroeListView != null) {
                    stroeListView.hideProgressDialog();

                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    stroeListView.getActionResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests one page of details for spec_id and delivers a StroeOutListResult, or a code -2
     * fallback of that type, to getSpecInfoResult.
     */
    public void getSpecInfoResult(int spec_id, int page, int count) {
        httpEngine.getSpecInfoResult(spec_id, page, count, new Observer<StroeOutListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(StroeOutListResult baseResult) {
                if (stroeListView != null) {
                    stroeListView.setPageState(PageState.NORMAL);
                    stroeListView.hideProgressDialog();
                    stroeListView.getSpecInfoResult(baseResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (stroeListView != null) {
                    stroeListView.hideProgressDialog();

                    StroeOutListResult result = new StroeOutListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    stroeListView.getSpecInfoResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
