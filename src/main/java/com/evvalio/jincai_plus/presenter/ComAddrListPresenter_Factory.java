/*
 * Supplies ComAddrListPresenter instances to Dagger, constructing one per get() call with the
 * HttpEngine its stored provider returns.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComAddrListPresenter_Factory implements Factory<ComAddrListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ComAddrListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ComAddrListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ComAddrListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ComAddrListPresenter(httpEngineProvider.get());
  }

  /**
   * create only wraps the provider; no presenter or engine is made until get() is called.
   */
  public static ComAddrListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ComAddrListPresenter_Factory(httpEngineProvider);
  }

  /**
   * Bypasses the provider for callers already holding an HttpEngine.
   */
  public static ComAddrListPresenter newComAddrListPresenter(HttpEngine httpEngine) {
    return new ComAddrListPresenter(httpEngine);
  }
}
