/*
 * Sets the four inherited base-view-model members on an existing SpinViewModel by delegating each
 * one to BaseSharedViewModel_MembersInjector. Every value is read fresh from its provider on each
 * injectMembers call. The resource provider comes from the provider stored as providersProvider,
 * while SpinViewModelFactory.get() fills the same field from its uiProvider.
 */
package com.evsara.golfapp.presentation.ui.spin;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class SpinViewModelMembersInjector implements MembersInjector<SpinViewModel> {
  /**
   * Supplies the inherited resource-provider field, not any constructor argument.
   */
  private final Provider<ResourceProvider> providersProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLifecycleObserver> loggerProvider;

  /**
   * Only stores the providers, so no dependency is built when this injector is created.
   */
  public SpinViewModelMembersInjector(Provider<ResourceProvider> providersProvider,
      Provider<AppState2> appStateProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> loggerProvider) {
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Exposes the injector through the MembersInjector interface so callers see only injectMembers.
   */
  public static MembersInjector<SpinViewModel> create(Provider<ResourceProvider> providersProvider,
      Provider<AppState2> appStateProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> loggerProvider) {
    return new SpinViewModelMembersInjector(providersProvider, appStateProvider, analyticsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SpinViewModel instance) {
    // The instance must already be constructed and non-null, because each call writes one field
    // into it.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, loggerProvider.get());
  }
}
