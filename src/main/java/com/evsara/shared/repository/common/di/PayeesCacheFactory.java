/*
 * Produces the facility-aware cache of PayeesDto, built by the module from a FacilityRepository
 * and a DateTimeUtils. get() reads both dependencies from its fields at call time and passes them
 * to the static providePayeesCache, which forwards to the module and null-checks what comes back.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only metadata; no instance is kept here, so repeated get() calls reach
 * the module each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PayeesCacheFactory implements Factory<FacilityCacheDataSource<PayeesDto>> {
  private final RepositoryCacheModule component;

  private final jj.c_2<FacilityRepository> facilityProvider;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  public PayeesCacheFactory(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  public static PayeesCacheFactory create(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    return new PayeesCacheFactory(component, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<PayeesDto> providePayeesCache(
      RepositoryCacheModule component, FacilityRepository facilityRepository,
      DateTimeUtils dateTimeUtils) {
    // A null result from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(component.providePayeesCache(facilityRepository, dateTimeUtils));
  }

  @Override
  public FacilityCacheDataSource<PayeesDto> get() {
    // The repository is fetched before the DateTimeUtils, following Java's left-to-right argument
    // order.
    return providePayeesCache(component, facilityProvider.get(), utilsProvider.get());
  }
}
