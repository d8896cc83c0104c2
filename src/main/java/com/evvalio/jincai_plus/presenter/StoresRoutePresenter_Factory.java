/*
 * Supplies StoresRoutePresenter instances for Dagger by pulling an HttpEngine from the stored
 * Provider on each get and building a new presenter with it. create wraps a provider in a factory,
 * and newStoresRoutePresenter builds a presenter straight from an engine without any provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoresRoutePresenter_Factory implements Factory<StoresRoutePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoresRoutePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StoresRoutePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoresRoutePresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new StoresRoutePresenter(httpEngineProvider.get());
  }

  public static StoresRoutePresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new StoresRoutePresenter_Factory(httpEngineProvider);
  }

  public static StoresRoutePresenter newStoresRoutePresenter(HttpEngine httpEngine) {
    return new StoresRoutePresenter(httpEngine);
  }
}
