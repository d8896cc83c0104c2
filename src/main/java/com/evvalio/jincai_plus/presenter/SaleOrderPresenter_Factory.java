/*
 * Dagger Factory for SaleOrderPresenter. get() asks the HttpEngine provider for an engine on every
 * call and returns a new presenter each time, because this factory keeps no instance.
 * newSaleOrderPresenter builds one directly from an engine the caller already has.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleOrderPresenter_Factory
    implements Factory<SaleOrderPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public SaleOrderPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SaleOrderPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static SaleOrderPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new SaleOrderPresenter(httpEngineProvider.get());
  }

  public static SaleOrderPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new SaleOrderPresenter_Factory(httpEngineProvider);
  }

  public static SaleOrderPresenter newSaleOrderPresenter(HttpEngine httpEngine) {
    return new SaleOrderPresenter(httpEngine);
  }
}
