/*
 * Dagger factory for HomeOrderPresenter. get() takes an HttpEngine from the provider and returns a
 * new presenter on every call. The static helpers build one from a provider or straight from an
 * engine.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOrderPresenter_Factory implements Factory<HomeOrderPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeOrderPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeOrderPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static HomeOrderPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeOrderPresenter(httpEngineProvider.get());
  }

  public static HomeOrderPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeOrderPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds the presenter from an engine the caller already holds, bypassing the provider.
   */
  public static HomeOrderPresenter newHomeOrderPresenter(HttpEngine httpEngine) {
    return new HomeOrderPresenter(httpEngine);
  }
}
