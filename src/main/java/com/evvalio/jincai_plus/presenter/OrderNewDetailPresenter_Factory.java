/*
 * Dagger factory for OrderNewDetailPresenter. Each get() call asks httpEngineProvider for an
 * HttpEngine and builds a new presenter with it, so every call returns a separate instance.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderNewDetailPresenter_Factory implements Factory<OrderNewDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public OrderNewDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public OrderNewDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static OrderNewDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new OrderNewDetailPresenter(httpEngineProvider.get());
  }

  public static OrderNewDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new OrderNewDetailPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter straight from an HttpEngine, without a provider.
   */
  public static OrderNewDetailPresenter newOrderNewDetailPresenter(HttpEngine httpEngine) {
    return new OrderNewDetailPresenter(httpEngine);
  }
}
