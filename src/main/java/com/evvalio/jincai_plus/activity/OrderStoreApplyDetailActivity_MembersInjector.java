/*
 * Supplies OrderStoreApplyDetailActivity with its StoreIntoDetailPresenter. create wraps a
 * provider, and each injectMembers call takes one instance from that provider. The instance is
 * written straight into the activity's package-visible field. The static helper does the same
 * assignment when the presenter is already at hand.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreIntoDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStoreApplyDetailActivity_MembersInjector implements MembersInjector<OrderStoreApplyDetailActivity> {
  private final Provider<StoreIntoDetailPresenter> orderNewDetailPresenterProvider;

  public OrderStoreApplyDetailActivity_MembersInjector(Provider<StoreIntoDetailPresenter> orderNewDetailPresenterProvider) {
    this.orderNewDetailPresenterProvider = orderNewDetailPresenterProvider;
  }

  public static MembersInjector<OrderStoreApplyDetailActivity> create(Provider<StoreIntoDetailPresenter> orderNewDetailPresenterProvider) {
    return new OrderStoreApplyDetailActivity_MembersInjector(orderNewDetailPresenterProvider);
  }

  @Override
  public void injectMembers(OrderStoreApplyDetailActivity instance) {
    // One provider get per injection, so the activity receives whatever instance the provider
    // hands out at that moment.
    injectOrderNewDetailPresenter(instance, orderNewDetailPresenterProvider.get());
  }

  public static void injectOrderNewDetailPresenter(
      OrderStoreApplyDetailActivity instance, StoreIntoDetailPresenter orderNewDetailPresenter) {
    instance.orderNewDetailPresenter = orderNewDetailPresenter;
  }
}
