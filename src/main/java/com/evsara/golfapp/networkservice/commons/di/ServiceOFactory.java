/*
 * Supplies FeedService: get() resolves a NetworkServiceFactory, and provideServiceO asks the
 * module's provideApiService6 for the service, with a null rejected.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import feed.FeedService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceOFactory implements Factory<FeedService> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceOFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FeedService get() {
    // Every call asks the provider and the module again; the Singleton scope metadata is not
    // applied inside this class.
    return provideServiceO(module, apiClientProvider.get());
  }

  /**
   * Only stores the arguments; nothing is resolved at creation.
   */
  public static ServiceOFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceOFactory(module, apiClientProvider);
  }

  public static FeedService provideServiceO(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // A null result becomes a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideApiService6(apiClient));
  }
}
