/*
 * Supplies YardsApi: get() fetches a NetworkServiceFactory from the provider, and provideServiceP
 * passes it with the stored module to provideMobileApiService10.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import yards.YardsApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServicePFactory implements Factory<YardsApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  /**
   * The module is reused by every get(), while the client factory is requested anew each time.
   */
  public ServicePFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public YardsApi get() {
    return provideServiceP(module, apiClientProvider.get());
  }

  /**
   * Stores its arguments without resolving anything.
   */
  public static ServicePFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServicePFactory(module, apiClientProvider);
  }

  public static YardsApi provideServiceP(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService10(apiClient));
  }
}
