/*
 * Turns three HttpEngine requests (returning a car, paging the car list and a stash-in request)
 * into callbacks on an attached CarListView. Each public method hands HttpEngine an anonymous
 * RxJava Observer. On success it marks the page NORMAL and forwards the server result. On failure
 * it builds a substitute result with code -2 and a network-error message, so the view handles both
 * outcomes through the same callback. Every callback drops its data while mView is null, so
 * attachView must run before results are wanted.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.CarListResult;
import com.evvalio.jincai_plus.pview.CarListView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CarListPresenter implements BasePrecenter<CarListView> {
    private final HttpEngine httpEngine;

    /**
     * Null before attachView and after detachView; every callback checks it because a response can
     * arrive after the view has been detached.
     */
    private CarListView mView;

    @Inject
    public CarListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(CarListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void returnCar(int id, int status, String return_img, String breakdown_unit,
                          String breakdown_reason) {
        this.httpEngine.returnCar(id, status, return_img, breakdown_unit, breakdown_reason,
                new Observer<BaseResult>() {
            // The Disposable is not kept, so detachView does not stop a request already sent; only
            // the null checks keep its result from reaching the view.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.returnCarResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    // A plain BaseResult with code -2 stands in for the server reply, so
                    // returnCarResult is the single place the view reads both success and failure.
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.returnCarResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * page and count are passed to HttpEngine unchanged; this method checks neither.
     */
    public void getCarList(int page, int count) {
        this.httpEngine.getCarList(page, count, new Observer<CarListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarListResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getCarListResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    CarListResult result = new CarListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getCarListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void intoStoreResult(int stash_id, String spec) {
        this.httpEngine.intoStoreResult2(stash_id, spec, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.intoStoreResult(baseResult);
                }
            }

            // Unlike the other two failure paths in this class, this one leaves the page state
            // untouched and only delivers the substitute result to intoStoreResult.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.intoStoreResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
