/*
 * Fills SaleStatActivity's injected presenter field for Dagger. create wraps a Provider, and
 * injectMembers asks that provider for a presenter on each call and stores it through
 * injectMPresenter. injectMPresenter can also be called directly with a ready presenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SaleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleStatActivity_MembersInjector implements MembersInjector<SaleStatActivity> {
  private final Provider<SaleDetailPresenter> mPresenterProvider;

  public SaleStatActivity_MembersInjector(Provider<SaleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleStatActivity> create(
      Provider<SaleDetailPresenter> mPresenterProvider) {
    return new SaleStatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleStatActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaleStatActivity instance, SaleDetailPresenter mPresenter) {
    // Writes the field directly, which is why mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
