/*
 * Sets the four shared base members on a NewChannelViewModel that already exists, taking each
 * value from its own holder at the moment a is invoked. It does not build the view model.
 * NewChannelViewModelFactory constructs one and then performs these same four injections itself.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@DaggerGenerated
@QualifierMetadata
public final class NewChannelMembersInjector implements g_2<NewChannelViewModel> {
  private final jj.c_2<ResourceProvider> providersProvider;

  private final jj.c_2<AppStateHandler> appStateProvider;

  private final jj.c_2<Analytics> analyticsProvider;

  private final jj.c_2<AppLifecycleObserver> sessionProvider;

  public NewChannelMembersInjector(
      jj.c_2<ResourceProvider> providersProvider, jj.c_2<AppStateHandler> appStateProvider,
      jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(NewChannelViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
  }

  /**
   * Static wrapper over the constructor; no holder is read until a is called on the returned
   * injector.
   */
  public static g_2<NewChannelViewModel> create(
      jj.c_2<ResourceProvider> providersProvider, jj.c_2<AppStateHandler> appStateProvider,
      jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    return new NewChannelMembersInjector(providersProvider, appStateProvider, analyticsProvider, sessionProvider);
  }
}
