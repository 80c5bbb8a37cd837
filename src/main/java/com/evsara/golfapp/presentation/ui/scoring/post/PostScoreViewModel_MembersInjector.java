/*
 * Sets the four base-class dependencies on an existing PostScoreViewModel without constructing it.
 * injectMembers draws one value from each stored provider and hands it to
 * BaseViewModel_MembersInjector. It does so in the same order as PostScoreViewModel_Factory.get(),
 * so either path leaves the same base members set.
 */
package com.evsara.golfapp.presentation.ui.scoring.post;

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
public final class PostScoreViewModel_MembersInjector implements MembersInjector<PostScoreViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Holds only the base-class providers; the nine constructor dependencies, including the
   * saved-state handle, are not involved here.
   */
  public PostScoreViewModel_MembersInjector(Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Same as the constructor but typed as the MembersInjector interface.
   */
  public static MembersInjector<PostScoreViewModel> create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new PostScoreViewModel_MembersInjector(resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Each call asks every provider again, so running it twice on one instance replaces all four
   * values with the results of new get() calls.
   */
  @Override
  public void injectMembers(PostScoreViewModel instance) {
    BaseViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
    BaseViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }
}
