/*
 * Sets OrderBuyFragment's package-visible orderListPresenter field from a Provider. injectMembers
 * asks the provider for a presenter on every call.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeBuyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBuyFragment_MembersInjector implements MembersInjector<OrderBuyFragment> {
  private final Provider<HomeBuyListPresenter> orderListPresenterProvider;

  public OrderBuyFragment_MembersInjector(
      Provider<HomeBuyListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<OrderBuyFragment> create(
      Provider<HomeBuyListPresenter> orderListPresenterProvider) {
    return new OrderBuyFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(OrderBuyFragment instance) {
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  /**
   * Assigns the given presenter directly without using any provider, and overwrites any presenter
   * already set.
   */
  public static void injectOrderListPresenter(OrderBuyFragment instance,
      HomeBuyListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
