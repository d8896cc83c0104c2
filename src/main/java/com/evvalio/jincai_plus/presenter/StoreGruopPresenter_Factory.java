/*
 * Builds StoreGruopPresenter instances for dependency injection, from a Provider of HttpEngine or
 * from an HttpEngine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreGruopPresenter_Factory implements Factory<StoreGruopPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoreGruopPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StoreGruopPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoreGruopPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // Asks the provider for an engine on each call and returns a new presenter each time.
    return new StoreGruopPresenter(httpEngineProvider.get());
  }

  public static StoreGruopPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    // Stores the provider only; no engine is requested until get runs.
    return new StoreGruopPresenter_Factory(httpEngineProvider);
  }

  public static StoreGruopPresenter newStoreGruopPresenter(HttpEngine httpEngine) {
    return new StoreGruopPresenter(httpEngine);
  }
}
