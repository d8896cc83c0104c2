/*
 * Dagger Factory that builds HomeStoreListPresenter from a Provider of HttpEngine. get() delegates
 * to provideInstance, which asks the provider for an engine and constructs a new presenter on
 * every call; create wraps a provider, and newHomeStoreListPresenter builds directly from an
 * engine that is already available.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStoreListPresenter_Factory implements Factory<HomeStoreListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeStoreListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeStoreListPresenter get() {
    // The provider is queried each time, so this returns a different presenter per call rather
    // than caching one.
    return provideInstance(httpEngineProvider);
  }

  public static HomeStoreListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeStoreListPresenter(httpEngineProvider.get());
  }

  public static HomeStoreListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeStoreListPresenter_Factory(httpEngineProvider);
  }

  public static HomeStoreListPresenter newHomeStoreListPresenter(HttpEngine httpEngine) {
    return new HomeStoreListPresenter(httpEngine);
  }
}
