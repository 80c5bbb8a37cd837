/*
 * Produces a facility-aware cache holding a List of BookingReward, built by the module from a
 * FacilityRepository and a DateTimeUtils. get() fetches both from its fields and passes them with
 * the module to the static provider method, which returns the module's result after a null check.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import booking.BookingReward;

/**
 * The singleton scope is recorded only as metadata; this class keeps no instance, and each get()
 * calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FacilityItemListCacheFactory implements Factory<FacilityCacheDataSource<List<BookingReward>>> {
  private final RepositoryCacheModule component;

  private final jj.c_2<FacilityRepository> facilityProvider;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  public FacilityItemListCacheFactory(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  public static FacilityItemListCacheFactory create(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    return new FacilityItemListCacheFactory(component, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<List<BookingReward>> provideFacilityItemListCache(
      RepositoryCacheModule component, FacilityRepository facilityRepository,
      DateTimeUtils dateTimeUtils) {
    // A null from the module method raises a NullPointerException here rather than in the code
    // that injects the cache.
    return Preconditions.checkNotNullFromProvides(component.provideTagListCache(facilityRepository, dateTimeUtils));
  }

  @Override
  public FacilityCacheDataSource<List<BookingReward>> get() {
    // Dependencies are read at call time, not at construction, so each get() uses whatever the
    // fields' get() return at that moment.
    return provideFacilityItemListCache(component, facilityProvider.get(), utilsProvider.get());
  }
}
