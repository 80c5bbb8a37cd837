/*
 * Supplies CustomerResource instances, each built from a customer id String, a CustomerProfileDao
 * and a BuddyApi that are taken from providers when get() runs. create wraps the providers, and
 * newInstance performs the construction.
 */
package com.evsara.shared.repository.buddy.resources;

import app.buddy.api.BuddyApi;
import com.evsara.shared.storage.customer.CustomerProfileDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerResourceFactory implements Factory<CustomerResource> {
  /**
   * The id is read from its provider on every get(), so a resource built later receives whatever
   * String that binding yields at that moment.
   */
  private final Provider<String> customerIdProvider;

  private final Provider<CustomerProfileDao> storageProvider;

  private final Provider<BuddyApi> sessionProvider;

  /**
   * The parameter order here is id, storage, session, unlike the cache, session, storage order of
   * the other factories in this package, so callers of create must follow this order.
   */
  public CustomerResourceFactory(Provider<String> customerIdProvider,
      Provider<CustomerProfileDao> storageProvider, Provider<BuddyApi> sessionProvider) {
    this.customerIdProvider = customerIdProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CustomerResource get() {
    return newInstance(customerIdProvider.get(), storageProvider.get(), sessionProvider.get());
  }

  public static CustomerResourceFactory create(Provider<String> customerIdProvider,
      Provider<CustomerProfileDao> storageProvider, Provider<BuddyApi> sessionProvider) {
    return new CustomerResourceFactory(customerIdProvider, storageProvider, sessionProvider);
  }

  /**
   * Here too the order is id, storage, session, and it is passed through to CustomerResource
   * unchanged.
   */
  public static CustomerResource newInstance(String customerId, CustomerProfileDao storage,
      BuddyApi session) {
    return new CustomerResource(customerId, storage, session);
  }
}
