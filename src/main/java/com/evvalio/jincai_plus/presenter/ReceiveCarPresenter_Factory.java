/*
 * Dagger Factory that builds ReceiveCarPresenter. get() asks the HttpEngine provider for an engine
 * on every call and returns a new presenter each time, because this factory keeps no instance.
 * newReceiveCarPresenter skips the provider when an engine is already at hand.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveCarPresenter_Factory
    implements Factory<ReceiveCarPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ReceiveCarPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ReceiveCarPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ReceiveCarPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ReceiveCarPresenter(httpEngineProvider.get());
  }

  public static ReceiveCarPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ReceiveCarPresenter_Factory(httpEngineProvider);
  }

  public static ReceiveCarPresenter newReceiveCarPresenter(HttpEngine httpEngine) {
    return new ReceiveCarPresenter(httpEngine);
  }
}
