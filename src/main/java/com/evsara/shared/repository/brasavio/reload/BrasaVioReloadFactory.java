/*
 * Builds BrasaVioReloadOrderHolder objects from one PaymentProcessorDataProvider dependency. get()
 * reads that dependency from the stored field and hands it to newInstance, which calls the holder
 * constructor, while create is a static route to a new factory. The Singleton scope metadata sits
 * on the class, but get() itself makes a new holder on every call.
 */
package com.evsara.shared.repository.brasavio.reload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider;

import jj.c_2;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioReloadFactory implements Factory<BrasaVioReloadOrderHolder> {
  private final c_2<PaymentProcessorDataProvider> paymentUtilsProvider;

  public BrasaVioReloadFactory(c_2<PaymentProcessorDataProvider> paymentUtilsProvider) {
    this.paymentUtilsProvider = paymentUtilsProvider;
  }

  @Override
  public BrasaVioReloadOrderHolder get() {
    return newInstance(paymentUtilsProvider.get());
  }

  public static BrasaVioReloadFactory create(
      c_2<PaymentProcessorDataProvider> paymentUtilsProvider) {
    return new BrasaVioReloadFactory(paymentUtilsProvider);
  }

  public static BrasaVioReloadOrderHolder newInstance(PaymentProcessorDataProvider paymentUtils) {
    return new BrasaVioReloadOrderHolder(paymentUtils);
  }
}
