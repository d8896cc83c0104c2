/*
 * Dagger factory for HomeList2Presenter. get() takes an HttpEngine from the provider and calls the
 * injected constructor. The static create and newHomeList2Presenter methods build either the
 * factory from a provider or the presenter from a ready engine.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeList2Presenter_Factory implements Factory<HomeList2Presenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeList2Presenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeList2Presenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static HomeList2Presenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // The provider is asked on every call, and each call constructs a new presenter.
    return new HomeList2Presenter(httpEngineProvider.get());
  }

  public static HomeList2Presenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeList2Presenter_Factory(httpEngineProvider);
  }

  public static HomeList2Presenter newHomeList2Presenter(HttpEngine httpEngine) {
    return new HomeList2Presenter(httpEngine);
  }
}
