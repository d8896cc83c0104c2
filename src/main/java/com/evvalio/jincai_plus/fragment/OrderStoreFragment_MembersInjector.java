/*
 * Sets the presenter field of an OrderStoreFragment from a provider. create wraps the provider,
 * and injectMembers asks it for one presenter per call and hands it to injectOrderListPresenter,
 * which writes it straight into the fragment's orderListPresenter field.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeStoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStoreFragment_MembersInjector implements MembersInjector<OrderStoreFragment> {
  private final Provider<HomeStoreListPresenter> orderListPresenterProvider;

  public OrderStoreFragment_MembersInjector(Provider<HomeStoreListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<OrderStoreFragment> create(Provider<HomeStoreListPresenter> orderListPresenterProvider) {
    return new OrderStoreFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(OrderStoreFragment instance) {
    // Calls get() once per injection; whether repeated calls share an instance depends on the
    // provider.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(OrderStoreFragment instance,
      HomeStoreListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
