/*
 * Sends home-list and order-action requests from an attached HomeListView through HttpEngine and
 * passes each reply back to that view. The attached view is the only mutable state: attachView
 * sets it, detachView clears it, and every callback checks it for null, so a reply that arrives
 * after detach is dropped. Each request supplies its own anonymous Observer. On success, onNext
 * forwards the server result unchanged. On failure, onError builds a local result of the same type
 * with an error code and a fixed message, and sends it through the same view method. Nothing in
 * this class changes the view's page state.
 */
package com.evvalio.jincai_plus.presenter;

import android.text.TextUtils;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.pview.HomeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeList2Presenter implements BasePrecenter<HomeListView> {

    /**
     * Supplied through the injected constructor; every request in the class goes through it.
     */
    private final HttpEngine httpEngine;
    /**
     * Null while no view is attached; every callback checks it before use.
     */
    private HomeListView mView;

    @Inject
    public HomeList2Presenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeListView homeListView) {
        // Must be called before any request whose result should be shown; replies that arrive
        // while no view is attached are discarded.
        this.mView = homeListView;
    }

    @Override
    public void detachView() {
        // No Disposable is kept, so requests already in flight keep running; clearing the view
        // only makes their later callbacks skip delivery.
        this.mView = null;
    }

    /**
     * Only type "1" attaches coordinates, read from SPUtils under "longitude" and "latitude" with
     * empty-string defaults and then logged. Any other type, including null or empty, sends "" for
     * both. For example, type "2" sends longitude="" and latitude="".
     */
    public void getHomeList(String type, String keyword, String area, String status, int refund_status, int page, int size, String role, String date) {
        String longitude="";
        String latitude = "";
        // The emptiness check runs first, so a null type never reaches equals and cannot throw
        // here.
        if (!TextUtils.isEmpty(type)){
            if (type.equals("1")){
                longitude = (String) SPUtils.get("longitude","");
                latitude = (String) SPUtils.get("latitude","");
                MyLog.i("获取经纬度lng："+longitude);
                MyLog.i("获取经纬度lat："+latitude);
            }
        }
        // The two coordinates sit between refund_status and page in the argument order
        // HttpEngine.getHomeList takes; role and date follow size.
        httpEngine.getHomeList(type,keyword, area,status,refund_status,longitude,latitude,page,size,role,date, new Observer<HomeSendListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeSendListResult baseResult) {
                if (mView != null) {
                    mView.getHomeList(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure reaches the same getHomeList callback as a success. It arrives as a
                // locally built result with code -2 and a fixed network-error message, so the view
                // can only tell the two apart by the code. The exception message is logged, but
                // only while a view is attached.
                if (mView != null) {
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
        // Both the server reply and the code -2 failure result go to the view's backeGoodResult.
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
        // Uses backeGoodResult, the same view callback as backGoodResult, so the callback alone
        // does not show which of the two requests finished.
        httpEngine.completeSendResult(sendId,type,stash_id, new Observer<BaseResult>() {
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

    public void sendAllResult(String id,String path) {
        // Success and the code -2 failure result both go to the view's sendAllResult.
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
    public void changeSendResult(int ordersId,int riderid) {
        // Success and the code -2 failure result both go to the view's changeSendResult.
        httpEngine.changeSendResult(ordersId,riderid, new Observer<BaseResult>() {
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

    public void getModleResultTmp(String merchant_id) {
        // Its failure result differs from the other requests here: code -1 with a request-failed
        // message, and the exception is not logged.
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
     * empty is not sent to the server. It is captured by the observer and handed back to
     * getEmpListResult, with the server reply on success and with the code -2 result on failure.
     */
    public void getEmpListResult(int page, int size, boolean empty) {
        httpEngine.getEmpListResult(page,size,new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult s) {
                if (mView != null) {
                    mView.getEmpListResult(s, empty);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    HomeEmpResult result = new HomeEmpResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getEmpListResult(result, empty);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
