/*
 * Runs one listener-supplied task through an RxJava Observable that emits a single value and
 * completes. The listener is the only state that run holds. Its doInBackground feeds the
 * Observable, and two Consumers route the outcome to either onFinish or onError, never both. Each
 * call of run starts its own subscription, and nothing keeps or cancels it.
 */
package com.evvalio.jincai_plus.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 后台任务: doInBackground runs on the io scheduler; onFinish or onError then runs on the main
 * thread.
 */
public class RxJavaUtil {

    public interface OnRxAndroidListener<T> {
        T doInBackground() throws Exception;

        void onFinish(T result);

        void onError(Throwable e);
    }

    /**
     * doInBackground must not return null (RxJava carries no nulls); a null arrives as onError.
     */
    public static <T> void run(final OnRxAndroidListener<T> listener) {
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    // A throw from doInBackground skips onComplete, and the catch below hands it
                    // to onError so it reaches the listener's onError.
                    emitter.onNext(listener.doInBackground());
                    emitter.onComplete();
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        // Called at most once per run, because the source emits exactly one value
                        // before completing.
                        listener.onFinish(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onError(throwable);
                    }
                });
    }
}
