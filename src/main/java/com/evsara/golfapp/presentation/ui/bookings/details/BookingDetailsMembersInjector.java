/*
 * Sets the four dependencies that BookingDetailsViewModel inherits, using
 * BaseSharedViewModel_MembersInjector, on an instance that already exists. The constructor or the
 * static create method stores the providers, and they are resolved only when a(instance) runs.
 */
package com.evsara.golfapp.presentation.ui.bookings.details;

import dagger.internal.t_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@dagger.internal.e_2
@t_2
public final class BookingDetailsMembersInjector implements g_2<BookingDetailsViewModel> {
  private final c_2<ResourceProvider> viewModelProviders;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> featureFlags;

  public BookingDetailsMembersInjector(c_2<ResourceProvider> viewModelProviders,
      c_2<AppState2> appState, c_2<Analytics> analyticsTracker,
      c_2<AppLifecycleObserver> featureFlags) {
    this.viewModelProviders = viewModelProviders;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.featureFlags = featureFlags;
  }

  /**
   * Returns the injector typed by the interface it implements, so callers depend only on that
   * type.
   */
  public static g_2<BookingDetailsViewModel> create(
      c_2<ResourceProvider> viewModelProviders, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> featureFlags) {
    return new BookingDetailsMembersInjector(viewModelProviders, appState, analyticsTracker, featureFlags);
  }

  @Override
  public void a(BookingDetailsViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProviders.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlags.get());
  }
}
