/*
 * Gives WaiteSendFragment its HomeEmpListPresenter. The constructor or create keeps the provider,
 * and injectMembers draws a presenter from it and passes it to the static injectEmpListPresenter.
 * That static method can also be called on its own with a presenter already in hand.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.HomeEmpListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter straight into the fragment's field, so empListPresenter must stay
 * non-private.
 */
public final class WaiteSendFragment_MembersInjector implements MembersInjector<WaiteSendFragment> {
  private final Provider<HomeEmpListPresenter> empListPresenterProvider;

  public WaiteSendFragment_MembersInjector(
      Provider<HomeEmpListPresenter> empListPresenterProvider) {
    this.empListPresenterProvider = empListPresenterProvider;
  }

  public static MembersInjector<WaiteSendFragment> create(
      Provider<HomeEmpListPresenter> empListPresenterProvider) {
    return new WaiteSendFragment_MembersInjector(empListPresenterProvider);
  }

  @Override
  public void injectMembers(WaiteSendFragment instance) {
    // Takes one presenter from the provider for each injection.
    injectEmpListPresenter(instance, empListPresenterProvider.get());
  }

  /**
   * Static, so a caller can set the field without a provider. There is no null check, so a null
   * presenter is stored as given.
   */
  public static void injectEmpListPresenter(WaiteSendFragment instance,
      HomeEmpListPresenter empListPresenter) {
    instance.empListPresenter = empListPresenter;
  }
}
