/*
 * Dagger MembersInjector for WaitSortFragment. injectMembers asks the provider for a
 * HomeListPresenter on each call and stores it through the static helper, which writes the
 * package-visible field directly, so both classes must share a package.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitSortFragment_MembersInjector implements MembersInjector<WaitSortFragment> {
  private final Provider<HomeListPresenter> homeListPresenterProvider;

  public WaitSortFragment_MembersInjector(Provider<HomeListPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<WaitSortFragment> create(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    return new WaitSortFragment_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(WaitSortFragment instance) {
    // Whether each call gives a new or shared presenter depends on the provider's scope.
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  public static void injectHomeListPresenter(WaitSortFragment instance,
      HomeListPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
