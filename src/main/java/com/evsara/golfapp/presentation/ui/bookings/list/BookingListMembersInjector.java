/*
 * Sets the four inherited dependencies of BookingListViewModel on an existing instance through
 * BaseSharedViewModel_MembersInjector. The stored providers are resolved only when a(instance) is
 * called. The constructor and the static create method take the same four providers in the same
 * order.
 */
package com.evsara.golfapp.presentation.ui.bookings.list;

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
public final class BookingListMembersInjector implements g_2<BookingListViewModel> {
  private final c_2<ResourceProvider> viewModelProviders;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> featureFlags;

  public BookingListMembersInjector(c_2<ResourceProvider> viewModelProviders,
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
  public static g_2<BookingListViewModel> create(
      c_2<ResourceProvider> viewModelProviders, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> featureFlags) {
    return new BookingListMembersInjector(viewModelProviders, appState, analyticsTracker, featureFlags);
  }

  @Override
  public void a(BookingListViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProviders.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlags.get());
  }
}
