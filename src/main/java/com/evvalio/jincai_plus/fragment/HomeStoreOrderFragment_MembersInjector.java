/*
 * Puts a HomeOrderPresenter from its Provider into a HomeStoreOrderFragment's orderListPresenter
 * field, using Dagger's MembersInjector contract.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStoreOrderFragment_MembersInjector implements MembersInjector<HomeStoreOrderFragment> {
  private final Provider<HomeOrderPresenter> orderListPresenterProvider;

  public HomeStoreOrderFragment_MembersInjector(Provider<HomeOrderPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<HomeStoreOrderFragment> create(Provider<HomeOrderPresenter> orderListPresenterProvider) {
    return new HomeStoreOrderFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(HomeStoreOrderFragment instance) {
    // Calls the provider once per injectMembers call; whether that gives a new or shared presenter
    // depends on the provider's binding.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(HomeStoreOrderFragment instance,
      HomeOrderPresenter orderListPresenter) {
    // Writes the field directly, so orderListPresenter must stay non-private and visible from this
    // package.
    instance.orderListPresenter = orderListPresenter;
  }
}
