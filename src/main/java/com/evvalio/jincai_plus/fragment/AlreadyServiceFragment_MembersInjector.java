/*
 * Dagger members injector for AlreadyServiceFragment that works like the other fragment injectors.
 * injectMembers pulls a HomeListPresenter from the stored provider and assigns it to the
 * fragment's homeListPresenter field through the static injectHomeListPresenter method.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlreadyServiceFragment_MembersInjector implements
    MembersInjector<AlreadyServiceFragment> {
  private final Provider<HomeListPresenter> homeListPresenterProvider;

  public AlreadyServiceFragment_MembersInjector(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<AlreadyServiceFragment> create(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    return new AlreadyServiceFragment_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(AlreadyServiceFragment instance) {
    // A presenter is requested from the provider on each call; repeated injection replaces the
    // field value.
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  public static void injectHomeListPresenter(AlreadyServiceFragment instance,
      HomeListPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
