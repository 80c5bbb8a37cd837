/*
 * Sets four members on a RoundViewModel that already exists, through
 * BaseSharedViewModel_MembersInjector's static setters, and never constructs the object itself.
 * Each value is read from its stored source with get() only at the moment of injection, so the
 * values are whatever the sources return at that call. The sources are fixed once, through the
 * constructor or create().
 */
package com.evsara.golfapp.presentation.ui.scoring.round;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import xe.g_2;

@DaggerGenerated
@QualifierMetadata
public final class RoundViewModelMembersInjector implements g_2<RoundViewModel> {
  /**
   * Despite its name, this source supplies the ResourceProvider that is handed to
   * injectResourceProvider.
   */
  private final jj.c_2<ResourceProvider> navigationProvider;

  private final jj.c_2<AppState2> appState;

  private final jj.c_2<Analytics> analyticsTracker;

  /**
   * Supplies the j7.a_2 value that is passed to injectAppLifecycleObserver.
   */
  private final jj.c_2<j7.a_2> dispatcherProvider;

  public RoundViewModelMembersInjector(jj.c_2<ResourceProvider> navigationProvider,
      jj.c_2<AppState2> appState, jj.c_2<Analytics> analyticsTracker,
      jj.c_2<j7.a_2> dispatcherProvider) {
    this.navigationProvider = navigationProvider;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static g_2<RoundViewModel> create(
      jj.c_2<ResourceProvider> navigationProvider, jj.c_2<AppState2> appState,
      jj.c_2<Analytics> analyticsTracker, jj.c_2<j7.a_2> dispatcherProvider) {
    return new RoundViewModelMembersInjector(navigationProvider, appState, analyticsTracker, dispatcherProvider);
  }

  @Override
  public void a(RoundViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, navigationProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, dispatcherProvider.get());
  }
}
