/*
 * Dagger Factory for SaleDataPresenter. get() asks the HttpEngine provider for an engine on every
 * call and returns a new presenter each time, because this factory keeps no instance.
 * newSaleDataPresenter builds one directly from an engine the caller already has.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleDataPresenter_Factory
    implements Factory<SaleDataPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public SaleDataPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SaleDataPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static SaleDataPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new SaleDataPresenter(httpEngineProvider.get());
  }

  public static SaleDataPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new SaleDataPresenter_Factory(httpEngineProvider);
  }

  public static SaleDataPresenter newSaleDataPresenter(HttpEngine httpEngine) {
    return new SaleDataPresenter(httpEngine);
  }
}
