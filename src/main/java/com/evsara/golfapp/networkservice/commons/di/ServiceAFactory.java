/*
 * Supplies CoreApi: get() resolves a NetworkServiceFactory from the stored provider and passes it
 * with the NetworkServiceModule to provideServiceA, which asks the module's provideApiService for
 * the instance.
 */
package com.evsara.golfapp.networkservice.commons.di;

import coredata.CoreApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceAFactory implements Factory<CoreApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceAFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CoreApi get() {
    return provideServiceA(module, apiClientProvider.get());
  }

  public static ServiceAFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceAFactory(module, apiClientProvider);
  }

  public static CoreApi provideServiceA(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // A null from provideApiService makes checkNotNullFromProvides throw a NullPointerException.
    // The Singleton scope metadata describes the binding, while this class itself calls the module
    // on every get().
    return Preconditions.checkNotNullFromProvides(module.provideApiService(apiClient));
  }
}
