/*
 * Dagger Factory for MainPresenter, which is constructed from a single HttpEngine. get() calls
 * provideInstance, which obtains the engine from the stored provider and returns a new presenter
 * each time; create wraps a provider, and newMainPresenter takes the engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public MainPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call asks the provider again and constructs another MainPresenter.
    return provideInstance(httpEngineProvider);
  }

  public static MainPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new MainPresenter(httpEngineProvider.get());
  }

  public static MainPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new MainPresenter_Factory(httpEngineProvider);
  }

  public static MainPresenter newMainPresenter(HttpEngine httpEngine) {
    return new MainPresenter(httpEngine);
  }
}
