/*
 * Fills DirectFragment's orderListPresenter field from a Provider of DirectPresenter. The
 * constructor or create stores the provider. injectMembers fetches a presenter from the provider
 * on each call and passes it to the static injectOrderListPresenter, which assigns the field
 * directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.DirectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectFragment_MembersInjector implements MembersInjector<DirectFragment> {
  private final Provider<DirectPresenter> orderListPresenterProvider;

  public DirectFragment_MembersInjector(
      Provider<DirectPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<DirectFragment> create(
      Provider<DirectPresenter> orderListPresenterProvider) {
    return new DirectFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(DirectFragment instance) {
    // get() runs once per injectMembers call, so sharing between instances depends on the
    // provider.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(
      DirectFragment instance, DirectPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
