/*
 * Assembles a BrasaVioBalanceResource from four dependencies: a facility cache of
 * BrasaVioBalanceDto, a BrasaVioGateway, a BrasaVioBalanceApi and a FacilityRepository. The
 * constructor sets one final field per dependency. get() reads all four in the order cache,
 * gateway, API, facility and passes them to newInstance, which forwards them unchanged to the
 * resource constructor. create is a static wrapper around the factory constructor.
 */
package com.evsara.shared.repository.brasavio.resource;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import golfcashapi.BrasaVioBalanceApi;

import golfcashgateway.BrasaVioGateway;

import jj.c_2;

/**
 * Empty scope metadata marks this binding as unscoped, so every get() yields a new
 * BrasaVioBalanceResource built from freshly fetched dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioBalanceFactory implements Factory<BrasaVioBalanceResource> {
  /**
   * Supplies the cache argument, which comes first in both get() and newInstance.
   */
  private final c_2<FacilityCacheDataSource<BrasaVioBalanceDto>> balanceCacheProvider;

  /**
   * Despite its name, this field supplies the BrasaVioGateway argument of the resource.
   */
  private final c_2<BrasaVioGateway> userSessionProvider;

  private final c_2<BrasaVioBalanceApi> brasaVioApiProvider;

  /**
   * Supplies the last argument, the FacilityRepository.
   */
  private final c_2<FacilityRepository> facilityProvider;

  public BrasaVioBalanceFactory(
      c_2<FacilityCacheDataSource<BrasaVioBalanceDto>> balanceCacheProvider,
      c_2<BrasaVioGateway> userSessionProvider,
      c_2<BrasaVioBalanceApi> brasaVioApiProvider,
      c_2<FacilityRepository> facilityProvider) {
    this.balanceCacheProvider = balanceCacheProvider;
    this.userSessionProvider = userSessionProvider;
    this.brasaVioApiProvider = brasaVioApiProvider;
    this.facilityProvider = facilityProvider;
  }

  @Override
  public BrasaVioBalanceResource get() {
    // Java evaluates arguments left to right, so the four get() calls always run in field order
    // before the resource is built; if any of them throws, no resource is made.
    return newInstance(balanceCacheProvider.get(), userSessionProvider.get(), brasaVioApiProvider.get(), facilityProvider.get());
  }

  /**
   * Takes the same four fields in the same order as the constructor.
   */
  public static BrasaVioBalanceFactory create(
      c_2<FacilityCacheDataSource<BrasaVioBalanceDto>> balanceCacheProvider,
      c_2<BrasaVioGateway> userSessionProvider,
      c_2<BrasaVioBalanceApi> brasaVioApiProvider,
      c_2<FacilityRepository> facilityProvider) {
    return new BrasaVioBalanceFactory(balanceCacheProvider, userSessionProvider, brasaVioApiProvider, facilityProvider);
  }

  /**
   * The parameter order must match the BrasaVioBalanceResource constructor exactly.
   */
  public static BrasaVioBalanceResource newInstance(
      FacilityCacheDataSource<BrasaVioBalanceDto> balanceCache, BrasaVioGateway userSession,
      BrasaVioBalanceApi brasaVioApi, FacilityRepository facility) {
    return new BrasaVioBalanceResource(balanceCache, userSession, brasaVioApi, facility);
  }
}
