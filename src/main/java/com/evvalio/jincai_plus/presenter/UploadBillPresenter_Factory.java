/*
 * Lets Dagger build UploadBillPresenter. The factory keeps a Provider for HttpEngine, and each get
 * asks it for an engine and constructs a new presenter, so presenters are not shared by this class
 * itself.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadBillPresenter_Factory implements Factory<UploadBillPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public UploadBillPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public UploadBillPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static UploadBillPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new UploadBillPresenter(httpEngineProvider.get());
  }

  public static UploadBillPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new UploadBillPresenter_Factory(httpEngineProvider);
  }

  /**
   * Skips the provider and builds a presenter from an engine the caller already holds.
   */
  public static UploadBillPresenter newUploadBillPresenter(HttpEngine httpEngine) {
    return new UploadBillPresenter(httpEngine);
  }
}
