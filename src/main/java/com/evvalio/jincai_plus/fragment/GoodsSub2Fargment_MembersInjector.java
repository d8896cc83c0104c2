/*
 * Fills a GoodsSub2Fargment's presenter field from a Dagger provider. injectMembers asks the
 * provider for one GoodsHomeListPresenter on each call and passes it to the static
 * injectListPresenter, which writes the field directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.GoodsHomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSub2Fargment_MembersInjector implements MembersInjector<GoodsSub2Fargment> {
  private final Provider<GoodsHomeListPresenter> listPresenterProvider;

  public GoodsSub2Fargment_MembersInjector(Provider<GoodsHomeListPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<GoodsSub2Fargment> create(
      Provider<GoodsHomeListPresenter> listPresenterProvider) {
    return new GoodsSub2Fargment_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSub2Fargment instance) {
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(
      GoodsSub2Fargment instance, GoodsHomeListPresenter listPresenter) {
    // The field is written from another class in the same package, so listPresenter must stay at
    // least package-visible in GoodsSub2Fargment.
    instance.listPresenter = listPresenter;
  }
}
