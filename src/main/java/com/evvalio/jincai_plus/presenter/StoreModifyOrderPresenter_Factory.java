/*
 * Builds StoreModifyOrderPresenter instances for Dagger. The factory keeps a Provider of
 * HttpEngine, and each get asks it for an engine and passes that engine to the presenter's
 * constructor, so every call yields a new presenter.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreModifyOrderPresenter_Factory implements Factory<StoreModifyOrderPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public StoreModifyOrderPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public StoreModifyOrderPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static StoreModifyOrderPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    // The provider is queried here, each time a presenter is created, not when the factory itself
    // is built.
    return new StoreModifyOrderPresenter(httpEngineProvider.get());
  }

  public static StoreModifyOrderPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new StoreModifyOrderPresenter_Factory(httpEngineProvider);
  }

  public static StoreModifyOrderPresenter newStoreModifyOrderPresenter(HttpEngine httpEngine) {
    return new StoreModifyOrderPresenter(httpEngine);
  }
}
