/*
 * Dagger member injector that fills SaleInfoActivity.mPresenter from a Provider. injectMembers
 * gets a presenter from the provider on each call and passes it to the static injectMPresenter,
 * which assigns the field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StatissticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleInfoActivity_MembersInjector implements MembersInjector<SaleInfoActivity> {
  private final Provider<StatissticsPresenter> mPresenterProvider;

  public SaleInfoActivity_MembersInjector(Provider<StatissticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleInfoActivity> create(
      Provider<StatissticsPresenter> mPresenterProvider) {
    return new SaleInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaleInfoActivity instance, StatissticsPresenter mPresenter) {
    // The direct assignment compiles because this class is in the same package as the
    // package-private field.
    instance.mPresenter = mPresenter;
  }
}
