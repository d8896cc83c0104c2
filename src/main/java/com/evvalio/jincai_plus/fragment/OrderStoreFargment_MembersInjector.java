/*
 * Fills OrderStoreFargment's orderListPresenter field from a Dagger provider. injectMembers takes
 * one HomeStoreListPresenter from the provider on each call and passes it to the static setter,
 * which writes the field directly. Whether the presenter is shared or new depends on how the
 * provider is bound.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeStoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStoreFargment_MembersInjector implements MembersInjector<OrderStoreFargment> {
  private final Provider<HomeStoreListPresenter> orderListPresenterProvider;

  public OrderStoreFargment_MembersInjector(
      Provider<HomeStoreListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<OrderStoreFargment> create(
      Provider<HomeStoreListPresenter> orderListPresenterProvider) {
    return new OrderStoreFargment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(OrderStoreFargment instance) {
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(
      OrderStoreFargment instance, HomeStoreListPresenter orderListPresenter) {
    // Written from another class in the same package, so the field in OrderStoreFargment can't be
    // private.
    instance.orderListPresenter = orderListPresenter;
  }
}
