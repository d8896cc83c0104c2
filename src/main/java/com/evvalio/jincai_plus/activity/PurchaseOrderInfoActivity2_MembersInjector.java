/*
 * Dagger injector that sets the presenter on PurchaseOrderInfoActivity2. injectMembers takes a
 * fresh value from the provider on each call and hands it to injectMPresenter, which assigns the
 * field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.HomeBuyEditListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseOrderInfoActivity2_MembersInjector implements MembersInjector<PurchaseOrderInfoActivity2> {
  private final Provider<HomeBuyEditListPresenter> mPresenterProvider;

  public PurchaseOrderInfoActivity2_MembersInjector(
      Provider<HomeBuyEditListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseOrderInfoActivity2> create(
      Provider<HomeBuyEditListPresenter> mPresenterProvider) {
    return new PurchaseOrderInfoActivity2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderInfoActivity2 instance) {
    // Each call asks the provider again, so scoping decides whether activities share one
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PurchaseOrderInfoActivity2 instance,
      HomeBuyEditListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
