/*
 * Puts a MainPresenter into SettingActivity's mainPresenter field. injectMembers asks the Provider
 * for a value on each call. The static injectMainPresenter only assigns the field, so it can also
 * be used on its own.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public SettingActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new SettingActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The Provider is asked once per activity injected.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(SettingActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
