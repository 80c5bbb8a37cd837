/*
 * Sets the four base-class members of a GiveawayCheckoutViewModel that already exists, repeating
 * the steps GiveawayCheckoutViewModelFactory.get() takes after construction. create wraps four
 * stored sources in an injector. Each a(instance) call reads every source once and writes the
 * values into the given instance.
 */
package com.evsara.golfapp.presentation.ui.giveaways.checkout;

import dagger.internal.t_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@dagger.internal.e_2
@t_2
public final class GiveawayCheckoutViewModelMembersInjector implements g_2<GiveawayCheckoutViewModel> {
  /**
   * Supplies the ResourceProvider used for the base-class member only; this class never constructs
   * the view model.
   */
  private final c_2<ResourceProvider> providersProvider;

  private final c_2<AppStateHandler> appStateProvider;

  private final c_2<Analytics> analyticsProvider;

  private final c_2<AppLifecycleObserver> useCaseProvider;

  public GiveawayCheckoutViewModelMembersInjector(c_2<ResourceProvider> providersProvider,
      c_2<AppStateHandler> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> useCaseProvider) {
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Returns the injector typed by its interface, so callers reach it only through the injection
   * method.
   */
  public static g_2<GiveawayCheckoutViewModel> create(
      c_2<ResourceProvider> providersProvider, c_2<AppStateHandler> appStateProvider,
      c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> useCaseProvider) {
    return new GiveawayCheckoutViewModelMembersInjector(providersProvider, appStateProvider, analyticsProvider, useCaseProvider);
  }

  /**
   * Writes the resource provider, app state handler, analytics and lifecycle observer in that
   * order. A second call on the same instance reads every source again.
   */
  @Override
  public void a(GiveawayCheckoutViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, useCaseProvider.get());
  }
}
