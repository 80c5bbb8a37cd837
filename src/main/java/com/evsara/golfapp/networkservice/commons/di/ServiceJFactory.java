/*
 * Supplies StandaloneApi: get() resolves a NetworkServiceFactory from the provider, and
 * provideServiceJ passes it with the module to provideMobileApiService7.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import standalone.StandaloneApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceJFactory implements Factory<StandaloneApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  /**
   * Stores the module and provider as given; neither is checked for null here, so a null shows up
   * only when get() runs.
   */
  public ServiceJFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public StandaloneApi get() {
    return provideServiceJ(module, apiClientProvider.get());
  }

  public static ServiceJFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceJFactory(module, apiClientProvider);
  }

  public static StandaloneApi provideServiceJ(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // checkNotNullFromProvides throws NullPointerException if provideMobileApiService7 returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService7(apiClient));
  }
}
