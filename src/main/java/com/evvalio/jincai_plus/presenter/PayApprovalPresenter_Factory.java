/*
 * Dagger Factory that builds a new PayApprovalPresenter on each get call. It takes the HttpEngine
 * from the injected Provider at that moment, and static helpers let callers create either the
 * factory or the presenter directly.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayApprovalPresenter_Factory implements Factory<PayApprovalPresenter> {
    private final Provider<HttpEngine> httpEngineProvider;

    public PayApprovalPresenter_Factory(Provider<HttpEngine> httpEngineProvider)   {
        this.httpEngineProvider = httpEngineProvider;
    }

    @Override
    public PayApprovalPresenter get() {
        // Nothing is cached, so every call constructs a new presenter.
        return provideInstance(httpEngineProvider);
    }

    public static PayApprovalPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
        // httpEngineProvider.get() runs on every call, so which engine instance is used depends on
        // how that Provider is scoped.
        return new PayApprovalPresenter(httpEngineProvider.get());
    }

    public static PayApprovalPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
        return new PayApprovalPresenter_Factory(httpEngineProvider);
    }

    public static PayApprovalPresenter newPayApprovalPresenter(HttpEngine httpEngine) {
        return new PayApprovalPresenter(httpEngine);
    }
}
