/*
 * Holds the four base-member providers for SendBrasaVioViewModel and applies them in a single call
 * to an instance built elsewhere, such as one returned by
 * SendBrasaVioViewModelFactory.newInstance.
 */
package com.evsara.golfapp.presentation.ui.brasavio.send;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

/**
 * Sets the four base-class members on a SendBrasaVioViewModel that has already been constructed.
 * This repeats the injection stage of SendBrasaVioViewModelFactory.get without building an
 * instance.
 */
@e_2
@t_2
public final class SendBrasaVioViewModelMembersInjector implements g_2<SendBrasaVioViewModel> {
  /**
   * Supplies the ResourceProvider for injectResourceProvider, the same role mainProvider plays in
   * SendBrasaVioViewModelFactory.
   */
  private final c_2<ResourceProvider> mainProvider;

  private final c_2<AppState2> appStateProvider;

  private final c_2<Analytics> analyticsProvider;

  private final c_2<AppLifecycleObserver> sessionProvider;

  public SendBrasaVioViewModelMembersInjector(c_2<ResourceProvider> mainProvider,
      c_2<AppState2> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> sessionProvider) {
    this.mainProvider = mainProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(SendBrasaVioViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, mainProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
  }

  /**
   * Returns the injector as the implemented interface type rather than the concrete class. Its
   * argument order matches the public constructor.
   */
  public static g_2<SendBrasaVioViewModel> create(
      c_2<ResourceProvider> mainProvider, c_2<AppState2> appStateProvider,
      c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> sessionProvider) {
    return new SendBrasaVioViewModelMembersInjector(mainProvider, appStateProvider, analyticsProvider, sessionProvider);
  }
}
