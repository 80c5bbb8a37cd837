/*
 * Supplies a BookingDao by fetching the Quick18Database from databaseProvider on each get() and
 * handing it, with the stored DatabaseModule, to the static provideBookingsDao. No result is kept,
 * so every get() returns whatever the module produces at that moment.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.reservation.BookingDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingsDaoFactory implements Factory<BookingDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  /**
   * The module is stored as a plain object and reused by every get(), while the database is
   * fetched afresh each time.
   */
  public BookingsDaoFactory(DatabaseModule module, c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookingDao get() {
    return provideBookingsDao(module, databaseProvider.get());
  }

  public static BookingsDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new BookingsDaoFactory(module, databaseProvider);
  }

  /**
   * Routed through the module's provideReservationMidaZoDao. A null result throws
   * NullPointerException instead of being injected.
   */
  public static BookingDao provideBookingsDao(DatabaseModule instance, Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideReservationMidaZoDao(database));
  }
}
