/*
 * Drives the main profile screen through MeView. It loads user info, a paged store list, and a
 * filtered order list, and it runs the subject-switch, offBank and userOff actions. Each method
 * passes HttpEngine an RxJava Observer whose callbacks reach whichever MeView is attached when the
 * reply arrives; between detachView and the next attachView, replies are dropped. Every transport
 * error is turned into a result of the method's own type with code -2 and a network-error message,
 * delivered through the same view callback as a success.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.UserInfoResult;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.pview.MeView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UserInfoPresenter implements BasePrecenter<MeView> {
    private final HttpEngine httpEngine;
    /**
     * Held only while attached. It is read at reply time, so a request started under one view may
     * report to another if the view is swapped before the reply arrives.
     */
    private MeView meView;

    @Inject
    public UserInfoPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(MeView meView) {
        this.meView = meView;
    }

    @Override
    public void detachView() {
        this.meView = null;
    }

    /**
     * Success resets the page to normal; failure sets it to error before delivering the code -2
     * result.
     */
    public void getUserInfo() {
        httpEngine.getUserInfo(new Observer<UserInfoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoResult buyResult) {
                if(meView!=null){
                    meView.setPageState(PageState.NORMAL);
                    meView.getUserInfo(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(meView!=null){
                    meView.setPageState(PageState.ERROR);
                    UserInfoResult buyResult = new UserInfoResult();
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
     * page and count are forwarded unchanged. Neither path touches page state or the progress
     * dialog, so the caller must manage any loading indicator itself.
     */
    public void getStoreListResult(int page, int count) {
        httpEngine.getStoreListResult(page, count, new Observer<GoodsCateListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsCateListResult listResult) {
                if (meView != null) {
                    meView.getStoreListResult(listResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (meView != null) {
                    // A code -2 GoodsCateListResult goes through getStoreListResult, the same
                    // callback as a server reply.
                    GoodsCateListResult listResult = new GoodsCateListResult();
                    listResult.setCode(-2);
                    listResult.setMsg("网络错误，请检查网络");
                    meView.getStoreListResult(listResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls getManageWarnlist and delivers the reply to getHomeOrderList.
     */
    public void getHomeBuyOrderList(int page, int count, int type, String keyword, int merchant_id, String date, int no_read) {
        // The caller's seven values are passed first in order; the last three arguments are always
        // 0, 2 and 0 from this method.
        httpEngine.getManageWarnlist(page, count, type, keyword, merchant_id, date,no_read,0, 2,0, new Observer<WarnListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WarnListResult buyResult) {
                if(meView!=null){
                    // The progress dialog is closed on both paths before the list or the failure
                    // result is delivered.
                    meView.hideProgressDialog();
                    meView.getHomeOrderList(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(meView!=null){
                    meView.hideProgressDialog();
                    WarnListResult buyResult = new WarnListResult();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    meView.getHomeOrderList(buyResult);
                    RDZLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as in the distribution presenter: close the dialog, then deliver the reply or a
     * code -2 result to offBankResult.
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
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Closes the dialog and then reports to userOffResult, using the same code -2 result when the
     * request fails.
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

    /**
     * Success puts the page back to normal before delivering the reply to changeSubjectResult.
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
                // On failure, page state and the progress dialog are left unchanged; only the code
                // -2 result is delivered.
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
}
