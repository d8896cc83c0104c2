/*
 * Dagger Factory for ScannerGoodPresenter. get() asks the HttpEngine provider for an engine on
 * every call and returns a new presenter each time, because this factory keeps no instance.
 * newScannerGoodPresenter builds one directly from an engine the caller already has.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerGoodPresenter_Factory
    implements Factory<ScannerGoodPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ScannerGoodPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ScannerGoodPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ScannerGoodPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ScannerGoodPresenter(httpEngineProvider.get());
  }

  public static ScannerGoodPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ScannerGoodPresenter_Factory(httpEngineProvider);
  }

  public static ScannerGoodPresenter newScannerGoodPresenter(HttpEngine httpEngine) {
    return new ScannerGoodPresenter(httpEngine);
  }
}
