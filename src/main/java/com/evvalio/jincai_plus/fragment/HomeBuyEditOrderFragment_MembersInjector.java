/*
 * Supplies HomeBuyEditOrderFragment with its HomeBuyEditListPresenter. create wraps a Dagger
 * Provider in an injector. Each injectMembers call asks the provider for one presenter and hands
 * it to the static setter, which assigns the fragment's orderListPresenter field directly; that is
 * why the field has to be reachable from this package.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeBuyEditListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBuyEditOrderFragment_MembersInjector implements MembersInjector<HomeBuyEditOrderFragment> {
  private final Provider<HomeBuyEditListPresenter> orderListPresenterProvider;

  public HomeBuyEditOrderFragment_MembersInjector(
      Provider<HomeBuyEditListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<HomeBuyEditOrderFragment> create(
      Provider<HomeBuyEditListPresenter> orderListPresenterProvider) {
    return new HomeBuyEditOrderFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(HomeBuyEditOrderFragment instance) {
    // get() is called on every injection, so whether the fragment receives a fresh or a shared
    // presenter depends on the provider.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(HomeBuyEditOrderFragment instance,
      HomeBuyEditListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
