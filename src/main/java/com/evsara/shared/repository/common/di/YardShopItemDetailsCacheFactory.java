/*
 * Produces a cache of YardShopItemDetailsDto that needs only a DateTimeUtils besides the module.
 * The constructor and create() store two references; get() reads the DateTimeUtils each time and
 * calls the static provideYardShopItemDetailsCache, which forwards to the module and null-checks
 * the result.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YardShopItemDetailsCacheFactory implements Factory<CacheDataSource<YardShopItemDetailsDto>> {
  /**
   * Module instance doing the construction; it must be non-null by the time get() runs.
   */
  private final RepositoryCacheModule component;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  public YardShopItemDetailsCacheFactory(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
  }

  public static YardShopItemDetailsCacheFactory create(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    return new YardShopItemDetailsCacheFactory(component, utilsProvider);
  }

  /**
   * Static, so a caller holding both values can use it without building the factory.
   */
  public static CacheDataSource<YardShopItemDetailsDto> provideYardShopItemDetailsCache(
      RepositoryCacheModule component, DateTimeUtils dateTimeUtils) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.provideYardShopItemDetailsCache(dateTimeUtils));
  }

  @Override
  public CacheDataSource<YardShopItemDetailsDto> get() {
    return provideYardShopItemDetailsCache(component, utilsProvider.get());
  }
}
