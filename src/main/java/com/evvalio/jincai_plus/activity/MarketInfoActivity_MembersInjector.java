/*
 * Supplies a MarketInfoActivity with its presenter. injectMembers pulls a value from the stored
 * Provider and assigns it straight to the activity's mPresenter field through the static
 * injectMPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.MarketInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketInfoActivity_MembersInjector implements MembersInjector<MarketInfoActivity> {
  private final Provider<MarketInfoPresenter> mPresenterProvider;

  public MarketInfoActivity_MembersInjector(Provider<MarketInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketInfoActivity> create(
      Provider<MarketInfoPresenter> mPresenterProvider) {
    return new MarketInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketInfoActivity instance) {
    // Each call asks the provider again, so whether activities share one presenter depends on what
    // the provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MarketInfoActivity instance, MarketInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
