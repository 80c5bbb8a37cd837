/*
 * Produces a cache of YardsStoreHistoryDto that depends only on a DateTimeUtils besides the
 * module. get() fetches the DateTimeUtils at call time and sends it through the static
 * provideYardsStoreHistoryCache, whose null check guards the module's result before it reaches
 * injected code.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded as metadata; this factory stores nothing between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YardsStoreHistoryCacheFactory implements Factory<CacheDataSource<YardsStoreHistoryDto>> {
  private final RepositoryCacheModule component;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  /**
   * Stores both references unchecked, so a null one fails only once get() runs.
   */
  public YardsStoreHistoryCacheFactory(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
  }

  public static YardsStoreHistoryCacheFactory create(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    return new YardsStoreHistoryCacheFactory(component, utilsProvider);
  }

  public static CacheDataSource<YardsStoreHistoryDto> provideYardsStoreHistoryCache(
      RepositoryCacheModule component, DateTimeUtils dateTimeUtils) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideYardsStoreHistoryCache(dateTimeUtils));
  }

  @Override
  public CacheDataSource<YardsStoreHistoryDto> get() {
    return provideYardsStoreHistoryCache(component, utilsProvider.get());
  }
}
