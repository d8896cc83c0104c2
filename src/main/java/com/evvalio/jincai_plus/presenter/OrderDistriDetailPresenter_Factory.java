/*
 * Lets Dagger get OrderDistriDetailPresenter objects: it holds a Provider of HttpEngine and builds
 * a presenter from it on demand.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDistriDetailPresenter_Factory implements Factory<OrderDistriDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public OrderDistriDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public OrderDistriDetailPresenter get() {
    // Goes through provideInstance, so each get asks the provider again and returns a new
    // presenter. The factory caches nothing itself.
    return provideInstance(httpEngineProvider);
  }

  public static OrderDistriDetailPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new OrderDistriDetailPresenter(httpEngineProvider.get());
  }

  public static OrderDistriDetailPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new OrderDistriDetailPresenter_Factory(httpEngineProvider);
  }

  /**
   * Direct construction path for callers that already hold an HttpEngine.
   */
  public static OrderDistriDetailPresenter newOrderDistriDetailPresenter(HttpEngine httpEngine) {
    return new OrderDistriDetailPresenter(httpEngine);
  }
}
