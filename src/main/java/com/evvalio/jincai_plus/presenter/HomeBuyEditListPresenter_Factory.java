/*
 * Builds HomeBuyEditListPresenter objects through Dagger's Factory interface by handing the
 * presenter an HttpEngine taken from a Provider. get() builds a new presenter on every call, and
 * the static helpers build a factory or a presenter without needing an existing factory.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeBuyEditListPresenter_Factory implements Factory<HomeBuyEditListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeBuyEditListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeBuyEditListPresenter get() {
    // Nothing is cached here, so two get() calls give two separate presenters.
    return provideInstance(httpEngineProvider);
  }

  public static HomeBuyEditListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeBuyEditListPresenter(httpEngineProvider.get());
  }

  public static HomeBuyEditListPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new HomeBuyEditListPresenter_Factory(httpEngineProvider);
  }

  public static HomeBuyEditListPresenter newHomeBuyEditListPresenter(HttpEngine httpEngine) {
    return new HomeBuyEditListPresenter(httpEngine);
  }
}
