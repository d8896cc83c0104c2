/*
 * Puts a HomeOrderListPresenter from the provider into SendOrderOkFragment's orderListPresenter
 * field under Dagger's MembersInjector contract. injectMembers asks the provider for a value on
 * each call and passes it to the static injectOrderListPresenter, which does the assignment.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendOrderOkFragment_MembersInjector implements MembersInjector<SendOrderOkFragment> {
  private final Provider<HomeOrderListPresenter> orderListPresenterProvider;

  public SendOrderOkFragment_MembersInjector(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<SendOrderOkFragment> create(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    return new SendOrderOkFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(SendOrderOkFragment instance) {
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(SendOrderOkFragment instance,
      HomeOrderListPresenter orderListPresenter) {
    // Direct field write, so the target field must be reachable from this package.
    instance.orderListPresenter = orderListPresenter;
  }
}
