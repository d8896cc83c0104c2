/*
 * Fills the presenter field of StoreApplySubListFragment for Dagger. It holds a Provider, and on
 * each injectMembers call it asks that Provider for a presenter and assigns it.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.SotreApplySubListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreApplySubListFragment_MembersInjector implements MembersInjector<StoreApplySubListFragment> {
  private final Provider<SotreApplySubListPresenter> orderListPresenterProvider;

  public StoreApplySubListFragment_MembersInjector(
      Provider<SotreApplySubListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<StoreApplySubListFragment> create(
      Provider<SotreApplySubListPresenter> orderListPresenterProvider) {
    return new StoreApplySubListFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(StoreApplySubListFragment instance) {
    // Each call makes a new Provider lookup; whether the presenter is shared or new depends on the
    // binding behind the Provider.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(StoreApplySubListFragment instance,
      SotreApplySubListPresenter orderListPresenter) {
    // Direct assignment needs the field visible within this package, so orderListPresenter cannot
    // be private.
    instance.orderListPresenter = orderListPresenter;
  }
}
