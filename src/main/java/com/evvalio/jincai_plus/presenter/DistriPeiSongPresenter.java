/*
 * Sends delivery-order requests through the injected HttpEngine and hands each response to the
 * attached DistriPeiSongView. Every request method passes HttpEngine an anonymous RxJava Observer.
 * Its onNext forwards the server result. Its onError builds a result of the same type with code -2
 * and a fixed network-error message. The view therefore sees success and failure through one
 * callback. The view is held only between attachView and detachView, and every callback checks it
 * for null, so a response arriving after detachView is dropped. The two list requests also set the
 * view's page state before delivering.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.DistriPeiSongResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.pview.DistriPeiSongView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DistriPeiSongPresenter implements BasePrecenter<DistriPeiSongView> {
    private final HttpEngine httpEngine;
    /**
     * Null before attachView and after detachView. The Observers read this field when a callback
     * fires, not when the request starts. A view attached in the meantime therefore still receives
     * results of earlier requests.
     */
    private DistriPeiSongView mView;

    @Inject
    public DistriPeiSongPresenter(HttpEngine engine) {
        this.httpEngine = engine;
    }

    @Override
    public void attachView(DistriPeiSongView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Passes page and count unchanged to HttpEngine.getEmpListResult. Both outcomes reach
     * mView.getEmpListResult. On failure the exception message is also logged through RDZLog, but
     * only when a view is attached.
     */
    public void getEmpListResult(int page, int count) {
        httpEngine.getEmpListResult(page, count,new Observer<HomeEmpResult>() {
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    HomeEmpResult homeDataResult = new HomeEmpResult();
                    homeDataResult.setCode(-2);
                    homeDataResult.setMsg("网络错误，请检查网络");
                    mView.getEmpListResult(homeDataResult);
                    RDZLog.i("获取配送员失败：" + e.getMessage());
                }
            }

            @Override
            public void onNext(HomeEmpResult result) {
                if (mView != null) {
                    mView.getEmpListResult(result);
                }
            }

            // The Disposable is not kept, so detachView cannot cancel a request in flight. It only
            // makes these callbacks skip the view.
            public void onSubscribe(Disposable d) {

            }

            public void onComplete() {

            }
        });
    }

    /**
     * Sends store_id, the order_ids string and rider_id unchanged to
     * HttpEngine.changeSendMoreResult. Both outcomes go to mView.changeSendResult, the same
     * callback the single-id changeSendResult uses. The view cannot tell from the callback which
     * of the two requests answered.
     */
    public void changeSendMoreResult(int store_id,String order_ids,int rider_id) {
        httpEngine.changeSendMoreResult(store_id,order_ids,rider_id,new Observer<BaseResult>() {
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult homeDataResult = new BaseResult();
                    homeDataResult.setCode(-2);
                    homeDataResult.setMsg("网络错误，请检查网络");
                    mView.changeSendResult(homeDataResult);
                }
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.changeSendResult(result);
                }
            }

            public void onSubscribe(Disposable d) {

            }

            public void onComplete() {

            }
        });
    }
    /**
     * Single-id form of the request above. Both outcomes reach mView.changeSendResult, and unlike
     * getEmpListResult nothing is logged on failure.
     */
    public void changeSendResult(int id, int rider_id) {
        httpEngine.changeSendResult(id, rider_id,new Observer<BaseResult>() {
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult homeDataResult = new BaseResult();
                    homeDataResult.setCode(-2);
                    homeDataResult.setMsg("网络错误，请检查网络");
                    mView.changeSendResult(homeDataResult);
                }
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.changeSendResult(result);
                }
            }

            public void onSubscribe(Disposable d) {

            }

            public void onComplete() {

            }
        });
    }
    /**
     * Passes id, type and stash_id through unchanged. Both the server result and the -2 failure
     * result are delivered to mView.backeGoodResult.
     */
    public void completeSendResult(int id, int type,int stash_id) {//配送单 骑手完成送达数据操作
        httpEngine.completeSendResult(id,type,stash_id,new Observer<BaseResult>() {
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult homeDataResult = new BaseResult();
                    homeDataResult.setCode(-2);
                    homeDataResult.setMsg("网络错误，请检查网络");
                    mView.backeGoodResult(homeDataResult);
                }
            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.backeGoodResult(result);
                }
            }

            public void onSubscribe(Disposable d) {

            }

            public void onComplete() {

            }
        });
    }

    /**
     * Passes page, count, keyword and city unchanged. Success and failure both reach
     * mView.getStashList. Failures are logged through MyLog rather than RDZLog, and only while a
     * view is attached.
     */
    public void getStashList(int page, int count, String keyword,int city) {
        httpEngine.getStashList(page, count, keyword, city,new Observer<StashListResult>() {
            public void onNext(StashListResult result) {
                if (mView != null) {
                    mView.getStashList(result);
                }
            }

            public void onError(Throwable e) {
                if (mView != null) {
                    StashListResult result = new StashListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getStashList(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            public void onSubscribe(Disposable d) {
            }

            public void onComplete() {
            }
        });
    }

    /**
     * The progress dialog is shown before the request only when a view is attached. Both outcomes
     * arrive through mView.sendMoreResult.
     */
    public void sendMoreResult(int store_id, String order_ids,int stash_id) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.sendMoreResult(store_id, order_ids, stash_id,new Observer<BaseResult>() {
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.sendMoreResult(result);
                }
            }

            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.sendMoreResult(result);
                }
            }

            public void onSubscribe(Disposable d) {
            }

            public void onComplete() {
            }
        });
    }

    /**
     * On success the page state is set to NORMAL before getListResult runs, whatever code the
     * server result carries. On failure it is set to ERROR before the -2 result is delivered, so
     * the view already knows the page state when its list callback runs.
     */
    public void getDistriPeiSongList(int page,int count, int type) {
        httpEngine.getDistriPeiSongList(page,count, type,new Observer<DistriPeiSongResult>() {
                    public void onNext(DistriPeiSongResult result) {
                        if (mView != null) {
                            mView.setPageState(PageState.NORMAL);
                            mView.getListResult(result);
                        }
                    }

                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.setPageState(PageState.ERROR);
                            DistriPeiSongResult result = new DistriPeiSongResult();
                            result.setCode(-2);
                            result.setMsg("网络错误，请检查网络");
                            mView.getListResult(result);
                            RDZLog.i("获取配送单失败：" + e.getMessage());
                        }
                    }

                    public void onSubscribe(Disposable d) {
                    }

                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as getDistriPeiSongList without the type argument. Results and page state go to
     * mView.getListAllResult.
     */
    public void getDistriPeiSongListAll(int page,int count) {
        httpEngine.getDistriPeiSongListAll(page,count,new Observer<DistriPeiSongResult>() {
                    public void onNext(DistriPeiSongResult result) {
                        if (mView != null) {
                            mView.setPageState(PageState.NORMAL);
                            mView.getListAllResult(result);
                        }
                    }

                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.setPageState(PageState.ERROR);
                            DistriPeiSongResult result = new DistriPeiSongResult();
                            result.setCode(-2);
                            result.setMsg("网络错误，请检查网络");
                            mView.getListAllResult(result);
                            RDZLog.i("获取配送单失败：" + e.getMessage());
                        }
                    }

                    public void onSubscribe(Disposable d) {
                    }

                    public void onComplete() {
                    }
                });
    }
}
