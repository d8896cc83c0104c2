/*
 * Dagger Factory for PriceComparePresenter. get builds a new presenter from the HttpEngine the
 * Provider returns at that moment, and static create and newPriceComparePresenter build the
 * factory or the presenter without an instance.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceComparePresenter_Factory implements Factory<PriceComparePresenter> {
    private final Provider<HttpEngine> httpEngineProvider;

    public PriceComparePresenter_Factory(Provider<HttpEngine> httpEngineProvider)   {
        this.httpEngineProvider = httpEngineProvider;
    }

    @Override
    public PriceComparePresenter get() {
        // No instance is kept, so each call yields a separate presenter.
        return provideInstance(httpEngineProvider);
    }

    public static PriceComparePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
        // The Provider is queried on every call, so engine reuse depends on its scoping.
        return new PriceComparePresenter(httpEngineProvider.get());
    }

    public static PriceComparePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
        return new PriceComparePresenter_Factory(httpEngineProvider);
    }

    public static PriceComparePresenter newPriceComparePresenter(HttpEngine httpEngine) {
        return new PriceComparePresenter(httpEngine);
    }
}
