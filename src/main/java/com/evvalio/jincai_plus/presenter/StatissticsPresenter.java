/*
 * Feeds a StatisticsView with three kinds of management figures fetched through HttpEngine. The
 * first is an index summary for a type and date range, the second is sales figures over a range
 * with order and desc arguments, and the third is index-line data for a type alone. Each request
 * reports success by setting the NORMAL page state and passing the response. It reports failure by
 * setting ERROR and passing a locally built result of the same type with code -2 and a
 * network-error message. The three methods do not depend on one another, but a view must be
 * attached first for any result to be shown.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ManageIndexLineResult;
import com.evvalio.jincai_plus.model.ManageIndexResult;
import com.evvalio.jincai_plus.model.ManageSaleResult;
import com.evvalio.jincai_plus.pview.StatisticsView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StatissticsPresenter implements BasePrecenter<StatisticsView> {
    /**
     * Null before attachView; every callback reads this field and does nothing to the screen while
     * it is null.
     */
    private StatisticsView mView;
    private final HttpEngine httpEngine;

    @Inject
    public StatissticsPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(StatisticsView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Callbacks check mView for null, so responses that arrive after this are discarded. The
        // requests keep running because no Disposable is kept.
        mView = null;
    }

    /**
     * start and end are passed to the engine as given, with no parsing or ordering check here.
     */
    public void getManagerIndexInfo(int type, String start, String end){
        // type is forwarded as an int with no range check here; any value the engine accepts is
        // sent.
        httpEngine.getManagerIndexInfo(type, start, end, new Observer<ManageIndexResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ManageIndexResult manageIndexResult) {
                if (mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    // The page state is switched before the data is handed over, so the view can
                    // render the result in the NORMAL state.
                    mView.getManageIndexResult(manageIndexResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    mView.setPageState(PageState.ERROR);
                    // The view gets the same type on failure as on success, so it has to test for
                    // code -2 rather than null.
                    ManageIndexResult manageIndexResult = new ManageIndexResult();
                    manageIndexResult.setCode(-2);
                    manageIndexResult.setMsg("网络错误，请检查网络");
                    mView.getManageIndexResult(manageIndexResult);
                    // This log runs only while a view is attached, so errors after detach leave no
                    // trace here.
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * order and desc are plain ints passed straight to the engine; this class gives them no
     * meaning and checks neither of them.
     */
    public void getManagerSaleInfo(int order, int desc, String start, String end){
        httpEngine.getManagerSaleInfo(order, desc, start, end, new Observer<ManageSaleResult>() {
             @Override
             public void onSubscribe(Disposable d) {
             }

             @Override
             public void onNext(ManageSaleResult loginResult) {
                 if (mView!=null){
                     mView.setPageState(PageState.NORMAL);
                     mView.getManageSaleResult(loginResult);
                 }
             }

             @Override
             public void onError(Throwable e) {
                 if (mView!=null){
                     mView.setPageState(PageState.ERROR);
                     // The failure result is built the same way as in the other two requests: code
                     // -2 plus the fixed network-error message, as a ManageSaleResult.
                     ManageSaleResult manageSaleResult = new ManageSaleResult();
                     manageSaleResult.setCode(-2);
                     manageSaleResult.setMsg("网络错误，请检查网络");
                     mView.getManageSaleResult(manageSaleResult);
                     MyLog.i("error="+e.getMessage());
                 }
             }

             @Override
             public void onComplete() {

             }
         });
    }


    /**
     * Unlike getManagerIndexInfo, this request takes no start or end, only type.
     */
    public void getManageIndexLine(int type){
        httpEngine.getManageIndexLine(type, new Observer<ManageIndexLineResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ManageIndexLineResult loginResult) {
                if (mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.getManageIndexLineResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    mView.setPageState(PageState.ERROR);
                    // The local variable name is reused from the index request, but the object is
                    // a ManageIndexLineResult and goes to getManageIndexLineResult.
                    ManageIndexLineResult manageIndexResult = new ManageIndexLineResult();
                    manageIndexResult.setCode(-2);
                    manageIndexResult.setMsg("网络错误，请检查网络");
                    mView.getManageIndexLineResult(manageIndexResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
