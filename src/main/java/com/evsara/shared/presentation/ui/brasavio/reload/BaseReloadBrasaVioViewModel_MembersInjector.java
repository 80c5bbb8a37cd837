/*
 * Sets the four BaseSharedViewModel members on a BaseReloadBrasaVioViewModel that already exists.
 * Four sources are stored at construction. Each call to a reads a value from every source and
 * passes it to the matching BaseSharedViewModel_MembersInjector setter: resource provider, then
 * app state handler, analytics tracker and lifecycle observer. It never builds the object itself,
 * so a must be called after construction.
 */
package com.evsara.shared.presentation.ui.brasavio.reload;

import dagger.internal.e_2;
import dagger.internal.t_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import jj.c_2;
import lifecycle.AppLifecycleObserver;
import xe.g_2;

@e_2
@t_2
public final class BaseReloadBrasaVioViewModel_MembersInjector implements g_2<BaseReloadBrasaVioViewModel> {
  private final c_2<ResourceProvider> resourceProviderProvider;

  private final c_2<AppStateHandler> appStateHandlerProvider;

  private final c_2<Analytics> analyticsTrackerProvider;

  private final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Stores the four sources as given, with no null checks.
   */
  public BaseReloadBrasaVioViewModel_MembersInjector(
      c_2<ResourceProvider> resourceProviderProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Static shortcut to the constructor that returns the result under the implemented interface
   * type.
   */
  public static g_2<BaseReloadBrasaVioViewModel> create(
      c_2<ResourceProvider> resourceProviderProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new BaseReloadBrasaVioViewModel_MembersInjector(resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void a(BaseReloadBrasaVioViewModel instance) {
    // Each call of a reads all four sources again. Calling it twice on one instance sets the
    // members twice, each time with whatever the sources return then.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }
}
