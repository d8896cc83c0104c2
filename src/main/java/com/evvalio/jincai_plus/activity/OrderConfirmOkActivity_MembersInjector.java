/*
 * Fills OrderConfirmOkActivity's orderConfirmPresenter field. injectMembers asks the held Provider
 * for an instance and passes it to injectOrderConfirmPresenter, which assigns it directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.OrderConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmOkActivity_MembersInjector
    implements MembersInjector<OrderConfirmOkActivity> {
  private final Provider<OrderConfirmPresenter> orderConfirmPresenterProvider;

  public OrderConfirmOkActivity_MembersInjector(
      Provider<OrderConfirmPresenter> orderConfirmPresenterProvider) {
    this.orderConfirmPresenterProvider = orderConfirmPresenterProvider;
  }

  public static MembersInjector<OrderConfirmOkActivity> create(
      Provider<OrderConfirmPresenter> orderConfirmPresenterProvider) {
    return new OrderConfirmOkActivity_MembersInjector(orderConfirmPresenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmOkActivity instance) {
    injectOrderConfirmPresenter(instance, orderConfirmPresenterProvider.get());
  }

  /**
   * This static form lets a caller assign a presenter it already holds without going through a
   * Provider. It relies on the field being package-private and in the same package.
   */
  public static void injectOrderConfirmPresenter(
      OrderConfirmOkActivity instance, OrderConfirmPresenter orderConfirmPresenter) {
    instance.orderConfirmPresenter = orderConfirmPresenter;
  }
}
