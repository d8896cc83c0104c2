/*
 * Supplies OrderConfirmPresenter objects through Dagger's Factory interface and holds only a
 * Provider of HttpEngine. get delegates to the static provideInstance, which fetches the engine
 * from the provider each time and passes it to the injected constructor. create wraps a provider
 * in a factory, and newOrderConfirmPresenter builds a presenter without any provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public OrderConfirmPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public OrderConfirmPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static OrderConfirmPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new OrderConfirmPresenter(httpEngineProvider.get());
  }

  public static OrderConfirmPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new OrderConfirmPresenter_Factory(httpEngineProvider);
  }

  public static OrderConfirmPresenter newOrderConfirmPresenter(HttpEngine httpEngine) {
    return new OrderConfirmPresenter(httpEngine);
  }
}
