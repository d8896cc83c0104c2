/*
 * Dagger factory that builds CanteenListPresenter objects from a Provider of HttpEngine. get() and
 * provideInstance both ask the provider for an engine when the presenter is built, while
 * newCanteenListPresenter takes an engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanteenListPresenter_Factory implements Factory<CanteenListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public CanteenListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public CanteenListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * The provider is queried on each call, so each presenter gets whatever engine the provider's
   * binding yields at that moment.
   */
  public static CanteenListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new CanteenListPresenter(httpEngineProvider.get());
  }

  public static CanteenListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new CanteenListPresenter_Factory(httpEngineProvider);
  }

  public static CanteenListPresenter newCanteenListPresenter(HttpEngine httpEngine) {
    return new CanteenListPresenter(httpEngine);
  }
}
