/*
 * Backs the PeiSong detail screen with three loads (the employee list, the PeiSong details for a
 * store and type, and the stash list). It also has four actions: completeSendResult, assigning one
 * order to a rider, assigning several orders, and sending several orders with a stash id. Each
 * method makes one HttpEngine call whose observer hands the reply to the matching view callback.
 * On failure, each builds a new result of the reply type with code -2 and a fixed network-error
 * message and delivers it through that same callback. Only getPeiSongDetailResult changes page
 * state.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.PeiSongDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.pview.DistriPeiSongDetailView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DistriPeiSongDetailPresenter implements BasePrecenter<DistriPeiSongDetailView> {

    /**
     * Set by attachView and cleared by detachView. Each observer reads it when its reply arrives,
     * not when the request is sent, so a reply after detaching is dropped.
     */
    private DistriPeiSongDetailView mView;

    private final HttpEngine httpEngine;

    @Inject
    public DistriPeiSongDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;

    }


    @Override
    public void attachView(DistriPeiSongDetailView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }


    //获取配送员
    public void getEmpListResult(int page, int count) {
        // page and count go to HttpEngine unchanged, and no page state is set, leaving the
        // screen's state to getPeiSongDetailResult.
        httpEngine.getEmpListResult(page, count, new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(HomeEmpResult result) {
                if (null != mView) {
                    mView.getEmpListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    // A HomeEmpResult with code -2 is built so the view receives failures through
                    // the same getEmpListResult callback as replies and can tell them apart by
                    // that code. The error text is logged with RDZLog.
                    HomeEmpResult baseResult = new HomeEmpResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getEmpListResult(baseResult);
                    RDZLog.i("获取配送员失败：" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取配送信息信息
    public void getPeiSongDetailResult(int page, int count, int store_id, int type) {
        // Both coordinates are read on every call from values stored under longitude and latitude,
        // with an empty string when a key is missing. The cast throws ClassCastException if a
        // non-String value is stored there.
        String longitude = (String) SPUtils.get("longitude","");
        String latitude = (String) SPUtils.get("latitude","");
        // page and count are forwarded as given; this method does not check their ranges.
        httpEngine.getPeiSongDetailResult(page, count, store_id,longitude,latitude, type, new Observer<PeiSongDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(PeiSongDetailResult result) {
                if (null != mView) {
                    // NORMAL is set before the result is handed over, so the view's handler runs
                    // with the page already in its normal state.
                    mView.setPageState(PageState.NORMAL);
                    mView.getPeiSongDetailResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    // ERROR is set and the code -2 result is still delivered, so the view gets
                    // both a page state and a message for the failure.
                    mView.setPageState(PageState.ERROR);
                    PeiSongDetailResult baseResult = new PeiSongDetailResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getPeiSongDetailResult(baseResult);
                    RDZLog.i("失败：" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //归还物品

    public void completeSendResult(int order_id, int type,int stash_id) {
        // order_id, type and stash_id are forwarded unchanged. The reply goes to backeGoodResult,
        // and the error text is not logged on failure.
        httpEngine.completeSendResult(order_id, type,stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (null != mView) {
                    mView.backeGoodResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.backeGoodResult(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //指派配送
    public void changeSendResult(int order_id, int rider_id) {
        // One order goes to one rider, and both the reply and the code -2 failure result reach the
        // view through changeSendResult.
        httpEngine.changeSendResult(order_id, rider_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(BaseResult result) {
                if (null != mView) {
                    mView.changeSendResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {

                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.changeSendResult(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //多人指派
    public void changeSendMoreResult(int store_id, String order_ids, int rider_id) {
        // order_ids is sent as a single string that this presenter neither splits nor checks, so
        // its format is set by the caller.
        httpEngine.changeSendMoreResult(store_id,order_ids, rider_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(BaseResult result) {
                if (null != mView) {
                    mView.changeSendMoreResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {

                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.changeSendMoreResult(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取存放点列表
    public void getStashList(int page, int count, String keywords, int city) {
        // keywords and city are passed as given. The reply or the code -2 result goes to the
        // view's getStashList, and failures are logged with MyLog.
        httpEngine.getStashList(page,count, keywords, city, new Observer<StashListResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(StashListResult result) {
                if (null != mView) {
                    mView.getStashList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    StashListResult baseResult = new StashListResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getStashList(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //多箱子配送物品
    public void sendMoreResult(int store_id, String order_ids, int stash_id) {
        // order_ids is sent as one string, unchanged; stash_id is passed through as given.
        httpEngine.sendMoreResult(store_id,order_ids, stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(BaseResult result) {
                if (null != mView) {
                    mView.sendMoreResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {

                    // As in the other send methods, a failure reaches sendMoreResult as a code -2
                    // BaseResult without logging the error.
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.sendMoreResult(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
