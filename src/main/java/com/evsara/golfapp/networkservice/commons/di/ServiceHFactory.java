/*
 * Supplies BrasaVioMobileApi: get() resolves a NetworkServiceFactory and passes it with the stored
 * NetworkServiceModule to provideServiceH. provideServiceH returns the module's result after
 * checkNotNullFromProvides rejects a null with a NullPointerException.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.brasavio.BrasaVioMobileApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceHFactory implements Factory<BrasaVioMobileApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  /**
   * The module is captured once and reused; only the NetworkServiceFactory is requested per get().
   */
  public ServiceHFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BrasaVioMobileApi get() {
    // Each call reaches the module again; this class does not apply the Singleton scope metadata.
    return provideServiceH(module, apiClientProvider.get());
  }

  public static ServiceHFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceHFactory(module, apiClientProvider);
  }

  /**
   * BrasaVioMobileApi uses provideMobileApiService6, while BrasaVioApi in ServiceIFactory uses
   * provideApiService3.
   */
  public static BrasaVioMobileApi provideServiceH(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService6(apiClient));
  }
}
