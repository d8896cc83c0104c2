/*
 * Sends edited remarks for a goods id through HttpEngine and hands the server's BaseResult to the
 * view's editDescResult. A network failure reaches the same callback as a new BaseResult with code
 * -2 and a fixed network-error message, and the error text is logged with MyLog. Both callbacks
 * skip the view when detachView has cleared it.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.DistriModifyRemarkView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Sends the remarks of one goods item and reports the outcome to the view; no page state is
 * changed.
 */
public class DistriModifyRemarkPresenter implements BasePrecenter<DistriModifyRemarkView> {

	private DistriModifyRemarkView mView;

	private final HttpEngine httpEngine;

	@Inject
	public DistriModifyRemarkPresenter(HttpEngine httpEngine) {
		this.httpEngine = httpEngine;

	}

	@Override
	public void attachView(DistriModifyRemarkView view) {
		this.mView = view;
	}

	@Override
	public void detachView() {
		this.mView = null;
	}

	//编辑备注
	public void editDesc(int goods_id, String desc) {
		// goods_id and desc are forwarded as given, and the outcome arrives later on the observer,
		// not as a return value.
		httpEngine.editDesc(goods_id,desc, new Observer<BaseResult>() {
			@Override
			public void onSubscribe(Disposable d) {


			}

			@Override
			public void onNext(BaseResult result) {
				if (null != mView) {

					mView.editDescResult(result);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (null != mView) {

					BaseResult baseResult = new BaseResult();
					baseResult.setCode(-2);
					baseResult.setMsg("网络错误，请检查网络");
					mView.editDescResult(baseResult);
					MyLog.i("error=" + e.getMessage());
				}
			}

			@Override
			public void onComplete() {

			}
		});
	}


}
