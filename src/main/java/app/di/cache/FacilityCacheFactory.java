package app.di.cache;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.facility.dto.FacilityDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope means the component caches the first result, so get() normally runs once and one
 * DateTimeUtils is bound into the cache for the app's lifetime.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FacilityCacheFactory implements Factory<CacheDataSource<FacilityDto>> {
  private final FacilityCacheSource module;

  private final inject.Provider<DateTimeUtils> utilsProvider;

  public FacilityCacheFactory(FacilityCacheSource module,
      inject.Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<FacilityDto> get() {
    return provideFacilityCache(module, utilsProvider.get());
  }

  public static FacilityCacheFactory create(FacilityCacheSource module,
      inject.Provider<DateTimeUtils> utilsProvider) {
    return new FacilityCacheFactory(module, utilsProvider);
  }

  /**
   * Static so the component can call it without a factory instance; the cache itself comes from
   * FacilityCacheSource.
   */
  public static CacheDataSource<FacilityDto> provideFacilityCache(FacilityCacheSource module,
      DateTimeUtils utils) {
    return Preconditions.f(module.provideFacilityCache(utils));
  }
}
