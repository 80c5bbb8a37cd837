/*
 * Supplies ReservationApi by passing a resolved NetworkServiceFactory and the stored module to
 * provideServiceM, which calls provideApiService5 and checks that the result is not null.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.reservation.ReservationApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceMFactory implements Factory<ReservationApi> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceMFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ReservationApi get() {
    // Nothing is cached, so each call reaches the module again; the Singleton scope metadata is
    // only recorded on the class.
    return provideServiceM(module, apiClientProvider.get());
  }

  public static ServiceMFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    // Wraps the arguments without resolving the provider.
    return new ServiceMFactory(module, apiClientProvider);
  }

  public static ReservationApi provideServiceM(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    // A null from provideApiService5 throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideApiService5(apiClient));
  }
}
