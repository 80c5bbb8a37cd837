/*
 * Builds NotificationsResource objects from a NotificationDao, a facility cache of
 * NotificationsDto, a NotificationsApi and a DateTimeUtils. get() reads the four fields set by the
 * constructor and passes them to newInstance, which forwards them in the same order to the
 * resource constructor. create is the static route to a new factory. The scope metadata is empty
 * and get() keeps no built resource, so each call constructs a new one.
 */
package com.evsara.shared.repository.notifications.resource;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import com.evsara.shared.storage.notifications.NotificationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jj.c_2;

import app.notifications.api.NotificationsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsResourceFactory implements Factory<NotificationsResource> {
  private final c_2<NotificationDao> storageProvider;

  private final c_2<FacilityCacheDataSource<NotificationsDto>> cacheProvider;

  private final c_2<NotificationsApi> apiProvider;

  private final c_2<DateTimeUtils> utilsProvider;

  public NotificationsResourceFactory(c_2<NotificationDao> storageProvider,
      c_2<FacilityCacheDataSource<NotificationsDto>> cacheProvider,
      c_2<NotificationsApi> apiProvider, c_2<DateTimeUtils> utilsProvider) {
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public NotificationsResource get() {
    // The DAO is read first and the date utilities last, which matches the parameter order of
    // newInstance; a failure in any get() stops construction.
    return newInstance(storageProvider.get(), cacheProvider.get(), apiProvider.get(), utilsProvider.get());
  }

  public static NotificationsResourceFactory create(
      c_2<NotificationDao> storageProvider,
      c_2<FacilityCacheDataSource<NotificationsDto>> cacheProvider,
      c_2<NotificationsApi> apiProvider, c_2<DateTimeUtils> utilsProvider) {
    return new NotificationsResourceFactory(storageProvider, cacheProvider, apiProvider, utilsProvider);
  }

  /**
   * Static, so code that already has these four dependencies can build a resource without a
   * factory.
   */
  public static NotificationsResource newInstance(NotificationDao storage,
      FacilityCacheDataSource<NotificationsDto> cache, NotificationsApi api, DateTimeUtils utils) {
    return new NotificationsResource(storage, cache, api, utils);
  }
}
