/*
 * Builds StoreIntoDetailPresenter instances for dependency injection, either from a Provider of
 * HttpEngine or from an HttpEngine passed in directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreIntoDetailPresenter_Factory implements Factory<StoreIntoDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoreIntoDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StoreIntoDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoreIntoDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // Each call takes a fresh engine from the provider and constructs a new presenter, so no
    // instance is cached.
    return new StoreIntoDetailPresenter(httpEngineProvider.get());
  }

  public static StoreIntoDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    // Keeps only the provider; no engine is requested until get runs.
    return new StoreIntoDetailPresenter_Factory(httpEngineProvider);
  }

  public static StoreIntoDetailPresenter newStoreIntoDetailPresenter(HttpEngine httpEngine) {
    return new StoreIntoDetailPresenter(httpEngine);
  }
}
