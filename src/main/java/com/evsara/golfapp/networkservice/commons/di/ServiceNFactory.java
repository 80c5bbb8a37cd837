/*
 * Supplies ScoringApi: get() fetches a NetworkServiceFactory, and provideServiceN hands it with
 * the module to provideMobileApiService9.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scoring.ScoringApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceNFactory implements Factory<ScoringApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  /**
   * Keeps the module as a plain reference and the client factory as a provider, so only the client
   * factory is resolved on each get().
   */
  public ServiceNFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ScoringApi get() {
    return provideServiceN(module, apiClientProvider.get());
  }

  public static ServiceNFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceNFactory(module, apiClientProvider);
  }

  public static ScoringApi provideServiceN(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService9(apiClient));
  }
}
