/*
 * Connects a HomeListView to HttpEngine for the home order list, the waiting list, order actions,
 * the stash list, templates and the employee list, and hands each reply back to the view. The
 * attached view is the only mutable state: attachView sets it, detachView clears it, and every
 * callback and pre-request step skips work while it is null. Late replies are therefore dropped,
 * not cancelled. Several methods also drive the view's page state or show a progress dialog before
 * sending. Failures normally become locally built results with an error code and a fixed message,
 * delivered through the same callback as success.
 */
package com.evvalio.jincai_plus.presenter;

import android.text.TextUtils;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.pview.HomeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeListPresenter implements BasePrecenter<HomeListView> {

    /**
     * Supplied through the injected constructor and used by every request method.
     */
    private final HttpEngine httpEngine;
    /**
     * Null while no view is attached; every use is guarded by a null check.
     */
    private HomeListView mView;

    @Inject
    public HomeListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeListView homeListView) {
        this.mView = homeListView;
    }

    @Override
    public void detachView() {
        // No Disposable is stored, so this does not stop requests in flight; their callbacks
        // simply find no view.
        this.mView = null;
    }

    /**
     * Only type "1" sends the stored coordinates; other types, including null or empty, send empty
     * strings. role is forwarded as the request's tenth argument, as in HomeList2Presenter.
     */
    public void getHomeList(String type, String keyword, String area, String status, int refund_status, int page, int size, String role, String date) {
        String longitude="";
        String latitude = "";
        if (!TextUtils.isEmpty(type)){
            if (type.equals("1")){
                longitude = (String) SPUtils.get("longitude","");
                latitude = (String) SPUtils.get("latitude","");
                MyLog.i("获取经纬度lng："+longitude);
                MyLog.i("获取经纬度lat："+latitude);
            }
        }
        // Success and failure both set the page state before delivering a result, so the view's
        // getHomeList runs after the state change has been applied.
        httpEngine.getHomeList(type,keyword, area,status,refund_status,longitude,latitude,page,size,role,date, new Observer<HomeSendListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeSendListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getHomeList(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The view receives both signals on failure: ERROR first, then a result with
                    // code -2 and a fixed network-error message through the normal list callback.
                    mView.setPageState(PageState.ERROR);
                    HomeSendListResult listResult = new HomeSendListResult();
                    listResult.setCode(-2);
                    listResult.setMsg("网络错误，请检查网络");
                    mView.getHomeList(listResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shares getHomeList's view callback and page-state handling, so the view cannot tell from the
     * callback which list was loaded. No coordinates are sent for this request.
     */
    public void getWaitList(int page, int size, String date,String status) {
        httpEngine.getWaitList(page, size,date,status,new Observer<HomeSendListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeSendListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getHomeList(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    HomeSendListResult listResult = new HomeSendListResult();
                    listResult.setCode(-2);
                    listResult.setMsg("网络错误，请检查网络");
                    mView.getHomeList(listResult);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void backGoodResult(int sendIddId,int status,String bakReason, int deal_type) {
        httpEngine.backGoodResult(sendIddId,status,bakReason,deal_type, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.backeGoodResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.backeGoodResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void completeSendResult(int sendId,int type,int stash_id) {
        // The dialog is shown before the request goes out, and only when a view is attached. No
        // call in this class dismisses it.
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.completeSendResult(sendId,type,stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    // Reports through backeGoodResult, shared with backGoodResult. A failure here
                    // leaves the page state untouched.
                    mView.backeGoodResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.backeGoodResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void cancelOrder(int orderId) {
        // The dialog is shown only when a view is attached. No call in this class dismisses it.
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.cancelOrderResult(orderId, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.cancelOrderResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failure sets ERROR and then delivers a code -2 result through
                    // cancelOrderResult.
                    mView.setPageState(PageState.ERROR);
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.cancelOrderResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Forwards keyword and city unchanged. It neither touches the page state nor shows a dialog,
     * and a failure arrives as a code -2 result through getStashList.
     */
    public void getStashList(int page,int size,String keyword,int city) {
        httpEngine.getStashList(page, size,keyword,city, new Observer<StashListResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StashListResult stashListResult) {
                if (mView != null) {
                    mView.getStashList(stashListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StashListResult result = new StashListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getStashList(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void sendAllResult(String id,String path) {
        httpEngine.sendAllResult(id,path, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.sendAllResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.sendAllResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Reports through the view's sendAllResult, the same callback used by sendAllResult. The view
     * therefore handles an inspection upload and a bulk send through one path.
     */
    public void uploadInspect(String id,String inspect_url) {
        httpEngine.uploadInspect( id, inspect_url ,new Observer<BaseResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.sendAllResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.sendAllResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both outcomes reach changeSendResult, a failure as a code -2 result with a fixed
     * network-error message.
     */
    public void changeSendResult(int sendIddId,int riderid) {
        httpEngine.changeSendResult(sendIddId,riderid, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.changeSendResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.changeSendResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On failure it delivers code -1 with a request-failed message instead of the -2 network
     * message, and it does not log the exception.
     */
    public void getModleResultTmp(String merchant_id) {
        httpEngine.getModleResultTmp(
                merchant_id,new Observer<TempResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TempResult s) {
                        if (mView != null) {
                            mView.getModleResult(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            TempResult loginResult = new TempResult();
                            loginResult.setCode(-1);
                            loginResult.setMsg("请求失败，请稍候重试！");
                            mView.getModleResult(loginResult);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * When empty is true, the page is set to LOADING before the request. Success sets NORMAL and
     * delivers the result. A failure with empty true only sets ERROR and delivers no result. A
     * failure with empty false reaches the view not at all. For example, a page-2 load with empty
     * false that fails makes no call on the view.
     */
    public void getEmpListResult(int page, int size, boolean empty) {
        if (empty) {
            if (mView != null) {
                mView.setPageState(PageState.LOADING);
            }
        }
        httpEngine.getEmpListResult(page,size,new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult s) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    // NORMAL is set even when empty is false, that is, even when LOADING was never
                    // set.
                    mView.getEmpListResult(s, empty);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null && empty) {
                    mView.setPageState(PageState.ERROR);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Never touches the page state and always passes empty as false. A failure delivers code -1
     * with a request-failed message and is not logged.
     */
    public void getEmpListResult(int page, int size) {
        httpEngine.getEmpListResult(page,size,new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult s) {
                if (mView != null) {
                    mView.getEmpListResult(s, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    HomeEmpResult loginResult = new HomeEmpResult();
                    loginResult.setCode(-1);
                    loginResult.setMsg("请求失败，请稍候重试！");
                    mView.getEmpListResult(loginResult, false);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
