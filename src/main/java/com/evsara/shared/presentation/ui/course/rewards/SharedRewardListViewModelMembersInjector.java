/*
 * Sets the four member-injected dependencies on an already constructed SharedRewardListViewModel.
 * It uses the same BaseSharedViewModel_MembersInjector calls, in the same order, as the factory's
 * get(). Each call to a reads the four sources once and leaves the constructor-passed dependencies
 * untouched.
 */
package com.evsara.shared.presentation.ui.course.rewards;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@e_2
@t_2
public final class SharedRewardListViewModelMembersInjector implements g_2<SharedRewardListViewModel> {
  /**
   * Despite the names, stringProvider holds the ResourceProvider source and remoteConfig holds the
   * AppLifecycleObserver source.
   */
  private final c_2<ResourceProvider> stringProvider;

  private final c_2<AppState2> appStateHolder;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> remoteConfig;

  public SharedRewardListViewModelMembersInjector(c_2<ResourceProvider> stringProvider,
      c_2<AppState2> appStateHolder, c_2<Analytics> analyticsTracker,
      c_2<AppLifecycleObserver> remoteConfig) {
    this.stringProvider = stringProvider;
    this.appStateHolder = appStateHolder;
    this.analyticsTracker = analyticsTracker;
    this.remoteConfig = remoteConfig;
  }

  public static g_2<SharedRewardListViewModel> create(
      c_2<ResourceProvider> stringProvider, c_2<AppState2> appStateHolder,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> remoteConfig) {
    return new SharedRewardListViewModelMembersInjector(stringProvider, appStateHolder, analyticsTracker, remoteConfig);
  }

  /**
   * Works on an existing instance, so it completes a view model built by the factory's static
   * createViewModel, which leaves these four values unset.
   */
  @Override
  public void a(SharedRewardListViewModel instance) {
                BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, stringProvider.get());
                BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolder.get());
                BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
                BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, remoteConfig.get());
  }
}
