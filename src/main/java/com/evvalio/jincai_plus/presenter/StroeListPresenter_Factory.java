/*
 * Produces StroeListPresenter instances for Dagger. Each get takes an HttpEngine from the stored
 * Provider and constructs a new presenter with it, create wraps a provider in this factory, and
 * newStroeListPresenter builds a presenter from an engine already in hand.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StroeListPresenter_Factory implements Factory<StroeListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StroeListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StroeListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StroeListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new StroeListPresenter(httpEngineProvider.get());
  }

  public static StroeListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new StroeListPresenter_Factory(httpEngineProvider);
  }

  public static StroeListPresenter newStroeListPresenter(HttpEngine httpEngine) {
    return new StroeListPresenter(httpEngine);
  }
}
