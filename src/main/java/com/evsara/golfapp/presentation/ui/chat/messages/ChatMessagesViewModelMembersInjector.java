/*
 * Fills the four shared base members of a ChatMessagesViewModel that already exists: resource
 * provider, app state handler, analytics tracker and lifecycle observer. It makes the same four
 * calls, in the same order, as the second half of ChatMessagesViewModelFactory.get(). Unlike the
 * factory, it leaves construction to the caller.
 */
package com.evsara.golfapp.presentation.ui.chat.messages;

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
public final class ChatMessagesViewModelMembersInjector implements g_2<ChatMessagesViewModel> {
  private final jj.c_2<ResourceProvider> providersProvider;

  private final jj.c_2<AppStateHandler> appStateProvider;

  private final jj.c_2<Analytics> analyticsProvider;

  private final jj.c_2<AppLifecycleObserver> sessionProvider;

  public ChatMessagesViewModelMembersInjector(
      jj.c_2<ResourceProvider> providersProvider, jj.c_2<AppStateHandler> appStateProvider,
      jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(ChatMessagesViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
  }

  /**
   * Static wrapper returning the injector typed as g_2<ChatMessagesViewModel>, with the four
   * holders stored unchanged.
   */
  public static g_2<ChatMessagesViewModel> create(
      jj.c_2<ResourceProvider> providersProvider, jj.c_2<AppStateHandler> appStateProvider,
      jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    return new ChatMessagesViewModelMembersInjector(providersProvider, appStateProvider, analyticsProvider, sessionProvider);
  }
}
