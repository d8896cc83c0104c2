/*
 * Dagger member injector for AfterServiceHandledFragment. It holds a provider of HomeListPresenter
 * and, on injectMembers, fetches an instance from it and assigns it to the fragment's
 * package-visible field. The static helper does the assignment, so it can also be called with a
 * presenter supplied directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterServiceHandledFragment_MembersInjector implements MembersInjector<AfterServiceHandledFragment> {
  private final Provider<HomeListPresenter> homeListPresenterProvider;

  public AfterServiceHandledFragment_MembersInjector(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<AfterServiceHandledFragment> create(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    return new AfterServiceHandledFragment_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(AfterServiceHandledFragment instance) {
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  public static void injectHomeListPresenter(
      AfterServiceHandledFragment instance, HomeListPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
