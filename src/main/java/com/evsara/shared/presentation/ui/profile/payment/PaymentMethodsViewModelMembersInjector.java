/*
 * Sets the four shared members of an existing BasePaymentMethodsViewModel, repeating the injection
 * half of PaymentMethodsViewModelFactory.get(). It holds one c_2 per member and reads each with
 * get() every time a() runs, so one injector can serve many instances.
 */
package com.evsara.shared.presentation.ui.profile.payment;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@DaggerGenerated
@QualifierMetadata
public final class PaymentMethodsViewModelMembersInjector implements g_2<BasePaymentMethodsViewModel> {
  private final c_2<ResourceProvider> resourceProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> tracker;

  public PaymentMethodsViewModelMembersInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> tracker) {
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.tracker = tracker;
  }

  /**
   * Returned as g_2, the interface this class implements, so callers need not know the concrete
   * type.
   */
  public static g_2<BasePaymentMethodsViewModel> create(
      c_2<ResourceProvider> resourceProvider, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> tracker) {
    return new PaymentMethodsViewModelMembersInjector(resourceProvider, appState, analytics, tracker);
  }

  /**
   * Order matches the factory's injection sequence: resource provider, app state, analytics,
   * lifecycle observer. Calling a() twice on one instance runs every injection again with fresh
   * get() results.
   */
  @Override
  public void a(BasePaymentMethodsViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, tracker.get());
  }
}
