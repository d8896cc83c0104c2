/*
 * Creates StroeCurrentListPresenter objects for Dagger. get reads a fresh HttpEngine from the held
 * Provider and builds a new presenter, while the static create and newStroeCurrentListPresenter
 * methods build the factory from a provider or the presenter from an engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StroeCurrentListPresenter_Factory
    implements Factory<StroeCurrentListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StroeCurrentListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StroeCurrentListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StroeCurrentListPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new StroeCurrentListPresenter(httpEngineProvider.get());
  }

  public static StroeCurrentListPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new StroeCurrentListPresenter_Factory(httpEngineProvider);
  }

  public static StroeCurrentListPresenter newStroeCurrentListPresenter(HttpEngine httpEngine) {
    return new StroeCurrentListPresenter(httpEngine);
  }
}
