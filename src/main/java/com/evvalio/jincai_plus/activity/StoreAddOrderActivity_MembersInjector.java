/*
 * Supplies StoreAddOrderActivity's presenter: create wraps a provider, and each injectMembers call
 * takes one presenter from it and stores it through the static injectListPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.AddGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills StoreAddOrderActivity's listPresenter field, an AddGoodPresenter despite its name, by
 * direct assignment; the field cannot be private.
 */
public final class StoreAddOrderActivity_MembersInjector implements MembersInjector<StoreAddOrderActivity> {
  private final Provider<AddGoodPresenter> listPresenterProvider;

  public StoreAddOrderActivity_MembersInjector(Provider<AddGoodPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<StoreAddOrderActivity> create(
      Provider<AddGoodPresenter> listPresenterProvider) {
    return new StoreAddOrderActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(StoreAddOrderActivity instance) {
    // Calls get() on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(StoreAddOrderActivity instance,
      AddGoodPresenter listPresenter) {
    // Overwrites any presenter already held in the field.
    instance.listPresenter = listPresenter;
  }
}
