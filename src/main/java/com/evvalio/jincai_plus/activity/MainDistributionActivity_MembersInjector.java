/*
 * Writes a MainPresenter into MainDistributionActivity's mainPresenter field. injectMembers takes
 * one from the provider on each call, and the static injectMainPresenter assigns a given instance
 * directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDistributionActivity_MembersInjector implements MembersInjector<MainDistributionActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainDistributionActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainDistributionActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainDistributionActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainDistributionActivity instance) {
    // Must run before onCreate's attachView, which uses the field.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(MainDistributionActivity instance,
      MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
