/*
 * Fills the fragment's presenter field from a Provider. injectMembers takes one instance from
 * get() on each call and hands it to the static helper, which assigns the package-private field
 * directly. That is why the helper must sit in the fragment's own package and why the field cannot
 * be private. The static create method only wraps the provider in a new injector.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.SotreApplySubListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreApplySubListFargment_MembersInjector implements MembersInjector<StoreApplySubListFargment> {
  private final Provider<SotreApplySubListPresenter> orderListPresenterProvider;

  public StoreApplySubListFargment_MembersInjector(
      Provider<SotreApplySubListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<StoreApplySubListFargment> create(
      Provider<SotreApplySubListPresenter> orderListPresenterProvider) {
    return new StoreApplySubListFargment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(StoreApplySubListFargment instance) {
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(StoreApplySubListFargment instance,
      SotreApplySubListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
