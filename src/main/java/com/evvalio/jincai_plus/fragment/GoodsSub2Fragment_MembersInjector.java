/*
 * Dagger member injector for GoodsSub2Fragment: it holds a presenter provider and, on
 * injectMembers, asks the provider for a presenter and stores it in the fragment's listPresenter
 * field.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.GoodsHomeList3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSub2Fragment_MembersInjector implements MembersInjector<GoodsSub2Fragment> {
  private final Provider<GoodsHomeList3Presenter> listPresenterProvider;

  public GoodsSub2Fragment_MembersInjector(Provider<GoodsHomeList3Presenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<GoodsSub2Fragment> create(
      Provider<GoodsHomeList3Presenter> listPresenterProvider) {
    return new GoodsSub2Fragment_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSub2Fragment instance) {
    // A fresh get() runs on every injection, so the presenter's scope depends on the provider
    // passed in.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  /**
   * Writes the field directly, which requires listPresenter to stay non-private and in the same
   * package.
   */
  public static void injectListPresenter(GoodsSub2Fragment instance,
      GoodsHomeList3Presenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
