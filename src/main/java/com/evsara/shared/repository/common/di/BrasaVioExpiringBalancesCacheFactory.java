/*
 * Provides the BrasaVioExpiringBalancesDto cache as a FacilityCacheDataSource built by
 * RepositoryCacheModule. get() resolves a FacilityRepository and a DateTimeUtils, then passes both
 * to the module. The module's result goes through a non-null check before it is returned.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioExpiringBalancesDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is recorded here, but nothing in this class stores the result, so every
 * get() returns whatever the module produces on that call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioExpiringBalancesCacheFactory implements Factory<FacilityCacheDataSource<BrasaVioExpiringBalancesDto>> {
  private final RepositoryCacheModule module;

  /**
   * The facility repository is the extra input that separates this facility-aware cache from the
   * plain CacheDataSource factories.
   */
  private final Provider<FacilityRepository> facilityProvider;

  private final Provider<DateTimeUtils> utilsProvider;

  public BrasaVioExpiringBalancesCacheFactory(RepositoryCacheModule module,
      Provider<FacilityRepository> facilityProvider, Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public FacilityCacheDataSource<BrasaVioExpiringBalancesDto> get() {
    // The facility is resolved first and the utils second, matching the parameter order of
    // provideBrasaVioExpiringBalancesCache.
    return provideBrasaVioExpiringBalancesCache(module, facilityProvider.get(), utilsProvider.get());
  }

  public static BrasaVioExpiringBalancesCacheFactory create(RepositoryCacheModule module,
      Provider<FacilityRepository> facilityProvider, Provider<DateTimeUtils> utilsProvider) {
    return new BrasaVioExpiringBalancesCacheFactory(module, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<BrasaVioExpiringBalancesDto> provideBrasaVioExpiringBalancesCache(
      RepositoryCacheModule instance, FacilityRepository facility, DateTimeUtils utils) {
    // The module must not return null; if it does, checkNotNullFromProvides throws a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideBrasaVioExpiringBalancesCache(facility, utils));
  }
}
