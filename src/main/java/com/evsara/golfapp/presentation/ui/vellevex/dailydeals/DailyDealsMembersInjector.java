/*
 * Fills in the BaseSharedViewModel part of a DailyDealsViewModel that has already been built, in
 * the same way DailyDealsViewModelFactory.get does after construction. The four sources are stored
 * once. Each a() call fetches a value from every source with get() and passes it to the matching
 * BaseSharedViewModel_MembersInjector setter, so fetched values are not kept between calls.
 */
package com.evsara.golfapp.presentation.ui.vellevex.dailydeals;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import observers.AppLifecycleObserver;
import jj.c_2;

import xe.g_2;

@QualifierMetadata
@DaggerGenerated
public final class DailyDealsMembersInjector implements g_2<DailyDealsViewModel> {
  /**
   * Supplies the ResourceProvider despite its name, just as userSession supplies the
   * AppLifecycleObserver.
   */
  private final c_2<ResourceProvider> dispatcherProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> userSession;

  public DailyDealsMembersInjector(c_2<ResourceProvider> dispatcherProvider,
      c_2<AppState2> appState, c_2<Analytics> analyticsTracker,
      c_2<AppLifecycleObserver> userSession) {
    this.dispatcherProvider = dispatcherProvider;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.userSession = userSession;
  }

  public static g_2<DailyDealsViewModel> create(
      c_2<ResourceProvider> dispatcherProvider, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> userSession) {
    return new DailyDealsMembersInjector(dispatcherProvider, appState, analyticsTracker, userSession);
  }

  @Override
  public void a(DailyDealsViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, dispatcherProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, userSession.get());
  }
}
