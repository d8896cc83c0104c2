/*
 * Builds BatchBuyPresenter instances for Dagger from a Provider of HttpEngine. get() delegates to
 * provideInstance, which fetches an engine from the provider and constructs a new presenter per
 * call; create wraps a provider, and newBatchBuyPresenter builds from an engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatchBuyPresenter_Factory implements Factory<BatchBuyPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public BatchBuyPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public BatchBuyPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static BatchBuyPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new BatchBuyPresenter(httpEngineProvider.get());
  }

  public static BatchBuyPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new BatchBuyPresenter_Factory(httpEngineProvider);
  }

  public static BatchBuyPresenter newBatchBuyPresenter(HttpEngine httpEngine) {
    return new BatchBuyPresenter(httpEngine);
  }
}
