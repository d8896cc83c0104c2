/*
 * Lets Dagger build UserInfoPresenter. It holds a Provider for HttpEngine, and each get fetches an
 * engine and constructs a new presenter around it.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public UserInfoPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static UserInfoPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new UserInfoPresenter(httpEngineProvider.get());
  }

  public static UserInfoPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new UserInfoPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter from an engine the caller already holds, without a provider.
   */
  public static UserInfoPresenter newUserInfoPresenter(HttpEngine httpEngine) {
    return new UserInfoPresenter(httpEngine);
  }
}
