/*
 * Builds PaymentRepositoryImpl instances from seven dependencies: a payment resource, the payment
 * API, payment storage, a credit-card token API, a BrasaVioReloadOrderHolder, a
 * PaymentProcessorDataProvider and a DispatcherProvider. The constructor stores one final field
 * per dependency. get() reads all seven and passes them to newInstance, which calls the
 * implementation constructor in the same order. create is a static wrapper around the factory
 * constructor.
 */
package com.evsara.shared.repository.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.networkservice.api.payment.token.CreditCardTokenApi;
import com.evsara.shared.repository.brasavio.reload.BrasaVioReloadOrderHolder;
import com.evsara.shared.repository.payment.resources.PaymentResource;
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider;
import com.evsara.shared.storage.payment.PaymentStorage;

import jj.c_2;

import paymentapi.PaymentApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRepositoryFactory implements Factory<PaymentRepositoryImpl> {
  /**
   * Supplies the first argument, the PaymentResource.
   */
  private final c_2<PaymentResource> resourcesProvider;

  private final c_2<PaymentApi> apiProvider;

  private final c_2<PaymentStorage> storageProvider;

  private final c_2<CreditCardTokenApi> tokenApiProvider;

  /**
   * BrasaVioReloadOrderHolder carries a Singleton scope in its own factory. If that scope is
   * applied, this field yields one shared holder.
   */
  private final c_2<BrasaVioReloadOrderHolder> reloadProvider;

  /**
   * BrasaVioReloadFactory also passes a PaymentProcessorDataProvider to the holder constructor, so
   * this repository gets that type both directly and through the reload holder's construction.
   */
  private final c_2<PaymentProcessorDataProvider> paymentUtilsProvider;

  private final c_2<DispatcherProvider> dispatchersProvider;

  public PaymentRepositoryFactory(c_2<PaymentResource> resourcesProvider,
      c_2<PaymentApi> apiProvider, c_2<PaymentStorage> storageProvider,
      c_2<CreditCardTokenApi> tokenApiProvider,
      c_2<BrasaVioReloadOrderHolder> reloadProvider,
      c_2<PaymentProcessorDataProvider> paymentUtilsProvider,
      c_2<DispatcherProvider> dispatchersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.reloadProvider = reloadProvider;
    this.paymentUtilsProvider = paymentUtilsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // All seven get() calls run left to right in field order before construction, so the reload
    // holder is read after the token API and before the processor data; an exception from any one
    // means no repository is built.
    return newInstance(resourcesProvider.get(), apiProvider.get(), storageProvider.get(), tokenApiProvider.get(), reloadProvider.get(), paymentUtilsProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes the same seven fields in the same order as the constructor.
   */
  public static PaymentRepositoryFactory create(c_2<PaymentResource> resourcesProvider,
      c_2<PaymentApi> apiProvider, c_2<PaymentStorage> storageProvider,
      c_2<CreditCardTokenApi> tokenApiProvider,
      c_2<BrasaVioReloadOrderHolder> reloadProvider,
      c_2<PaymentProcessorDataProvider> paymentUtilsProvider,
      c_2<DispatcherProvider> dispatchersProvider) {
    return new PaymentRepositoryFactory(resourcesProvider, apiProvider, storageProvider, tokenApiProvider, reloadProvider, paymentUtilsProvider, dispatchersProvider);
  }

  /**
   * Static, so code that already has all seven dependencies can build the repository without a
   * factory instance.
   */
  public static PaymentRepositoryImpl newInstance(PaymentResource resources, PaymentApi api,
      PaymentStorage storage, CreditCardTokenApi tokenApi, BrasaVioReloadOrderHolder reload,
      PaymentProcessorDataProvider paymentUtils, DispatcherProvider dispatchers) {
    return new PaymentRepositoryImpl(resources, api, storage, tokenApi, reload, paymentUtils, dispatchers);
  }
}
