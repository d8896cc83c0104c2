/*
 * Gives a PurchaseDetailActivity its presenter. The Provider passed at construction is held, and
 * each injectMembers call asks it for a PurchaseDetailPresenter and writes that into the
 * activity's mPresenter field through injectMPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.PurchaseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseDetailActivity_MembersInjector implements MembersInjector<PurchaseDetailActivity> {

    private final Provider<PurchaseDetailPresenter> mPresenterProvider;

    public PurchaseDetailActivity_MembersInjector(Provider<PurchaseDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PurchaseDetailActivity> create(Provider<PurchaseDetailPresenter> mPresenterProvider) {
        return new PurchaseDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PurchaseDetailActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Can also be called directly with a presenter already in hand; it is a plain field assignment
     * with no null check.
     */
    public static void injectMPresenter(PurchaseDetailActivity instance, PurchaseDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
