/*
 * Gives Dagger a way to create DistriPeiSongDetailPresenter from a Provider of HttpEngine. get
 * calls provideInstance, which takes an HttpEngine from the provider and constructs a new
 * presenter on every call. create returns a new factory holding the provider, while
 * newDistriPeiSongDetailPresenter builds the presenter from an HttpEngine passed in directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistriPeiSongDetailPresenter_Factory implements Factory<DistriPeiSongDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DistriPeiSongDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DistriPeiSongDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static DistriPeiSongDetailPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new DistriPeiSongDetailPresenter(httpEngineProvider.get());
  }

  public static DistriPeiSongDetailPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new DistriPeiSongDetailPresenter_Factory(httpEngineProvider);
  }

  public static DistriPeiSongDetailPresenter newDistriPeiSongDetailPresenter(HttpEngine httpEngine) {
    return new DistriPeiSongDetailPresenter(httpEngine);
  }
}
