/*
 * Builds NotificationsRepositoryImplementation instances from a NotificationsResource, a
 * NotificationsApi, a NotificationDao and a DispatcherProvider. The constructor stores one field
 * per dependency. get() reads each field and passes the four values to newInstance, which calls
 * the implementation constructor in that same order. NotificationsResourceFactory builds the
 * resource from the same API and DAO types, so the repository receives those types both inside the
 * resource and directly.
 */
package com.evsara.shared.repository.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.repository.notifications.resource.NotificationsResource;
import com.evsara.shared.storage.notifications.NotificationDao;

import jj.c_2;

import app.notifications.api.NotificationsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsRepositoryFactory implements Factory<NotificationsRepositoryImplementation> {
  /**
   * Supplies the first argument; its values come from the NotificationsResource binding rather
   * than from this factory.
   */
  private final c_2<NotificationsResource> resourceProvider;

  private final c_2<NotificationsApi> apiProvider;

  private final c_2<NotificationDao> storageProvider;

  private final c_2<DispatcherProvider> dispatchersProvider;

  public NotificationsRepositoryFactory(c_2<NotificationsResource> resourceProvider,
      c_2<NotificationsApi> apiProvider, c_2<NotificationDao> storageProvider,
      c_2<DispatcherProvider> dispatchersProvider) {
    this.resourceProvider = resourceProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NotificationsRepositoryImplementation get() {
    // Arguments are evaluated left to right, so the resource is obtained before the API, DAO and
    // dispatchers; if one get() throws, the later ones are not called.
    return newInstance(resourceProvider.get(), apiProvider.get(), storageProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes the same four fields in the same order as the constructor.
   */
  public static NotificationsRepositoryFactory create(
      c_2<NotificationsResource> resourceProvider, c_2<NotificationsApi> apiProvider,
      c_2<NotificationDao> storageProvider,
      c_2<DispatcherProvider> dispatchersProvider) {
    return new NotificationsRepositoryFactory(resourceProvider, apiProvider, storageProvider, dispatchersProvider);
  }

  public static NotificationsRepositoryImplementation newInstance(NotificationsResource resource,
      NotificationsApi api, NotificationDao storage, DispatcherProvider dispatchers) {
    return new NotificationsRepositoryImplementation(resource, api, storage, dispatchers);
  }
}
