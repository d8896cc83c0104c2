/*
 * Gives WaiteSendSubFragment its HomeListPresenter. create or the constructor keeps the provider.
 * injectMembers draws a presenter from that provider and hands it to the static
 * injectHomeListPresenter, which writes the field.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WaiteSendSubFragment.homeListPresenter directly; the field is package-private for this.
 */
public final class WaiteSendSubFragment_MembersInjector implements MembersInjector<WaiteSendSubFragment> {
  private final Provider<HomeListPresenter> homeListPresenterProvider;

  public WaiteSendSubFragment_MembersInjector(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<WaiteSendSubFragment> create(
      Provider<HomeListPresenter> homeListPresenterProvider) {
    return new WaiteSendSubFragment_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(WaiteSendSubFragment instance) {
    // Takes one presenter from the provider for each injection.
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  /**
   * Callable without a provider. Nothing is checked, so a null presenter is stored as is and
   * replaces any earlier one.
   */
  public static void injectHomeListPresenter(WaiteSendSubFragment instance,
      HomeListPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
