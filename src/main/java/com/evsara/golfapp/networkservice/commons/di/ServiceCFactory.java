/*
 * Supplies CustomerApi by resolving a NetworkServiceFactory in get() and passing it with the
 * stored NetworkServiceModule to provideServiceC, which calls provideMobileApiService2.
 */
package com.evsara.golfapp.networkservice.commons.di;

import customerdata.CustomerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceCFactory implements Factory<CustomerApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceCFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CustomerApi get() {
    // No instance is kept here; each call asks the provider again and the module again, despite
    // the Singleton scope metadata.
    return provideServiceC(module, apiClientProvider.get());
  }

  public static ServiceCFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceCFactory(module, apiClientProvider);
  }

  public static CustomerApi provideServiceC(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService2(apiClient));
  }
}
