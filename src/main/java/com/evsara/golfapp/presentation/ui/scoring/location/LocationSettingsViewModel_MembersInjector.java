/*
 * Sets the four base-class dependencies on an existing LocationSettingsViewModel. Each call to
 * injectMembers draws a value from every stored provider and passes it to
 * BaseViewModel_MembersInjector. The order is the same as in
 * LocationSettingsViewModel_Factory.get(), so both paths leave an object with the same members
 * set.
 */
package com.evsara.golfapp.presentation.ui.scoring.location;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.e_2;
import dagger.internal.t_2;

import di.MembersInjector;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

@e_2
@t_2
public final class LocationSettingsViewModel_MembersInjector implements MembersInjector<LocationSettingsViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Needs none of the view model's constructor dependencies, because this class never constructs
   * the object.
   */
  public LocationSettingsViewModel_MembersInjector(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Same result as the constructor, typed as the interface so callers need not name this class.
   */
  public static MembersInjector<LocationSettingsViewModel> create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new LocationSettingsViewModel_MembersInjector(resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * No null check is made on the instance; every provider is called anew on each invocation, and
   * repeating the call replaces the previously set values.
   */
  @Override
  public void injectMembers(LocationSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
    BaseViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }
}
