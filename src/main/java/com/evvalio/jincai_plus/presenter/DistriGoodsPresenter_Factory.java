/*
 * Creates DistriGoodsPresenter objects for Dagger. get and provideInstance ask the HttpEngine
 * provider for an instance on every call and build a new presenter with it. create wraps a
 * provider in a new factory, and newDistriGoodsPresenter builds a presenter from an HttpEngine the
 * caller already holds.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistriGoodsPresenter_Factory implements Factory<DistriGoodsPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DistriGoodsPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DistriGoodsPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static DistriGoodsPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new DistriGoodsPresenter(httpEngineProvider.get());
  }

  public static DistriGoodsPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new DistriGoodsPresenter_Factory(httpEngineProvider);
  }

  public static DistriGoodsPresenter newDistriGoodsPresenter(HttpEngine httpEngine) {
    return new DistriGoodsPresenter(httpEngine);
  }
}
