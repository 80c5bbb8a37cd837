/*
 * Supplies the BookingsDto cache by calling RepositoryCacheModule.provideBookingsCache with a
 * DateTimeUtils drawn from its provider. The module's result is checked for null before it is
 * returned.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope appears only as metadata; this class stores nothing between calls, so it
 * does not make the cache shared.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookingsCacheFactory implements Factory<CacheDataSource<BookingsDto>> {
  /**
   * A single module instance is passed in once and reused for every call.
   */
  private final RepositoryCacheModule module;

  private final Provider<DateTimeUtils> utilsProvider;

  public BookingsCacheFactory(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<BookingsDto> get() {
    return provideBookingsCache(module, utilsProvider.get());
  }

  public static BookingsCacheFactory create(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    return new BookingsCacheFactory(module, utilsProvider);
  }

  public static CacheDataSource<BookingsDto> provideBookingsCache(RepositoryCacheModule instance,
      DateTimeUtils utils) {
    // If the module method returns null, this line throws instead of handing null to the bookings
    // code.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingsCache(utils));
  }
}
