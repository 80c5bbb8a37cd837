/*
 * Sets the four BaseSharedViewModel members on an already built GiveawayDetailsViewModel. The
 * constructor and create() only store the four sources. a(instance) pulls one value from each
 * source and passes it to BaseSharedViewModel_MembersInjector, in the same order that
 * GiveawayDetailsViewModelFactory.get() uses. It constructs nothing, so the instance must exist
 * before a is called.
 */
package com.evsara.golfapp.presentation.ui.giveaways.details;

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
public final class GiveawayDetailsViewModelMembersInjector implements g_2<GiveawayDetailsViewModel> {
  private final c_2<ResourceProvider> uiProviders;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> remoteConfig;

  public GiveawayDetailsViewModelMembersInjector(c_2<ResourceProvider> uiProviders,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> remoteConfig) {
    this.uiProviders = uiProviders;
    this.appState = appState;
    this.analytics = analytics;
    this.remoteConfig = remoteConfig;
  }

  public static g_2<GiveawayDetailsViewModel> create(
      c_2<ResourceProvider> uiProviders, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> remoteConfig) {
    return new GiveawayDetailsViewModelMembersInjector(uiProviders, appState, analytics, remoteConfig);
  }

  @Override
  public void a(GiveawayDetailsViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProviders.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, remoteConfig.get());
  }
}
