/*
 * Dagger Factory that creates GoodsHomeList3Presenter instances from a Provider of HttpEngine,
 * keeping only that provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsHomeList3Presenter_Factory implements Factory<GoodsHomeList3Presenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public GoodsHomeList3Presenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public GoodsHomeList3Presenter get() {
    // Every get builds a new presenter with an engine freshly taken from the provider. Callers
    // that need a shared presenter must hold on to the first one.
    return provideInstance(httpEngineProvider);
  }

  public static GoodsHomeList3Presenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new GoodsHomeList3Presenter(httpEngineProvider.get());
  }

  public static GoodsHomeList3Presenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new GoodsHomeList3Presenter_Factory(httpEngineProvider);
  }

  /**
   * Skips the provider and wraps an engine the caller already has.
   */
  public static GoodsHomeList3Presenter newGoodsHomeList3Presenter(HttpEngine httpEngine) {
    return new GoodsHomeList3Presenter(httpEngine);
  }
}
