/*
 * Dagger factory for CarListPresenter: create wraps a Provider of HttpEngine, and each get() call
 * constructs a new presenter, pulling its engine from that provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarListPresenter_Factory implements Factory<CarListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public CarListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public CarListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static CarListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new CarListPresenter(httpEngineProvider.get());
  }

  public static CarListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new CarListPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter from an engine the caller already holds, with no provider involved.
   */
  public static CarListPresenter newCarListPresenter(HttpEngine httpEngine) {
    return new CarListPresenter(httpEngine);
  }
}
