/*
 * Sends four requests through the injected HttpEngine and hands each outcome to the attached
 * MainView. A view must be attached before a call for its answer to be shown. Between detachView
 * and the next attachView every answer, success or error, is dropped. Each call builds its own
 * anonymous Observer. Its onNext passes the server result on unchanged, and its onError builds an
 * empty result of the same type, so the view gets exactly one callback per request either way.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.MessageResult;
import com.evvalio.jincai_plus.model.SpcAddressResult;
import com.evvalio.jincai_plus.model.UpDataResult;
import com.evvalio.jincai_plus.pview.MainView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Presenter of the two main screens and the settings screen: system messages, the special
 * delivery addresses and the version check. A failed request still reaches the view, as a code -2
 * result, so the view can close its dialog.
 */
public class MainPresenter implements BasePrecenter<MainView> {

    /**
     * Platform code sent with the version check.
     */
    private static final String PLATFORM_ANDROID = "1";

    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView. Every callback checks it because an answer
     * can arrive after the screen is gone.
     */
    private MainView mView;

    @Inject
    public MainPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(MainView mainView) {
        this.mView = mainView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * 系统消息, first page of 20.
     */
    public void getMessgeList() {
        // The Disposable from onSubscribe is not kept, so detachView does not cancel a request in
        // flight; only the null checks in onNext and onError keep a late answer from reaching a
        // detached view.
        httpEngine.getMessageList(1, 20, new Observer<MessageResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageResult result) {
                if (null != mView) {
                    mView.getMsgList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged only while a view is attached; with no view the failure
                // passes without a trace.
                if (null != mView) {
                    // Only the code and message are set here; every other field keeps its
                    // no-argument-constructor value, so the view must check the code before
                    // reading any data.
                    MessageResult result = new MessageResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getMsgList(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 发货点地址
     */
    public void getSpcAddres() {
        httpEngine.getSpcAddress("", new Observer<SpcAddressResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpcAddressResult result) {
                if (null != mView) {
                    mView.getSpcAddress(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same handling as the message list: one synthetic result of the request's own
                // type, so the view's single callback covers both outcomes.
                if (null != mView) {
                    SpcAddressResult result = new SpcAddressResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSpcAddress(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 版本更新
     */
    public void getUpdate() {
        httpEngine.getUpdateResult(PLATFORM_ANDROID, new Observer<UpDataResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpDataResult result) {
                if (null != mView) {
                    mView.getUpdateResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    UpDataResult result = new UpDataResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getUpdateResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 消息已读
     */
    public void messageRead(int id) {
        // The id is not passed back to the view, so a view that marks several messages cannot tell
        // the answers apart from this callback alone.
        httpEngine.messageRead(id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (null != mView) {
                    mView.messageRead(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    // A plain BaseResult is enough here because the view learns only success or
                    // failure.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.messageRead(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
