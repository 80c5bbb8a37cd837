/*
 * Builds BuddiesResource objects by taking a BuddiesDto cache, a BuddyApi and a BuddyDao from
 * three providers and handing them to the resource's constructor. get() resolves the providers and
 * then delegates to newInstance, which can also be called directly when the three dependencies are
 * already at hand.
 */
package com.evsara.shared.repository.buddy.resources;

import app.buddy.api.BuddyApi;
import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.buddy.BuddyDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope is named here, and newInstance uses a plain constructor call, so each get() yields a
 * separate BuddiesResource rather than a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuddiesResourceFactory implements Factory<BuddiesResource> {
  private final Provider<CacheDataSource<BuddiesDto>> cacheProvider;

  private final Provider<BuddyApi> sessionProvider;

  private final Provider<BuddyDao> storageProvider;

  public BuddiesResourceFactory(Provider<CacheDataSource<BuddiesDto>> cacheProvider,
      Provider<BuddyApi> sessionProvider, Provider<BuddyDao> storageProvider) {
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public BuddiesResource get() {
    // Java evaluates arguments left to right, so the cache provider is asked first, then the API,
    // then the DAO, matching the constructor order of BuddiesResource.
    return newInstance(cacheProvider.get(), sessionProvider.get(), storageProvider.get());
  }

  public static BuddiesResourceFactory create(Provider<CacheDataSource<BuddiesDto>> cacheProvider,
      Provider<BuddyApi> sessionProvider, Provider<BuddyDao> storageProvider) {
    return new BuddiesResourceFactory(cacheProvider, sessionProvider, storageProvider);
  }

  public static BuddiesResource newInstance(CacheDataSource<BuddiesDto> cache, BuddyApi session,
      BuddyDao storage) {
    return new BuddiesResource(cache, session, storage);
  }
}
