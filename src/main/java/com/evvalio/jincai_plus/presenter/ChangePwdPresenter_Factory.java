/*
 * Dagger factory for ChangePwdPresenter that holds a Provider of HttpEngine and builds a new
 * presenter from it whenever get() is called. The static helpers offer the same construction with
 * or without a provider.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ChangePwdPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ChangePwdPresenter get() {
    // Delegates so that instance and static construction share one code path.
    return provideInstance(httpEngineProvider);
  }

  public static ChangePwdPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ChangePwdPresenter(httpEngineProvider.get());
  }

  public static ChangePwdPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ChangePwdPresenter_Factory(httpEngineProvider);
  }

  public static ChangePwdPresenter newChangePwdPresenter(HttpEngine httpEngine) {
    return new ChangePwdPresenter(httpEngine);
  }
}
