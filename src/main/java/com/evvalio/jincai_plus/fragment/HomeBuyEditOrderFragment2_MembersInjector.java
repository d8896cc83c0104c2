/*
 * Fills the orderListPresenter field of HomeBuyEditOrderFragment2 through Dagger's MembersInjector
 * contract. Each injectMembers call asks the stored provider for a presenter and assigns it. The
 * static helper lets a caller inject a presenter it already has.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeBuyEditListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBuyEditOrderFragment2_MembersInjector implements MembersInjector<HomeBuyEditOrderFragment2> {
  private final Provider<HomeBuyEditListPresenter> orderListPresenterProvider;

  public HomeBuyEditOrderFragment2_MembersInjector(
      Provider<HomeBuyEditListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<HomeBuyEditOrderFragment2> create(
      Provider<HomeBuyEditListPresenter> orderListPresenterProvider) {
    return new HomeBuyEditOrderFragment2_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(HomeBuyEditOrderFragment2 instance) {
    // The presenter comes from the provider at each call, so its scoping decides whether instances
    // are shared.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(HomeBuyEditOrderFragment2 instance,
      HomeBuyEditListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
