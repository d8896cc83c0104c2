/*
 * Wraps AppModule.provideAPIService as a Dagger Factory so the graph can ask for an APIService on
 * demand. get passes through provideInstance to proxyProvideAPIService, which calls the module
 * anew each time without caching.
 */
package com.evvalio.jincai_plus.dagger;

import com.evvalio.jincai_plus.http.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAPIServiceFactory implements Factory<APIService> {
    private final AppModule module;

    public AppModule_ProvideAPIServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public APIService get() {
        return provideInstance(module);
    }

    public static APIService provideInstance(AppModule module) {
        return proxyProvideAPIService(module);
    }

    public static AppModule_ProvideAPIServiceFactory create(AppModule module) {
        return new AppModule_ProvideAPIServiceFactory(module);
    }

    public static APIService proxyProvideAPIService(AppModule instance) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAPIService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
