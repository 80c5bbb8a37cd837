/*
 * Supplies BuddyService: get() resolves a NetworkServiceFactory, and provideServiceL passes it
 * with the module to provideApiService4, which returns the service.
 */
package com.evsara.golfapp.networkservice.commons.di;

import buddy.BuddyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceLFactory implements Factory<BuddyService> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  /**
   * The module is held for the factory's lifetime and shared by every call; the client factory
   * comes from the provider each time.
   */
  public ServiceLFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BuddyService get() {
    return provideServiceL(module, apiClientProvider.get());
  }

  public static ServiceLFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceLFactory(module, apiClientProvider);
  }

  public static BuddyService provideServiceL(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // A null result is turned into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(module.provideApiService4(apiClient));
  }
}
