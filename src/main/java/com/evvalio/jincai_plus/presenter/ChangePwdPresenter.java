/*
 * Sends password requests for a ChangePwdView: changing the login password, changing the pay
 * password, editing the pay password with a reset code, fetching a pay-password code from the old
 * pay password, and resetting the pay password. Every method follows the same shape, with
 * HttpEngine running the call through an anonymous Observer. Whichever callback fires hides the
 * view's progress dialog and then delivers a result. On failure that result is a BaseResult made
 * here with code -2 and a network-error message. No page state is touched, and all view calls are
 * skipped while no view is attached.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.PayPwdCodeResult;
import com.evvalio.jincai_plus.pview.ChangePwdView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ChangePwdPresenter implements BasePrecenter<ChangePwdView> {
    private final HttpEngine httpEngine;

    /**
     * Set by attachView and cleared by detachView; apart from the engine, this is the presenter's
     * only state between requests.
     */
    private ChangePwdView mView;

    @Inject
    public ChangePwdPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ChangePwdView changePwdView) {
        mView = changePwdView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * password and check_password go to HttpEngine as given; no comparison of the two is made
     * here.
     */
    public void changePwd(String password, String check_password) {
        this.httpEngine.changePwdResult(password, check_password, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.changeResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.changeResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shares changeResult with changePwd, so the view cannot tell from the callback alone which of
     * the two requests answered.
     */
    public void changePayPwd(String pay_password, String check_pay_password) {
        this.httpEngine.changePayPwd(pay_password, check_pay_password, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.changeResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.changeResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Delivers to editPayPwdResult rather than changeResult, keeping this flow apart from the two
     * change requests.
     */
    public void editPayPwd(String pay_password, String reset_code) {
        this.httpEngine.editPayPwd(pay_password, reset_code, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.editPayPwdResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.editPayPwdResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Success goes to getCodeResult with a PayPwdCodeResult, but failure goes to changeResult with
     * a plain BaseResult, so getCodeResult is not called when this request fails.
     */
    public void getPayPwdCode(String old_pay_password) {
        this.httpEngine.getPayPwdCode(old_pay_password, new Observer<PayPwdCodeResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayPwdCodeResult baseResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.getCodeResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.changeResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes no arguments; the request sent is determined entirely by HttpEngine.resetPayPwd.
     */
    public void resetPayPwd() {
        this.httpEngine.resetPayPwd(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.resetPayPwd(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // On both paths the dialog is hidden before the result is delivered, so
                    // resetPayPwd on the view runs with the dialog already gone.
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.resetPayPwd(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
