/*
 * Builds ApplyReturnPresenter instances for Dagger from a Provider of HttpEngine. get() delegates
 * to provideInstance, which asks the provider for an engine and constructs a new presenter on each
 * call. create wraps a provider, and newApplyReturnPresenter builds directly from an engine
 * already at hand.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyReturnPresenter_Factory implements Factory<ApplyReturnPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ApplyReturnPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ApplyReturnPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ApplyReturnPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ApplyReturnPresenter(httpEngineProvider.get());
  }

  public static ApplyReturnPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ApplyReturnPresenter_Factory(httpEngineProvider);
  }

  public static ApplyReturnPresenter newApplyReturnPresenter(HttpEngine httpEngine) {
    return new ApplyReturnPresenter(httpEngine);
  }
}
