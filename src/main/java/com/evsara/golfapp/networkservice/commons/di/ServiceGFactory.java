/*
 * Supplies GiveawayApi, the network API in the giveaway package, by passing a resolved
 * NetworkServiceFactory and the stored module to provideServiceG, which calls
 * provideMobileApiService5.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.giveaway.network.GiveawayApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceGFactory implements Factory<GiveawayApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceGFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public GiveawayApi get() {
    // Fetches the client factory on every call and keeps nothing, so this method does not itself
    // enforce the Singleton scope metadata.
    return provideServiceG(module, apiClientProvider.get());
  }

  public static ServiceGFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceGFactory(module, apiClientProvider);
  }

  public static GiveawayApi provideServiceG(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService5(apiClient));
  }
}
