/*
 * Creates OrderListPresenter objects from a Provider of HttpEngine. get() asks the provider on
 * each call and always returns a new presenter. The static helpers build one from a provider or
 * from an engine passed in directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public OrderListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public OrderListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static OrderListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new OrderListPresenter(httpEngineProvider.get());
  }

  public static OrderListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new OrderListPresenter_Factory(httpEngineProvider);
  }

  public static OrderListPresenter newOrderListPresenter(HttpEngine httpEngine) {
    return new OrderListPresenter(httpEngine);
  }
}
