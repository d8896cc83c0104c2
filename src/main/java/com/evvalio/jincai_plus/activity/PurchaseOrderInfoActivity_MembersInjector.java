/*
 * Supplies PurchaseOrderInfoActivity with its HomeBuyEditListPresenter through Dagger.
 * injectMembers takes a value from the provider and writes it straight into the activity's
 * mPresenter field, so that field cannot be private.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.HomeBuyEditListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseOrderInfoActivity_MembersInjector implements MembersInjector<PurchaseOrderInfoActivity> {
  private final Provider<HomeBuyEditListPresenter> mPresenterProvider;

  public PurchaseOrderInfoActivity_MembersInjector(
      Provider<HomeBuyEditListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseOrderInfoActivity> create(
      Provider<HomeBuyEditListPresenter> mPresenterProvider) {
    return new PurchaseOrderInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderInfoActivity instance) {
    // Calls get() on every injection. Whether that returns a new presenter depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Lets a caller set the field directly with a presenter it already holds, without going through
   * the provider.
   */
  public static void injectMPresenter(PurchaseOrderInfoActivity instance,
      HomeBuyEditListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
