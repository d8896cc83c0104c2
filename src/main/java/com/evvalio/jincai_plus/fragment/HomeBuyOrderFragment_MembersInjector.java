/*
 * Supplies HomeBuyOrderFragment with a HomeBuyListPresenter. It works like the edit-order
 * injector: create wraps a Provider, and injectMembers takes one presenter from it per call and
 * writes it into the fragment's orderListPresenter field through the static setter.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeBuyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBuyOrderFragment_MembersInjector implements MembersInjector<HomeBuyOrderFragment> {
  private final Provider<HomeBuyListPresenter> orderListPresenterProvider;

  public HomeBuyOrderFragment_MembersInjector(
      Provider<HomeBuyListPresenter> orderListPresenterProvider) {
    this.orderListPresenterProvider = orderListPresenterProvider;
  }

  public static MembersInjector<HomeBuyOrderFragment> create(
      Provider<HomeBuyListPresenter> orderListPresenterProvider) {
    return new HomeBuyOrderFragment_MembersInjector(orderListPresenterProvider);
  }

  @Override
  public void injectMembers(HomeBuyOrderFragment instance) {
    // One get() per injection; injecting twice calls the provider twice and overwrites the field
    // with the second result.
    injectOrderListPresenter(instance, orderListPresenterProvider.get());
  }

  public static void injectOrderListPresenter(HomeBuyOrderFragment instance,
      HomeBuyListPresenter orderListPresenter) {
    instance.orderListPresenter = orderListPresenter;
  }
}
