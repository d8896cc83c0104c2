/*
 * Fills the fragment's presenter field from a provider. injectMembers asks the provider for a
 * value on each call, and the static injectOrderListPresenter writes a given presenter directly
 * into the field.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendOrderOkFargment_MembersInjector implements MembersInjector<SendOrderOkFargment> {
  private final Provider<HomeOrderListPresenter> orderListPresenterProvider;

  public SendOrderOkFargment_MembersInjector(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<SendOrderOkFargment> create(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    return new SendOrderOkFargment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(SendOrderOkFargment instance) {
    // The provider is queried for each injection, so its scoping decides whether fragments share
    // one presenter.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(SendOrderOkFargment instance,
      HomeOrderListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
