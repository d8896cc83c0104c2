/*
 * Gives GoogsFragment its presenter: create wraps a provider, and each injectMembers call takes
 * one instance from it and writes it to the package-visible field.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogsFragment_MembersInjector implements MembersInjector<GoogsFragment> {
  private final Provider<HomeGoodsPresenter> homeGoodsPresenterProvider;

  public GoogsFragment_MembersInjector(Provider<HomeGoodsPresenter> homeGoodsPresenterProvider) {
    this.homeGoodsPresenterProvider = homeGoodsPresenterProvider;
  }

  public static MembersInjector<GoogsFragment> create(
      Provider<HomeGoodsPresenter> homeGoodsPresenterProvider) {
    return new GoogsFragment_MembersInjector(homeGoodsPresenterProvider);
  }

  @Override
  public void injectMembers(GoogsFragment instance) {
    injectHomeGoodsPresenter(instance, homeGoodsPresenterProvider.get());
  }

  /**
   * Static, so component code can set the field without first building an injector.
   */
  public static void injectHomeGoodsPresenter(
      GoogsFragment instance, HomeGoodsPresenter homeGoodsPresenter) {
    instance.homeGoodsPresenter = homeGoodsPresenter;
  }
}
