/*
 * Builds a ChatMessagesViewModel in two phases. First it constructs the view model with the saved
 * state handle and the chat messages use case. Then it sets four shared base members through
 * BaseSharedViewModel_MembersInjector: resource provider, app state handler, analytics tracker and
 * lifecycle observer. The six dependency holders are stored once when the factory is made, and
 * get() is called on each of them every time a view model is built. newInstance covers only the
 * constructor phase.
 */
package com.evsara.golfapp.presentation.ui.chat.messages;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.chat.ChatMessagesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatMessagesViewModelFactory implements Factory<ChatMessagesViewModel> {
  private final jj.c_2<SavedStateHandle> savedStateHandleProvider;

  private final jj.c_2<ChatMessagesUseCase> chatUseCaseProvider;

  private final jj.c_2<ResourceProvider> providersProvider;

  private final jj.c_2<AppStateHandler> appStateProvider;

  private final jj.c_2<Analytics> analyticsProvider;

  private final jj.c_2<AppLifecycleObserver> sessionProvider;

  public ChatMessagesViewModelFactory(jj.c_2<SavedStateHandle> savedStateHandleProvider,
      jj.c_2<ChatMessagesUseCase> chatUseCaseProvider,
      jj.c_2<ResourceProvider> providersProvider,
      jj.c_2<AppStateHandler> appStateProvider, jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChatMessagesViewModel get() {
    // Constructor arguments are read from their holders first, because the four base-member calls
    // below need an existing instance to act on.
    ChatMessagesViewModel instance = newInstance(savedStateHandleProvider.get(), chatUseCaseProvider.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor with the same parameter order; no holder is read here, so
   * nothing is resolved until get() runs on the returned factory.
   */
  public static ChatMessagesViewModelFactory create(
      jj.c_2<SavedStateHandle> savedStateHandleProvider,
      jj.c_2<ChatMessagesUseCase> chatUseCaseProvider,
      jj.c_2<ResourceProvider> providersProvider,
      jj.c_2<AppStateHandler> appStateProvider, jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    return new ChatMessagesViewModelFactory(savedStateHandleProvider, chatUseCaseProvider, providersProvider, appStateProvider, analyticsProvider, sessionProvider);
  }

  /**
   * Constructor-only step: the returned view model has none of the four base members until the
   * injector calls from get(), or ChatMessagesViewModelMembersInjector, are applied to it.
   */
  public static ChatMessagesViewModel newInstance(SavedStateHandle savedStateHandle,
      ChatMessagesUseCase chatUseCase) {
    return new ChatMessagesViewModel(savedStateHandle, chatUseCase);
  }
}
