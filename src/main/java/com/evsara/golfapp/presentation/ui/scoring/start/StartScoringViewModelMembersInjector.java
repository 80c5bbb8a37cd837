/*
 * Sets the four inherited base-view-model members on a StartScoringViewModel that already exists.
 * injectMembers delegates each value to BaseSharedViewModel_MembersInjector, reading one value
 * from each provider per call. It covers only the base members and never the constructor
 * arguments. Its four calls are the same ones the factory's get() makes after construction, so the
 * two paths leave the base fields set the same way.
 */
package com.evsara.golfapp.presentation.ui.scoring.start;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class StartScoringViewModelMembersInjector implements MembersInjector<StartScoringViewModel> {
  /**
   * Each provider is read again on every injectMembers call and never cached here.
   */
  private final Provider<ResourceProvider> uiProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLifecycleObserver> loggerProvider;

  /**
   * Keeps the providers without resolving them, so nothing is built until injectMembers runs.
   */
  public StartScoringViewModelMembersInjector(Provider<ResourceProvider> uiProvider,
      Provider<AppState2> appStateProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> loggerProvider) {
    this.uiProvider = uiProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface so callers depend only on injectMembers.
   */
  public static MembersInjector<StartScoringViewModel> create(Provider<ResourceProvider> uiProvider,
      Provider<AppState2> appStateProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> loggerProvider) {
    return new StartScoringViewModelMembersInjector(uiProvider, appStateProvider, analyticsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(StartScoringViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, loggerProvider.get());
  }
}
