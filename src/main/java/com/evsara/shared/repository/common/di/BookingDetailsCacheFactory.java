/*
 * Obtains the BookingDetailsDto cache by asking RepositoryCacheModule, passing in a DateTimeUtils
 * taken from a provider. The module's result goes through a non-null check before it is returned.
 * get() and the static provideBookingDetailsCache share this single path.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is recorded on the class, but get() keeps no result, so each call goes back
 * to the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookingDetailsCacheFactory implements Factory<CacheDataSource<BookingDetailsDto>> {
  /**
   * The module is held directly, not through a Provider, so every get() calls the same module
   * instance.
   */
  private final RepositoryCacheModule module;

  private final Provider<DateTimeUtils> utilsProvider;

  public BookingDetailsCacheFactory(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<BookingDetailsDto> get() {
    return provideBookingDetailsCache(module, utilsProvider.get());
  }

  public static BookingDetailsCacheFactory create(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    return new BookingDetailsCacheFactory(module, utilsProvider);
  }

  public static CacheDataSource<BookingDetailsDto> provideBookingDetailsCache(
      RepositoryCacheModule instance, DateTimeUtils utils) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure appears at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingDetailsCache(utils));
  }
}
