/*
 * Builds ChatMainViewModel in two stages. newInstance() passes the chat client provider and the
 * connect-user use case, and then get() fills four base-class fields through
 * BaseSharedViewModel_MembersInjector. Each get() pulls a fresh value from all six held sources
 * and returns a new view model. The injection order matches ChatMainViewModelMembersInjector.a,
 * which performs the same step for instances built elsewhere.
 */
package com.evsara.golfapp.presentation.ui.chat.main;

import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatMainViewModelFactory implements Factory<ChatMainViewModel> {
  /**
   * These first two sources feed the constructor, in the order newInstance() takes them.
   */
  private final c_2<ChatClientProvider> chatWrapper;

  private final c_2<ConnectChatUserUseCase> chatUseCase;

  /**
   * The remaining four sources feed the base-class fields after construction, not the constructor.
   */
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  /**
   * Despite its name, this source is typed AppLifecycleObserver and goes only to
   * injectAppLifecycleObserver.
   */
  private final c_2<AppLifecycleObserver> chatSettings;

  public ChatMainViewModelFactory(c_2<ChatClientProvider> chatWrapper,
      c_2<ConnectChatUserUseCase> chatUseCase, c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> chatSettings) {
    this.chatWrapper = chatWrapper;
    this.chatUseCase = chatUseCase;
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.chatSettings = chatSettings;
  }

  @Override
  public ChatMainViewModel get() {
    // Construction comes first, so the ChatMainViewModel constructor cannot use any of the four
    // base fields; they are set only after it returns.
    ChatMainViewModel instance = newInstance(chatWrapper.get(), chatUseCase.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, chatSettings.get());
    return instance;
  }

  /**
   * Static entry point that mirrors the constructor argument for argument, with the same order of
   * sources.
   */
  public static ChatMainViewModelFactory create(c_2<ChatClientProvider> chatWrapper,
      c_2<ConnectChatUserUseCase> chatUseCase, c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> chatSettings) {
    return new ChatMainViewModelFactory(chatWrapper, chatUseCase, providers, appState, analytics, chatSettings);
  }

  /**
   * Builds the view model without the four base fields; callers that use only this method must
   * inject those separately.
   */
  public static ChatMainViewModel newInstance(ChatClientProvider chatWrapper,
      ConnectChatUserUseCase chatUseCase) {
    return new ChatMainViewModel(chatWrapper, chatUseCase);
  }
}
