/*
 * Builds StoreDataPresenter instances for dependency injection, from a Provider of HttpEngine or
 * from an HttpEngine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDataPresenter_Factory implements Factory<StoreDataPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoreDataPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StoreDataPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoreDataPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // The engine is taken from the provider at call time, and every call creates a new presenter.
    return new StoreDataPresenter(httpEngineProvider.get());
  }

  public static StoreDataPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    // Keeps only the provider; the engine is fetched later by get.
    return new StoreDataPresenter_Factory(httpEngineProvider);
  }

  public static StoreDataPresenter newStoreDataPresenter(HttpEngine httpEngine) {
    return new StoreDataPresenter(httpEngine);
  }
}
