/*
 * Supplies OrderStoreFenJainActivity with an OrderFenJianPresenter. Each injectMembers call takes
 * one instance from the provider given to create or to the constructor. That instance is assigned
 * to the activity's orderNewDetailPresenter field, which the activity must keep package-visible.
 * The static helper performs the same assignment directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.OrderFenJianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStoreFenJainActivity_MembersInjector implements MembersInjector<OrderStoreFenJainActivity> {
  private final Provider<OrderFenJianPresenter> orderNewDetailPresenterProvider;

  public OrderStoreFenJainActivity_MembersInjector(Provider<OrderFenJianPresenter> orderNewDetailPresenterProvider) {
    this.orderNewDetailPresenterProvider = orderNewDetailPresenterProvider;
  }

  public static MembersInjector<OrderStoreFenJainActivity> create(Provider<OrderFenJianPresenter> orderNewDetailPresenterProvider) {
    return new OrderStoreFenJainActivity_MembersInjector(orderNewDetailPresenterProvider);
  }

  @Override
  public void injectMembers(OrderStoreFenJainActivity instance) {
    // Fetches one presenter per call and hands it to the static assignment helper.
    injectOrderNewDetailPresenter(instance, orderNewDetailPresenterProvider.get());
  }

  public static void injectOrderNewDetailPresenter(OrderStoreFenJainActivity instance,
      OrderFenJianPresenter orderNewDetailPresenter) {
    instance.orderNewDetailPresenter = orderNewDetailPresenter;
  }
}
