/*
 * Supplies the four base-class dependencies of a SignOnCodeViewModel built elsewhere. The holders
 * are captured once. Every call to a resolves each of them again and passes the values to
 * BaseSharedViewModel_MembersInjector in a fixed order: resource provider, app state handler,
 * analytics, lifecycle observer. These are the same steps SignOnCodeViewModelFactory.get()
 * performs after construction.
 */
package com.evsara.golfapp.presentation.ui.onboarding.signon;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@dagger.internal.e_2
@t_2
public final class SignOnCodeViewModelMembersInjector implements g_2<SignOnCodeViewModel> {
  private final c_2<ResourceProvider> resourceProvider;

  private final c_2<AppStateHandler> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> eventLogger;

  public SignOnCodeViewModelMembersInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> eventLogger) {
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.eventLogger = eventLogger;
  }

  public static g_2<SignOnCodeViewModel> create(
      c_2<ResourceProvider> resourceProvider, c_2<AppStateHandler> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> eventLogger) {
    return new SignOnCodeViewModelMembersInjector(resourceProvider, appState, analytics, eventLogger);
  }

  @Override
  public void a(SignOnCodeViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventLogger.get());
  }
}
