/*
 * Produces the facility-aware cache of ReloadInfoDto, built by the module from a
 * FacilityRepository and a DateTimeUtils. The constructor only stores references; get() fetches
 * the two dependencies on each call and sends them through the static provideReloadInfoCache,
 * where the module's result is null-checked.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadInfoDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReloadInfoCacheFactory implements Factory<FacilityCacheDataSource<ReloadInfoDto>> {
  /**
   * Module that actually constructs the cache; this class adds only the null check.
   */
  private final RepositoryCacheModule component;

  private final jj.c_2<FacilityRepository> facilityProvider;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  /**
   * No argument is checked here, so a null reference fails only when get() runs.
   */
  public ReloadInfoCacheFactory(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ReloadInfoCacheFactory create(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    return new ReloadInfoCacheFactory(component, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<ReloadInfoDto> provideReloadInfoCache(
      RepositoryCacheModule component, FacilityRepository facilityRepository,
      DateTimeUtils dateTimeUtils) {
    // A null from the module becomes a NullPointerException instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(component.provideReloadInfoCache(facilityRepository, dateTimeUtils));
  }

  @Override
  public FacilityCacheDataSource<ReloadInfoDto> get() {
    return provideReloadInfoCache(component, facilityProvider.get(), utilsProvider.get());
  }
}
