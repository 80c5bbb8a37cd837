/*
 * Supplies FacilityApi, the second facility type next to FacilityService: get() hands a freshly
 * resolved NetworkServiceFactory and the stored module to provideServiceE, which uses
 * provideApiService2.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import facility.FacilityApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceEFactory implements Factory<FacilityApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceEFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FacilityApi get() {
    return provideServiceE(module, apiClientProvider.get());
  }

  public static ServiceEFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceEFactory(module, apiClientProvider);
  }

  public static FacilityApi provideServiceE(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // The module method must not return null: checkNotNullFromProvides turns a null into a
    // NullPointerException. No result is cached here despite the Singleton scope metadata.
    return Preconditions.checkNotNullFromProvides(module.provideApiService2(apiClient));
  }
}
