/*
 * Produces a cache of CacheableItemDto lists that needs no FacilityRepository, only a
 * DateTimeUtils, which get() reads and passes with the module to the static provideItemListCache.
 * That method returns the module's result after a null check.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import models.CacheableItemDto;

import java.util.List;

/**
 * The scope here is metadata only; the factory stores no instance, so each get() reaches the
 * module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ItemListCacheFactory implements Factory<CacheDataSource<List<CacheableItemDto>>> {
  private final RepositoryCacheModule component;

  /**
   * Sole dependency, read once per call of this factory's get().
   */
  private final jj.c_2<DateTimeUtils> utilsProvider;

  public ItemListCacheFactory(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
  }

  public static ItemListCacheFactory create(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    return new ItemListCacheFactory(component, utilsProvider);
  }

  public static CacheDataSource<List<CacheableItemDto>> provideItemListCache(
      RepositoryCacheModule component, DateTimeUtils dateTimeUtils) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(component.provideRecordListCache(dateTimeUtils));
  }

  @Override
  public CacheDataSource<List<CacheableItemDto>> get() {
    return provideItemListCache(component, utilsProvider.get());
  }
}
