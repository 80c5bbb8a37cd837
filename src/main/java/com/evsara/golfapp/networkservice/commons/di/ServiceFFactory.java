/*
 * Supplies FeedTeeService: get() reads a NetworkServiceFactory from the provider, and
 * provideServiceF passes it with the module to provideMobileApiService4.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import feedtee.FeedTeeService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceFFactory implements Factory<FeedTeeService> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  /**
   * Both arguments are kept as given; the module is shared by every get(), while the client
   * factory is fetched again each time.
   */
  public ServiceFFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FeedTeeService get() {
    return provideServiceF(module, apiClientProvider.get());
  }

  public static ServiceFFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceFFactory(module, apiClientProvider);
  }

  public static FeedTeeService provideServiceF(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // A null from provideMobileApiService4 throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService4(apiClient));
  }
}
