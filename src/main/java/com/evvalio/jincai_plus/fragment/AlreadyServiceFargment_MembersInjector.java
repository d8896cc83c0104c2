/*
 * Sets the homeListPresenter field of AlreadyServiceFargment from a Provider: injectMembers asks
 * the provider for a presenter and passes it to the static injectHomeListPresenter, which assigns
 * it. The provider is asked once per injectMembers call.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlreadyServiceFargment_MembersInjector implements MembersInjector<AlreadyServiceFargment> {
  private final Provider<HomeListPresenter> homeListPresenterProvider;

  public AlreadyServiceFargment_MembersInjector(Provider<HomeListPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<AlreadyServiceFargment> create(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    return new AlreadyServiceFargment_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(AlreadyServiceFargment instance) {
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  public static void injectHomeListPresenter(AlreadyServiceFargment instance,
      HomeListPresenter homeListPresenter) {
    // A direct write from another class, which only works because homeListPresenter is not
    // private.
    instance.homeListPresenter = homeListPresenter;
  }
}
