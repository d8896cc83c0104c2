/*
 * Dagger members injector that sets SelGoodUpOrDownActivity's listPresenter field from a Provider;
 * injectMembers asks the provider for an instance on each call and hands it to
 * injectListPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.GoodsHomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelGoodUpOrDownActivity_MembersInjector implements MembersInjector<SelGoodUpOrDownActivity> {
  private final Provider<GoodsHomeListPresenter> listPresenterProvider;

  public SelGoodUpOrDownActivity_MembersInjector(
      Provider<GoodsHomeListPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<SelGoodUpOrDownActivity> create(
      Provider<GoodsHomeListPresenter> listPresenterProvider) {
    return new SelGoodUpOrDownActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(SelGoodUpOrDownActivity instance) {
    injectListPresenter(instance, listPresenterProvider.get());
  }

  /**
   * Writes the field directly, so listPresenter must stay non-private and in this package.
   */
  public static void injectListPresenter(SelGoodUpOrDownActivity instance,
      GoodsHomeListPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
