/*
 * Dagger members injector for StoresRouteActivity. It holds a StoresRoutePresenter provider, and
 * on injectMembers it takes one presenter from the provider and assigns it to the activity's
 * package-visible intoPresenter field. The activity triggers this through its component's inject
 * call in onCreate, before it attaches itself as the presenter's view.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoresRoutePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoresRouteActivity_MembersInjector implements MembersInjector<StoresRouteActivity> {
  private final Provider<StoresRoutePresenter> intoPresenterProvider;

  public StoresRouteActivity_MembersInjector(Provider<StoresRoutePresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<StoresRouteActivity> create(
      Provider<StoresRoutePresenter> intoPresenterProvider) {
    return new StoresRouteActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(StoresRouteActivity instance) {
    // The provider is asked on every injection, so whether activities share a presenter depends on
    // that provider's scope.
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(
      StoresRouteActivity instance, StoresRoutePresenter intoPresenter) {
    instance.intoPresenter = intoPresenter;
  }
}
