/*
 * Builds a PostScoreViewModel each time get() is called. Nine providers supply the constructor
 * arguments: the scoring, feed and account repositories, the positive-integer validator, two
 * scoring use cases, the number formatter, the date-time utilities and the saved-state handle.
 * These are passed in that order through newInstance. Four more values are then set on the
 * finished object through BaseViewModel_MembersInjector. All thirteen providers are stored once
 * and shared across calls, and every get() asks each of them again.
 */
package com.evsara.golfapp.presentation.ui.scoring.post;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.NumberFormatter;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase;
import com.evsara.shared.presentation.usecase.scoring.GetScoringTeeBoxesUseCase;
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.scoring.ScoringRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

@e_2
@t_2
@ScopeMetadata
public final class PostScoreViewModel_Factory implements Factory<PostScoreViewModel> {
  /**
   * This and the following eight providers, ending with savedStateHandleProvider, supply
   * constructor arguments in constructor order; the last four supply base-class values set after
   * construction.
   */
  private final Provider<ScoringRepository> scoringRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PositiveIntegerValidator> positiveIntegerValidatorProvider;

  private final Provider<GetRoundSummaryUseCase> getRoundSummaryUseCaseProvider;

  private final Provider<GetScoringTeeBoxesUseCase> getScoringTeeBoxesUseCaseProvider;

  private final Provider<NumberFormatter> numberFormatterProvider;

  private final Provider<DateTimeUtils> dateTimeUtilsProvider;

  /**
   * The saved-state handle goes to the constructor, unlike the base-class values, so the view
   * model has it from the moment it is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The four providers from here down are the same set used by PostScoreViewModel_MembersInjector.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Stores all thirteen providers as given; none is called until get().
   */
  public PostScoreViewModel_Factory(Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PositiveIntegerValidator> positiveIntegerValidatorProvider,
      Provider<GetRoundSummaryUseCase> getRoundSummaryUseCaseProvider,
      Provider<GetScoringTeeBoxesUseCase> getScoringTeeBoxesUseCaseProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.scoringRepositoryProvider = scoringRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.positiveIntegerValidatorProvider = positiveIntegerValidatorProvider;
    this.getRoundSummaryUseCaseProvider = getRoundSummaryUseCaseProvider;
    this.getScoringTeeBoxesUseCaseProvider = getScoringTeeBoxesUseCaseProvider;
    this.numberFormatterProvider = numberFormatterProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public PostScoreViewModel get() {
    // The nine constructor providers are called once each per get(), left to right in argument
    // order, before any base-class provider; if one throws, no instance is built and the later
    // providers are never called.
    PostScoreViewModel instance = newInstance(scoringRepositoryProvider.get(), feedRepositoryProvider.get(), accountRepositoryProvider.get(), positiveIntegerValidatorProvider.get(), getRoundSummaryUseCaseProvider.get(), getScoringTeeBoxesUseCaseProvider.get(), numberFormatterProvider.get(), dateTimeUtilsProvider.get(), savedStateHandleProvider.get());
    // The base-class values are set only now, so the PostScoreViewModel constructor runs without
    // them; the order matches PostScoreViewModel_MembersInjector.injectMembers.
    BaseViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
    BaseViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    // The returned object has had all thirteen dependencies delivered, nine through its
    // constructor and four through injection.
    return instance;
  }

  /**
   * Equivalent to calling the constructor, with all thirteen parameters in the same order.
   */
  public static PostScoreViewModel_Factory create(
      Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PositiveIntegerValidator> positiveIntegerValidatorProvider,
      Provider<GetRoundSummaryUseCase> getRoundSummaryUseCaseProvider,
      Provider<GetScoringTeeBoxesUseCase> getScoringTeeBoxesUseCaseProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new PostScoreViewModel_Factory(scoringRepositoryProvider, feedRepositoryProvider, accountRepositoryProvider, positiveIntegerValidatorProvider, getRoundSummaryUseCaseProvider, getScoringTeeBoxesUseCaseProvider, numberFormatterProvider, dateTimeUtilsProvider, savedStateHandleProvider, resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Forwards nine arguments unchanged with no checks; their order must match the
   * PostScoreViewModel constructor, and this is the only place in these files where that
   * constructor is called.
   */
  public static PostScoreViewModel newInstance(ScoringRepository scoringRepository,
      FeedRepository feedRepository, AccountRepository accountRepository,
      PositiveIntegerValidator positiveIntegerValidator,
      GetRoundSummaryUseCase getRoundSummaryUseCase,
      GetScoringTeeBoxesUseCase getScoringTeeBoxesUseCase, NumberFormatter numberFormatter,
      DateTimeUtils dateTimeUtils, SavedStateHandle savedStateHandle) {
    return new PostScoreViewModel(scoringRepository, feedRepository, accountRepository, positiveIntegerValidator, getRoundSummaryUseCase, getScoringTeeBoxesUseCase, numberFormatter, dateTimeUtils, savedStateHandle);
  }
}
