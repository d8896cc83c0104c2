/*
 * Supplies DistriGoodsSubPresenter instances to Dagger from a Provider of HttpEngine. get
 * delegates to provideInstance, which asks the provider for an HttpEngine and builds a new
 * presenter every time. create only wraps the provider in a factory, and
 * newDistriGoodsSubPresenter skips the provider and uses the HttpEngine it is given.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistriGoodsSubPresenter_Factory implements Factory<DistriGoodsSubPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DistriGoodsSubPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DistriGoodsSubPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static DistriGoodsSubPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new DistriGoodsSubPresenter(httpEngineProvider.get());
  }

  public static DistriGoodsSubPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new DistriGoodsSubPresenter_Factory(httpEngineProvider);
  }

  public static DistriGoodsSubPresenter newDistriGoodsSubPresenter(HttpEngine httpEngine) {
    return new DistriGoodsSubPresenter(httpEngine);
  }
}
