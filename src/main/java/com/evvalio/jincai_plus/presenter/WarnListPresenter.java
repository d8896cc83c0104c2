/*
 * Requests warning lists, shop addresses and a mark-all-read action through HttpEngine and
 * forwards each outcome to the attached WarnListView. attachView must run before a request for its
 * result to be shown, because each Observer reads mView only when the response arrives. Success
 * and failure reach the view through the same callback. On error a fresh result object is built
 * with code -2 and a fixed network-error message and delivered instead of a server reply, so the
 * view tells the two cases apart by the code.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.pview.WarnListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WarnListPresenter implements BasePrecenter<WarnListView> {

    /**
     * Injected once through the constructor and shared by every request this presenter starts.
     */
    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView. Every callback checks it first, so a
     * response that arrives while no view is attached is dropped rather than dereferencing null.
     */
    private WarnListView mView;

    @Inject
    public WarnListPresenter(HttpEngine httpEngine){
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(WarnListView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    /**
     * Passes all ten filter and paging arguments unchanged to getManageWarnlist. The view gets the
     * outcome through getHomeOrderList whether the call succeeds or fails.
     */
    public void getHomeBuyOrderList(int page, int length, int type,
                                    String keyword, int merchant_id, String date, int no_read, int order, int desc, int is_deal) {
        httpEngine.getManageWarnlist(page, length, type,
                keyword, merchant_id, date, no_read, order, desc, is_deal, new Observer<WarnListResult>() {
                    // The Disposable is not kept, so detachView does not stop a running request;
                    // only the null checks keep its result away from the view.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WarnListResult value) {
                        if (mView != null) {
                            // Page state is reset to NORMAL on this success path only; onError
                            // below hides the dialog but leaves the page state as it was.
                            mView.setPageState(PageState.NORMAL);
                            mView.hideProgressDialog();
                            mView.getHomeOrderList(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideProgressDialog();
                            // Example: with no network, the view receives a WarnListResult whose
                            // code is -2 and whose message is the network-error text, instead of
                            // receiving no call at all.
                            WarnListResult baseResult = new WarnListResult();
                            baseResult.setCode(-2);
                            baseResult.setMsg("网络错误，请检查网络");
                            mView.getHomeOrderList(baseResult);
                            // Logged after delivery; the Throwable itself is never passed to the
                            // view.
                            RDZLog.i("error=" + e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Unlike getHomeBuyOrderList, neither callback here touches the progress dialog or the page
     * state.
     */
    public void getShopAddrResult(int page, int count) {
        httpEngine.getShopAddrResult(page, count, new Observer<StroeAddOrderModle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StroeAddOrderModle value) {
                if (mView != null)
                    mView.getShopAddrResult(value);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StroeAddOrderModle baseResult = new StroeAddOrderModle();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getShopAddrResult(baseResult);
                    // Logged with MyLog here, whereas the warning-list request logs with RDZLog.
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 全部已读
     */
    public void warnReadAll(String id, int type, String keyword, int merchant_id, String date) {
        // The id argument is captured by both callbacks and handed back with the result, so the
        // view can match a reply to the id it sent. The other four arguments go only to the
        // request.
        httpEngine.warnReadAll(id, type, keyword, merchant_id, date,new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult value) {
                if (mView != null)
                     mView.readAllResult( value,id);
                
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.readAllResult(baseResult,id);
                    MyLog.i("error=" + e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    
    

}
