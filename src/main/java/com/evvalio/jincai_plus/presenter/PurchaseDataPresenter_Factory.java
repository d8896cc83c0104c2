/*
 * Dagger Factory for PurchaseDataPresenter. get builds a new presenter from the HttpEngine the
 * injected Provider supplies at call time. The static create and newPurchaseDataPresenter helpers
 * build the factory or the presenter without going through an instance.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseDataPresenter_Factory implements Factory<PurchaseDataPresenter> {
    private final Provider<HttpEngine> httpEngineProvider;

    public PurchaseDataPresenter_Factory(Provider<HttpEngine> httpEngineProvider)   {
        this.httpEngineProvider = httpEngineProvider;
    }

    @Override
    public PurchaseDataPresenter get() {
        // No caching, so every call returns a new presenter.
        return provideInstance(httpEngineProvider);
    }

    public static PurchaseDataPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
        // The Provider runs on each call, so engine sharing depends on its scope.
        return new PurchaseDataPresenter(httpEngineProvider.get());
    }

    public static PurchaseDataPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
        return new PurchaseDataPresenter_Factory(httpEngineProvider);
    }

    public static PurchaseDataPresenter newPurchaseDataPresenter(HttpEngine httpEngine) {
        return new PurchaseDataPresenter(httpEngine);
    }
}
