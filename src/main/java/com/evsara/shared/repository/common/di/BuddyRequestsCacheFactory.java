/*
 * Supplies the BuddyRequestsDto cache for BuddyRequestsResourceFactory. It asks
 * RepositoryCacheModule for the cache with a DateTimeUtils resolved on each call, and rejects a
 * null result.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Although Singleton is recorded here, get() stores nothing, so any sharing of the cache has to
 * come from outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BuddyRequestsCacheFactory implements Factory<CacheDataSource<BuddyRequestsDto>> {
  private final RepositoryCacheModule module;

  /**
   * DateTimeUtils is the only injected input; the module decides everything else about the cache.
   */
  private final Provider<DateTimeUtils> utilsProvider;

  public BuddyRequestsCacheFactory(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<BuddyRequestsDto> get() {
    return provideBuddyRequestsCache(module, utilsProvider.get());
  }

  public static BuddyRequestsCacheFactory create(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    return new BuddyRequestsCacheFactory(module, utilsProvider);
  }

  public static CacheDataSource<BuddyRequestsDto> provideBuddyRequestsCache(
      RepositoryCacheModule instance, DateTimeUtils utils) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBuddyRequestsCache(utils));
  }
}
