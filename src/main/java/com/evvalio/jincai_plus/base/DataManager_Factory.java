/*
 * Dagger Factory that supplies DataManager instances. get() builds a new DataManager on every call
 * from whatever apiServiceProvider returns at that moment. The static create and newDataManager
 * let callers build the factory or an instance directly; newDataManager takes an APIService
 * without going through a provider.
 */
package com.evvalio.jincai_plus.base;

import com.evvalio.jincai_plus.http.APIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<APIService> apiServiceProvider;

  public DataManager_Factory(Provider<APIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(apiServiceProvider);
  }

  public static DataManager provideInstance(Provider<APIService> apiServiceProvider) {
    return new DataManager(apiServiceProvider.get());
  }

  public static DataManager_Factory create(Provider<APIService> apiServiceProvider) {
    return new DataManager_Factory(apiServiceProvider);
  }

  public static DataManager newDataManager(APIService apiService) {
    return new DataManager(apiService);
  }
}
