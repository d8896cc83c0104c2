/*
 * Has Dagger put a ReceiveCarPresenter into ReceiveCarActivity. injectMembers takes one from the
 * provider and assigns it to the activity's intoPresenter field, which therefore cannot be
 * private.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ReceiveCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveCarActivity_MembersInjector implements MembersInjector<ReceiveCarActivity> {
  private final Provider<ReceiveCarPresenter> intoPresenterProvider;

  public ReceiveCarActivity_MembersInjector(
      Provider<ReceiveCarPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<ReceiveCarActivity> create(
      Provider<ReceiveCarPresenter> intoPresenterProvider) {
    return new ReceiveCarActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(ReceiveCarActivity instance) {
    // Asks the provider on each call. Whether a new presenter comes back depends on how it is
    // scoped.
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  /**
   * Assigns a presenter the caller already holds, without going through the provider.
   */
  public static void injectIntoPresenter(ReceiveCarActivity instance,
      ReceiveCarPresenter intoPresenter) {
    instance.intoPresenter = intoPresenter;
  }
}
