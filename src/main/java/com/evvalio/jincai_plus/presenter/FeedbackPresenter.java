/*
 * Sends a complaint or suggestion, as content plus a pictures string, through the injected
 * HttpEngine and reports the outcome to the attached FeedbackView. The view is held between
 * attachView and detachView. The view callbacks are skipped when it is null. A failed request is
 * turned into a result with code -2 and a network-error message, so the view handles both outcomes
 * in getComplaintSuggestResult.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.pview.FeedbackView;
import com.zhy.http.okhttp.utils.L;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FeedbackPresenter implements BasePrecenter<FeedbackView> {
    private final HttpEngine httpEngine;
    private FeedbackView mView;

    @Inject
    public FeedbackPresenter(HttpEngine engine) {
        this.httpEngine = engine;
    }

    @Override
    public void attachView(FeedbackView feedbackView) {
        mView = feedbackView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Shows the progress dialog first, only if a view is attached. It then passes content and
     * pictures unchanged to HttpEngine.getAdminSuggestion.
     */
    public void getComplaintSuggestResult(String content, String pictures) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.getAdminSuggestion(content, pictures, new Observer<BaseResult>() {
                    public void onNext(BaseResult result) {
                        if (mView != null) {
                            mView.getComplaintSuggestResult(result);
                        }
                    }

                    public void onError(Throwable e) {
                        // Logged before the null check, so a failure is recorded even after
                        // detachView.
                        L.e("error=" + e.getMessage());
                        if (mView != null) {
                            BaseResult result = new BaseResult();
                            result.setCode(-2);
                            result.setMsg("网络错误，请检查网络");
                            mView.getComplaintSuggestResult(result);
                        }
                    }

                    public void onSubscribe(Disposable d) {
                    }

                    public void onComplete() {
                    }
                });
    }
}
