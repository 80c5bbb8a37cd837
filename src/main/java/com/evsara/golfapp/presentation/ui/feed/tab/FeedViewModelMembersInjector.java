/*
 * Injects the four base-class dependencies into a FeedViewModel that already exists, using the
 * same calls and the same order as FeedViewModelFactory.get after construction. The constructor
 * and create() only store the suppliers. Each call to a() requests a value from every supplier
 * again, and then passes the value to BaseSharedViewModel_MembersInjector.
 */
package com.evsara.golfapp.presentation.ui.feed.tab;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import observers.AppLifecycleObserver;

import xe.g_2;

@QualifierMetadata
@DaggerGenerated
public final class FeedViewModelMembersInjector implements g_2<FeedViewModel> {
  private final jj.c_2<ResourceProvider> viewModelProvidersProvider;

  private final jj.c_2<AppState2> appStateHolderProvider;

  private final jj.c_2<Analytics> analyticsTrackerProvider;

  private final jj.c_2<AppLifecycleObserver> featureFlagsProvider;

  /**
   * Stores the suppliers without requesting any value from them.
   */
  public FeedViewModelMembersInjector(jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
    this.appStateHolderProvider = appStateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Returns the injector typed as g_2, so callers depend on that type rather than on this class.
   */
  public static g_2<FeedViewModel> create(
      jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    return new FeedViewModelMembersInjector(viewModelProvidersProvider, appStateHolderProvider, analyticsTrackerProvider, featureFlagsProvider);
  }

  /**
   * Requests one value from each of the four suppliers per call and injects the values in a fixed
   * order: resource provider, app state handler, analytics tracker, lifecycle observer. If it is
   * called again on the same instance, all four are requested and injected again.
   */
  @Override
  public void a(FeedViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProvidersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlagsProvider.get());
  }
}
