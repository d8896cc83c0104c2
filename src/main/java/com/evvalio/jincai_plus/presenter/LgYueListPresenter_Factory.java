/*
 * Dagger Factory for LgYueListPresenter. get() calls provideInstance, which fetches an HttpEngine
 * from the stored provider and constructs a new presenter each time; create builds the factory
 * from a provider, and newLgYueListPresenter takes an engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LgYueListPresenter_Factory implements Factory<LgYueListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public LgYueListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public LgYueListPresenter get() {
    // No instance is cached here, so repeated calls yield separate presenters.
    return provideInstance(httpEngineProvider);
  }

  public static LgYueListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new LgYueListPresenter(httpEngineProvider.get());
  }

  public static LgYueListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new LgYueListPresenter_Factory(httpEngineProvider);
  }

  public static LgYueListPresenter newLgYueListPresenter(HttpEngine httpEngine) {
    return new LgYueListPresenter(httpEngine);
  }
}
