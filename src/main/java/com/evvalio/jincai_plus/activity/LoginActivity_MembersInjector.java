/*
 * Dagger members injector for LoginActivity. injectMembers pulls one LoginPresenter from the
 * provider stored at construction and hands it to the static setter. Callers can also use that
 * setter directly with a presenter of their own.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity.loginPresenter by direct assignment, so that field must stay non-private.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  /**
   * Equivalent to the constructor. It only stores the provider, so no presenter is built until
   * injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Takes one presenter from the provider for each injection.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
