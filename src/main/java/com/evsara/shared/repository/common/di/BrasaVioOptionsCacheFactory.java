/*
 * Produces the facility-aware cache of BrasaVioOptionsDto for Dagger by passing a module, a
 * FacilityRepository and a DateTimeUtils to the module's provider method. get() reads both
 * dependencies from its fields at call time and hands them to the static
 * provideBrasaVioOptionsCache, which callers that already hold the values can also use directly.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds FacilityCacheDataSource<BrasaVioOptionsDto> under the singleton scope. This class holds no
 * instance itself, so every get() reaches the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioOptionsCacheFactory implements Factory<FacilityCacheDataSource<BrasaVioOptionsDto>> {
  /**
   * Module whose method constructs the cache; this factory only forwards to it and checks the
   * result for null, nothing more.
   */
  private final RepositoryCacheModule component;

  /**
   * Read through get() on every call of this factory's get(), before utilsProvider.
   */
  private final jj.c_2<FacilityRepository> facilityProvider;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  public BrasaVioOptionsCacheFactory(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  public static BrasaVioOptionsCacheFactory create(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    return new BrasaVioOptionsCacheFactory(component, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<BrasaVioOptionsDto> provideBrasaVioOptionsCache(
      RepositoryCacheModule component, FacilityRepository facilityRepository,
      DateTimeUtils dateTimeUtils) {
    // A null return from the module method becomes a NullPointerException here, so get() never
    // hands null to injected code.
    return Preconditions.checkNotNullFromProvides(component.provideBrasaVioOptionsCache(facilityRepository, dateTimeUtils));
  }

  @Override
  public FacilityCacheDataSource<BrasaVioOptionsDto> get() {
    return provideBrasaVioOptionsCache(component, facilityProvider.get(), utilsProvider.get());
  }
}
