/*
 * Dagger member injector for PurchaseDataActivity: injectMembers pulls one PurchaseDataPresenter
 * from the provider on each call and writes it into the activity's mPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.PurchaseDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseDataActivity_MembersInjector implements MembersInjector<PurchaseDataActivity> {
  private final Provider<PurchaseDataPresenter> mPresenterProvider;

  public PurchaseDataActivity_MembersInjector(Provider<PurchaseDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseDataActivity> create(
      Provider<PurchaseDataPresenter> mPresenterProvider) {
    return new PurchaseDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseDataActivity instance) {
    // A new get() happens on every call, so the provider's own scoping decides whether activities
    // share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PurchaseDataActivity instance,
      PurchaseDataPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
