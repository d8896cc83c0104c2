/*
 * Builds DistriModifyRemarkPresenter objects for Dagger injection. get and the static
 * provideInstance each ask the HttpEngine provider for an instance and construct a new presenter
 * with it. create returns a factory around the given provider, and newDistriModifyRemarkPresenter
 * constructs a presenter straight from an HttpEngine without any provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistriModifyRemarkPresenter_Factory implements Factory<DistriModifyRemarkPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DistriModifyRemarkPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DistriModifyRemarkPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static DistriModifyRemarkPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new DistriModifyRemarkPresenter(httpEngineProvider.get());
  }

  public static DistriModifyRemarkPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new DistriModifyRemarkPresenter_Factory(httpEngineProvider);
  }

  public static DistriModifyRemarkPresenter newDistriModifyRemarkPresenter(HttpEngine httpEngine) {
    return new DistriModifyRemarkPresenter(httpEngine);
  }
}
