/*
 * Puts the presenter into WaiteConfirmOrderFargment. injectMembers asks the provider for one
 * HomeOrderListPresenter and assigns it to the fragment's package-visible orderListPresenter
 * field. The static helper lets the same assignment be made with a presenter supplied directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiteConfirmOrderFargment_MembersInjector implements MembersInjector<WaiteConfirmOrderFargment> {
  private final Provider<HomeOrderListPresenter> orderListPresenterProvider;

  public WaiteConfirmOrderFargment_MembersInjector(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<WaiteConfirmOrderFargment> create(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    return new WaiteConfirmOrderFargment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(WaiteConfirmOrderFargment instance) {
    // The provider is asked again on every injection, so any sharing of presenters depends on that
    // provider.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(WaiteConfirmOrderFargment instance,
      HomeOrderListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
