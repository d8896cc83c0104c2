/*
 * Supplies SelGruopPresenter instances through Dagger's Factory interface, building each from the
 * HttpEngine that the held Provider yields. get delegates to provideInstance, which asks the
 * provider on every call, so each get returns a new presenter. newSelGruopPresenter skips the
 * provider and wraps an engine passed in directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelGruopPresenter_Factory implements Factory<SelGruopPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public SelGruopPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SelGruopPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static SelGruopPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new SelGruopPresenter(httpEngineProvider.get());
  }

  public static SelGruopPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    // create only stores the provider; no presenter or engine is made until get is called.
    return new SelGruopPresenter_Factory(httpEngineProvider);
  }

  public static SelGruopPresenter newSelGruopPresenter(HttpEngine httpEngine) {
    return new SelGruopPresenter(httpEngine);
  }
}
