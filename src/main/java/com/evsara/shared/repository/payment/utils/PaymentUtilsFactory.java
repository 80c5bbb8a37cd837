/*
 * Supplies PaymentProcessorDataProvider instances for Dagger. get() pulls a CustomerDao and a
 * JsonSerializer from the stored providers and passes them, in that order, to newInstance, which
 * calls the constructor.
 */
package com.evsara.shared.repository.payment.utils;

import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.storage.customer.CustomerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

/**
 * The metadata records singleton scope, but get() itself still constructs a new object on each
 * call, so any reuse has to come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentUtilsFactory implements Factory<PaymentProcessorDataProvider> {
  private final Provider<CustomerDao> customerStorage;

  private final Provider<JsonSerializer> commonUtils;

  public PaymentUtilsFactory(Provider<CustomerDao> customerStorage,
      Provider<JsonSerializer> commonUtils) {
    this.customerStorage = customerStorage;
    this.commonUtils = commonUtils;
  }

  @Override
  public PaymentProcessorDataProvider get() {
    return newInstance(customerStorage.get(), commonUtils.get());
  }

  public static PaymentUtilsFactory create(Provider<CustomerDao> customerStorage,
      Provider<JsonSerializer> commonUtils) {
    return new PaymentUtilsFactory(customerStorage, commonUtils);
  }

  /**
   * Takes the two dependencies directly, bypassing the providers.
   */
  public static PaymentProcessorDataProvider newInstance(CustomerDao customerStorage,
      JsonSerializer commonUtils) {
    return new PaymentProcessorDataProvider(customerStorage, commonUtils);
  }
}
