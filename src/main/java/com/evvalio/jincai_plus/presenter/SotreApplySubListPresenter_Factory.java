/*
 * Supplies SotreApplySubListPresenter instances through Dagger's Factory interface, using the
 * HttpEngine held behind a Provider. get routes through provideInstance, which calls the provider
 * each time, so every get builds a fresh presenter. newSotreApplySubListPresenter bypasses the
 * provider when an engine is already at hand.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SotreApplySubListPresenter_Factory implements Factory<SotreApplySubListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public SotreApplySubListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SotreApplySubListPresenter get() {
    // Each call builds a new presenter; nothing here caches a previous one.
    return provideInstance(httpEngineProvider);
  }

  public static SotreApplySubListPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new SotreApplySubListPresenter(httpEngineProvider.get());
  }

  public static SotreApplySubListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    // Only the provider is stored; the engine is not requested until get or provideInstance runs.
    return new SotreApplySubListPresenter_Factory(httpEngineProvider);
  }

  public static SotreApplySubListPresenter newSotreApplySubListPresenter(HttpEngine httpEngine) {
    return new SotreApplySubListPresenter(httpEngine);
  }
}
