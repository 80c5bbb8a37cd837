/*
 * Sets the four base view model members on an existing SearchPayeesViewModel, taking one value
 * from each provider in the same order as the injection step of SearchPayeesViewModelFactory.get.
 * It never constructs an instance.
 */
package com.evsara.golfapp.presentation.ui.brasavio.search;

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
public final class SearchPayeesViewModelMembersInjector implements g_2<SearchPayeesViewModel> {
  /**
   * Supplies the value for injectResourceProvider. In SearchPayeesViewModelFactory that role
   * belongs to backgroundProvider, not to that factory's mainProvider, which feeds the
   * constructor.
   */
  private final c_2<ResourceProvider> mainProvider;

  private final c_2<AppState2> appStateProvider;

  private final c_2<Analytics> analyticsProvider;

  private final c_2<AppLifecycleObserver> sessionProvider;

  public SearchPayeesViewModelMembersInjector(c_2<ResourceProvider> mainProvider,
      c_2<AppState2> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> sessionProvider) {
    this.mainProvider = mainProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(SearchPayeesViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, mainProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
  }

  public static g_2<SearchPayeesViewModel> create(
      c_2<ResourceProvider> mainProvider, c_2<AppState2> appStateProvider,
      c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> sessionProvider) {
    return new SearchPayeesViewModelMembersInjector(mainProvider, appStateProvider, analyticsProvider, sessionProvider);
  }
}
