/*
 * Dagger MembersInjector for WaiteConfirmOrderFragment. injectMembers takes a
 * HomeOrderListPresenter from the provider and passes it to the static helper, which assigns the
 * fragment's package-visible orderListPresenter field directly; the field must therefore stay
 * non-private and in this package.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiteConfirmOrderFragment_MembersInjector implements MembersInjector<WaiteConfirmOrderFragment> {
  private final Provider<HomeOrderListPresenter> orderListPresenterProvider;

  public WaiteConfirmOrderFragment_MembersInjector(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<WaiteConfirmOrderFragment> create(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    return new WaiteConfirmOrderFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(WaiteConfirmOrderFragment instance) {
    // Whether each call gives a new or shared presenter depends on the provider's scope.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(WaiteConfirmOrderFragment instance,
      HomeOrderListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
