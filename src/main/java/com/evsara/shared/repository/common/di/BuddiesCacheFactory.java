/*
 * Yields the BuddiesDto cache that BuddiesResourceFactory consumes, obtained from
 * RepositoryCacheModule.provideBuddiesCache with a DateTimeUtils from a provider and checked for
 * null.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is declared only as metadata; this factory builds nothing itself and keeps
 * no result between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BuddiesCacheFactory implements Factory<CacheDataSource<BuddiesDto>> {
  /**
   * The module object is stored as given and called on every get().
   */
  private final RepositoryCacheModule module;

  private final Provider<DateTimeUtils> utilsProvider;

  public BuddiesCacheFactory(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<BuddiesDto> get() {
    return provideBuddiesCache(module, utilsProvider.get());
  }

  public static BuddiesCacheFactory create(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    return new BuddiesCacheFactory(module, utilsProvider);
  }

  public static CacheDataSource<BuddiesDto> provideBuddiesCache(RepositoryCacheModule instance,
      DateTimeUtils utils) {
    // A null from the module fails here with a NullPointerException rather than reaching
    // BuddiesResource.
    return Preconditions.checkNotNullFromProvides(instance.provideBuddiesCache(utils));
  }
}
