/*
 * Dagger factory for PayApprovalDetailPresenter. Each get() call takes an HttpEngine from
 * httpEngineProvider and builds a new presenter with it, so no instance is shared between calls.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayApprovalDetailPresenter_Factory implements Factory<PayApprovalDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public PayApprovalDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public PayApprovalDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Calls httpEngineProvider.get() once for each presenter it builds.
   */
  public static PayApprovalDetailPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new PayApprovalDetailPresenter(httpEngineProvider.get());
  }

  public static PayApprovalDetailPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new PayApprovalDetailPresenter_Factory(httpEngineProvider);
  }

  public static PayApprovalDetailPresenter newPayApprovalDetailPresenter(HttpEngine httpEngine) {
    return new PayApprovalDetailPresenter(httpEngine);
  }
}
