/*
 * Supplies GoodsSizePresenter instances to Dagger. get resolves the HttpEngine provider and builds
 * a new presenter on every call, so the factory caches nothing. create wraps a provider in a
 * factory, and newGoodsSizePresenter builds a presenter from an engine already in hand.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsSizePresenter_Factory implements Factory<GoodsSizePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public GoodsSizePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public GoodsSizePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static GoodsSizePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new GoodsSizePresenter(httpEngineProvider.get());
  }

  public static GoodsSizePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new GoodsSizePresenter_Factory(httpEngineProvider);
  }

  public static GoodsSizePresenter newGoodsSizePresenter(HttpEngine httpEngine) {
    return new GoodsSizePresenter(httpEngine);
  }
}
