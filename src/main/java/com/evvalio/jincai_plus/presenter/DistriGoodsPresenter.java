/*
 * Loads one page of goods categories for a DistriGoodsView and keeps its page state in step with
 * the request. getCateResult sets LOADING first. The HttpEngine observer then passes the
 * GoodsCateListResult on with NORMAL state. On failure it instead sends a new result with code -2
 * and a fixed network-error message, sets ERROR and logs the error.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.pview.DistriGoodsView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DistriGoodsPresenter implements BasePrecenter<DistriGoodsView> {

	private DistriGoodsView mView;

	private final HttpEngine httpEngine;

	@Inject
	public DistriGoodsPresenter(HttpEngine httpEngine) {
		this.httpEngine = httpEngine;

	}

	@Override
	public void attachView(DistriGoodsView view) {
		this.mView = view;
	}

	@Override
	public void detachView() {
		this.mView = null;
	}

	/**
	 * LOADING is set only if a view is attached when this is called, but the request is sent
	 * either way, and its reply is dropped if detachView ran before it arrived.
	 */
	public void getCateResult(int page, int count) {
		if (null != mView) {
			mView.setPageState(PageState.LOADING);
		}
		httpEngine.getCateResult(page, count, new Observer<GoodsCateListResult>() {
			@Override
			public void onSubscribe(Disposable d) {


			}

			@Override
			public void onNext(GoodsCateListResult result) {
				if (null != mView) {
					mView.setPageState(PageState.NORMAL);
					mView.getCateResult(result);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (null != mView) {
					mView.setPageState(PageState.ERROR);
					GoodsCateListResult baseResult = new GoodsCateListResult();
					baseResult.setCode(-2);
					baseResult.setMsg("网络错误，请检查网络");
					mView.getCateResult(baseResult);
					MyLog.i("error=" + e.getMessage());
				}
			}

			@Override
			public void onComplete() {

			}
		});
	}


}
