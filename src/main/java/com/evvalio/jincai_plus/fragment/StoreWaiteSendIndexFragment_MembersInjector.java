/*
 * Sets the fragment's orderListPresenter field for Dagger: injectMembers takes one value from the
 * Provider per call and assigns it through the static injectOrderListPresenter.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreWaiteSendIndexFragment_MembersInjector implements MembersInjector<StoreWaiteSendIndexFragment> {
  private final Provider<HomeOrderPresenter> orderListPresenterProvider;

  public StoreWaiteSendIndexFragment_MembersInjector(
      Provider<HomeOrderPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<StoreWaiteSendIndexFragment> create(
      Provider<HomeOrderPresenter> orderListPresenterProvider) {
    return new StoreWaiteSendIndexFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(StoreWaiteSendIndexFragment instance) {
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(StoreWaiteSendIndexFragment instance,
      HomeOrderPresenter orderListPresenter) {
    // Assigns the field directly, so the field cannot be private.
    instance.orderListPresenter = orderListPresenter;
  }
}
