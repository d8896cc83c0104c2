/*
 * Sets SaleOrderActivity's mPresenter from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter, which can also be called directly with
 * an existing presenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SaleOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleOrderActivity_MembersInjector implements MembersInjector<SaleOrderActivity> {
  private final Provider<SaleOrderPresenter> mPresenterProvider;

  public SaleOrderActivity_MembersInjector(Provider<SaleOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleOrderActivity> create(
      Provider<SaleOrderPresenter> mPresenterProvider) {
    return new SaleOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleOrderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaleOrderActivity instance, SaleOrderPresenter mPresenter) {
    // Direct assignment requires mPresenter to be non-private and visible within this package.
    instance.mPresenter = mPresenter;
  }
}
