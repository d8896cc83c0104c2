/*
 * Creates OrderDetailPresenter instances for Dagger's Factory interface from a Provider of
 * HttpEngine.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public OrderDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Delegates to provideInstance, which calls the provider's get every time. Each presenter
    // receives whatever engine the provider returns at that moment.
    return provideInstance(httpEngineProvider);
  }

  public static OrderDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new OrderDetailPresenter(httpEngineProvider.get());
  }

  public static OrderDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new OrderDetailPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter from an engine already in hand and does not use the provider.
   */
  public static OrderDetailPresenter newOrderDetailPresenter(HttpEngine httpEngine) {
    return new OrderDetailPresenter(httpEngine);
  }
}
