/*
 * Dagger factory for StoreIntoPresenter2. get and provideInstance take an HttpEngine from the
 * stored provider and build a new presenter on each call, while newStoreIntoPresenter2 takes the
 * engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreIntoPresenter2_Factory implements Factory<StoreIntoPresenter2> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoreIntoPresenter2_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  /**
   * No instance is cached, so every get builds a new presenter and asks the provider for an engine
   * again.
   */
  @Override
  public StoreIntoPresenter2 get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoreIntoPresenter2 provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new StoreIntoPresenter2(httpEngineProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved until get is called.
   */
  public static StoreIntoPresenter2_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new StoreIntoPresenter2_Factory(httpEngineProvider);
  }

  public static StoreIntoPresenter2 newStoreIntoPresenter2(HttpEngine httpEngine) {
    return new StoreIntoPresenter2(httpEngine);
  }
}
