/*
 * Builds RoundViewModel instances in two stages. First, thirteen constructor dependencies are read
 * from stored sources and passed to the constructor through newRoundViewModel. Then four shared
 * members are set on the finished object through BaseSharedViewModel_MembersInjector. All
 * seventeen sources are fixed when the factory is made, and get() reads every one of them again on
 * each call, so each get() returns a new RoundViewModel. newRoundViewModel on its own performs
 * only the first stage.
 */
package com.evsara.golfapp.presentation.ui.scoring.round;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.repository.app.AppConfigRepository;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.NumberFormatter;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.CommonProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder;
import com.evsara.shared.presentation.usecase.gps.ComputeGpsDistanceUseCase;
import com.evsara.shared.presentation.usecase.scoring.GetRoundFinalParUseCase;
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase;
import com.evsara.shared.presentation.usecase.scoring.ScoreClassifier;
import com.evsara.shared.presentation.usecase.scoring.ScoreDeltaFormatter;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.scoring.ScoringRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RoundViewModel_Factory implements Factory<RoundViewModel> {
  /**
   * The first thirteen sources are in RoundViewModel's constructor-argument order, and the last
   * four feed member injection. Several field names do not name the type they supply, so match
   * fields by type when editing.
   */
  private final jj.c_2<AppConfigRepository> appRepository;

  private final jj.c_2<GetRoundFinalParUseCase> roundScoringUseCase;

  private final jj.c_2<CommonProvider> commonProvider;

  private final jj.c_2<ScoringRepository> scoringRepository;

  private final jj.c_2<FeedRepository> feedRepository;

  private final jj.c_2<AccountRepository> accountRepository;

  private final jj.c_2<ComputeGpsDistanceUseCase> gpsUseCase;

  /**
   * Supplies ScoreDeltaFormatter. In the same way, scoringLoadUseCase supplies ScoreClassifier and
   * holeUseCase supplies GetRoundSummaryUseCase.
   */
  private final jj.c_2<ScoreDeltaFormatter> scoreEntryUseCase;

  private final jj.c_2<ScoreClassifier> scoringLoadUseCase;

  private final jj.c_2<GetRoundSummaryUseCase> holeUseCase;

  private final jj.c_2<NumberFormatter> commonUtils;

  private final jj.c_2<ScoreEventHolder> scoringHolder;

  /**
   * The SavedStateHandle is read from its source on each get(), like every other dependency,
   * rather than being stored as a value.
   */
  private final jj.c_2<SavedStateHandle> savedStateHandle;

  private final jj.c_2<ResourceProvider> navigationProvider;

  private final jj.c_2<AppState2> appState;

  private final jj.c_2<Analytics> analyticsTracker;

  private final jj.c_2<j7.a_2> dispatcherProvider;

  public RoundViewModel_Factory(jj.c_2<AppConfigRepository> appRepository,
      jj.c_2<GetRoundFinalParUseCase> roundScoringUseCase, jj.c_2<CommonProvider> commonProvider,
      jj.c_2<ScoringRepository> scoringRepository, jj.c_2<FeedRepository> feedRepository,
      jj.c_2<AccountRepository> accountRepository,
      jj.c_2<ComputeGpsDistanceUseCase> gpsUseCase,
      jj.c_2<ScoreDeltaFormatter> scoreEntryUseCase,
      jj.c_2<ScoreClassifier> scoringLoadUseCase,
      jj.c_2<GetRoundSummaryUseCase> holeUseCase, jj.c_2<NumberFormatter> commonUtils,
      jj.c_2<ScoreEventHolder> scoringHolder, jj.c_2<SavedStateHandle> savedStateHandle,
      jj.c_2<ResourceProvider> navigationProvider, jj.c_2<AppState2> appState,
      jj.c_2<Analytics> analyticsTracker,
      jj.c_2<j7.a_2> dispatcherProvider) {
    // Only stores the sources; nothing is resolved until get() runs, so creating the factory never
    // reads a dependency.
    this.appRepository = appRepository;
    this.roundScoringUseCase = roundScoringUseCase;
    this.commonProvider = commonProvider;
    this.scoringRepository = scoringRepository;
    this.feedRepository = feedRepository;
    this.accountRepository = accountRepository;
    this.gpsUseCase = gpsUseCase;
    this.scoreEntryUseCase = scoreEntryUseCase;
    this.scoringLoadUseCase = scoringLoadUseCase;
    this.holeUseCase = holeUseCase;
    this.commonUtils = commonUtils;
    this.scoringHolder = scoringHolder;
    this.savedStateHandle = savedStateHandle;
    this.navigationProvider = navigationProvider;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RoundViewModel get() {
    // Argument order must match RoundViewModel's constructor exactly, from appRepository through
    // savedStateHandle. Java evaluates the arguments left to right, so appRepository.get() runs
    // first and savedStateHandle.get() runs last.
    RoundViewModel instance = newRoundViewModel(appRepository.get(), roundScoringUseCase.get(), commonProvider.get(), scoringRepository.get(), feedRepository.get(), accountRepository.get(), gpsUseCase.get(), scoreEntryUseCase.get(), scoringLoadUseCase.get(), holeUseCase.get(), commonUtils.get(), scoringHolder.get(), savedStateHandle.get());
    // The four members are injected only after the constructor has returned, so RoundViewModel's
    // constructor cannot rely on them. Keep construction before injection.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, navigationProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    // The j7.a_2 value from dispatcherProvider is passed to injectAppLifecycleObserver.
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, dispatcherProvider.get());
    return instance;
  }

  /**
   * Takes the same parameters in the same order as the constructor and forwards them unchanged,
   * adding no checks or caching.
   */
  public static RoundViewModel_Factory create(
      jj.c_2<AppConfigRepository> appRepository,
      jj.c_2<GetRoundFinalParUseCase> roundScoringUseCase,
      jj.c_2<CommonProvider> commonProvider, jj.c_2<ScoringRepository> scoringRepository,
      jj.c_2<FeedRepository> feedRepository, jj.c_2<AccountRepository> accountRepository,
      jj.c_2<ComputeGpsDistanceUseCase> gpsUseCase,
      jj.c_2<ScoreDeltaFormatter> scoreEntryUseCase,
      jj.c_2<ScoreClassifier> scoringLoadUseCase,
      jj.c_2<GetRoundSummaryUseCase> holeUseCase, jj.c_2<NumberFormatter> commonUtils,
      jj.c_2<ScoreEventHolder> scoringHolder, jj.c_2<SavedStateHandle> savedStateHandle,
      jj.c_2<ResourceProvider> navigationProvider, jj.c_2<AppState2> appState,
      jj.c_2<Analytics> analyticsTracker,
      jj.c_2<j7.a_2> dispatcherProvider) {
    return new RoundViewModel_Factory(appRepository, roundScoringUseCase, commonProvider, scoringRepository, feedRepository, accountRepository, gpsUseCase, scoreEntryUseCase, scoringLoadUseCase, holeUseCase, commonUtils, scoringHolder, savedStateHandle, navigationProvider, appState, analyticsTracker, dispatcherProvider);
  }

  /**
   * Constructs the view model from values that are already resolved and skips member injection. A
   * caller using this directly must set the four shared members itself, as get() does.
   */
  public static RoundViewModel newRoundViewModel(AppConfigRepository appRepository,
      GetRoundFinalParUseCase roundScoringUseCase, CommonProvider commonProvider,
      ScoringRepository scoringRepository, FeedRepository feedRepository,
      AccountRepository accountRepository, ComputeGpsDistanceUseCase gpsUseCase,
      ScoreDeltaFormatter scoreEntryUseCase, ScoreClassifier scoringLoadUseCase,
      GetRoundSummaryUseCase holeUseCase, NumberFormatter commonUtils,
      ScoreEventHolder scoringHolder, SavedStateHandle savedStateHandle) {
    return new RoundViewModel(appRepository, roundScoringUseCase, commonProvider, scoringRepository, feedRepository, accountRepository, gpsUseCase, scoreEntryUseCase, scoringLoadUseCase, holeUseCase, commonUtils, scoringHolder, savedStateHandle);
  }
}
