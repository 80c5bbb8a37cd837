/*
 * Produces a cache of SolbeZoDto that depends only on a DateTimeUtils, not on a
 * FacilityRepository. get() reads that dependency on each call and passes it with the module to
 * the static provideSolbeZoCache, which null-checks the module's result.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.yards.dto.SolbeZoDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SolbeZoCacheFactory implements Factory<CacheDataSource<SolbeZoDto>> {
  private final RepositoryCacheModule component;

  /**
   * Read through get() once per call of this factory's get().
   */
  private final jj.c_2<DateTimeUtils> utilsProvider;

  public SolbeZoCacheFactory(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
  }

  public static SolbeZoCacheFactory create(RepositoryCacheModule component,
      jj.c_2<DateTimeUtils> utilsProvider) {
    return new SolbeZoCacheFactory(component, utilsProvider);
  }

  public static CacheDataSource<SolbeZoDto> provideSolbeZoCache(
      RepositoryCacheModule component, DateTimeUtils dateTimeUtils) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.provideSolbeZoCache(dateTimeUtils));
  }

  @Override
  public CacheDataSource<SolbeZoDto> get() {
    // Holds no instance, so each call reaches the module again.
    return provideSolbeZoCache(component, utilsProvider.get());
  }
}
