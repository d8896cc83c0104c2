/*
 * Dagger Factory that builds DistriPeiSongPresenter instances from a Provider of HttpEngine,
 * holding only that provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistriPeiSongPresenter_Factory implements Factory<DistriPeiSongPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DistriPeiSongPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DistriPeiSongPresenter get() {
    // Each get call asks the provider for an engine and constructs a new presenter, so two calls
    // give two separate presenters.
    return provideInstance(httpEngineProvider);
  }

  public static DistriPeiSongPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new DistriPeiSongPresenter(httpEngineProvider.get());
  }

  public static DistriPeiSongPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new DistriPeiSongPresenter_Factory(httpEngineProvider);
  }

  /**
   * Bypasses the provider for callers that already hold an HttpEngine.
   */
  public static DistriPeiSongPresenter newDistriPeiSongPresenter(HttpEngine httpEngine) {
    return new DistriPeiSongPresenter(httpEngine);
  }
}
