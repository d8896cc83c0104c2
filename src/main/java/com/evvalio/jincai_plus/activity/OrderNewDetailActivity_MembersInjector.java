/*
 * Sets the orderNewDetailPresenter field of an OrderNewDetailActivity, which holds an
 * OrderDistriDetailPresenter. The constructor or create stores a provider, and injectMembers gets
 * one presenter per call and writes it through the static setter. The setter can also be called
 * directly to place a given presenter without a provider.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.OrderDistriDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderNewDetailActivity_MembersInjector implements MembersInjector<OrderNewDetailActivity> {
  private final Provider<OrderDistriDetailPresenter> orderNewDetailPresenterProvider;

  public OrderNewDetailActivity_MembersInjector(
      Provider<OrderDistriDetailPresenter> orderNewDetailPresenterProvider) {
    this.orderNewDetailPresenterProvider = orderNewDetailPresenterProvider;
  }

  public static MembersInjector<OrderNewDetailActivity> create(
      Provider<OrderDistriDetailPresenter> orderNewDetailPresenterProvider) {
    return new OrderNewDetailActivity_MembersInjector(orderNewDetailPresenterProvider);
  }

  @Override
  public void injectMembers(OrderNewDetailActivity instance) {
    // get runs once for each activity injected, so whether activities share a presenter depends on
    // the provider's scope.
    injectOrderNewDetailPresenter(instance, orderNewDetailPresenterProvider.get());
  }

  public static void injectOrderNewDetailPresenter(OrderNewDetailActivity instance,
      OrderDistriDetailPresenter orderNewDetailPresenter) {
    // The setter writes the field directly, so the field must be visible from this package.
    instance.orderNewDetailPresenter = orderNewDetailPresenter;
  }
}
