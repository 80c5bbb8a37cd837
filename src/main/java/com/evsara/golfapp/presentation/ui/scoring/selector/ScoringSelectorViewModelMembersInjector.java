/*
 * Sets four members on an existing ScoringSelectorViewModel without constructing it, passing each
 * value to a static setter in BaseSharedViewModel_MembersInjector. The four sources are stored
 * once, through the constructor or create(), and each is read with get() only when injection runs.
 * The instance must already be fully constructed before a() is called.
 */
package com.evsara.golfapp.presentation.ui.scoring.selector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import xe.g_2;

@DaggerGenerated
@QualifierMetadata
public final class ScoringSelectorViewModelMembersInjector implements g_2<ScoringSelectorViewModel> {
  /**
   * Despite its name, this source supplies the ResourceProvider used by injectResourceProvider.
   */
  private final jj.c_2<ResourceProvider> navigationProvider;

  private final jj.c_2<AppState2> appState;

  private final jj.c_2<Analytics> analyticsTracker;

  /**
   * Supplies the j7.a_2 value that is handed to injectAppLifecycleObserver.
   */
  private final jj.c_2<j7.a_2> dispatcherProvider;

  public ScoringSelectorViewModelMembersInjector(jj.c_2<ResourceProvider> navigationProvider,
      jj.c_2<AppState2> appState, jj.c_2<Analytics> analyticsTracker,
      jj.c_2<j7.a_2> dispatcherProvider) {
    this.navigationProvider = navigationProvider;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static g_2<ScoringSelectorViewModel> create(
      jj.c_2<ResourceProvider> navigationProvider, jj.c_2<AppState2> appState,
      jj.c_2<Analytics> analyticsTracker, jj.c_2<j7.a_2> dispatcherProvider) {
    return new ScoringSelectorViewModelMembersInjector(navigationProvider, appState, analyticsTracker, dispatcherProvider);
  }

  @Override
  public void a(ScoringSelectorViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, navigationProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, dispatcherProvider.get());
  }
}
