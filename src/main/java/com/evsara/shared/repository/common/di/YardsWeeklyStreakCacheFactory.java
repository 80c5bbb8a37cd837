/*
 * Supplies the YardsWeeklyStreakDto cache by calling
 * RepositoryCacheModule.provideYardsWeeklyStreakCache with a DateTimeUtils taken from a provider.
 * The result is checked for null before it is returned.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is noted here only; this class keeps no cached result, so each get() calls
 * the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YardsWeeklyStreakCacheFactory implements Factory<CacheDataSource<YardsWeeklyStreakDto>> {
  /**
   * The module is a plain field rather than a Provider, so one instance serves every request.
   */
  private final RepositoryCacheModule module;

  private final Provider<DateTimeUtils> utilsProvider;

  public YardsWeeklyStreakCacheFactory(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<YardsWeeklyStreakDto> get() {
    // The utils provider is asked on every call, so each cache the module builds receives the
    // DateTimeUtils that binding yields at that moment.
    return provideYardsWeeklyStreakCache(module, utilsProvider.get());
  }

  public static YardsWeeklyStreakCacheFactory create(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    return new YardsWeeklyStreakCacheFactory(module, utilsProvider);
  }

  public static CacheDataSource<YardsWeeklyStreakDto> provideYardsWeeklyStreakCache(
      RepositoryCacheModule instance, DateTimeUtils utils) {
    // A null from the module causes a NullPointerException here, before any caller can use the
    // missing cache.
    return Preconditions.checkNotNullFromProvides(instance.provideYardsWeeklyStreakCache(utils));
  }
}
