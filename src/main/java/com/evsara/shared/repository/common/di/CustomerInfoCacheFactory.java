/*
 * Produces the CustomerInfoDto cache through RepositoryCacheModule.provideCustomerInfoCache,
 * passing a DateTimeUtils resolved when get() runs. The result must be non-null or the call
 * throws.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton annotation is metadata only; this class keeps no instance, so each get() calls the
 * module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CustomerInfoCacheFactory implements Factory<CacheDataSource<CustomerInfoDto>> {
  /**
   * The module reference is fixed at construction and is never replaced.
   */
  private final RepositoryCacheModule module;

  private final Provider<DateTimeUtils> utilsProvider;

  public CustomerInfoCacheFactory(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CacheDataSource<CustomerInfoDto> get() {
    return provideCustomerInfoCache(module, utilsProvider.get());
  }

  public static CustomerInfoCacheFactory create(RepositoryCacheModule module,
      Provider<DateTimeUtils> utilsProvider) {
    return new CustomerInfoCacheFactory(module, utilsProvider);
  }

  public static CacheDataSource<CustomerInfoDto> provideCustomerInfoCache(
      RepositoryCacheModule instance, DateTimeUtils utils) {
    // Passing through checkNotNullFromProvides means a null cache fails at the point of injection,
    // not later when customer info is read.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerInfoCache(utils));
  }
}
