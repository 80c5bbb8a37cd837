/*
 * Builds a CustomerResource for Dagger from a CustomerService, a cache of CustomerInfoDto, a
 * CustomerDao and a JsonSerializer. The constructor only stores the four c_2 values. get() calls
 * get() on each of them and hands the results to newInstance, which runs new CustomerResource, so
 * every get() yields a new instance.
 */
package com.evsara.shared.repository.account.resources;

import customerapi.CustomerService;

import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.customer.CustomerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jj.c_2;

/**
 * Supplies CustomerResource from four providers. The argument order must match the
 * CustomerResource constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountResourcesFactory implements Factory<CustomerResource> {
  private final c_2<CustomerService> customerApi;

  /**
   * Typed CacheDataSource<CustomerInfoDto>, a different type argument from the
   * CacheDataSource<List<CacheableItemDto>> that AccountRepositoryFactory takes, so the two cannot
   * stand in for each other.
   */
  private final c_2<CacheDataSource<CustomerInfoDto>> customerInfoCache;

  private final c_2<CustomerDao> customerStorage;

  private final c_2<JsonSerializer> networkMonitor;

  public AccountResourcesFactory(c_2<CustomerService> customerApi,
      c_2<CacheDataSource<CustomerInfoDto>> customerInfoCache,
      c_2<CustomerDao> customerStorage, c_2<JsonSerializer> networkMonitor) {
    this.customerApi = customerApi;
    this.customerInfoCache = customerInfoCache;
    this.customerStorage = customerStorage;
    this.networkMonitor = networkMonitor;
  }

  @Override
  public CustomerResource get() {
    return newInstance(customerApi.get(), customerInfoCache.get(), customerStorage.get(), networkMonitor.get());
  }

  public static AccountResourcesFactory create(c_2<CustomerService> customerApi,
      c_2<CacheDataSource<CustomerInfoDto>> customerInfoCache,
      c_2<CustomerDao> customerStorage, c_2<JsonSerializer> networkMonitor) {
    return new AccountResourcesFactory(customerApi, customerInfoCache, customerStorage, networkMonitor);
  }

  /**
   * Skips the stored c_2 values entirely, so callers outside Dagger can pass ready objects
   * directly.
   */
  public static CustomerResource newInstance(CustomerService customerApi,
      CacheDataSource<CustomerInfoDto> customerInfoCache, CustomerDao customerStorage,
      JsonSerializer networkMonitor) {
    return new CustomerResource(customerApi, customerInfoCache, customerStorage, networkMonitor);
  }
}
