/*
 * Builds AddBankCardPresenter instances for Dagger, taking an HttpEngine from the Provider
 * whenever a presenter is made.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankCardPresenter_Factory implements Factory<AddBankCardPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public AddBankCardPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public AddBankCardPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Each call makes a new presenter, and whether presenters share an engine depends on how the
   * provider is scoped.
   */
  public static AddBankCardPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new AddBankCardPresenter(httpEngineProvider.get());
  }

  public static AddBankCardPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new AddBankCardPresenter_Factory(httpEngineProvider);
  }

  /**
   * Skips the Provider and wraps an engine the caller already holds.
   */
  public static AddBankCardPresenter newAddBankCardPresenter(HttpEngine httpEngine) {
    return new AddBankCardPresenter(httpEngine);
  }
}
