/*
 * Produces a cache of ItemRecordDto lists from a DateTimeUtils alone, with no FacilityRepository.
 * get() reads the DateTimeUtils on each call and hands it with the module to the static
 * provideRecordListCache, which returns the module's result after a null check.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import midazo.ItemRecordDto;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecordListCacheFactory implements Factory<CacheDataSource<List<ItemRecordDto>>> {
  private final RepositoryCacheModule component;

  /**
   * Only dependency; get() reads it anew on every call.
   */
  private final jj.c_2<DateTimeUtils> utilsProvider;

  public RecordListCacheFactory(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
  }

  public static RecordListCacheFactory create(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    return new RecordListCacheFactory(component, utilsProvider);
  }

  /**
   * Static, so callers already holding a module and a DateTimeUtils can use it without a factory
   * instance.
   */
  public static CacheDataSource<List<ItemRecordDto>> provideRecordListCache(
      RepositoryCacheModule component, DateTimeUtils dateTimeUtils) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideStreamListCache(dateTimeUtils));
  }

  @Override
  public CacheDataSource<List<ItemRecordDto>> get() {
    return provideRecordListCache(component, utilsProvider.get());
  }
}
