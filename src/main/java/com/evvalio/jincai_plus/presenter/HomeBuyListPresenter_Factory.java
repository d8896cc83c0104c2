/*
 * Builds HomeBuyListPresenter objects through Dagger's Factory interface, giving each one an
 * HttpEngine taken from the stored Provider. get() returns a new presenter on every call, and the
 * static create and newHomeBuyListPresenter helpers work without an existing factory.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeBuyListPresenter_Factory implements Factory<HomeBuyListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeBuyListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeBuyListPresenter get() {
    // Each call asks the provider for an engine again and builds a fresh presenter.
    return provideInstance(httpEngineProvider);
  }

  public static HomeBuyListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeBuyListPresenter(httpEngineProvider.get());
  }

  public static HomeBuyListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeBuyListPresenter_Factory(httpEngineProvider);
  }

  public static HomeBuyListPresenter newHomeBuyListPresenter(HttpEngine httpEngine) {
    return new HomeBuyListPresenter(httpEngine);
  }
}
