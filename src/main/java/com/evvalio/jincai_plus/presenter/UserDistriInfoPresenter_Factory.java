/*
 * Lets Dagger create UserDistriInfoPresenter. The factory keeps a Provider for HttpEngine, and
 * each get asks it for an engine and returns a new presenter built with it.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDistriInfoPresenter_Factory implements Factory<UserDistriInfoPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public UserDistriInfoPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public UserDistriInfoPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Shared by get and usable on its own; it calls the provider once per presenter it builds.
   */
  public static UserDistriInfoPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new UserDistriInfoPresenter(httpEngineProvider.get());
  }

  public static UserDistriInfoPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new UserDistriInfoPresenter_Factory(httpEngineProvider);
  }

  public static UserDistriInfoPresenter newUserDistriInfoPresenter(HttpEngine httpEngine) {
    return new UserDistriInfoPresenter(httpEngine);
  }
}
