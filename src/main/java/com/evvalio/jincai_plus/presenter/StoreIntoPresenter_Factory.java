/*
 * Dagger factory for StoreIntoPresenter. get and provideInstance take an HttpEngine from the
 * stored provider and build a new presenter on each call, while newStoreIntoPresenter accepts an
 * engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreIntoPresenter_Factory implements Factory<StoreIntoPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoreIntoPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  /**
   * No instance is cached, so every get builds a new presenter and asks the provider for an engine
   * again.
   */
  @Override
  public StoreIntoPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoreIntoPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new StoreIntoPresenter(httpEngineProvider.get());
  }

  /**
   * Only stores the provider. No HttpEngine is requested until get runs.
   */
  public static StoreIntoPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new StoreIntoPresenter_Factory(httpEngineProvider);
  }

  public static StoreIntoPresenter newStoreIntoPresenter(HttpEngine httpEngine) {
    return new StoreIntoPresenter(httpEngine);
  }
}
