/*
 * Presents two network calls for a bill-upload screen: fetching a page of buyer persons and
 * uploading bills. Each public method hands HttpEngine an RxJava Observer whose callbacks forward
 * the result to whichever UploadBillView is attached when the reply arrives. attachView must run
 * before a request for its result to be shown, and after detachView replies are dropped. Transport
 * errors become a result object with code -2 and a network-error message, so the view sees success
 * and failure through the same callback.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.pview.UploadBillView;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UploadBillPresenter implements BasePrecenter<UploadBillView> {
    private final HttpEngine httpEngine;
    /**
     * Set by attachView and cleared by detachView. Callbacks read it when the reply arrives, not
     * when the request was made, so a reply after detach is ignored.
     */
    private UploadBillView mView;

    @Inject
    public UploadBillPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(UploadBillView uploadBillView) {
        mView = uploadBillView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void getBuyPersons(int page, int count, String keyword, int type, int city, int purchase_id) {
        httpEngine.getBuyPersons(page, count, keyword, type, city, purchase_id, new Observer<BuyerPersonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BuyerPersonBean buyResult) {
                // The page leaves its loading state and the dialog closes before the data is
                // handed over, so the view renders the list on a settled screen.
                if(mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getBuyPersons(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView!=null){
                    mView.hideProgressDialog();
                    // Builds a local result with code -2 and a network-error message and passes it
                    // through the same view method as a server reply, so the view needs only one
                    // path to report failure.
                    BuyerPersonBean buyResult = new BuyerPersonBean();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    mView.getBuyPersons(buyResult);
                    RDZLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadBill(int id, int type, String bills, int bind_id) {
        // bills is passed on unchanged as one string; its format is settled between the caller and
        // HttpEngine.
        httpEngine.uploadBill(id, type, bills,bind_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult buyResult) {
                if(mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.uploadBillResult(buyResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView!=null){
                    // Only the dialog is closed on failure; page state is left as it was, unlike
                    // the success path.
                    mView.hideProgressDialog();
                    BaseResult buyResult = new BaseResult();
                    buyResult.setCode(-2);
                    buyResult.setMsg("网络错误，请检查网络");
                    mView.uploadBillResult(buyResult);
                    RDZLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
