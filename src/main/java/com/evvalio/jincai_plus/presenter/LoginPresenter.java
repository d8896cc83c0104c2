/*
 * Presenter for logging in: getLogin shows the progress dialog, sends phone, type, password,
 * device token and device through HttpEngine, and passes the LoginResult to login on the attached
 * LoginView. mView, set by attachView and cleared by detachView, is checked before every view
 * call. A failure hides the dialog and delivers a LoginResult with code -2 and a network-error
 * message, so the view checks the code to tell a network failure from a server reply.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.LoginResult;
import com.evvalio.jincai_plus.pview.LoginView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LoginPresenter implements BasePrecenter<LoginView> {

    private final HttpEngine httpEngine;
    private LoginView mView;

    @Inject
    public LoginPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(LoginView loginView) {
        this.mView = loginView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * The dialog is shown before the request starts, and both the success and failure paths hide
     * it; a completion with no item emitted would leave it visible.
     */
    public void getLogin(String phone, int type, String pwd, String deviceToken, String device) {

        // Without an attached view the request is still sent, but no dialog is shown and the
        // result is dropped.
        if (null != mView) {
            mView.showProgressDialog();
        }
        httpEngine.getLogin(phone, type, pwd, deviceToken, device, new Observer<LoginResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResult loginResult) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.login(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    LoginResult loginResult = new LoginResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.login(loginResult);
                    // The error message is logged only while a view is attached, so failures after
                    // detach leave no log entry.
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
