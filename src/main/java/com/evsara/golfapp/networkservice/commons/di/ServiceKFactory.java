/*
 * Supplies NotificationMobileService: get() fetches a NetworkServiceFactory, and provideServiceK
 * asks the stored module's provideMobileApiService8 for the service, rejecting a null.
 */
package com.evsara.golfapp.networkservice.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import notificationmobile.NotificationMobileService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceKFactory implements Factory<NotificationMobileService> {
  private final NetworkServiceModule module;

  private final jj.c_2<NetworkServiceFactory> apiClientProvider;

  public ServiceKFactory(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public NotificationMobileService get() {
    // Each get() makes a fresh call into the module; the Singleton scope metadata declares the
    // binding's scope, but this class holds no instance.
    return provideServiceK(module, apiClientProvider.get());
  }

  public static ServiceKFactory create(NetworkServiceModule module,
      jj.c_2<NetworkServiceFactory> apiClientProvider) {
    return new ServiceKFactory(module, apiClientProvider);
  }

  /**
   * Static entry point that works without a factory instance; a null from the module becomes a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static NotificationMobileService provideServiceK(NetworkServiceModule module,
      NetworkServiceFactory apiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideMobileApiService8(apiClient));
  }
}
