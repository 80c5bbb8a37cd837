/*
 * Produces the facility-aware cache of NotificationsDto, built by the module from a
 * FacilityRepository and a DateTimeUtils. get() pulls both dependencies from its fields each time
 * and forwards them, with the module, to the static provideNotificationsCache, which rejects a
 * null result.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationsCacheFactory implements Factory<FacilityCacheDataSource<NotificationsDto>> {
  private final RepositoryCacheModule component;

  /**
   * Its get() supplies the FacilityRepository handed to the module and is called fresh on every
   * get() of this factory.
   */
  private final jj.c_2<FacilityRepository> facilityProvider;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  public NotificationsCacheFactory(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static NotificationsCacheFactory create(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    return new NotificationsCacheFactory(component, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<NotificationsDto> provideNotificationsCache(
      RepositoryCacheModule component, FacilityRepository facilityRepository,
      DateTimeUtils dateTimeUtils) {
    // A module method that returns null causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.provideNotificationsCache(facilityRepository, dateTimeUtils));
  }

  @Override
  public FacilityCacheDataSource<NotificationsDto> get() {
    // If either dependency fetch throws, the module is never called.
    return provideNotificationsCache(component, facilityProvider.get(), utilsProvider.get());
  }
}
