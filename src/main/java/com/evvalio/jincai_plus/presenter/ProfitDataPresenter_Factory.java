/*
 * Dagger Factory for ProfitDataPresenter. Each get call asks the Provider for an HttpEngine and
 * constructs a new presenter with it. Static helpers create the factory or the presenter directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfitDataPresenter_Factory implements Factory<ProfitDataPresenter> {
    private final Provider<HttpEngine> httpEngineProvider;

    public ProfitDataPresenter_Factory(Provider<HttpEngine> httpEngineProvider)   {
        this.httpEngineProvider = httpEngineProvider;
    }

    @Override
    public ProfitDataPresenter get() {
        // A new presenter each time, with no caching.
        return provideInstance(httpEngineProvider);
    }

    public static ProfitDataPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
        // The engine is fetched per call, so sharing depends on the Provider's scope.
        return new ProfitDataPresenter(httpEngineProvider.get());
    }

    public static ProfitDataPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
        return new ProfitDataPresenter_Factory(httpEngineProvider);
    }

    public static ProfitDataPresenter newProfitDataPresenter(HttpEngine httpEngine) {
        return new ProfitDataPresenter(httpEngine);
    }
}
