/*
 * Produces a cache of YardEventsDto from a DateTimeUtils and the module, without any
 * FacilityRepository. get() fetches the DateTimeUtils at call time and forwards it to the static
 * provideYardEventsCache, which returns the module's result once it is known to be non-null.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded as metadata only; this class itself keeps nothing between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YardEventsCacheFactory implements Factory<CacheDataSource<YardEventsDto>> {
  private final RepositoryCacheModule component;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  public YardEventsCacheFactory(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
  }

  public static YardEventsCacheFactory create(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    return new YardEventsCacheFactory(component, utilsProvider);
  }

  public static CacheDataSource<YardEventsDto> provideYardEventsCache(
      RepositoryCacheModule component, DateTimeUtils dateTimeUtils) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideYardEventsCache(dateTimeUtils));
  }

  @Override
  public CacheDataSource<YardEventsDto> get() {
    // A throw from the DateTimeUtils fetch skips the module call.
    return provideYardEventsCache(component, utilsProvider.get());
  }
}
