/*
 * Dagger Factory that creates GoodsHomeListPresenter instances from a Provider of HttpEngine. get
 * and provideInstance fetch an engine from the provider on each call, so every call yields a new
 * presenter. newGoodsHomeListPresenter wraps an engine supplied directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsHomeListPresenter_Factory implements Factory<GoodsHomeListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public GoodsHomeListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public GoodsHomeListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static GoodsHomeListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new GoodsHomeListPresenter(httpEngineProvider.get());
  }

  public static GoodsHomeListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new GoodsHomeListPresenter_Factory(httpEngineProvider);
  }

  public static GoodsHomeListPresenter newGoodsHomeListPresenter(HttpEngine httpEngine) {
    return new GoodsHomeListPresenter(httpEngine);
  }
}
