/*
 * Creates AddCatePresenter objects for Dagger, drawing an HttpEngine from the Provider for each
 * one it builds.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCatePresenter_Factory implements Factory<AddCatePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public AddCatePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public AddCatePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Makes a fresh presenter on every call. Whether the engine is shared depends on the provider's
   * scope.
   */
  public static AddCatePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new AddCatePresenter(httpEngineProvider.get());
  }

  public static AddCatePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new AddCatePresenter_Factory(httpEngineProvider);
  }

  /**
   * Constructs directly for a caller that already holds an engine.
   */
  public static AddCatePresenter newAddCatePresenter(HttpEngine httpEngine) {
    return new AddCatePresenter(httpEngine);
  }
}
