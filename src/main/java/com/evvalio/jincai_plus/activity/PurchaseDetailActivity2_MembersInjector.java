/*
 * Gives a PurchaseDetailActivity2 its presenter. The Provider passed at construction is held, and
 * each injectMembers call asks it for a PurchaseDetailPresenter and writes that into the
 * activity's mPresenter field through injectMPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.PurchaseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseDetailActivity2_MembersInjector implements MembersInjector<PurchaseDetailActivity2> {

    private final Provider<PurchaseDetailPresenter> mPresenterProvider;

    public PurchaseDetailActivity2_MembersInjector(Provider<PurchaseDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PurchaseDetailActivity2> create(Provider<PurchaseDetailPresenter> mPresenterProvider) {
        return new PurchaseDetailActivity2_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PurchaseDetailActivity2 instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Can also be called directly with a presenter already in hand; it is a plain field assignment
     * with no null check.
     */
    public static void injectMPresenter(PurchaseDetailActivity2 instance, PurchaseDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
