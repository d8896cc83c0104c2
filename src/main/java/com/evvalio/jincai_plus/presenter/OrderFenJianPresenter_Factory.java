/*
 * Creates OrderFenJianPresenter objects from a Provider of HttpEngine. get() asks the provider on
 * every call and always builds a new presenter. The static methods do the same construction,
 * starting either from a provider or from an engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFenJianPresenter_Factory implements Factory<OrderFenJianPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public OrderFenJianPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public OrderFenJianPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static OrderFenJianPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new OrderFenJianPresenter(httpEngineProvider.get());
  }

  public static OrderFenJianPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new OrderFenJianPresenter_Factory(httpEngineProvider);
  }

  public static OrderFenJianPresenter newOrderFenJianPresenter(HttpEngine httpEngine) {
    return new OrderFenJianPresenter(httpEngine);
  }
}
