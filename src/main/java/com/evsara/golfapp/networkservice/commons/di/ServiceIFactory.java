/*
 * Supplies BrasaVioApi, the second brasavio type next to BrasaVioMobileApi: get() fetches a
 * NetworkServiceFactory, and provideServiceI hands it to the module, with a null rejected by
 * checkNotNullFromProvides.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.brasavio.BrasaVioApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceIFactory implements Factory<BrasaVioApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceIFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BrasaVioApi get() {
    // Nothing is cached; every call resolves the client factory and calls the module again.
    return provideServiceI(module, apiClientProvider.get());
  }

  /**
   * Only stores its arguments; the module must be non-null by the time get() runs, since
   * provideServiceI calls a method on it.
   */
  public static ServiceIFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceIFactory(module, apiClientProvider);
  }

  /**
   * BrasaVioApi comes from provideApiService3, not from one of the mobile-numbered methods.
   */
  public static BrasaVioApi provideServiceI(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideApiService3(apiClient));
  }
}
