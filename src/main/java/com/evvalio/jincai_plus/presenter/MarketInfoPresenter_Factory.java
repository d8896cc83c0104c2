/*
 * Builds MarketInfoPresenter instances for Dagger's Factory interface from a Provider of
 * HttpEngine. get and provideInstance fetch the engine from the provider only when a presenter is
 * built. newMarketInfoPresenter takes an engine the caller already has.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketInfoPresenter_Factory implements Factory<MarketInfoPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public MarketInfoPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public MarketInfoPresenter get() {
    // Each call asks the provider again, so two get calls give two separate presenters.
    return provideInstance(httpEngineProvider);
  }

  public static MarketInfoPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new MarketInfoPresenter(httpEngineProvider.get());
  }

  public static MarketInfoPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new MarketInfoPresenter_Factory(httpEngineProvider);
  }

  public static MarketInfoPresenter newMarketInfoPresenter(HttpEngine httpEngine) {
    return new MarketInfoPresenter(httpEngine);
  }
}
