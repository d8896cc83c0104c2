/*
 * Dagger factory for DirectPresenter. Each call to get() takes an engine from the stored
 * HttpEngine provider and wraps it in a new presenter, so no instance is cached here.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectPresenter_Factory implements Factory<DirectPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public DirectPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public DirectPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static DirectPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new DirectPresenter(httpEngineProvider.get());
  }

  public static DirectPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new DirectPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter from an engine the caller already holds, bypassing any provider.
   */
  public static DirectPresenter newDirectPresenter(HttpEngine httpEngine) {
    return new DirectPresenter(httpEngine);
  }
}
