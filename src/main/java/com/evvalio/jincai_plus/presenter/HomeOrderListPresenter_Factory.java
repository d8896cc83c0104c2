/*
 * Dagger factory for HomeOrderListPresenter. Each get() asks the provider for an HttpEngine and
 * builds a new presenter, so presenters are not shared unless a caller caches one.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOrderListPresenter_Factory implements Factory<HomeOrderListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeOrderListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeOrderListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Lets generated code build a presenter from any provider without creating a factory instance;
   * get() delegates here.
   */
  public static HomeOrderListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeOrderListPresenter(httpEngineProvider.get());
  }

  public static HomeOrderListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeOrderListPresenter_Factory(httpEngineProvider);
  }

  /**
   * Skips the provider and takes an engine the caller already holds.
   */
  public static HomeOrderListPresenter newHomeOrderListPresenter(HttpEngine httpEngine) {
    return new HomeOrderListPresenter(httpEngine);
  }
}
