/*
 * Fills the four base-class fields of an already built ChatDetailsViewModel. a(instance) takes one
 * value from each held source and passes it to the matching BaseSharedViewModel_MembersInjector
 * setter. It performs the same four injections, in the same order, as
 * ChatDetailsViewModelFactory.get() after construction. That makes it the completing step for
 * instances made through newInstance() or made elsewhere.
 */
package com.evsara.golfapp.presentation.ui.chat.details;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@DaggerGenerated
@QualifierMetadata
public final class ChatDetailsViewModelMembersInjector implements g_2<ChatDetailsViewModel> {
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> chatSettings;

  public ChatDetailsViewModelMembersInjector(c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> chatSettings) {
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.chatSettings = chatSettings;
  }

  /**
   * The return type is g_2 rather than this class, so callers see only a().
   */
  public static g_2<ChatDetailsViewModel> create(
      c_2<ResourceProvider> providers,
      c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> chatSettings) {
    return new ChatDetailsViewModelMembersInjector(providers, appState, analytics, chatSettings);
  }

  @Override
  public void a(ChatDetailsViewModel instance) {
    // Each call to a() asks all four sources again, so injecting the same instance twice replaces
    // its fields with the latest values.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, chatSettings.get());
  }
}
