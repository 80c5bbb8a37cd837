/*
 * Produces BuddyRequestsResource objects from a BuddyRequestsDto cache, a BuddyApi and a
 * BuddyGroupDao. Each call to get() pulls one value from every provider and passes all three to
 * newInstance, which builds the resource with a direct constructor call.
 */
package com.evsara.shared.repository.buddy.resources;

import app.buddy.api.BuddyApi;
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.buddy.BuddyGroupDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuddyRequestsResourceFactory implements Factory<BuddyRequestsResource> {
  private final Provider<CacheDataSource<BuddyRequestsDto>> cacheProvider;

  private final Provider<BuddyApi> sessionProvider;

  /**
   * The storage here is a BuddyGroupDao, not the BuddyDao that BuddiesResourceFactory uses, so the
   * two factories cannot share a storage binding.
   */
  private final Provider<BuddyGroupDao> storageProvider;

  public BuddyRequestsResourceFactory(
      Provider<CacheDataSource<BuddyRequestsDto>> cacheProvider,
      Provider<BuddyApi> sessionProvider, Provider<BuddyGroupDao> storageProvider) {
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public BuddyRequestsResource get() {
    // Nothing is cached between calls: each get() asks all three providers again and builds a new
    // BuddyRequestsResource from what they return.
    return newInstance(cacheProvider.get(), sessionProvider.get(), storageProvider.get());
  }

  public static BuddyRequestsResourceFactory create(
      Provider<CacheDataSource<BuddyRequestsDto>> cacheProvider,
      Provider<BuddyApi> sessionProvider, Provider<BuddyGroupDao> storageProvider) {
    return new BuddyRequestsResourceFactory(cacheProvider, sessionProvider, storageProvider);
  }

  /**
   * Static entry point that skips the providers entirely; the arguments go to the constructor
   * unchanged and in the same order.
   */
  public static BuddyRequestsResource newInstance(CacheDataSource<BuddyRequestsDto> cache,
      BuddyApi session, BuddyGroupDao storage) {
    return new BuddyRequestsResource(cache, session, storage);
  }
}
