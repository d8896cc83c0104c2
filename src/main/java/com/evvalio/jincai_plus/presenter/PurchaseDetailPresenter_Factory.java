/*
 * Dagger Factory for PurchaseDetailPresenter. On each get it pulls an HttpEngine from the Provider
 * and constructs a new presenter. The static create and newPurchaseDetailPresenter helpers build
 * the factory or the presenter directly from their arguments.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseDetailPresenter_Factory implements Factory<PurchaseDetailPresenter> {
    private final Provider<HttpEngine> httpEngineProvider;

    public PurchaseDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider)   {
        this.httpEngineProvider = httpEngineProvider;
    }

    @Override
    public PurchaseDetailPresenter get() {
        // Each call builds a separate presenter, and no instance is reused.
        return provideInstance(httpEngineProvider);
    }

    public static PurchaseDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
        // httpEngineProvider.get() is evaluated per call, so whether presenters share an engine
        // depends on the Provider's scope.
        return new PurchaseDetailPresenter(httpEngineProvider.get());
    }

    public static PurchaseDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
        return new PurchaseDetailPresenter_Factory(httpEngineProvider);
    }

    public static PurchaseDetailPresenter newPurchaseDetailPresenter(HttpEngine httpEngine) {
        return new PurchaseDetailPresenter(httpEngine);
    }
}
