/*
 * Sets the four BaseSharedViewModel fields on an ExpiringBrasaVioViewModel that already exists,
 * implementing g_2 through its method a. It holds a c_2 handle for each of the ResourceProvider,
 * AppState2, Analytics and AppLifecycleObserver values and calls get() on each at injection time.
 * The calls and their order match the second half of ExpiringBrasaVioViewModelFactory.get(), so
 * the two lists need to change together.
 */
package com.evsara.golfapp.presentation.ui.brasavio.expiring;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import lifecycle.AppLifecycleObserver;

import jj.c_2;

import xe.g_2;

@QualifierMetadata
@DaggerGenerated
public final class ExpiringBrasaVioViewModelMembersInjector implements g_2<ExpiringBrasaVioViewModel> {
  /**
   * Holds the ResourceProvider handle, despite its name.
   */
  private final c_2<ResourceProvider> dispatcherProvider;

  private final c_2<AppState2> appStateHolderProvider;

  private final c_2<Analytics> analyticsTrackerProvider;

  private final c_2<AppLifecycleObserver> eventBusProvider;

  public ExpiringBrasaVioViewModelMembersInjector(c_2<ResourceProvider> dispatcherProvider,
      c_2<AppState2> appStateHolderProvider, c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> eventBusProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appStateHolderProvider = appStateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Calls get() on all four handles each time a runs. The order is fixed: resource provider, app
   * state, analytics, then lifecycle observer.
   */
  @Override
  public void a(ExpiringBrasaVioViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, dispatcherProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventBusProvider.get());
  }

  /**
   * Returns the injector typed as g_2, built from the four handles in constructor order.
   */
  public static g_2<ExpiringBrasaVioViewModel> create(
      c_2<ResourceProvider> dispatcherProvider, c_2<AppState2> appStateHolderProvider,
      c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> eventBusProvider) {
    return new ExpiringBrasaVioViewModelMembersInjector(dispatcherProvider, appStateHolderProvider, analyticsTrackerProvider, eventBusProvider);
  }
}
