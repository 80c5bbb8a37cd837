/*
 * Creates a NewChannelViewModel from twelve dependency holders. The first eight feed the
 * constructor: account, buddy and facility repositories, two buddy use cases, the chat creation
 * use case, the chat client provider and a ResourceProvider. The remaining four fill the shared
 * base members afterwards. Because there are two separate ResourceProvider holders, the provider
 * given to the constructor and the one injected as the base resource provider are read
 * independently. All holders are stored at creation and read only when get() runs.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel;

import com.evsara.golfapp.repository.facility.FacilityRepository;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase;
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase;
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.buddy.BuddyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewChannelViewModelFactory implements Factory<NewChannelViewModel> {
  private final jj.c_2<AccountRepository> accountRepositoryProvider;

  private final jj.c_2<BuddyRepository> buddyRepositoryProvider;

  private final jj.c_2<FacilityRepository> facilityRepositoryProvider;

  private final jj.c_2<BuddiesUseCase> buddiesUseCaseProvider;

  private final jj.c_2<BuddiesListUseCase> buddiesListUseCaseProvider;

  private final jj.c_2<ChatCreationUseCase> chatCreationUseCaseProvider;

  private final jj.c_2<ChatClientProvider> chatWrapperProvider;

  /**
   * Feeds the last constructor argument of NewChannelViewModel.
   */
  private final jj.c_2<ResourceProvider> providersProvider;

  /**
   * Used only for injectResourceProvider. Both this field and providersProvider share one type, so
   * swapping them would route each provider to the other slot without any type error.
   */
  private final jj.c_2<ResourceProvider> uiProvidersProvider;

  private final jj.c_2<AppStateHandler> appStateProvider;

  private final jj.c_2<Analytics> analyticsProvider;

  private final jj.c_2<AppLifecycleObserver> sessionProvider;

  /**
   * Parameter order must match create and every site that builds this factory. Transposing the two
   * adjacent jj.c_2<ResourceProvider> parameters still type-checks, but it swaps which provider
   * reaches the constructor and which one is injected.
   */
  public NewChannelViewModelFactory(jj.c_2<AccountRepository> accountRepositoryProvider,
      jj.c_2<BuddyRepository> buddyRepositoryProvider,
      jj.c_2<FacilityRepository> facilityRepositoryProvider,
      jj.c_2<BuddiesUseCase> buddiesUseCaseProvider,
      jj.c_2<BuddiesListUseCase> buddiesListUseCaseProvider,
      jj.c_2<ChatCreationUseCase> chatCreationUseCaseProvider,
      jj.c_2<ChatClientProvider> chatWrapperProvider,
      jj.c_2<ResourceProvider> providersProvider,
      jj.c_2<ResourceProvider> uiProvidersProvider,
      jj.c_2<AppStateHandler> appStateProvider, jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.buddyRepositoryProvider = buddyRepositoryProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.buddiesUseCaseProvider = buddiesUseCaseProvider;
    this.buddiesListUseCaseProvider = buddiesListUseCaseProvider;
    this.chatCreationUseCaseProvider = chatCreationUseCaseProvider;
    this.chatWrapperProvider = chatWrapperProvider;
    this.providersProvider = providersProvider;
    this.uiProvidersProvider = uiProvidersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NewChannelViewModel get() {
    // The eight constructor holders are read left to right before the view model exists. If any of
    // those get() calls throws, nothing is constructed. If a later injection throws, the partly
    // filled instance is never returned.
    NewChannelViewModel instance = newInstance(accountRepositoryProvider.get(), buddyRepositoryProvider.get(), facilityRepositoryProvider.get(), buddiesUseCaseProvider.get(), buddiesListUseCaseProvider.get(), chatCreationUseCaseProvider.get(), chatWrapperProvider.get(), providersProvider.get());
    // The base resource provider comes from uiProvidersProvider, not from the providersProvider
    // value already passed to the constructor.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProvidersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor with identical parameter order; no holder is read here.
   */
  public static NewChannelViewModelFactory create(
      jj.c_2<AccountRepository> accountRepositoryProvider,
      jj.c_2<BuddyRepository> buddyRepositoryProvider,
      jj.c_2<FacilityRepository> facilityRepositoryProvider,
      jj.c_2<BuddiesUseCase> buddiesUseCaseProvider,
      jj.c_2<BuddiesListUseCase> buddiesListUseCaseProvider,
      jj.c_2<ChatCreationUseCase> chatCreationUseCaseProvider,
      jj.c_2<ChatClientProvider> chatWrapperProvider,
      jj.c_2<ResourceProvider> providersProvider,
      jj.c_2<ResourceProvider> uiProvidersProvider,
      jj.c_2<AppStateHandler> appStateProvider, jj.c_2<Analytics> analyticsProvider,
      jj.c_2<AppLifecycleObserver> sessionProvider) {
    return new NewChannelViewModelFactory(accountRepositoryProvider, buddyRepositoryProvider, facilityRepositoryProvider, buddiesUseCaseProvider, buddiesListUseCaseProvider, chatCreationUseCaseProvider, chatWrapperProvider, providersProvider, uiProvidersProvider, appStateProvider, analyticsProvider, sessionProvider);
  }

  /**
   * Constructor-only path: the result lacks the four base members until NewChannelMembersInjector,
   * or the same four injector calls, are applied to it.
   */
  public static NewChannelViewModel newInstance(AccountRepository accountRepository,
      BuddyRepository buddyRepository, FacilityRepository facilityRepository,
      BuddiesUseCase buddiesUseCase, BuddiesListUseCase buddiesListUseCase,
      ChatCreationUseCase chatCreationUseCase, ChatClientProvider chatWrapper,
      ResourceProvider providers) {
    return new NewChannelViewModel(accountRepository, buddyRepository, facilityRepository, buddiesUseCase, buddiesListUseCase, chatCreationUseCase, chatWrapper, providers);
  }
}
