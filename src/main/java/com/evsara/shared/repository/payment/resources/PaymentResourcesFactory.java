/*
 * Builds PaymentResource objects for Dagger. The constructor only stores three providers. Each
 * get() call draws one PaymentStorage, one customer-info cache and one CustomerService from them,
 * then hands them to newInstance, which calls the PaymentResource constructor. create() is the
 * static way to wrap the providers, and newInstance can also be called directly with ready
 * objects.
 */
package com.evsara.shared.repository.payment.resources;

import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.payment.PaymentStorage;

import customerapi.CustomerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

/**
 * get() builds a new PaymentResource on every call, and the empty scope metadata records no scope
 * for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentResourcesFactory implements Factory<PaymentResource> {
  private final Provider<PaymentStorage> customerStorage;

  private final Provider<CacheDataSource<CustomerInfoDto>> customerInfoCache;

  private final Provider<CustomerService> sessionStore;

  public PaymentResourcesFactory(Provider<PaymentStorage> customerStorage,
      Provider<CacheDataSource<CustomerInfoDto>> customerInfoCache,
      Provider<CustomerService> sessionStore) {
    this.customerStorage = customerStorage;
    this.customerInfoCache = customerInfoCache;
    this.sessionStore = sessionStore;
  }

  @Override
  public PaymentResource get() {
    // Providers are read here rather than in the constructor, so each call resolves its
    // dependencies afresh. Java evaluates the three get() calls left to right, in declaration
    // order.
    return newInstance(customerStorage.get(), customerInfoCache.get(), sessionStore.get());
  }

  public static PaymentResourcesFactory create(Provider<PaymentStorage> customerStorage,
      Provider<CacheDataSource<CustomerInfoDto>> customerInfoCache,
      Provider<CustomerService> sessionStore) {
    return new PaymentResourcesFactory(customerStorage, customerInfoCache, sessionStore);
  }

  public static PaymentResource newInstance(PaymentStorage customerStorage,
      CacheDataSource<CustomerInfoDto> customerInfoCache, CustomerService sessionStore) {
    return new PaymentResource(customerStorage, customerInfoCache, sessionStore);
  }
}
