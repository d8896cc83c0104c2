/*
 * Puts a ChangePwdPresenter into SetPayPwdActivity's changePwdPresenter field. injectMembers asks
 * the Provider for a value on each call. The static injectChangePwdPresenter only assigns the
 * field, so it can also be called directly with any presenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPwdActivity_MembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<ChangePwdPresenter> changePwdPresenterProvider;

  public SetPayPwdActivity_MembersInjector(
      Provider<ChangePwdPresenter> changePwdPresenterProvider) {
    this.changePwdPresenterProvider = changePwdPresenterProvider;
  }

  public static MembersInjector<SetPayPwdActivity> create(
      Provider<ChangePwdPresenter> changePwdPresenterProvider) {
    return new SetPayPwdActivity_MembersInjector(changePwdPresenterProvider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    // The Provider is asked each time an activity is injected; whether it returns a shared
    // instance depends on its binding.
    injectChangePwdPresenter(instance, changePwdPresenterProvider.get());
  }

  public static void injectChangePwdPresenter(
      SetPayPwdActivity instance, ChangePwdPresenter changePwdPresenter) {
    instance.changePwdPresenter = changePwdPresenter;
  }
}
