/*
 * Dagger member injector for SaleDataActivity: its injectMembers call writes an instance taken
 * from the stored SaleDataPresenter provider into the activity's mPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SaleDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleDataActivity_MembersInjector implements MembersInjector<SaleDataActivity> {
  private final Provider<SaleDataPresenter> mPresenterProvider;

  public SaleDataActivity_MembersInjector(Provider<SaleDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleDataActivity> create(
      Provider<SaleDataPresenter> mPresenterProvider) {
    return new SaleDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleDataActivity instance) {
    // The provider is asked for an instance each time members are injected, so sharing depends on
    // the presenter's binding scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaleDataActivity instance,
      SaleDataPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
