/*
 * Builds a fully wired FeedViewModel from seventeen dependency suppliers held in fields. get()
 * pulls thirteen of them into the FeedViewModel constructor through newInstance, then hands the
 * remaining four to BaseSharedViewModel_MembersInjector. Those four are injected onto the finished
 * instance in a fixed order: resource provider, app state handler, analytics tracker, then
 * lifecycle observer. The constructor and create() only store the suppliers, so no dependency is
 * requested before get() is called. FeedViewModelMembersInjector repeats the same four-step
 * injection for instances built elsewhere.
 */
package com.evsara.golfapp.presentation.ui.feed.tab;

import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks;
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel;
import com.evsara.shared.presentation.ui.feed.newpost.utils.NewPostStateHolder;
import com.evsara.shared.presentation.usecase.feed.FeedUseCase;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource;
import com.evsara.shared.repository.giveaway.GiveawayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.FeedCommentViewDataMapper;
import mappers.FeedItemViewDataMapper;

import observers.AppLifecycleObserver;

/**
 * Dagger factory whose get() returns a new FeedViewModel on every call, combining constructor
 * injection with base-class member injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedViewModelFactory implements Factory<FeedViewModel> {
  /**
   * The first thirteen supplier fields, from this one through feedUseCaseProvider, match the
   * constructor parameters of FeedViewModel in declared order; only newInstance consumes their
   * values.
   */
  private final jj.c_2<FeedRepository> feedRepositoryProvider;

  private final jj.c_2<AccountRepository> accountRepositoryProvider;

  private final jj.c_2<BuddyRepository> buddyRepositoryProvider;

  /**
   * Supplies the FeedItemViewDataMapper that goes into the fourth constructor slot, the one
   * newInstance calls sessionStore.
   */
  private final jj.c_2<FeedItemViewDataMapper> sessionStoreProvider;

  private final jj.c_2<FeedCommentViewDataMapper> settingsStoreProvider;

  /**
   * Supplies the FeedUpdateChannel for the sixth constructor slot, the one newInstance calls
   * feedListMapper.
   */
  private final jj.c_2<FeedUpdateChannel> feedListMapperProvider;

  private final jj.c_2<GiveawayRepository> giveawayRepositoryProvider;

  private final jj.c_2<com.evsara.golfapp.repository.facility.FacilityRepository2> facilityRepositoryProvider;

  private final jj.c_2<DefaultFeedPagedResource> feedResourceRepositoryProvider;

  private final jj.c_2<FeedItemCallbacks> feedItemMapperProvider;

  private final jj.c_2<BuddiesAnalyticsDataHolder> buddyFormatterProvider;

  private final jj.c_2<NewPostStateHolder> postValidatorProvider;

  private final jj.c_2<FeedUseCase> feedUseCaseProvider;

  /**
   * Supplies the ResourceProvider; this field and the three below it never reach the constructor
   * and are used only for member injection after construction.
   */
  private final jj.c_2<ResourceProvider> viewModelProvidersProvider;

  private final jj.c_2<AppState2> appStateHolderProvider;

  private final jj.c_2<Analytics> analyticsTrackerProvider;

  /**
   * Supplies the AppLifecycleObserver passed to injectAppLifecycleObserver, the last injection
   * step in get().
   */
  private final jj.c_2<AppLifecycleObserver> featureFlagsProvider;

  /**
   * Only stores the seventeen suppliers without calling get() on any of them, so building the
   * factory requests no dependency.
   */
  public FeedViewModelFactory(jj.c_2<FeedRepository> feedRepositoryProvider,
      jj.c_2<AccountRepository> accountRepositoryProvider,
      jj.c_2<BuddyRepository> buddyRepositoryProvider,
      jj.c_2<FeedItemViewDataMapper> sessionStoreProvider,
      jj.c_2<FeedCommentViewDataMapper> settingsStoreProvider,
      jj.c_2<FeedUpdateChannel> feedListMapperProvider,
      jj.c_2<GiveawayRepository> giveawayRepositoryProvider,
      jj.c_2<com.evsara.golfapp.repository.facility.FacilityRepository2> facilityRepositoryProvider,
      jj.c_2<DefaultFeedPagedResource> feedResourceRepositoryProvider,
      jj.c_2<FeedItemCallbacks> feedItemMapperProvider,
      jj.c_2<BuddiesAnalyticsDataHolder> buddyFormatterProvider,
      jj.c_2<NewPostStateHolder> postValidatorProvider, jj.c_2<FeedUseCase> feedUseCaseProvider,
      jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.buddyRepositoryProvider = buddyRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.feedListMapperProvider = feedListMapperProvider;
    this.giveawayRepositoryProvider = giveawayRepositoryProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.feedResourceRepositoryProvider = feedResourceRepositoryProvider;
    this.feedItemMapperProvider = feedItemMapperProvider;
    this.buddyFormatterProvider = buddyFormatterProvider;
    this.postValidatorProvider = postValidatorProvider;
    this.feedUseCaseProvider = feedUseCaseProvider;
    this.viewModelProvidersProvider = viewModelProvidersProvider;
    this.appStateHolderProvider = appStateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Each call invokes get() exactly once on every one of the seventeen suppliers; whether those
   * calls return shared or fresh objects is up to the suppliers.
   */
  @Override
  public FeedViewModel get() {
    // Arguments are passed positionally, so their order must stay in step with the newInstance
    // signature, which in turn mirrors the FeedViewModel constructor.
    FeedViewModel instance = newInstance(feedRepositoryProvider.get(), accountRepositoryProvider.get(), buddyRepositoryProvider.get(), sessionStoreProvider.get(), settingsStoreProvider.get(), feedListMapperProvider.get(), giveawayRepositoryProvider.get(), facilityRepositoryProvider.get(), feedResourceRepositoryProvider.get(), feedItemMapperProvider.get(), buddyFormatterProvider.get(), postValidatorProvider.get(), feedUseCaseProvider.get());
    // The four base-class dependencies are handed over only after the constructor has returned, so
    // the FeedViewModel constructor runs before any of them is set.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProvidersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlagsProvider.get());
    // Only at this point has the instance received all seventeen dependencies: thirteen through
    // its constructor and four through member injection.
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same seventeen suppliers in
   * the same order.
   */
  public static FeedViewModelFactory create(jj.c_2<FeedRepository> feedRepositoryProvider,
      jj.c_2<AccountRepository> accountRepositoryProvider,
      jj.c_2<BuddyRepository> buddyRepositoryProvider,
      jj.c_2<FeedItemViewDataMapper> sessionStoreProvider,
      jj.c_2<FeedCommentViewDataMapper> settingsStoreProvider,
      jj.c_2<FeedUpdateChannel> feedListMapperProvider,
      jj.c_2<GiveawayRepository> giveawayRepositoryProvider,
      jj.c_2<com.evsara.golfapp.repository.facility.FacilityRepository2> facilityRepositoryProvider,
      jj.c_2<DefaultFeedPagedResource> feedResourceRepositoryProvider,
      jj.c_2<FeedItemCallbacks> feedItemMapperProvider,
      jj.c_2<BuddiesAnalyticsDataHolder> buddyFormatterProvider,
      jj.c_2<NewPostStateHolder> postValidatorProvider, jj.c_2<FeedUseCase> feedUseCaseProvider,
      jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    return new FeedViewModelFactory(feedRepositoryProvider, accountRepositoryProvider, buddyRepositoryProvider, sessionStoreProvider, settingsStoreProvider, feedListMapperProvider, giveawayRepositoryProvider, facilityRepositoryProvider, feedResourceRepositoryProvider, feedItemMapperProvider, buddyFormatterProvider, postValidatorProvider, feedUseCaseProvider, viewModelProvidersProvider, appStateHolderProvider, analyticsTrackerProvider, featureFlagsProvider);
  }

  /**
   * Runs only the constructor step; an instance obtained here has none of the four base-class
   * dependencies until someone injects them, for example with FeedViewModelMembersInjector.a.
   */
  public static FeedViewModel newInstance(FeedRepository feedRepository,
      AccountRepository accountRepository, BuddyRepository buddyRepository,
      FeedItemViewDataMapper sessionStore, FeedCommentViewDataMapper settingsStore,
      FeedUpdateChannel feedListMapper, GiveawayRepository giveawayRepository,
      com.evsara.golfapp.repository.facility.FacilityRepository2 facilityRepository,
      DefaultFeedPagedResource feedResourceRepository, FeedItemCallbacks feedItemMapper,
      BuddiesAnalyticsDataHolder buddyFormatter, NewPostStateHolder postValidator,
      FeedUseCase feedUseCase) {
    // The parameters are forwarded unchanged and in order; no default value is substituted for any
    // of them.
    return new FeedViewModel(feedRepository, accountRepository, buddyRepository, sessionStore, settingsStore, feedListMapper, giveawayRepository, facilityRepository, feedResourceRepository, feedItemMapper, buddyFormatter, postValidator, feedUseCase);
  }
}
