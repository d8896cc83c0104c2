/*
 * Builds HomeFragmentPresenter objects through Dagger's Factory interface by taking an HttpEngine
 * from the stored Provider. get() creates a new presenter on every call, and the static create and
 * newHomeFragmentPresenter helpers work without an existing factory.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeFragmentPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // A new presenter is built per call rather than shared.
    return provideInstance(httpEngineProvider);
  }

  public static HomeFragmentPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new HomeFragmentPresenter(httpEngineProvider.get());
  }

  public static HomeFragmentPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeFragmentPresenter_Factory(httpEngineProvider);
  }

  public static HomeFragmentPresenter newHomeFragmentPresenter(HttpEngine httpEngine) {
    return new HomeFragmentPresenter(httpEngine);
  }
}
