/*
 * Dagger Factory for SelCatePresenter. get() asks the HttpEngine provider for an engine on every
 * call and returns a new presenter each time, because this factory keeps no instance.
 * newSelCatePresenter builds one directly from an engine the caller already has.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelCatePresenter_Factory
    implements Factory<SelCatePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public SelCatePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SelCatePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static SelCatePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new SelCatePresenter(httpEngineProvider.get());
  }

  public static SelCatePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new SelCatePresenter_Factory(httpEngineProvider);
  }

  public static SelCatePresenter newSelCatePresenter(HttpEngine httpEngine) {
    return new SelCatePresenter(httpEngine);
  }
}
