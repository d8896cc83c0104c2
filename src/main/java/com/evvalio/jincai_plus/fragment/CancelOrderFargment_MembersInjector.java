/*
 * Dagger members injector that fills the fragment's @Inject field orderListPresenter. On each
 * call, injectMembers asks the Provider for one presenter and assigns it through the static
 * helper, which needs package access to the field.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderFargment_MembersInjector implements MembersInjector<CancelOrderFargment> {
  private final Provider<HomeOrderListPresenter> orderListPresenterProvider;

  public CancelOrderFargment_MembersInjector(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<CancelOrderFargment> create(
      Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    return new CancelOrderFargment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(CancelOrderFargment instance) {
    // get() is called once per injection; whether it returns a new or a shared presenter depends
    // on the provider's scope.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(CancelOrderFargment instance,
      HomeOrderListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
