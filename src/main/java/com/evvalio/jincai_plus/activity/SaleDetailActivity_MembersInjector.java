/*
 * Supplies SaleDetailActivity's presenter through Dagger's MembersInjector. injectMembers takes a
 * presenter from the Provider and hands it to injectMPresenter, which writes it straight into the
 * activity's package-visible mPresenter field, so that field cannot be private.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SaleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleDetailActivity_MembersInjector implements MembersInjector<SaleDetailActivity> {
  private final Provider<SaleDetailPresenter> mPresenterProvider;

  public SaleDetailActivity_MembersInjector(Provider<SaleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleDetailActivity> create(
      Provider<SaleDetailPresenter> mPresenterProvider) {
    return new SaleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SaleDetailActivity instance, SaleDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
