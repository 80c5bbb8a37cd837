/*
 * Sets the four BaseSharedViewModel fields on an existing DrivingRangeViewModel, such as one built
 * through DrivingRangeViewModelFactory.newInstance. It makes the same four
 * BaseSharedViewModel_MembersInjector calls, in the same order, as
 * DrivingRangeViewModelFactory.get makes after construction. It leaves the five constructor
 * dependencies alone, including the SavedStateHandle.
 */
package com.evsara.golfapp.presentation.ui.scoring.drivingrange;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

@QualifierMetadata
@DaggerGenerated
public final class DrivingRangeViewModelMembersInjector implements MembersInjector<DrivingRangeViewModel> {
  /**
   * Each provider is resolved only inside injectMembers, not when the injector is created.
   */
  private final Provider<ResourceProvider> providersProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite the name, this supplies the AppLifecycleObserver for injectAppLifecycleObserver.
   */
  private final Provider<AppLifecycleObserver> settingsProvider;

  public DrivingRangeViewModelMembersInjector(Provider<ResourceProvider> providersProvider,
      Provider<AppState2> appStateProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> settingsProvider) {
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<DrivingRangeViewModel> create(
      Provider<ResourceProvider> providersProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> settingsProvider) {
    return new DrivingRangeViewModelMembersInjector(providersProvider, appStateProvider, analyticsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(DrivingRangeViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, settingsProvider.get());
  }
}
