/*
 * Supplies the four base-class dependencies to a SendFeedbackViewModel that already exists. It
 * repeats the injection step of SendFeedbackViewModelFactory.get without constructing anything.
 * The suppliers are stored by the constructor and create(). Each call to a() then requests a fresh
 * value from every supplier and passes it to BaseSharedViewModel_MembersInjector.
 */
package com.evsara.golfapp.presentation.ui.feedback;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import observers.AppLifecycleObserver;

import xe.g_2;

@QualifierMetadata
@DaggerGenerated
public final class SendFeedbackViewModelMembersInjector implements g_2<SendFeedbackViewModel> {
  private final jj.c_2<ResourceProvider> viewModelProvidersProvider;

  private final jj.c_2<AppState2> appStateHolderProvider;

  private final jj.c_2<Analytics> analyticsTrackerProvider;

  private final jj.c_2<AppLifecycleObserver> featureFlagsProvider;

  /**
   * Stores the four suppliers in the order resource provider, app state, analytics, lifecycle
   * observer; no value is requested here.
   */
  public SendFeedbackViewModelMembersInjector(
      jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
    this.appStateHolderProvider = appStateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Returns the new injector typed as g_2, with the suppliers forwarded unchanged.
   */
  public static g_2<SendFeedbackViewModel> create(
      jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    return new SendFeedbackViewModelMembersInjector(viewModelProvidersProvider, appStateHolderProvider, analyticsTrackerProvider, featureFlagsProvider);
  }

  /**
   * Injects in the same order the factory uses, asking each supplier for one value; calling it
   * twice on the same instance asks for and injects all four values again.
   */
  @Override
  public void a(SendFeedbackViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProvidersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlagsProvider.get());
  }
}
