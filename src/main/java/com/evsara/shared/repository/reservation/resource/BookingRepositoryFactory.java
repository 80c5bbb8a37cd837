/*
 * Builds BookingListResource objects from five injected providers: a bookings cache, the
 * reservation service, the booking DAO, the facility repository and date-time utilities. The
 * constructor and create only store the providers. get resolves every one of them and hands the
 * results to newInstance, which calls the BookingListResource constructor with them in the same
 * order.
 */
package com.evsara.shared.repository.reservation.resource;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.reservation.BookingDao;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import com.evsara.shared.networkservice.api.reservation.ReservationService;

@e_2
@t_2
@u_2
public final class BookingRepositoryFactory implements Factory<BookingListResource> {
  /**
   * The fields keep providers rather than their values, so no dependency is obtained until get
   * runs.
   */
  private final inject.Provider<CacheDataSource<BookingsDto>> bookingsCache;

  private final inject.Provider<ReservationService> source;

  private final inject.Provider<com.evsara.shared.storage.reservation.BookingDao> storage;

  private final inject.Provider<FacilityRepository> facility;

  private final inject.Provider<DateTimeUtils> utils;

  public BookingRepositoryFactory(
      inject.Provider<CacheDataSource<BookingsDto>> bookingsCache,
      inject.Provider<ReservationService> source,
      inject.Provider<com.evsara.shared.storage.reservation.BookingDao> storage,
      inject.Provider<FacilityRepository> facility,
      inject.Provider<DateTimeUtils> utils) {
    this.bookingsCache = bookingsCache;
    this.source = source;
    this.storage = storage;
    this.facility = facility;
    this.utils = utils;
  }

  @Override
  public BookingListResource get() {
    // Each call asks all five providers again, in field order, and builds a new
    // BookingListResource from what they return.
    return newInstance(bookingsCache.get(), source.get(), storage.get(), facility.get(), utils.get());
  }

  public static BookingRepositoryFactory create(
      inject.Provider<CacheDataSource<BookingsDto>> bookingsCache,
      inject.Provider<ReservationService> source,
      inject.Provider<com.evsara.shared.storage.reservation.BookingDao> storage,
      inject.Provider<FacilityRepository> facility,
      inject.Provider<DateTimeUtils> utils) {
    return new BookingRepositoryFactory(bookingsCache, source, storage, facility, utils);
  }

  /**
   * Lets callers that already hold the five dependencies skip the providers. Arguments go to the
   * constructor by position, so their order here must match it.
   */
  public static BookingListResource newInstance(
      CacheDataSource<BookingsDto> bookingsCache, ReservationService source,
      BookingDao storage, FacilityRepository facility, DateTimeUtils utils) {
    return new BookingListResource(bookingsCache, source, storage, facility, utils);
  }
}
