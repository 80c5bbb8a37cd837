/*
 * Builds BasePaymentMethodsViewModel objects by constructing each with a single PaymentRepository
 * and then setting four shared members through BaseSharedViewModel_MembersInjector. The five c_2
 * fields are read with get() on every call, so each view model receives whatever those holders
 * return at that moment. create() is a static alternative to the public constructor. newInstance()
 * is the construction-only step that get() uses before the injections.
 */
package com.evsara.shared.presentation.ui.profile.payment;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.payment.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PaymentMethodsViewModelFactory implements Factory<BasePaymentMethodsViewModel> {
  /**
   * Holds the PaymentRepository source, the only constructor dependency; the other four fields are
   * used for member injection.
   */
  private final c_2<PaymentRepository> accountRepository;

  private final c_2<ResourceProvider> resourceProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> tracker;

  public PaymentMethodsViewModelFactory(c_2<PaymentRepository> accountRepository,
      c_2<ResourceProvider> resourceProvider, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> tracker) {
    this.accountRepository = accountRepository;
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.tracker = tracker;
  }

  @Override
  public BasePaymentMethodsViewModel get() {
    // Each call yields a new view model. The members below are set only after the constructor
    // returns, so the constructor cannot use them.
    BasePaymentMethodsViewModel instance = newInstance(accountRepository.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, tracker.get());
    return instance;
  }

  public static PaymentMethodsViewModelFactory create(
      c_2<PaymentRepository> accountRepository,
      c_2<ResourceProvider> resourceProvider, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> tracker) {
    return new PaymentMethodsViewModelFactory(accountRepository, resourceProvider, appState, analytics, tracker);
  }

  /**
   * Takes the repository value directly and performs no member injection.
   */
  public static BasePaymentMethodsViewModel newInstance(PaymentRepository accountRepository) {
    return new BasePaymentMethodsViewModel(accountRepository);
  }
}
