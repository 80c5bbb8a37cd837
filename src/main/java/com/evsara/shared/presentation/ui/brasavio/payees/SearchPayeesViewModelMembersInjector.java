/*
 * Sets the four shared members of an already constructed BaseSearchPayeesViewModel through
 * BaseSharedViewModel_MembersInjector. It keeps the same kinds of dependency holders that the view
 * model factory uses for its second step. Each holder is read only when a is called, not when the
 * injector is created.
 */
package com.evsara.shared.presentation.ui.brasavio.payees;

import dagger.internal.e_2;
import dagger.internal.t_2;

import xe.g_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@e_2
@t_2
public final class SearchPayeesViewModelMembersInjector implements g_2<BaseSearchPayeesViewModel> {
  private final c_2<ResourceProvider> resourceProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> featureFlags;

  public SearchPayeesViewModelMembersInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> featureFlags) {
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.featureFlags = featureFlags;
  }

  public static g_2<BaseSearchPayeesViewModel> create(
      c_2<ResourceProvider> resourceProvider, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> featureFlags) {
    return new SearchPayeesViewModelMembersInjector(resourceProvider, appState, analytics, featureFlags);
  }

  /**
   * Injects the resource provider, app state handler, analytics tracker and lifecycle observer in
   * that order, matching the four inject calls in SearchPayeesViewModelFactory.get(). Every call
   * reads all four holders again.
   */
  @Override
  public void a(BaseSearchPayeesViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlags.get());
  }
}
