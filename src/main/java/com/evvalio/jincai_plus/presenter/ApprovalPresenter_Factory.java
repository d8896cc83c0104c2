/*
 * Builds ApprovalPresenter instances for Dagger from a Provider of HttpEngine. get() delegates to
 * provideInstance, which takes an engine from the provider and constructs a new presenter per
 * call; create wraps a provider, and newApprovalPresenter builds from an engine directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalPresenter_Factory implements Factory<ApprovalPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ApprovalPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ApprovalPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ApprovalPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalPresenter(httpEngineProvider.get());
  }

  public static ApprovalPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalPresenter_Factory(httpEngineProvider);
  }

  public static ApprovalPresenter newApprovalPresenter(HttpEngine httpEngine) {
    return new ApprovalPresenter(httpEngine);
  }
}
