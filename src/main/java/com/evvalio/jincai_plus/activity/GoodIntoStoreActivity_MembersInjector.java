/*
 * Supplies the activity's injected presenter: injectMembers takes a GoodsSizePresenter from the
 * provider and writes it into the activity's package-visible goodsSizePresenter field. The
 * activity starts this through the activity component in onCreate, before it attaches itself to
 * the presenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.GoodsSizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodIntoStoreActivity_MembersInjector implements MembersInjector<GoodIntoStoreActivity> {
  private final Provider<GoodsSizePresenter> goodsSizePresenterProvider;

  public GoodIntoStoreActivity_MembersInjector(Provider<GoodsSizePresenter> goodsSizePresenterProvider) {
    this.goodsSizePresenterProvider = goodsSizePresenterProvider;
  }

  public static MembersInjector<GoodIntoStoreActivity> create(Provider<GoodsSizePresenter> goodsSizePresenterProvider) {
    return new GoodIntoStoreActivity_MembersInjector(goodsSizePresenterProvider);
  }

  @Override
  public void injectMembers(GoodIntoStoreActivity instance) {
    // Whether each call yields a new presenter depends on how the provider is scoped.
    injectGoodsSizePresenter(instance, goodsSizePresenterProvider.get());
  }

  public static void injectGoodsSizePresenter(GoodIntoStoreActivity instance,
      GoodsSizePresenter goodsSizePresenter) {
    instance.goodsSizePresenter = goodsSizePresenter;
  }
}
