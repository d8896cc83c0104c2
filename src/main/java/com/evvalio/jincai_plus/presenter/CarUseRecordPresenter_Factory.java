/*
 * Dagger factory that supplies CarUseRecordPresenter instances. It stores only the HttpEngine
 * provider and creates a new presenter on every get(), doing no caching itself.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarUseRecordPresenter_Factory implements Factory<CarUseRecordPresenter> {
  /**
   * The factory's only state; set once in the constructor and read on each get().
   */
  private final Provider<HttpEngine> httpEngineProvider;

  public CarUseRecordPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public CarUseRecordPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static CarUseRecordPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new CarUseRecordPresenter(httpEngineProvider.get());
  }

  public static CarUseRecordPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new CarUseRecordPresenter_Factory(httpEngineProvider);
  }

  public static CarUseRecordPresenter newCarUseRecordPresenter(HttpEngine httpEngine) {
    return new CarUseRecordPresenter(httpEngine);
  }
}
