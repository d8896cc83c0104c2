/*
 * Builds HomeGoodsPresenter objects through Dagger's Factory interface by passing an HttpEngine
 * from the stored Provider. get() creates a new presenter on every call, and the static helpers
 * build a factory or a presenter directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGoodsPresenter_Factory implements Factory<HomeGoodsPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeGoodsPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeGoodsPresenter get() {
    // Nothing is cached; every call asks the provider for an engine again.
    return provideInstance(httpEngineProvider);
  }

  public static HomeGoodsPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeGoodsPresenter(httpEngineProvider.get());
  }

  public static HomeGoodsPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeGoodsPresenter_Factory(httpEngineProvider);
  }

  public static HomeGoodsPresenter newHomeGoodsPresenter(HttpEngine httpEngine) {
    return new HomeGoodsPresenter(httpEngine);
  }
}
