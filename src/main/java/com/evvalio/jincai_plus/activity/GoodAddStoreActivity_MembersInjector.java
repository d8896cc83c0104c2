/*
 * Sets GoodAddStoreActivity's presenter field from a Dagger Provider: injectMembers asks the
 * provider for an instance on each call and assigns it through the static injectIntoPresenter,
 * which writes the package-visible field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreIntoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodAddStoreActivity_MembersInjector implements MembersInjector<GoodAddStoreActivity> {
  private final Provider<StoreIntoPresenter> intoPresenterProvider;

  public GoodAddStoreActivity_MembersInjector(Provider<StoreIntoPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<GoodAddStoreActivity> create(
      Provider<StoreIntoPresenter> intoPresenterProvider) {
    return new GoodAddStoreActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(GoodAddStoreActivity instance) {
    // Calls get() once per injection; whether instances are shared depends on the provider's
    // scope.
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(GoodAddStoreActivity instance,
      StoreIntoPresenter intoPresenter) {
    instance.intoPresenter = intoPresenter;
  }
}
