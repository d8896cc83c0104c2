/*
 * Dagger factory for HomeListPresenter. get() pulls an HttpEngine from the provider and calls the
 * injected constructor. The static create and newHomeListPresenter methods build either the
 * factory from a provider or the presenter from a ready engine.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeListPresenter_Factory implements Factory<HomeListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static HomeListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // Queries the provider on every call, and each call constructs a new presenter.
    return new HomeListPresenter(httpEngineProvider.get());
  }

  public static HomeListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeListPresenter_Factory(httpEngineProvider);
  }

  public static HomeListPresenter newHomeListPresenter(HttpEngine httpEngine) {
    return new HomeListPresenter(httpEngine);
  }
}
