/*
 * Sets the four members that ConfirmEmailUpdateViewModel inherits (resource provider, app state
 * handler, analytics tracker and lifecycle observer) on an instance that already exists. It uses
 * the same four BaseSharedViewModel_MembersInjector calls, in the same order, as the factory's
 * get(). The values come from four c_2 wrappers held as fields, and each wrapper is read on every
 * call to a(...).
 */
package com.evsara.golfapp.presentation.ui.profile.email.confirm;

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
public final class ConfirmEmailUpdateViewModelMembersInjector implements g_2<ConfirmEmailUpdateViewModel> {
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> session;

  public ConfirmEmailUpdateViewModelMembersInjector(c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> session) {
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.session = session;
  }

  /**
   * The return type is g_2, so callers see only the injection method and not this concrete class.
   */
  public static g_2<ConfirmEmailUpdateViewModel> create(
      c_2<ResourceProvider> providers, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> session) {
    return new ConfirmEmailUpdateViewModelMembersInjector(providers, appState, analytics, session);
  }

  @Override
  public void a(ConfirmEmailUpdateViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, session.get());
  }
}
