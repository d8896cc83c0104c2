/*
 * Drives a profile screen through MeDistriView: loading user info for a chosen date range,
 * switching subject, and two account actions, offBank and userOff. Each method starts an
 * HttpEngine request with an RxJava Observer that forwards the reply to the view attached when it
 * arrives. attachView must precede requests, and detachView makes later replies vanish. On a
 * transport error each method builds its own result type with code -2 and a network-error message
 * and hands it to the same view callback as a success.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.UserDistriInfoResult;
import com.evvalio.jincai_plus.pview.MeDistriView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UserDistriInfoPresenter implements BasePrecenter<MeDistriView> {
    private final HttpEngine httpEngine;
    /**
     * Null before attachView and after detachView; every callback checks it before use.
     */
    private MeDistriView meView;

    @Inject
    public UserDistriInfoPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(MeDistriView meView) {
        this.meView = meView;
    }

    @Override
    public void detachView() {
        this.meView = null;
    }

    /**
     * date_type is forwarded unchanged to getUserDistriInfo; this class does not check its range.
     */
    public void getUserInfo(int date_type) {
        httpEngine.getUserDistriInfo(date_type,new Observer<UserDistriInfoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserDistriInfoResult buyResult) {
                if(meView!=null){
                    meView.setPageState(PageState.NORMAL);
                    meView.getUserInfo(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(meView!=null){
                    // The page is put into its error state before the failure result is delivered,
                    // so the view can show both the error page and the message.
                    meView.setPageState(PageState.ERROR);
                    UserDistriInfoResult buyResult = new UserDistriInfoResult();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    meView.getUserInfo(buyResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Success sets the page back to normal before delivering the reply.
     */
    public void changeSubject(int subject_id) {
        httpEngine.changeSubject(subject_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult buyResult) {
                if(meView!=null){
                    meView.setPageState(PageState.NORMAL);
                    meView.changeSubjectResult(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure neither page state nor the progress dialog is touched; only the
                // result is delivered.
                if(meView!=null){
                    BaseResult buyResult = new BaseResult();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    meView.changeSubjectResult(buyResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both outcomes close the progress dialog first and then deliver the result to offBankResult.
     */
    public void offBank() {
        httpEngine.offBank(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult buyResult) {
                if(meView!=null){
                    meView.hideProgressDialog();
                    meView.offBankResult(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(meView!=null){
                    meView.hideProgressDialog();
                    BaseResult buyResult = new BaseResult();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    meView.offBankResult(buyResult);
                    // The thrown exception's message is logged only after the view has been told,
                    // and only while a view is attached.
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same pattern as offBank, but delivers to userOffResult.
     */
    public void userOff() {
        httpEngine.userOff(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult buyResult) {
                if(meView!=null){
                    meView.hideProgressDialog();
                    meView.userOffResult(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(meView!=null){
                    meView.hideProgressDialog();
                    BaseResult buyResult = new BaseResult();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    meView.userOffResult(buyResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
