/*
 * Builds a BrasaVioTransactionsResource from five dependencies: a transactions API, a
 * BrasaVioGateway, a facility cache typed on a List of BrasaVioTransactionDto, a
 * FacilityRepository and a DateTimeUtils. The constructor stores one final field per dependency.
 * get() reads the fields and hands them to newInstance, which passes them straight to the resource
 * constructor. create wraps the factory constructor for static use.
 */
package com.evsara.shared.repository.brasavio.resource;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import golfcashapi.BrasaVioTransactionsApi;

import golfcashgateway.BrasaVioGateway;

import java.util.List;

import jj.c_2;

/**
 * This binding is unscoped, so every get() builds a new BrasaVioTransactionsResource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioTransactionsFactory implements Factory<BrasaVioTransactionsResource> {
  private final c_2<BrasaVioTransactionsApi> transactionsApiProvider;

  private final c_2<BrasaVioGateway> userSessionProvider;

  /**
   * Typed on List<BrasaVioTransactionDto>, unlike the single-DTO caches in the balance and options
   * factories.
   */
  private final c_2<FacilityCacheDataSource<List<BrasaVioTransactionDto>>> transactionsCacheProvider;

  private final c_2<FacilityRepository> facilityProvider;

  /**
   * The only dependency here with no counterpart in the balance and options factories; it is
   * passed last.
   */
  private final c_2<DateTimeUtils> utilsProvider;

  public BrasaVioTransactionsFactory(c_2<BrasaVioTransactionsApi> transactionsApiProvider,
      c_2<BrasaVioGateway> userSessionProvider,
      c_2<FacilityCacheDataSource<List<BrasaVioTransactionDto>>> transactionsCacheProvider,
      c_2<FacilityRepository> facilityProvider, c_2<DateTimeUtils> utilsProvider) {
    this.transactionsApiProvider = transactionsApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.transactionsCacheProvider = transactionsCacheProvider;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public BrasaVioTransactionsResource get() {
    // The five get() calls run left to right in field order, then newInstance builds the resource;
    // if any call fails, no resource is returned.
    return newInstance(transactionsApiProvider.get(), userSessionProvider.get(), transactionsCacheProvider.get(), facilityProvider.get(), utilsProvider.get());
  }

  /**
   * Takes the same five fields in the same order as the constructor.
   */
  public static BrasaVioTransactionsFactory create(
      c_2<BrasaVioTransactionsApi> transactionsApiProvider,
      c_2<BrasaVioGateway> userSessionProvider,
      c_2<FacilityCacheDataSource<List<BrasaVioTransactionDto>>> transactionsCacheProvider,
      c_2<FacilityRepository> facilityProvider, c_2<DateTimeUtils> utilsProvider) {
    return new BrasaVioTransactionsFactory(transactionsApiProvider, userSessionProvider, transactionsCacheProvider, facilityProvider, utilsProvider);
  }

  /**
   * The argument order mirrors the BrasaVioTransactionsResource constructor, with the cache third,
   * after the gateway.
   */
  public static BrasaVioTransactionsResource newInstance(BrasaVioTransactionsApi transactionsApi,
      BrasaVioGateway userSession,
      FacilityCacheDataSource<List<BrasaVioTransactionDto>> transactionsCache,
      FacilityRepository facility, DateTimeUtils utils) {
    return new BrasaVioTransactionsResource(transactionsApi, userSession, transactionsCache, facility, utils);
  }
}
