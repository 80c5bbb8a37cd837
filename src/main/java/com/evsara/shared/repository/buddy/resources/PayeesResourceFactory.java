/*
 * Creates PayeesResource objects from a FacilityCacheDataSource of PayeesDto, a BuddyApi and a
 * BuddyInviteDao. get() resolves the three providers and builds a new resource through
 * newInstance. The other resource factories in this package take a plain CacheDataSource instead.
 */
package com.evsara.shared.repository.buddy.resources;

import app.buddy.api.BuddyApi;
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import com.evsara.shared.storage.buddy.BuddyInviteDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayeesResourceFactory implements Factory<PayeesResource> {
  /**
   * The declared type is FacilityCacheDataSource<PayeesDto>, so only a binding of exactly that
   * type satisfies it; a CacheDataSource<PayeesDto> binding would not match.
   */
  private final Provider<FacilityCacheDataSource<PayeesDto>> cacheProvider;

  private final Provider<BuddyApi> sessionProvider;

  /**
   * Storage for payees is a BuddyInviteDao, which differs from the DAO types the other resources
   * in this package receive.
   */
  private final Provider<BuddyInviteDao> storageProvider;

  public PayeesResourceFactory(Provider<FacilityCacheDataSource<PayeesDto>> cacheProvider,
      Provider<BuddyApi> sessionProvider, Provider<BuddyInviteDao> storageProvider) {
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PayeesResource get() {
    // Each call builds a new PayeesResource; the cache, API and DAO are requested in that order,
    // matching the constructor.
    return newInstance(cacheProvider.get(), sessionProvider.get(), storageProvider.get());
  }

  public static PayeesResourceFactory create(
      Provider<FacilityCacheDataSource<PayeesDto>> cacheProvider,
      Provider<BuddyApi> sessionProvider, Provider<BuddyInviteDao> storageProvider) {
    return new PayeesResourceFactory(cacheProvider, sessionProvider, storageProvider);
  }

  public static PayeesResource newInstance(FacilityCacheDataSource<PayeesDto> cache,
      BuddyApi session, BuddyInviteDao storage) {
    return new PayeesResource(cache, session, storage);
  }
}
