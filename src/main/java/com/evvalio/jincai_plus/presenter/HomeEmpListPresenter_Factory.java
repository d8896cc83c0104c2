/*
 * Builds HomeEmpListPresenter objects through Dagger's Factory interface, passing each one an
 * HttpEngine from the stored Provider. get() creates a new presenter on every call, and the static
 * helpers build a factory or a presenter directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeEmpListPresenter_Factory implements Factory<HomeEmpListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeEmpListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeEmpListPresenter get() {
    // No instance is kept; every get() builds a new presenter around a freshly provided engine.
    return provideInstance(httpEngineProvider);
  }

  public static HomeEmpListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeEmpListPresenter(httpEngineProvider.get());
  }

  public static HomeEmpListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeEmpListPresenter_Factory(httpEngineProvider);
  }

  public static HomeEmpListPresenter newHomeEmpListPresenter(HttpEngine httpEngine) {
    return new HomeEmpListPresenter(httpEngine);
  }
}
