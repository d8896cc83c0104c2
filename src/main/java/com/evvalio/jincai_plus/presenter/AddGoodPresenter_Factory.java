/*
 * Supplies AddGoodPresenter instances for Dagger, taking an HttpEngine from the Provider each time
 * one is made.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGoodPresenter_Factory implements Factory<AddGoodPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public AddGoodPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public AddGoodPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Makes a new presenter on every call. Whether engines are shared is decided by the provider's
   * scope.
   */
  public static AddGoodPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new AddGoodPresenter(httpEngineProvider.get());
  }

  public static AddGoodPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new AddGoodPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds directly from an engine the caller already holds.
   */
  public static AddGoodPresenter newAddGoodPresenter(HttpEngine httpEngine) {
    return new AddGoodPresenter(httpEngine);
  }
}
