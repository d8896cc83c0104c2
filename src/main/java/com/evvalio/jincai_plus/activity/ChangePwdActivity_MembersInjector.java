/*
 * Fills the pwdPresenter field of a ChangePwdActivity from a Provider: create builds the injector,
 * and injectMembers takes one presenter from the provider on each call and passes it to
 * injectPwdPresenter, which assigns the field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ChangePwdPresenter> pwdPresenterProvider;

  public ChangePwdActivity_MembersInjector(Provider<ChangePwdPresenter> pwdPresenterProvider) {
    this.pwdPresenterProvider = pwdPresenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ChangePwdPresenter> pwdPresenterProvider) {
    return new ChangePwdActivity_MembersInjector(pwdPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    injectPwdPresenter(instance, pwdPresenterProvider.get());
  }

  public static void injectPwdPresenter(ChangePwdActivity instance,
      ChangePwdPresenter pwdPresenter) {
    // The assignment is direct, so pwdPresenter must not be private to this package.
    instance.pwdPresenter = pwdPresenter;
  }
}
