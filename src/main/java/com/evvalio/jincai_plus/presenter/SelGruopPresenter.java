/*
 * Connects an SMoneyView screen to HttpEngine for two group-list queries and delivers each
 * response to the attached view. attachView stores the view and detachView clears it, and every
 * callback checks that field first, so a response that arrives after detach is dropped. Both
 * overloads follow one pattern: on success they set the NORMAL page state and pass the response
 * on. On failure they set ERROR and pass a locally built result with code -2 and a network-error
 * message, so the view handles a single result type for both outcomes.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.SelGroupInfo;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.pview.SMoneyView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SelGruopPresenter implements BasePrecenter<SMoneyView> {
    /**
     * Null until attachView runs and again after detachView; the callbacks write to no other view.
     */
    private SMoneyView moneyView;
    private final HttpEngine httpEngine;
    @Inject
    public SelGruopPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(SMoneyView view) {
        moneyView = view;
    }

    @Override
    public void detachView() {
        moneyView = null;
    }

    /**
     * p, rows and id are forwarded to the engine unchanged, and the answer reaches the view
     * through getGroupResult2 as a SelGroupResult.
     */
    public void getStoreGruop(int p, int rows, int id){
        httpEngine.getStoreGruop(p, rows, id, new Observer<SelGroupResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SelGroupResult loginResult) {
                if (moneyView!=null){
                    moneyView.setPageState(PageState.NORMAL);
                    moneyView.getGroupResult2(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (moneyView!=null){
                    moneyView.setPageState(PageState.ERROR);
                    // The view receives the same type as on success, so it must tell a failure
                    // apart by code -2, not by a null result.
                    SelGroupResult selGroupResult = new SelGroupResult();
                    selGroupResult.setCode(-2);
                    selGroupResult.setMsg("网络错误，请检查网络");
                    moneyView.getGroupResult2(selGroupResult);
                    // Logging sits inside the null check, so a failure after detach is neither
                    // shown nor logged.
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The four-argument overload calls getSelStoreGruop rather than getStoreGruop and reports
     * through getGroupResult with a SelGroupInfo, so the two overloads reach different view
     * methods.
     */
    public void getStoreGruop(int p, int rows, int subject_id, int cate_id){
        httpEngine.getSelStoreGruop(p, rows, subject_id, cate_id, new Observer<SelGroupInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SelGroupInfo loginResult) {
                if (moneyView!=null){
                    moneyView.setPageState(PageState.NORMAL);
                    moneyView.getGroupResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (moneyView!=null){
                    moneyView.setPageState(PageState.ERROR);
                    // The failure result mirrors the other overload: code -2 and the same message,
                    // but built as a SelGroupInfo.
                    SelGroupInfo selGroupResult = new SelGroupInfo();
                    selGroupResult.setCode(-2);
                    selGroupResult.setMsg("网络错误，请检查网络");
                    moneyView.getGroupResult(selGroupResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
