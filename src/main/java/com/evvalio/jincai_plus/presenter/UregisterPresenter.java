/*
 * Sends an account-unregister request and reports the outcome to an attached UnregisterView. The
 * view is held only between attachView and detachView, and each callback checks it when the reply
 * arrives, so replies after detach are dropped. A transport error reaches the view as a result
 * with code -2 and a network-error message, so unregisterResult handles both outcomes.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.UnregisterView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UregisterPresenter implements BasePrecenter<UnregisterView> {
    private final HttpEngine httpEngine;
    private UnregisterView unregisterView;

    @Inject
    public UregisterPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(UnregisterView unregisterView) {
        this.unregisterView = unregisterView;
    }

    @Override
    public void detachView() {
        this.unregisterView = null;
    }

    public void unRegisterUser() {
        // The request takes no arguments from this method; only HttpEngine decides what it sends.
        httpEngine.unRegisterUser(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult buyResult) {
                if(unregisterView!=null){
                    // Only the progress dialog is closed here; page state is not changed on either
                    // path.
                    unregisterView.hideProgressDialog();
                    unregisterView.unregisterResult(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(unregisterView!=null){
                    unregisterView.hideProgressDialog();
                    BaseResult buyResult = new BaseResult();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    unregisterView.unregisterResult(buyResult);
                    // The exception text goes only to the log, while the view gets the fixed
                    // message instead.
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
