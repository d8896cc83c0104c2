/*
 * Builds BackGoodPresenter instances for Dagger from a Provider of HttpEngine. get() calls
 * provideInstance, which takes an engine from the provider and constructs a new presenter each
 * time; create wraps a provider, and newBackGoodPresenter uses a given engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackGoodPresenter_Factory implements Factory<BackGoodPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public BackGoodPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public BackGoodPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static BackGoodPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new BackGoodPresenter(httpEngineProvider.get());
  }

  public static BackGoodPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new BackGoodPresenter_Factory(httpEngineProvider);
  }

  public static BackGoodPresenter newBackGoodPresenter(HttpEngine httpEngine) {
    return new BackGoodPresenter(httpEngine);
  }
}
