/*
 * Dagger Factory for SaleDetailPresenter. get() asks the HttpEngine provider for an engine on
 * every call and returns a new presenter each time, because this factory keeps no instance.
 * newSaleDetailPresenter builds one directly from an engine the caller already has.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleDetailPresenter_Factory
    implements Factory<SaleDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public SaleDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SaleDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static SaleDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new SaleDetailPresenter(httpEngineProvider.get());
  }

  public static SaleDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new SaleDetailPresenter_Factory(httpEngineProvider);
  }

  public static SaleDetailPresenter newSaleDetailPresenter(HttpEngine httpEngine) {
    return new SaleDetailPresenter(httpEngine);
  }
}
