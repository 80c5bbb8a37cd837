/*
 * Assembles a BrasaVioOptionsResource from an options API, a facility cache of BrasaVioOptionsDto,
 * a BrasaVioGateway and a FacilityRepository. The constructor stores the four dependency fields.
 * get() reads them in that order and passes the values to newInstance, which calls the resource
 * constructor with the same order. In the balance factory the cache comes first, but here the API
 * leads and the cache is second.
 */
package com.evsara.shared.repository.brasavio.resource;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import golfcashapi.BrasaVioOptionsApi;

import golfcashgateway.BrasaVioGateway;

import jj.c_2;

/**
 * get() keeps no state between calls beyond the four fields, so each call returns a newly
 * constructed resource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioOptionsFactory implements Factory<BrasaVioOptionsResource> {
  private final c_2<BrasaVioOptionsApi> optionsApiProvider;

  private final c_2<FacilityCacheDataSource<BrasaVioOptionsDto>> optionsCacheProvider;

  /**
   * This field supplies the BrasaVioGateway argument, whatever its name suggests.
   */
  private final c_2<BrasaVioGateway> userSessionProvider;

  private final c_2<FacilityRepository> facilityProvider;

  public BrasaVioOptionsFactory(c_2<BrasaVioOptionsApi> optionsApiProvider,
      c_2<FacilityCacheDataSource<BrasaVioOptionsDto>> optionsCacheProvider,
      c_2<BrasaVioGateway> userSessionProvider, c_2<FacilityRepository> facilityProvider) {
    this.optionsApiProvider = optionsApiProvider;
    this.optionsCacheProvider = optionsCacheProvider;
    this.userSessionProvider = userSessionProvider;
    this.facilityProvider = facilityProvider;
  }

  @Override
  public BrasaVioOptionsResource get() {
    // The four get() calls run left to right before newInstance; an exception from any one of them
    // stops construction.
    return newInstance(optionsApiProvider.get(), optionsCacheProvider.get(), userSessionProvider.get(), facilityProvider.get());
  }

  public static BrasaVioOptionsFactory create(c_2<BrasaVioOptionsApi> optionsApiProvider,
      c_2<FacilityCacheDataSource<BrasaVioOptionsDto>> optionsCacheProvider,
      c_2<BrasaVioGateway> userSessionProvider, c_2<FacilityRepository> facilityProvider) {
    return new BrasaVioOptionsFactory(optionsApiProvider, optionsCacheProvider, userSessionProvider, facilityProvider);
  }

  /**
   * Static, so code that already has the four dependencies can build a resource without a factory;
   * the parameter order is API, cache, gateway, facility.
   */
  public static BrasaVioOptionsResource newInstance(BrasaVioOptionsApi optionsApi,
      FacilityCacheDataSource<BrasaVioOptionsDto> optionsCache, BrasaVioGateway userSession,
      FacilityRepository facility) {
    return new BrasaVioOptionsResource(optionsApi, optionsCache, userSession, facility);
  }
}
