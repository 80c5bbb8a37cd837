/*
 * Creates CacheDataSource instances for any element type T from a DateTimeUtils and a
 * CacheDuration, both looked up from providers each time get() runs.
 */
package com.evsara.shared.repository.common.cache;

import com.evsara.shared.common.utils.DateTimeUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory<T> implements Factory<CacheDataSource<T>> {
  private final Provider<DateTimeUtils> utilsProvider;

  /**
   * Supplies the CacheDuration handed to every cache this factory builds.
   */
  private final Provider<CacheDuration> cacheProvider;

  public CacheFactory(Provider<DateTimeUtils> utilsProvider,
      Provider<CacheDuration> cacheProvider) {
    this.utilsProvider = utilsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheDataSource<T> get() {
    return newInstance(utilsProvider.get(), cacheProvider.get());
  }

  /**
   * T is only a static type here; nothing in the construction depends on it, so caches of
   * different types built this way differ only in the providers passed in.
   */
  public static <T> CacheFactory<T> create(Provider<DateTimeUtils> utilsProvider,
      Provider<CacheDuration> cacheProvider) {
    return new CacheFactory<T>(utilsProvider, cacheProvider);
  }

  public static <T> CacheDataSource<T> newInstance(DateTimeUtils utils,
      CacheDuration cacheDuration) {
    return new CacheDataSource<T>(utils, cacheDuration);
  }
}
