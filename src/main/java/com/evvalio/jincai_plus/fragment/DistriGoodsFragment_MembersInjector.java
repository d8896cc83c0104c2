/*
 * Dagger members injector for DistriGoodsFragment: it holds a presenter provider, and
 * injectMembers takes one presenter from it and writes it straight into the fragment's
 * package-visible homeGoodsPresenter field. The static methods build the injector or set the field
 * without one.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.DistriGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistriGoodsFragment_MembersInjector implements MembersInjector<DistriGoodsFragment> {
  private final Provider<DistriGoodsPresenter> homeGoodsPresenterProvider;

  public DistriGoodsFragment_MembersInjector(Provider<DistriGoodsPresenter> homeGoodsPresenterProvider) {
    this.homeGoodsPresenterProvider = homeGoodsPresenterProvider;
  }

  public static MembersInjector<DistriGoodsFragment> create(
      Provider<DistriGoodsPresenter> homeGoodsPresenterProvider) {
    return new DistriGoodsFragment_MembersInjector(homeGoodsPresenterProvider);
  }

  @Override
  public void injectMembers(DistriGoodsFragment instance) {
    // Calls get() on each injection; whether that yields a shared instance depends on the
    // provider's scope.
    injectHomeGoodsPresenter(instance, homeGoodsPresenterProvider.get());
  }

  public static void injectHomeGoodsPresenter(DistriGoodsFragment instance,
      DistriGoodsPresenter homeGoodsPresenter) {
    instance.homeGoodsPresenter = homeGoodsPresenter;
  }
}
