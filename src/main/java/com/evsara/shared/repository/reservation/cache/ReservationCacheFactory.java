/*
 * Creates BookingDetailsDataSource objects for Dagger from a ReservationService provider and a
 * DateTimeUtils provider. get() reads both at call time, and newInstance passes them to the
 * constructor. The product is the type that ReservationRepositoryFactory asks for through its
 * reservationCache provider.
 */
package com.evsara.shared.repository.reservation.cache;

import service.ReservationService;

import com.evsara.shared.common.utils.DateTimeUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

/**
 * No scope is recorded, and every get() call constructs a new data source with freshly drawn
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationCacheFactory implements Factory<BookingDetailsDataSource> {
  private final Provider<ReservationService> authService;

  private final Provider<DateTimeUtils> appConfig;

  public ReservationCacheFactory(Provider<ReservationService> authService,
      Provider<DateTimeUtils> appConfig) {
    this.authService = authService;
    this.appConfig = appConfig;
  }

  @Override
  public BookingDetailsDataSource get() {
    return newInstance(authService.get(), appConfig.get());
  }

  public static ReservationCacheFactory create(Provider<ReservationService> authService,
      Provider<DateTimeUtils> appConfig) {
    return new ReservationCacheFactory(authService, appConfig);
  }

  public static BookingDetailsDataSource newInstance(ReservationService authService,
      DateTimeUtils appConfig) {
    return new BookingDetailsDataSource(authService, appConfig);
  }
}
