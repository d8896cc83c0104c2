/*
 * Supplies TakeCahePresenter objects for Dagger. get pulls an HttpEngine from the held Provider
 * and builds a new presenter on every call, create wraps a provider in the factory, and
 * newTakeCahePresenter builds a presenter directly from a given engine.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeCahePresenter_Factory implements Factory<TakeCahePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public TakeCahePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public TakeCahePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static TakeCahePresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new TakeCahePresenter(httpEngineProvider.get());
  }

  public static TakeCahePresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new TakeCahePresenter_Factory(httpEngineProvider);
  }

  public static TakeCahePresenter newTakeCahePresenter(HttpEngine httpEngine) {
    return new TakeCahePresenter(httpEngine);
  }
}
