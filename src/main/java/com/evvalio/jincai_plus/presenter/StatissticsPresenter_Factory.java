/*
 * Supplies StatissticsPresenter instances through Dagger's Factory interface, building each one
 * around the HttpEngine from the held Provider. get goes through provideInstance, which requests
 * an engine on every call and returns a new presenter. newStatissticsPresenter takes an engine
 * directly and never touches a provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatissticsPresenter_Factory implements Factory<StatissticsPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StatissticsPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StatissticsPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StatissticsPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // The provider is queried on each call; whether it returns the same engine each time depends
    // on how it was bound.
    return new StatissticsPresenter(httpEngineProvider.get());
  }

  public static StatissticsPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new StatissticsPresenter_Factory(httpEngineProvider);
  }

  public static StatissticsPresenter newStatissticsPresenter(HttpEngine httpEngine) {
    return new StatissticsPresenter(httpEngine);
  }
}
