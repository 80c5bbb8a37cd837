/*
 * Fills the four base-class fields of an already built ChatMainViewModel. a(instance) reads each
 * held source once and passes the value to the matching BaseSharedViewModel_MembersInjector
 * setter. It repeats, in the same order, the injections that ChatMainViewModelFactory.get()
 * applies after construction. This completes instances obtained through newInstance() or built
 * outside the factory.
 */
package com.evsara.golfapp.presentation.ui.chat.main;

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
public final class ChatMainViewModelMembersInjector implements g_2<ChatMainViewModel> {
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> chatSettings;

  public ChatMainViewModelMembersInjector(c_2<ResourceProvider> providers,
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
  public static g_2<ChatMainViewModel> create(
      c_2<ResourceProvider> providers,
      c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> chatSettings) {
    return new ChatMainViewModelMembersInjector(providers, appState, analytics, chatSettings);
  }

  @Override
  public void a(ChatMainViewModel instance) {
    // Every call to a() asks all four sources again, so injecting one instance twice overwrites
    // its fields with the newest values.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, chatSettings.get());
  }
}
