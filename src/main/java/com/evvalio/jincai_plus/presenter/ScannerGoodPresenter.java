/*
 * Sends one scanned-goods submission through HttpEngine.scannerGoodResult and reports the outcome
 * to a ScanerGoodView. The Observer is built per call and checks the attached view when each
 * callback fires. Unlike the other presenters, neither outcome touches a page state or a progress
 * dialog. Both a real reply and the code -2 network-error result go only to getScannerResult.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.ScanerGoodView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * mView holds the attached ScanerGoodView. It is null while detached.
 */
public class ScannerGoodPresenter implements BasePrecenter<ScanerGoodView> {
    private ScanerGoodView mView;
    /**
     * Supplied once through the injected constructor and used for every submission.
     */
    private final HttpEngine httpEngine;

    @Inject
    public ScannerGoodPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ScanerGoodView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }


    /**
     * All six values are strings and are forwarded in this order without checks. Converting
     * numbers such as num to text is left to the caller.
     */
    public void scannerGoodResult(String supplier_id, String detail_id, String num, String uuid, String is_sorter,
                                  String is_amin) {
        Observer<BaseResult> observer = new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult value) {
                if (mView != null) {
                    mView.getScannerResult(value);
                }
            }

            // Builds a BaseResult with code -2 and a network-error message, then logs the
            // exception text. Both steps are skipped when no view is attached.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getScannerResult(result);
                    MyLog.i("error="+ e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };

        httpEngine.scannerGoodResult(supplier_id, detail_id, num, uuid, is_sorter, is_amin, observer);
    }
}
