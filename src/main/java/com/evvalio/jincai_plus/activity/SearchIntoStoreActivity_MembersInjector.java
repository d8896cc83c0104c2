/*
 * Fills the intoPresenter field of SearchIntoStoreActivity from a Provider of StoreIntoPresenter:
 * create wraps the provider, and injectMembers takes one presenter per call and passes it to the
 * static injectIntoPresenter, which assigns the field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreIntoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchIntoStoreActivity_MembersInjector implements MembersInjector<SearchIntoStoreActivity> {
  private final Provider<StoreIntoPresenter> intoPresenterProvider;

  public SearchIntoStoreActivity_MembersInjector(
      Provider<StoreIntoPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<SearchIntoStoreActivity> create(
      Provider<StoreIntoPresenter> intoPresenterProvider) {
    return new SearchIntoStoreActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(SearchIntoStoreActivity instance) {
    // get runs on every injection; whether the same presenter comes back depends on the provider's
    // scope.
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(SearchIntoStoreActivity instance,
      StoreIntoPresenter intoPresenter) {
    // Direct assignment needs the field to be visible in this package, not private.
    instance.intoPresenter = intoPresenter;
  }
}
