/*
 * Dagger members injector that fills the @Inject presenter field of SaleStoreActivity.
 * injectMembers fetches a presenter from the Provider and passes it to the static setter
 * injectMPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SaleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleStoreActivity_MembersInjector implements MembersInjector<SaleStoreActivity> {
  private final Provider<SaleDetailPresenter> mPresenterProvider;

  public SaleStoreActivity_MembersInjector(Provider<SaleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleStoreActivity> create(
      Provider<SaleDetailPresenter> mPresenterProvider) {
    return new SaleStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleStoreActivity instance) {
    // get() is called on every injection, so the provider's scoping decides whether activities
    // share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaleStoreActivity instance, SaleDetailPresenter mPresenter) {
    // Writes the package-private field directly, so this class must share the activity's package.
    instance.mPresenter = mPresenter;
  }
}
