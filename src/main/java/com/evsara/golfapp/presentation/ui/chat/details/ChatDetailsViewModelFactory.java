/*
 * Builds ChatDetailsViewModel in two stages. newInstance() passes the five constructor
 * dependencies, and then get() fills four base-class fields through
 * BaseSharedViewModel_MembersInjector. Each get() takes a fresh value from all nine held sources
 * and returns a new view model. create() and the public constructor accept the sources in the same
 * order. newInstance() on its own skips the base-field stage, which
 * ChatDetailsViewModelMembersInjector.a performs separately.
 */
package com.evsara.golfapp.presentation.ui.chat.details;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.golfapp.presentation.ui.chat.addmember.utils.AddChatMemberState;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatDetailsViewModelFactory implements Factory<ChatDetailsViewModel> {
  /**
   * The first five sources feed the constructor, in the order newInstance() takes its parameters.
   */
  private final c_2<FacilityRepository2> facilityRepository;

  private final c_2<ChatClientProvider> chatWrapper;

  private final c_2<ChatCreationUseCase> chatUseCase;

  private final c_2<AddChatMemberState> addMemberUtils;

  private final c_2<SavedStateHandle> savedStateHandle;

  /**
   * The remaining four sources are not constructor arguments; they feed the base-class fields
   * after construction.
   */
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  /**
   * Despite its name, this source is typed AppLifecycleObserver and goes only to
   * injectAppLifecycleObserver.
   */
  private final c_2<AppLifecycleObserver> chatSettings;

  public ChatDetailsViewModelFactory(c_2<FacilityRepository2> facilityRepository,
      c_2<ChatClientProvider> chatWrapper, c_2<ChatCreationUseCase> chatUseCase,
      c_2<AddChatMemberState> addMemberUtils, c_2<SavedStateHandle> savedStateHandle,
      c_2<ResourceProvider> providers, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> chatSettings) {
    this.facilityRepository = facilityRepository;
    this.chatWrapper = chatWrapper;
    this.chatUseCase = chatUseCase;
    this.addMemberUtils = addMemberUtils;
    this.savedStateHandle = savedStateHandle;
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.chatSettings = chatSettings;
  }

  @Override
  public ChatDetailsViewModel get() {
    // The constructor runs before any base field is set, so code inside it cannot use the resource
    // provider, app state, analytics or lifecycle observer; those four are set only after it
    // returns.
    ChatDetailsViewModel instance = newInstance(facilityRepository.get(), chatWrapper.get(), chatUseCase.get(), addMemberUtils.get(), savedStateHandle.get());
    // The four injections run in a fixed order, and the instance is returned only once all of them
    // have been applied.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, chatSettings.get());
    return instance;
  }

  /**
   * Static entry point that mirrors the constructor argument for argument; swapping two
   * same-shaped sources here would wire the wrong dependency.
   */
  public static ChatDetailsViewModelFactory create(
      c_2<FacilityRepository2> facilityRepository,
      c_2<ChatClientProvider> chatWrapper,
      c_2<ChatCreationUseCase> chatUseCase,
      c_2<AddChatMemberState> addMemberUtils,
      c_2<SavedStateHandle> savedStateHandle, c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> chatSettings) {
    return new ChatDetailsViewModelFactory(facilityRepository, chatWrapper, chatUseCase, addMemberUtils, savedStateHandle, providers, appState, analytics, chatSettings);
  }

  /**
   * Builds the view model with its five dependencies but without the four base fields; callers
   * must inject those separately.
   */
  public static ChatDetailsViewModel newInstance(FacilityRepository2 facilityRepository,
      ChatClientProvider chatWrapper, ChatCreationUseCase chatUseCase,
      AddChatMemberState addMemberUtils, SavedStateHandle savedStateHandle) {
    return new ChatDetailsViewModel(facilityRepository, chatWrapper, chatUseCase, addMemberUtils, savedStateHandle);
  }
}
