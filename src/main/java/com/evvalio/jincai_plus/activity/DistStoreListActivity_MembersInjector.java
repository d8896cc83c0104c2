/*
 * Supplies DistStoreListActivity's intoPresenter from a Provider. injectMembers takes a value from
 * the provider on each call and hands it to the static injectIntoPresenter, which writes the
 * package-visible field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.DistStoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistStoreListActivity_MembersInjector implements MembersInjector<DistStoreListActivity> {
  private final Provider<DistStoreListPresenter> intoPresenterProvider;

  public DistStoreListActivity_MembersInjector(
      Provider<DistStoreListPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<DistStoreListActivity> create(
      Provider<DistStoreListPresenter> intoPresenterProvider) {
    return new DistStoreListActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(DistStoreListActivity instance) {
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  /**
   * Can also be called on its own with a presenter that is already at hand, without going through
   * a provider.
   */
  public static void injectIntoPresenter(DistStoreListActivity instance,
      DistStoreListPresenter intoPresenter) {
    instance.intoPresenter = intoPresenter;
  }
}
