/*
 * Builds a MidaZoRepositoryImplementation from eleven sources. These are the three caches, the
 * MidaZoApi, facility, reservation and payment storage, payment processor data, date-time
 * utilities, the JSON serializer and the dispatchers. create and the constructor only store the
 * sources. get() reads each one in field order and hands the values to newInstance, which passes
 * them unchanged to the implementation's constructor. newInstance can also be called on its own
 * with values that are already resolved.
 */
package com.evsara.shared.repository.vellevex;

import app.midazo.api.MidaZoApi;
import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider;
import com.evsara.shared.repository.vellevex.cache.MidaZoCache;
import com.evsara.shared.repository.vellevex.cache.MidaZoDetailsCache;
import com.evsara.shared.repository.vellevex.cache.MidaZoSlotCache;
import com.evsara.shared.storage.payment.PaymentStorage;
import com.evsara.shared.storage.reservation.ReservationStorage;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

/**
 * Creates a MidaZoRepositoryImplementation from eleven sources. No instance is kept, so each
 * get() call builds a separate implementation and any state it holds is not shared between calls.
 */
@u_2
@e_2
@t_2
public final class MidaZoRepositoryFactory implements h_2<MidaZoRepositoryImplementation> {
  /**
   * The three cache sources come first. newInstance and the implementation constructor take them
   * in the same order: detailsCache, midaZoCache, slotCache.
   */
  private final c_2<MidaZoDetailsCache> detailsCache;
  private final c_2<MidaZoCache> midaZoCache;
  private final c_2<MidaZoSlotCache> slotCache;
  /**
   * The field names do not follow the types: rules holds the MidaZoApi, config the DateTimeUtils
   * and errorReporter the JsonSerializer.
   */
  private final c_2<MidaZoApi> rules;
  private final c_2<FacilityRepository> facility;
  private final c_2<ReservationStorage> reservationStorage;
  private final c_2<PaymentStorage> paymentStorage;
  /**
   * paymentUtils holds the PaymentProcessorDataProvider source, which sits between the payment
   * storage and the date-time utilities in every argument list.
   */
  private final c_2<PaymentProcessorDataProvider> paymentUtils;
  private final c_2<DateTimeUtils> config;
  private final c_2<JsonSerializer> errorReporter;
  /**
   * dispatchers is the last argument in the constructor, create, newInstance and the
   * implementation constructor alike.
   */
  private final c_2<DispatcherProvider> dispatchers;

  /**
   * Only stores the sources; nothing is read from them here, so building the factory does not ask
   * any source for a value.
   */
  public MidaZoRepositoryFactory(c_2<MidaZoDetailsCache> detailsCache,
      c_2<MidaZoCache> midaZoCache, c_2<MidaZoSlotCache> slotCache,
      c_2<MidaZoApi> rules, c_2<FacilityRepository> facility,
      c_2<ReservationStorage> reservationStorage, c_2<PaymentStorage> paymentStorage,
      c_2<PaymentProcessorDataProvider> paymentUtils, c_2<DateTimeUtils> config,
      c_2<JsonSerializer> errorReporter, c_2<DispatcherProvider> dispatchers) {
    this.detailsCache = detailsCache;
    this.midaZoCache = midaZoCache;
    this.slotCache = slotCache;
    this.rules = rules;
    this.facility = facility;
    this.reservationStorage = reservationStorage;
    this.paymentStorage = paymentStorage;
    this.paymentUtils = paymentUtils;
    this.config = config;
    this.errorReporter = errorReporter;
    this.dispatchers = dispatchers;
  }

  /**
   * create adds nothing to the constructor; it is the static way to get a factory with the same
   * eleven sources.
   */
  public static MidaZoRepositoryFactory create(c_2<MidaZoDetailsCache> detailsCache,
      c_2<MidaZoCache> midaZoCache, c_2<MidaZoSlotCache> slotCache,
      c_2<MidaZoApi> rules, c_2<FacilityRepository> facility,
      c_2<ReservationStorage> reservationStorage, c_2<PaymentStorage> paymentStorage,
      c_2<PaymentProcessorDataProvider> paymentUtils, c_2<DateTimeUtils> config,
      c_2<JsonSerializer> errorReporter, c_2<DispatcherProvider> dispatchers) {
    return new MidaZoRepositoryFactory(detailsCache, midaZoCache, slotCache, rules, facility, reservationStorage, paymentStorage, paymentUtils, config, errorReporter, dispatchers);
  }

  /**
   * Forwards the resolved values without checks, in the order received, so a null argument reaches
   * the implementation constructor as null.
   */
  public static MidaZoRepositoryImplementation newInstance(MidaZoDetailsCache detailsCache,
      MidaZoCache midaZoCache, MidaZoSlotCache slotCache,
      MidaZoApi rules, FacilityRepository facility, ReservationStorage reservationStorage,
      PaymentStorage paymentStorage, PaymentProcessorDataProvider paymentUtils,
      DateTimeUtils config, JsonSerializer errorReporter,
      DispatcherProvider dispatchers) {
    return new MidaZoRepositoryImplementation(detailsCache, midaZoCache, slotCache, rules, facility, reservationStorage, paymentStorage, paymentUtils, config, errorReporter, dispatchers);
  }

  @Override
  public MidaZoRepositoryImplementation get() {
    // All eleven sources are read on every call. Whether two implementations share a cache or
    // storage object depends on what each source returns, not on this factory.
    return newInstance(detailsCache.get(), midaZoCache.get(), slotCache.get(), rules.get(), facility.get(), reservationStorage.get(), paymentStorage.get(), paymentUtils.get(), config.get(), errorReporter.get(), dispatchers.get());
  }
}
