/*
 * Reads and updates group settings for a StoreSetMoneyView through HttpEngine. getStoreGruop loads
 * a page of groups for gid and moves the page to NORMAL or ERROR. setStoreGruop saves a group
 * value for spec_id and reports only its result, leaving page state alone. Both turn network
 * failures into a code -2 result with a network-error message. All callbacks skip their work once
 * detachView has cleared the view.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.pview.StoreSetMoneyView;
import com.evvalio.jincai_plus.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StoreGruopPresenter implements BasePrecenter<StoreSetMoneyView> {

    /**
     * Shared by the callbacks of both requests; it is null between detachView and the next
     * attachView.
     */
    private StoreSetMoneyView moneyView;
    private final HttpEngine httpEngine;

    @Inject
    public StoreGruopPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }


    @Override
    public void attachView(StoreSetMoneyView moneyView) {
        this.moneyView = moneyView;
    }

    @Override
    public void detachView() {
        moneyView = null;
    }

    public void getStoreGruop(int page, int pageSize, int gid) {
        httpEngine.getStoreGruop(page, pageSize, gid, new Observer<SelGroupResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelGroupResult loginResult) {
                if (moneyView != null) {
                    // NORMAL is set before the result is handed over, so the view processes the
                    // data with the page already visible.
                    moneyView.setPageState(PageState.NORMAL);
                    moneyView.getGroupResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (moneyView != null) {
                    moneyView.setPageState(PageState.ERROR);
                    SelGroupResult loginResult = new SelGroupResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    moneyView.getGroupResult(loginResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * spec_id and group are sent as given; the Observer below does not read them.
     */
    public void setStoreGruop(final int spec_id, final String group) {
        httpEngine.setStoreGruop(spec_id, group, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (moneyView != null) {
                    moneyView.setGroupResult(baseResult);
                }
            }

            // A failure goes to setGroupResult just like a server reply, and the page state is not
            // touched, so the page stays in whatever state it was already in.
            @Override
            public void onError(Throwable e) {
                if (moneyView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    moneyView.setGroupResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
