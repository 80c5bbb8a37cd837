/*
 * Produces the facility-aware cache whose value type is a List of BrasaVioTransactionDto, built by
 * the module from a FacilityRepository and a DateTimeUtils. The constructor and create() only
 * store their arguments; the work happens in get(), which fetches both dependencies and routes
 * them through the static provideBrasaVioTransactionsCache.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

/**
 * The cached value is the whole List<BrasaVioTransactionDto> as one entry, not single
 * transactions.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioTransactionsCacheFactory implements Factory<FacilityCacheDataSource<List<BrasaVioTransactionDto>>> {
  private final RepositoryCacheModule component;

  private final jj.c_2<FacilityRepository> facilityProvider;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  /**
   * Arguments are stored unchecked, so a null here only surfaces as an exception once get() runs.
   */
  public BrasaVioTransactionsCacheFactory(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  public static BrasaVioTransactionsCacheFactory create(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    return new BrasaVioTransactionsCacheFactory(component, facilityProvider, utilsProvider);
  }

  public static FacilityCacheDataSource<List<BrasaVioTransactionDto>> provideBrasaVioTransactionsCache(
      RepositoryCacheModule component, FacilityRepository facilityRepository,
      DateTimeUtils dateTimeUtils) {
    // Keeps the module call and the non-null check together, so get() and direct callers of this
    // static method behave alike.
    return Preconditions.checkNotNullFromProvides(component.provideBrasaVioTransactionsCache(facilityRepository, dateTimeUtils));
  }

  @Override
  public FacilityCacheDataSource<List<BrasaVioTransactionDto>> get() {
    // Java evaluates arguments left to right, so the repository is fetched first, and a throw from
    // either fetch skips the module call.
    return provideBrasaVioTransactionsCache(component, facilityProvider.get(), utilsProvider.get());
  }
}
