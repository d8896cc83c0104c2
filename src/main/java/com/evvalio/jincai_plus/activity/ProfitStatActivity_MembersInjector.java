/*
 * Sets the SaleDetailPresenter field of a ProfitStatActivity from a Provider, getting a fresh
 * value from the Provider on each injectMembers call.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SaleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitStatActivity_MembersInjector implements MembersInjector<ProfitStatActivity> {
    private final Provider<SaleDetailPresenter> mPresenterProvider;

    public ProfitStatActivity_MembersInjector(Provider<SaleDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProfitStatActivity> create(Provider<SaleDetailPresenter> mPresenterProvider) {
        return new ProfitStatActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProfitStatActivity instance) {
        // Gets a presenter from the provider each time an activity is injected, so whether
        // instances are shared depends on how the provider is bound.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the field directly, which requires mPresenter to be non-private and visible within
     * this package.
     */
    public static void injectMPresenter(ProfitStatActivity instance, SaleDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
