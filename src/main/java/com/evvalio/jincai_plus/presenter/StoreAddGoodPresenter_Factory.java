/*
 * Builds StoreAddGoodPresenter instances for dependency injection, either from a Provider of
 * HttpEngine or from an HttpEngine passed in directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAddGoodPresenter_Factory implements Factory<StoreAddGoodPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoreAddGoodPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StoreAddGoodPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoreAddGoodPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // Each call asks the provider for an engine and returns a new presenter, so presenters from
    // this factory are never shared.
    return new StoreAddGoodPresenter(httpEngineProvider.get());
  }

  public static StoreAddGoodPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    // Only stores the provider; no engine is requested until get or provideInstance runs.
    return new StoreAddGoodPresenter_Factory(httpEngineProvider);
  }

  public static StoreAddGoodPresenter newStoreAddGoodPresenter(HttpEngine httpEngine) {
    return new StoreAddGoodPresenter(httpEngine);
  }
}
