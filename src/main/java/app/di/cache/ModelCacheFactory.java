package app.di.cache;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import weather.Weather;

/**
 * Singleton scope means one Weather cache per component, built with whichever DateTimeUtils the
 * provider returns at first request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModelCacheFactory implements Factory<CacheDataSource<Weather>> {
  private final FacilityCacheSource module;

  private final inject.Provider<DateTimeUtils> utilsProvider;

  public ModelCacheFactory(FacilityCacheSource module, inject.Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<Weather> get() {
    return provideModelCache(module, utilsProvider.get());
  }

  public static ModelCacheFactory create(FacilityCacheSource module,
      inject.Provider<DateTimeUtils> utilsProvider) {
    return new ModelCacheFactory(module, utilsProvider);
  }

  /**
   * Shares the FacilityCacheSource module with the facility cache, but builds through its separate
   * provideModelCache method.
   */
  public static CacheDataSource<Weather> provideModelCache(FacilityCacheSource module,
      DateTimeUtils utils) {
    return Preconditions.f(module.provideModelCache(utils));
  }
}
