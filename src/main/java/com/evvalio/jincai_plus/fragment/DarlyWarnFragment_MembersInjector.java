/*
 * Fills DarlyWarnFragment's orderListPresenter field from a Provider of WarnListPresenter. The
 * constructor or create stores the provider. injectMembers asks the provider for a presenter on
 * each call and assigns it through the static injectOrderListPresenter, which writes the field
 * directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.WarnListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarlyWarnFragment_MembersInjector implements MembersInjector<DarlyWarnFragment> {
  private final Provider<WarnListPresenter> orderListPresenterProvider;

  public DarlyWarnFragment_MembersInjector(Provider<WarnListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<DarlyWarnFragment> create(
      Provider<WarnListPresenter> orderListPresenterProvider) {
    return new DarlyWarnFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(DarlyWarnFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(
      DarlyWarnFragment instance, WarnListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
