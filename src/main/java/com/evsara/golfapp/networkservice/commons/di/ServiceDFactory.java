/*
 * Supplies FacilityService: get() resolves a NetworkServiceFactory, and provideServiceD passes it
 * to the module's provideMobileApiService3, rejecting a null result.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import facility.FacilityService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceDFactory implements Factory<FacilityService> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceDFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FacilityService get() {
    return provideServiceD(module, apiClientProvider.get());
  }

  /**
   * Only wraps the module and provider; nothing is resolved until get().
   */
  public static ServiceDFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceDFactory(module, apiClientProvider);
  }

  /**
   * Static, so the module method can be invoked with an already-resolved client;
   * checkNotNullFromProvides throws NullPointerException if provideMobileApiService3 returns null.
   */
  public static FacilityService provideServiceD(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService3(apiClient));
  }
}
