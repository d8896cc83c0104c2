/*
 * Builds WarnListPresenter instances for Dagger from a Provider of HttpEngine. Each get() call
 * asks the provider for an HttpEngine and constructs a new presenter, so this factory does no
 * caching of its own. newWarnListPresenter skips the provider for callers that already hold an
 * engine.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarnListPresenter_Factory implements Factory<WarnListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public WarnListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public WarnListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static WarnListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new WarnListPresenter(httpEngineProvider.get());
  }

  public static WarnListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new WarnListPresenter_Factory(httpEngineProvider);
  }

  public static WarnListPresenter newWarnListPresenter(HttpEngine httpEngine) {
    return new WarnListPresenter(httpEngine);
  }
}
