/*
 * Submits an amount with a payment password through HttpEngine and reports the outcome to the
 * attached TakeCaheView. The observer hides the progress dialog and forwards the engine's
 * BaseResult. On failure it forwards a BaseResult with code -2 and a fixed message instead, so the
 * view handles both outcomes through takeCaheResult.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.TakeCaheView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TakeCahePresenter implements BasePrecenter<TakeCaheView> {


    private final HttpEngine httpEngine;
    private TakeCaheView takeCaheView;

    @Inject
    public TakeCahePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(TakeCaheView view) {
        takeCaheView = view;
    }

    @Override
    public void detachView() {
        takeCaheView = null;
    }

    /**
     * Both arguments are passed on as strings without checks here, and this presenter never sets a
     * page state, only the dialog and the result. A call made while no view is attached still goes
     * out, but its outcome is dropped.
     */
    public void takCahe(String amount, String pay_password) {
        httpEngine.takCaheResult(amount, pay_password, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (takeCaheView != null) {
                    takeCaheView.hideProgressDialog();
                    takeCaheView.takeCaheResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (takeCaheView != null) {
                    takeCaheView.hideProgressDialog();

                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");

                    takeCaheView.takeCaheResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
