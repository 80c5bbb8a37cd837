/*
 * Supplies BuddyTeeService: get() fetches a NetworkServiceFactory and hands it, together with the
 * module given at construction, to provideServiceB, which delegates to provideMobileApiService.
 */
package com.evsara.golfapp.networkservice.commons.di;

import buddytee.BuddyTeeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceBFactory implements Factory<BuddyTeeService> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  /**
   * The module is held directly rather than through a provider, so every get() reuses this one
   * NetworkServiceModule.
   */
  public ServiceBFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BuddyTeeService get() {
    return provideServiceB(module, apiClientProvider.get());
  }

  public static ServiceBFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceBFactory(module, apiClientProvider);
  }

  public static BuddyTeeService provideServiceB(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // Throws NullPointerException through checkNotNullFromProvides if provideMobileApiService
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService(apiClient));
  }
}
