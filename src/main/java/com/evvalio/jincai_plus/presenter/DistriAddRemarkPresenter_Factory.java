/*
 * Dagger factory for DistriAddRemarkPresenter. Each get() pulls an HttpEngine from the stored
 * provider and builds a fresh presenter, so separate screens never share one instance through this
 * factory.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistriAddRemarkPresenter_Factory implements Factory<DistriAddRemarkPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DistriAddRemarkPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DistriAddRemarkPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static DistriAddRemarkPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    // Shared by get(), so both paths build the presenter the same way.
    return new DistriAddRemarkPresenter(httpEngineProvider.get());
  }

  public static DistriAddRemarkPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new DistriAddRemarkPresenter_Factory(httpEngineProvider);
  }

  /**
   * Creates a presenter from an engine already in hand, without going through a provider.
   */
  public static DistriAddRemarkPresenter newDistriAddRemarkPresenter(HttpEngine httpEngine) {
    return new DistriAddRemarkPresenter(httpEngine);
  }
}
