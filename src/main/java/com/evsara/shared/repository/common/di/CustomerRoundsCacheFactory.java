/*
 * Returns the CustomerRoundsDto cache as a FacilityCacheDataSource that RepositoryCacheModule
 * builds from a FacilityRepository and a DateTimeUtils. Both inputs come from providers on each
 * get(). The module's result is checked for null, the same as in the other cache factories in this
 * package.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The class records a Singleton scope but keeps no field for the result, so every call reaches the
 * module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CustomerRoundsCacheFactory implements Factory<FacilityCacheDataSource<CustomerRoundsDto>> {
  private final RepositoryCacheModule module;

  /**
   * The FacilityRepository makes this cache facility-aware, like the BrasaVio caches, and unlike
   * the plain CacheDataSource ones.
   */
  private final Provider<FacilityRepository> facilityProvider;

  private final Provider<DateTimeUtils> utilsProvider;

  public CustomerRoundsCacheFactory(RepositoryCacheModule module,
      Provider<FacilityRepository> facilityProvider, Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public FacilityCacheDataSource<CustomerRoundsDto> get() {
    // Arguments are evaluated left to right: the facility is resolved, then the utils, and both
    // are handed to the module in that order.
    return provideCustomerRoundsCache(module, facilityProvider.get(), utilsProvider.get());
  }

  public static CustomerRoundsCacheFactory create(RepositoryCacheModule module,
      Provider<FacilityRepository> facilityProvider, Provider<DateTimeUtils> utilsProvider) {
    return new CustomerRoundsCacheFactory(module, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<CustomerRoundsDto> provideCustomerRoundsCache(
      RepositoryCacheModule instance, FacilityRepository facility, DateTimeUtils utils) {
    // If provideCustomerRoundsCache yields null, this call throws a NullPointerException, so
    // injection fails early instead of passing on an absent cache.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerRoundsCache(facility, utils));
  }
}
