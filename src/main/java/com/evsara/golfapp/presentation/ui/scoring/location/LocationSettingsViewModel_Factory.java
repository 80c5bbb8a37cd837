/*
 * Builds a LocationSettingsViewModel each time get() is called. It passes the app configuration
 * repository and the common provider to the constructor through newInstance, then sets four
 * base-class values through BaseViewModel_MembersInjector. All six providers are stored once and
 * queried again on every get(). create() and the constructor produce the same factory.
 */
package com.evsara.golfapp.presentation.ui.scoring.location;

import com.evsara.golfapp.repository.app.AppConfigRepository;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.CommonProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

@e_2
@t_2
@ScopeMetadata
public final class LocationSettingsViewModel_Factory implements Factory<LocationSettingsViewModel> {
  /**
   * This and the next provider feed the two constructor arguments; the remaining four are used
   * only after construction.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<CommonProvider> commonProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get().
   */
  public LocationSettingsViewModel_Factory(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CommonProvider> commonProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.commonProviderProvider = commonProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public LocationSettingsViewModel get() {
    // Both constructor values are fetched, left to right, before any base-class provider is asked;
    // an exception from either one stops get() before an instance exists.
    LocationSettingsViewModel instance = newInstance(appConfigRepositoryProvider.get(), commonProviderProvider.get());
    // These run after construction, so the LocationSettingsViewModel constructor cannot rely on
    // these four values; the order matches
    // LocationSettingsViewModel_MembersInjector.injectMembers.
    BaseViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
    BaseViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    return instance;
  }

  public static LocationSettingsViewModel_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CommonProvider> commonProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new LocationSettingsViewModel_Factory(appConfigRepositoryProvider, commonProviderProvider, resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Forwards both arguments unchanged; their order must match the LocationSettingsViewModel
   * constructor.
   */
  public static LocationSettingsViewModel newInstance(AppConfigRepository appConfigRepository,
      CommonProvider commonProvider) {
    return new LocationSettingsViewModel(appConfigRepository, commonProvider);
  }
}
