/*
 * Sets the homeListPresenter field of an OrderListActivity. The constructor or create keeps a
 * presenter provider, and injectMembers takes one presenter from it and passes it to the static
 * setter. Callers can also use that setter alone with a presenter they already hold.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.HomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<HomeListPresenter> homeListPresenterProvider;

  public OrderListActivity_MembersInjector(Provider<HomeListPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    return new OrderListActivity_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // The provider is queried on every call, so its scope decides whether two activities share one
    // presenter.
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  public static void injectHomeListPresenter(OrderListActivity instance,
      HomeListPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
