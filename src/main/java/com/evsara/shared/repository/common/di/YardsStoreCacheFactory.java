/*
 * Produces a cache of YardsStoreDto from the module and a DateTimeUtils, with no
 * FacilityRepository. get() reads the DateTimeUtils on every call and passes it to the static
 * provideYardsStoreCache, which forwards to the module and rejects a null result.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YardsStoreCacheFactory implements Factory<CacheDataSource<YardsStoreDto>> {
  private final RepositoryCacheModule component;

  /**
   * Sole dependency; fetched anew on each get() rather than at construction.
   */
  private final jj.c_2<DateTimeUtils> utilsProvider;

  public YardsStoreCacheFactory(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
  }

  public static YardsStoreCacheFactory create(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    return new YardsStoreCacheFactory(component, utilsProvider);
  }

  public static CacheDataSource<YardsStoreDto> provideYardsStoreCache(
      RepositoryCacheModule component, DateTimeUtils dateTimeUtils) {
    // A null return from the module raises a NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(component.provideYardsStoreCache(dateTimeUtils));
  }

  @Override
  public CacheDataSource<YardsStoreDto> get() {
    // Keeps no instance, so repeated calls reach the module each time.
    return provideYardsStoreCache(component, utilsProvider.get());
  }
}
