/*
 * Puts a WarnListPresenter from the provider into SellWarnFragment's orderListPresenter field, as
 * Dagger's MembersInjector contract expects. injectMembers asks the provider for a value on each
 * call and hands it to the static injectOrderListPresenter, which callers can also use to set the
 * field directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.WarnListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellWarnFragment_MembersInjector implements MembersInjector<SellWarnFragment> {
  private final Provider<WarnListPresenter> orderListPresenterProvider;

  public SellWarnFragment_MembersInjector(Provider<WarnListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<SellWarnFragment> create(Provider<WarnListPresenter> orderListPresenterProvider) {
    return new SellWarnFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(SellWarnFragment instance) {
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(SellWarnFragment instance,
      WarnListPresenter orderListPresenter) {
    // Plain field write, which works because orderListPresenter is package-visible and both
    // classes share this package.
    instance.orderListPresenter = orderListPresenter;
  }
}
