/*
 * Builds CustomerProfileViewModel instances from twenty jj.c_2 fields. Each get() call reads the
 * first sixteen values and passes them to the constructor through newInstance. It then sets four
 * more members through BaseSharedViewModel_MembersInjector. create is a static alias for the
 * constructor. newInstance builds the view model directly from already resolved values and does no
 * member injection.
 */
package com.evsara.golfapp.presentation.ui.buddies.profile;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder;
import com.evsara.golfapp.presentation.usecase.buddies.operations.BuddyOperationUseCase;
import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase;
import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks;
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.feed.resource.ArgsFeedPagedResource;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;

import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import lifecycle.AppLifecycleObserver;
import mappers.FeedCommentViewDataMapper;
import mappers.FeedItemViewDataMapper;

@dagger.internal.e_2
@t_2
@u_2
public final class CustomerProfileViewModel_Factory implements h_2<CustomerProfileViewModel> {
  /**
   * The first sixteen fields feed the CustomerProfileViewModel constructor in declaration order;
   * the last four, providers through featureAccess, are read only for member injection after
   * construction.
   */
  private final jj.c_2<SavedStateHandle> savedStateHandle;

  private final jj.c_2<BuddySearchUseCase> searchUseCase;

  private final jj.c_2<BuddyRepository> buddyRepository;

  private final jj.c_2<AccountRepository> accountRepository;

  private final jj.c_2<ChatClientProvider> chatWrapper;

  private final jj.c_2<FeedRepository> feedRepository;

  /**
   * Go by the type here rather than the name: configProvider yields a FeedItemViewDataMapper, and
   * the next three fields yield a FeedCommentViewDataMapper, a FeedUpdateChannel and
   * FeedItemCallbacks.
   */
  private final jj.c_2<FeedItemViewDataMapper> configProvider;

  private final jj.c_2<FeedCommentViewDataMapper> connectivity;

  private final jj.c_2<FeedUpdateChannel> feedListMapper;

  private final jj.c_2<FeedItemCallbacks> feedListFormatter;

  private final jj.c_2<ArgsFeedPagedResource> feedResourceLoader;

  private final jj.c_2<BrasaVioRepository> brasaVioRepository;

  private final jj.c_2<FacilityRepository2> facilityRepository;

  private final jj.c_2<BuddyOperationUseCase> buddyOperationsUseCase;

  private final jj.c_2<ConnectChatUserUseCase> chatUseCase;

  /**
   * buddyUtils yields the BuddiesAnalyticsDataHolder, which is the sixteenth and last constructor
   * argument.
   */
  private final jj.c_2<BuddiesAnalyticsDataHolder> buddyUtils;

  /**
   * providers, appState, analytics and featureAccess yield the ResourceProvider, AppState2,
   * Analytics and AppLifecycleObserver that are injected after construction.
   */
  private final jj.c_2<ResourceProvider> providers;

  private final jj.c_2<AppState2> appState;

  private final jj.c_2<Analytics> analytics;

  private final jj.c_2<AppLifecycleObserver> featureAccess;

  /**
   * Only stores the twenty jj.c_2 fields; no get() is called here, so no value is fetched until
   * the factory's own get() runs.
   */
  public CustomerProfileViewModel_Factory(jj.c_2<SavedStateHandle> savedStateHandle,
      jj.c_2<BuddySearchUseCase> searchUseCase, jj.c_2<BuddyRepository> buddyRepository,
      jj.c_2<AccountRepository> accountRepository, jj.c_2<ChatClientProvider> chatWrapper,
      jj.c_2<FeedRepository> feedRepository, jj.c_2<FeedItemViewDataMapper> configProvider,
      jj.c_2<FeedCommentViewDataMapper> connectivity,
      jj.c_2<FeedUpdateChannel> feedListMapper, jj.c_2<FeedItemCallbacks> feedListFormatter,
      jj.c_2<ArgsFeedPagedResource> feedResourceLoader,
      jj.c_2<BrasaVioRepository> brasaVioRepository,
      jj.c_2<FacilityRepository2> facilityRepository,
      jj.c_2<BuddyOperationUseCase> buddyOperationsUseCase,
      jj.c_2<ConnectChatUserUseCase> chatUseCase,
      jj.c_2<BuddiesAnalyticsDataHolder> buddyUtils, jj.c_2<ResourceProvider> providers,
      jj.c_2<AppState2> appState, jj.c_2<Analytics> analytics,
      jj.c_2<AppLifecycleObserver> featureAccess) {
    this.savedStateHandle = savedStateHandle;
    this.searchUseCase = searchUseCase;
    this.buddyRepository = buddyRepository;
    this.accountRepository = accountRepository;
    this.chatWrapper = chatWrapper;
    this.feedRepository = feedRepository;
    this.configProvider = configProvider;
    this.connectivity = connectivity;
    this.feedListMapper = feedListMapper;
    this.feedListFormatter = feedListFormatter;
    this.feedResourceLoader = feedResourceLoader;
    this.brasaVioRepository = brasaVioRepository;
    this.facilityRepository = facilityRepository;
    this.buddyOperationsUseCase = buddyOperationsUseCase;
    this.chatUseCase = chatUseCase;
    this.buddyUtils = buddyUtils;
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.featureAccess = featureAccess;
  }

