/*
 * Dagger factory for DistStoreListPresenter. get() asks the provider for an HttpEngine on each
 * call and returns a new presenter each time, with no caching.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistStoreListPresenter_Factory implements Factory<DistStoreListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DistStoreListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DistStoreListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Static form of get(), for code that holds a provider rather than a factory.
   */
  public static DistStoreListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new DistStoreListPresenter(httpEngineProvider.get());
  }

  public static DistStoreListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new DistStoreListPresenter_Factory(httpEngineProvider);
  }

  /**
   * Direct construction for callers that already have an engine.
   */
  public static DistStoreListPresenter newDistStoreListPresenter(HttpEngine httpEngine) {
    return new DistStoreListPresenter(httpEngine);
  }
}
