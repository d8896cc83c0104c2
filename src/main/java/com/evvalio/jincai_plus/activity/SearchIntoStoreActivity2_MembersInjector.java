/*
 * Fills the intoPresenter field of SearchIntoStoreActivity2 from a Provider: create wraps the
 * provider, and injectMembers takes one presenter from it on each call and passes it to the static
 * injectIntoPresenter, which writes the field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreIntoPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchIntoStoreActivity2_MembersInjector implements MembersInjector<SearchIntoStoreActivity2> {
  private final Provider<StoreIntoPresenter2> intoPresenterProvider;

  public SearchIntoStoreActivity2_MembersInjector(
      Provider<StoreIntoPresenter2> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<SearchIntoStoreActivity2> create(
      Provider<StoreIntoPresenter2> intoPresenterProvider) {
    return new SearchIntoStoreActivity2_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(SearchIntoStoreActivity2 instance) {
    // get runs on every injection; whether the same presenter comes back depends on the provider's
    // scope.
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(SearchIntoStoreActivity2 instance,
      StoreIntoPresenter2 intoPresenter) {
    // Direct assignment needs the field to be visible in this package, not private.
    instance.intoPresenter = intoPresenter;
  }
}
