/*
 * Sets the four inherited members of an existing EmailUpdateViewModel from four c_2 wrappers,
 * using the same calls and the same order as EmailUpdateViewModelFactory.get(). Each wrapper is
 * read again on every call to a(...).
 */
package com.evsara.golfapp.presentation.ui.profile.email.update;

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
public final class EmailUpdateViewModelMembersInjector implements g_2<EmailUpdateViewModel> {
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> session;

  public EmailUpdateViewModelMembersInjector(c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> session) {
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.session = session;
  }

  /**
   * Typed as g_2, so callers depend only on the injection method.
   */
  public static g_2<EmailUpdateViewModel> create(c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> session) {
    return new EmailUpdateViewModelMembersInjector(providers, appState, analytics, session);
  }

  @Override
  public void a(EmailUpdateViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, session.get());
  }
}
