/*
 * Sends a request to add a bank card through HttpEngine and passes the outcome to an attached
 * BankCardView. Each callback checks that a view is attached, so a reply that arrives after
 * detachView is dropped.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.BankCardView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddBankCardPresenter implements BasePrecenter<BankCardView> {
    private final HttpEngine httpEngine;
    /**
     * The only mutable state. attachView sets it and detachView clears it. Callbacks read it when
     * a reply arrives, not when the request was sent.
     */
    private BankCardView mView;

    @Inject
    public AddBankCardPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(BankCardView bankCardView) {
        mView = bankCardView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Returns at once, and the outcome arrives later through addCardResult. The progress dialog is
     * hidden on both success and failure, so a caller that shows one before calling sees it closed
     * either way.
     */
    public void addBankCard(String bankno, String bank_account) {
        httpEngine.addBankCard(bankno, bank_account, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if(mView != null) {
                    mView.hideProgressDialog();
                    mView.addCardResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null) {
                    mView.hideProgressDialog();
                    // A request failure becomes a result with code -2 and a fixed message, so the
                    // view handles it through the same addCardResult call as a server reply.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.addCardResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
