/*
 * Dagger members injector for SearchCanteenActivity. It holds a Provider of CanteenListPresenter,
 * and on injectMembers it pulls one instance and stores it in the activity's listPresenter field
 * through the static injectListPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.CanteenListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCanteenActivity_MembersInjector implements MembersInjector<SearchCanteenActivity> {
  private final Provider<CanteenListPresenter> listPresenterProvider;

  public SearchCanteenActivity_MembersInjector(
      Provider<CanteenListPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<SearchCanteenActivity> create(
      Provider<CanteenListPresenter> listPresenterProvider) {
    return new SearchCanteenActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(SearchCanteenActivity instance) {
    // One get() per injected activity, so a new activity may receive a new or shared presenter
    // depending on the provider.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(
      SearchCanteenActivity instance, CanteenListPresenter listPresenter) {
    // Assigns the field directly, which needs the field to be visible from this package.
    instance.listPresenter = listPresenter;
  }
}
