/*
 * Puts a WarnListPresenter into PriceWarnFragment's orderListPresenter field through dagger's
 * MembersInjector. injectMembers asks the Provider for a presenter on each call and assigns it,
 * and the static injectOrderListPresenter lets a caller assign an existing presenter directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.WarnListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceWarnFragment_MembersInjector implements MembersInjector<PriceWarnFragment> {
  private final Provider<WarnListPresenter> orderListPresenterProvider;

  public PriceWarnFragment_MembersInjector(Provider<WarnListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<PriceWarnFragment> create(
      Provider<WarnListPresenter> orderListPresenterProvider) {
    return new PriceWarnFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(PriceWarnFragment instance) {
    // Provider.get is called on every injection, so the provider decides whether the presenter is
    // shared between calls or new each time.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(PriceWarnFragment instance,
      WarnListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
