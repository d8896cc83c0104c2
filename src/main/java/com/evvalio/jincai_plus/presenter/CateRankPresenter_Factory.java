/*
 * Creates CateRankPresenter objects for Dagger: get() forwards to provideInstance, which reads an
 * HttpEngine from the stored provider and passes it to the presenter's constructor.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CateRankPresenter_Factory implements Factory<CateRankPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public CateRankPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public CateRankPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static CateRankPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new CateRankPresenter(httpEngineProvider.get());
  }

  public static CateRankPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new CateRankPresenter_Factory(httpEngineProvider);
  }

  /**
   * Static path for callers that already have an HttpEngine and need no Provider.
   */
  public static CateRankPresenter newCateRankPresenter(HttpEngine httpEngine) {
    return new CateRankPresenter(httpEngine);
  }
}
