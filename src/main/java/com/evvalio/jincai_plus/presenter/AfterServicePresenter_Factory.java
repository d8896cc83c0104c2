/*
 * Produces AfterServicePresenter instances for Dagger, drawing an HttpEngine from the Provider
 * whenever a presenter is built.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterServicePresenter_Factory implements Factory<AfterServicePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public AfterServicePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public AfterServicePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Creates a fresh presenter on every call. Whether the engine is shared depends on the
   * provider's scope.
   */
  public static AfterServicePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new AfterServicePresenter(httpEngineProvider.get());
  }

  public static AfterServicePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new AfterServicePresenter_Factory(httpEngineProvider);
  }

  /**
   * Constructs directly from an engine the caller already holds, without going through a Provider.
   */
  public static AfterServicePresenter newAfterServicePresenter(HttpEngine httpEngine) {
    return new AfterServicePresenter(httpEngine);
  }
}
