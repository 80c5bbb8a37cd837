package com.evsara.golfapp.presentation.ui.onboarding.signin;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class SignInViewModelMembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppStateHandler> appState;

  private final Provider<Analytics> analytics;

  private final Provider<AppLifecycleObserver> eventLogger;

  public SignInViewModelMembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appState, Provider<Analytics> analytics,
      Provider<AppLifecycleObserver> eventLogger) {
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.eventLogger = eventLogger;
  }

  public static MembersInjector<SignInViewModel> create(
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appState,
      Provider<Analytics> analytics, Provider<AppLifecycleObserver> eventLogger) {
    return new SignInViewModelMembersInjector(resourceProvider, appState, analytics, eventLogger);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventLogger.get());
  }
}