  @Override
  public CustomerProfileViewModel get() {
    // Construction has to come first, because the injection calls below need an existing instance.
    // Each call creates a new CustomerProfileViewModel, and across this line and the next four it
    // calls get() once on every one of the twenty fields.
    CustomerProfileViewModel instance = newInstance(savedStateHandle.get(), searchUseCase.get(), buddyRepository.get(), accountRepository.get(), chatWrapper.get(), feedRepository.get(), configProvider.get(), connectivity.get(), feedListMapper.get(), feedListFormatter.get(), feedResourceLoader.get(), brasaVioRepository.get(), facilityRepository.get(), buddyOperationsUseCase.get(), chatUseCase.get(), buddyUtils.get());
    // These four calls match CustomerProfileViewModel_MembersInjector.a in order and in source, so
    // an instance built here receives the same four members as one injected through that class.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureAccess.get());
    // If any get() call above throws, the exception propagates and no instance is returned.
    return instance;
  }

  /**
   * Static equivalent of the public constructor, taking the twenty jj.c_2 values in the same
   * order.
   */
  public static CustomerProfileViewModel_Factory create(
      jj.c_2<SavedStateHandle> savedStateHandle, jj.c_2<BuddySearchUseCase> searchUseCase,
      jj.c_2<BuddyRepository> buddyRepository, jj.c_2<AccountRepository> accountRepository,
      jj.c_2<ChatClientProvider> chatWrapper, jj.c_2<FeedRepository> feedRepository,
      jj.c_2<FeedItemViewDataMapper> configProvider,
      jj.c_2<FeedCommentViewDataMapper> connectivity,
      jj.c_2<FeedUpdateChannel> feedListMapper, jj.c_2<FeedItemCallbacks> feedListFormatter,
      jj.c_2<ArgsFeedPagedResource> feedResourceLoader,
      jj.c_2<BrasaVioRepository> brasaVioRepository,
      jj.c_2<FacilityRepository2> facilityRepository,
      jj.c_2<BuddyOperationUseCase> buddyOperationsUseCase,
      jj.c_2<ConnectChatUserUseCase> chatUseCase,
      jj.c_2<BuddiesAnalyticsDataHolder> buddyUtils, jj.c_2<ResourceProvider> providers,
      jj.c_2<AppState2> appState, jj.c_2<Analytics> analytics,
      jj.c_2<AppLifecycleObserver> featureAccess) {
    // Wraps the arguments without reading them.
    return new CustomerProfileViewModel_Factory(savedStateHandle, searchUseCase, buddyRepository, accountRepository, chatWrapper, feedRepository, configProvider, connectivity, feedListMapper, feedListFormatter, feedResourceLoader, brasaVioRepository, facilityRepository, buddyOperationsUseCase, chatUseCase, buddyUtils, providers, appState, analytics, featureAccess);
  }

  /**
   * Unlike get(), this leaves the four members set by BaseSharedViewModel_MembersInjector unset;
   * CustomerProfileViewModel_MembersInjector.a can set them afterwards.
   */
  public static CustomerProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      BuddySearchUseCase searchUseCase, BuddyRepository buddyRepository,
      AccountRepository accountRepository, ChatClientProvider chatWrapper,
      FeedRepository feedRepository, FeedItemViewDataMapper configProvider,
      FeedCommentViewDataMapper connectivity, FeedUpdateChannel feedListMapper,
      FeedItemCallbacks feedListFormatter, ArgsFeedPagedResource feedResourceLoader,
      BrasaVioRepository brasaVioRepository, FacilityRepository2 facilityRepository,
      BuddyOperationUseCase buddyOperationsUseCase, ConnectChatUserUseCase chatUseCase,
      BuddiesAnalyticsDataHolder buddyUtils) {
    // Arguments are positional and follow the constructor's parameter order. A new dependency
    // needs matching changes to the fields, the factory constructor, create, get() and this
    // method.
    return new CustomerProfileViewModel(savedStateHandle, searchUseCase, buddyRepository, accountRepository, chatWrapper, feedRepository, configProvider, connectivity, feedListMapper, feedListFormatter, feedResourceLoader, brasaVioRepository, facilityRepository, buddyOperationsUseCase, chatUseCase, buddyUtils);
  }
}
