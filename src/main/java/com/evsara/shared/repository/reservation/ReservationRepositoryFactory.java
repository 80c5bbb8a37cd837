/*
 * Builds ReservationRepositoryImplementation objects for Dagger from eleven providers. They cover
 * a ReservationService, reservation storage and two booking DAOs, a FacilityRepository, a
 * BookingListResource, a BookingDetailsDataSource, a RewardsProcessor, JSON serialization,
 * date-time helpers and dispatchers. The constructor only stores the providers, and get() draws
 * one instance from each and forwards them through newInstance to the implementation's
 * constructor. create() wraps the same providers in a new factory, and newInstance accepts ready
 * objects when no providers are involved.
 */
package com.evsara.shared.repository.reservation;

import service.ReservationService;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.repository.reservation.cache.BookingDetailsDataSource;
import com.evsara.shared.repository.reservation.resource.BookingListResource;
import com.evsara.shared.storage.reservation.BookingDao;
import com.evsara.shared.storage.reservation.BookingDetailsDao;
import com.evsara.shared.storage.reservation.ReservationStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

import rewards.RewardsProcessor;

/**
 * No scope is recorded, and get() makes a new implementation on every call, pulling fresh values
 * from all eleven providers each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationRepositoryFactory implements Factory<ReservationRepositoryImplementation> {
  private final Provider<ReservationService> authService;

  private final Provider<ReservationStorage> reservationStorage;

  private final Provider<BookingDetailsDao> reservationLocalStorage;

  private final Provider<FacilityRepository> facilityRepository;

  private final Provider<BookingDao> reservationDataStore;

  private final Provider<BookingListResource> resourceRepository;

  /**
   * Supplies the BookingDetailsDataSource, the type that ReservationCacheFactory builds.
   */
  private final Provider<BookingDetailsDataSource> reservationCache;

  /**
   * Holds the RewardsProcessor provider, eighth in every parameter list here.
   */
  private final Provider<RewardsProcessor> timeProvider;

  private final Provider<JsonSerializer> commonUtils;

  /**
   * Holds the DateTimeUtils provider, tenth in every parameter list here.
   */
  private final Provider<DateTimeUtils> appConfig;

  private final Provider<DispatcherProvider> dispatchers;

  /**
   * create(), get() and newInstance all use this same parameter order. The eleven provider types
   * are all distinct, so a swapped pair of providers is caught by the type checker.
   */
  public ReservationRepositoryFactory(Provider<ReservationService> authService,
      Provider<ReservationStorage> reservationStorage,
      Provider<BookingDetailsDao> reservationLocalStorage,
      Provider<FacilityRepository> facilityRepository,
      Provider<BookingDao> reservationDataStore,
      Provider<BookingListResource> resourceRepository,
      Provider<BookingDetailsDataSource> reservationCache,
      Provider<RewardsProcessor> timeProvider, Provider<JsonSerializer> commonUtils,
      Provider<DateTimeUtils> appConfig, Provider<DispatcherProvider> dispatchers) {
    this.authService = authService;
    this.reservationStorage = reservationStorage;
    this.reservationLocalStorage = reservationLocalStorage;
    this.facilityRepository = facilityRepository;
    this.reservationDataStore = reservationDataStore;
    this.resourceRepository = resourceRepository;
    this.reservationCache = reservationCache;
    this.timeProvider = timeProvider;
    this.commonUtils = commonUtils;
    this.appConfig = appConfig;
    this.dispatchers = dispatchers;
  }

  @Override
  public ReservationRepositoryImplementation get() {
    // Java evaluates the eleven provider calls left to right, so dependencies are resolved in
    // declaration order, from the ReservationService down to the DispatcherProvider.
    return newInstance(authService.get(), reservationStorage.get(), reservationLocalStorage.get(), facilityRepository.get(), reservationDataStore.get(), resourceRepository.get(), reservationCache.get(), timeProvider.get(), commonUtils.get(), appConfig.get(), dispatchers.get());
  }

  public static ReservationRepositoryFactory create(Provider<ReservationService> authService,
      Provider<ReservationStorage> reservationStorage,
      Provider<BookingDetailsDao> reservationLocalStorage,
      Provider<FacilityRepository> facilityRepository,
      Provider<BookingDao> reservationDataStore,
      Provider<BookingListResource> resourceRepository,
      Provider<BookingDetailsDataSource> reservationCache,
      Provider<RewardsProcessor> timeProvider, Provider<JsonSerializer> commonUtils,
      Provider<DateTimeUtils> appConfig, Provider<DispatcherProvider> dispatchers) {
    return new ReservationRepositoryFactory(authService, reservationStorage, reservationLocalStorage, facilityRepository, reservationDataStore, resourceRepository, reservationCache, timeProvider, commonUtils, appConfig, dispatchers);
  }

  /**
   * Passes its arguments on unchanged and in the same order, so this list has to match the
   * implementation constructor's parameter list.
   */
  public static ReservationRepositoryImplementation newInstance(ReservationService authService,
      ReservationStorage reservationStorage, BookingDetailsDao reservationLocalStorage,
      FacilityRepository facilityRepository, BookingDao reservationDataStore,
      BookingListResource resourceRepository, BookingDetailsDataSource reservationCache,
      RewardsProcessor timeProvider, JsonSerializer commonUtils, DateTimeUtils appConfig,
      DispatcherProvider dispatchers) {
    return new ReservationRepositoryImplementation(authService, reservationStorage, reservationLocalStorage, facilityRepository, reservationDataStore, resourceRepository, reservationCache, timeProvider, commonUtils, appConfig, dispatchers);
  }
}
