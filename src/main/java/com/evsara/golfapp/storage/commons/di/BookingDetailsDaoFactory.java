/*
 * Supplies a BookingDetailsDao: each get() fetches the Quick18Database from databaseProvider and
 * passes it, with the stored DatabaseModule, to the static provideBookingDetailsDao. That method
 * calls the module's provideReservationDao and throws NullPointerException through
 * checkNotNullFromProvides if the module returns null. Because nothing is kept, the module is
 * consulted again on every get().
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.reservation.BookingDetailsDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingDetailsDaoFactory implements Factory<BookingDetailsDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public BookingDetailsDaoFactory(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookingDetailsDao get() {
    return provideBookingDetailsDao(module, databaseProvider.get());
  }

  public static BookingDetailsDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new BookingDetailsDaoFactory(module, databaseProvider);
  }

  /**
   * Callable without a factory instance when the module and database are already at hand.
   */
  public static BookingDetailsDao provideBookingDetailsDao(DatabaseModule instance,
      Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideReservationDao(database));
  }
}
