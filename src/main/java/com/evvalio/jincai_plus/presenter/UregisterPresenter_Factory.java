/*
 * Lets Dagger build UregisterPresenter. It holds a Provider for HttpEngine, and each get pulls an
 * engine from it and constructs a new presenter.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UregisterPresenter_Factory implements Factory<UregisterPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public UregisterPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public UregisterPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static UregisterPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new UregisterPresenter(httpEngineProvider.get());
  }

  public static UregisterPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new UregisterPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter straight from an engine, without going through a provider.
   */
  public static UregisterPresenter newUregisterPresenter(HttpEngine httpEngine) {
    return new UregisterPresenter(httpEngine);
  }
}
