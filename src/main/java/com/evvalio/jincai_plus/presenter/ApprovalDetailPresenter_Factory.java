/*
 * Builds ApprovalDetailPresenter instances for Dagger from a Provider of HttpEngine. get() calls
 * provideInstance, which fetches an engine from the provider and constructs a new presenter each
 * time. create wraps a provider in a factory, and newApprovalDetailPresenter constructs directly
 * from a given engine.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalDetailPresenter_Factory
    implements Factory<ApprovalDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ApprovalDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ApprovalDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ApprovalDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalDetailPresenter(httpEngineProvider.get());
  }

  public static ApprovalDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalDetailPresenter_Factory(httpEngineProvider);
  }

  public static ApprovalDetailPresenter newApprovalDetailPresenter(HttpEngine httpEngine) {
    return new ApprovalDetailPresenter(httpEngine);
  }
}
