/*
 * Sets the four members that EnterScoreViewModel inherits from the shared base ViewModel on an
 * instance that already exists. It uses the same four providers, in the same order, as the
 * factory's get(). Each injectMembers call reads every provider once and hands each value to
 * BaseSharedViewModel_MembersInjector.
 */
package com.evsara.golfapp.presentation.ui.scoring.enterscore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import javax.inject.Provider;
import lifecycle.AppLifecycleObserver;

@QualifierMetadata
@DaggerGenerated
public final class EnterScoreViewModelMembersInjector implements MembersInjector<EnterScoreViewModel> {
  private final Provider<ResourceProvider> providers;

  private final Provider<AppStateHandler> appState;

  private final Provider<Analytics> analytics;

  private final Provider<AppLifecycleObserver> dispatcher;

  public EnterScoreViewModelMembersInjector(Provider<ResourceProvider> providers,
      Provider<AppStateHandler> appState, Provider<Analytics> analytics,
      Provider<AppLifecycleObserver> dispatcher) {
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.dispatcher = dispatcher;
  }

  /**
   * Static alternative to the constructor, typed as the MembersInjector interface so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<EnterScoreViewModel> create(
      Provider<ResourceProvider> providers, Provider<AppStateHandler> appState,
      Provider<Analytics> analytics, Provider<AppLifecycleObserver> dispatcher) {
    return new EnterScoreViewModelMembersInjector(providers, appState, analytics, dispatcher);
  }

  @Override
  public void injectMembers(EnterScoreViewModel instance) {
    // Constructor dependencies are not handled here, so the instance must already be built, for
    // example by EnterScoreViewModelFactory.newInstance, before these four setters run.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, dispatcher.get());
  }
}
