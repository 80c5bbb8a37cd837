/*
 * Returns the BrasaVioBalanceDto cache, which is a FacilityCacheDataSource. It is built by
 * RepositoryCacheModule from a FacilityRepository and a DateTimeUtils, both taken from providers.
 * The module's result must be non-null, or the call throws. get() and the static provide method
 * follow the same route.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton is named only in this annotation; get() itself keeps no instance and calls the module
 * each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioBalanceCacheFactory implements Factory<FacilityCacheDataSource<BrasaVioBalanceDto>> {
  private final RepositoryCacheModule module;

  /**
   * Unlike the plain caches in this package, this facility-aware cache needs a FacilityRepository,
   * which is resolved from this provider on each get().
   */
  private final Provider<FacilityRepository> facilityProvider;

  private final Provider<DateTimeUtils> utilsProvider;

  public BrasaVioBalanceCacheFactory(RepositoryCacheModule module,
      Provider<FacilityRepository> facilityProvider, Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public FacilityCacheDataSource<BrasaVioBalanceDto> get() {
    // The facility provider is asked before the utils provider because arguments are evaluated
    // left to right; both values go straight to the module.
    return provideBrasaVioBalanceCache(module, facilityProvider.get(), utilsProvider.get());
  }

  public static BrasaVioBalanceCacheFactory create(RepositoryCacheModule module,
      Provider<FacilityRepository> facilityProvider, Provider<DateTimeUtils> utilsProvider) {
    return new BrasaVioBalanceCacheFactory(module, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<BrasaVioBalanceDto> provideBrasaVioBalanceCache(
      RepositoryCacheModule instance, FacilityRepository facility, DateTimeUtils utils) {
    // A null from provideBrasaVioBalanceCache raises a NullPointerException here, so the caller
    // never receives an absent cache.
    return Preconditions.checkNotNullFromProvides(instance.provideBrasaVioBalanceCache(facility, utils));
  }
}
