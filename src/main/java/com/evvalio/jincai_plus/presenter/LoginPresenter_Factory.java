/*
 * Dagger Factory for LoginPresenter. Each get() goes through provideInstance, which takes an
 * HttpEngine from the provider and constructs a fresh presenter; create makes the factory from a
 * provider, and newLoginPresenter builds one from an engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public LoginPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public LoginPresenter get() {
    // Returns a new presenter per call; no caching happens in this factory.
    return provideInstance(httpEngineProvider);
  }

  public static LoginPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new LoginPresenter(httpEngineProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new LoginPresenter_Factory(httpEngineProvider);
  }

  public static LoginPresenter newLoginPresenter(HttpEngine httpEngine) {
    return new LoginPresenter(httpEngine);
  }
}
