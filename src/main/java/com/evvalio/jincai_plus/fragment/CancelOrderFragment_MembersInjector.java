/*
 * Fills CancelOrderFragment's orderListPresenter field. Each injectMembers call asks the stored
 * provider for a presenter and writes it straight into the package-visible field through the
 * static helper. The fragment's onActivityCreated attaches the view only when this field is
 * non-null.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderFragment_MembersInjector implements MembersInjector<CancelOrderFragment> {
  private final Provider<HomeOrderListPresenter> orderListPresenterProvider;

  public CancelOrderFragment_MembersInjector(Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<CancelOrderFragment> create(Provider<HomeOrderListPresenter> orderListPresenterProvider) {
    return new CancelOrderFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(CancelOrderFragment instance) {
    // Whether get() yields a new or a shared presenter depends on the provider's scope.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(CancelOrderFragment instance,
      HomeOrderListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
