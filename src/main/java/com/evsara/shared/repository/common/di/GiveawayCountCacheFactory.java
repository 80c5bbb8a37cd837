/*
 * Obtains the GiveawayCountDto cache from RepositoryCacheModule, supplying a DateTimeUtils taken
 * from a provider and rejecting a null result. The instance get() and the static
 * provideGiveawayCountCache share this one path.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton is recorded for this binding, yet get() holds no state, so it does not itself make the
 * cache a single shared instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GiveawayCountCacheFactory implements Factory<CacheDataSource<GiveawayCountDto>> {
  /**
   * The same module object serves every call.
   */
  private final RepositoryCacheModule module;

  private final Provider<DateTimeUtils> utilsProvider;

  public GiveawayCountCacheFactory(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<GiveawayCountDto> get() {
    return provideGiveawayCountCache(module, utilsProvider.get());
  }

  public static GiveawayCountCacheFactory create(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    return new GiveawayCountCacheFactory(module, utilsProvider);
  }

  public static CacheDataSource<GiveawayCountDto> provideGiveawayCountCache(
      RepositoryCacheModule instance, DateTimeUtils utils) {
    // A null returned by provideGiveawayCountCache is turned into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideGiveawayCountCache(utils));
  }
}
