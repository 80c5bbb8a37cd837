/*
 * Builds a ScoreListViewModel in two stages each time get() is called. First it draws the scoring
 * repository, round-summary use case, title-date use case and date-time utilities from their
 * providers and passes them to the constructor through newInstance. Then it draws four more values
 * and hands each one to BaseViewModel_MembersInjector, which sets it on the new object. The eight
 * providers are fixed when the factory is built and shared by every get() call, and each call asks
 * every provider again. create() and the public constructor are two equivalent ways to build the
 * factory.
 */
package com.evsara.golfapp.presentation.ui.scoring.list;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.common.FormatTitleDateUseCase;
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase;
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
public final class ScoreListViewModel_Factory implements Factory<ScoreListViewModel> {
  /**
   * This provider and the three below it feed constructor arguments; the four after them are used
   * only in the base-class injection step of get().
   */
  private final Provider<ScoringRepository> scoringRepositoryProvider;

  private final Provider<GetRoundSummaryUseCase> getRoundSummaryUseCaseProvider;

  private final Provider<FormatTitleDateUseCase> formatTitleDateUseCaseProvider;

  private final Provider<DateTimeUtils> dateTimeUtilsProvider;

  /**
   * From here on the providers serve BaseViewModel members, which are set after the object exists,
   * not passed to its constructor.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs.
   */
  public ScoreListViewModel_Factory(Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<GetRoundSummaryUseCase> getRoundSummaryUseCaseProvider,
      Provider<FormatTitleDateUseCase> formatTitleDateUseCaseProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.scoringRepositoryProvider = scoringRepositoryProvider;
    this.getRoundSummaryUseCaseProvider = getRoundSummaryUseCaseProvider;
    this.formatTitleDateUseCaseProvider = formatTitleDateUseCaseProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public ScoreListViewModel get() {
    // Java evaluates these four get() calls left to right before the constructor runs; if one
    // throws, no instance is built and the base-class providers below are never asked.
    ScoreListViewModel instance = newInstance(scoringRepositoryProvider.get(), getRoundSummaryUseCaseProvider.get(), formatTitleDateUseCaseProvider.get(), dateTimeUtilsProvider.get());
    // The object is fully constructed before this point, so code inside the ScoreListViewModel
    // constructor cannot yet see the resource provider, app state handler, analytics tracker or
    // lifecycle observer; these four calls follow the same order as
    // ScoreListViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
    BaseViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    return instance;
  }

  public static ScoreListViewModel_Factory create(
      Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<GetRoundSummaryUseCase> getRoundSummaryUseCaseProvider,
      Provider<FormatTitleDateUseCase> formatTitleDateUseCaseProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new ScoreListViewModel_Factory(scoringRepositoryProvider, getRoundSummaryUseCaseProvider, formatTitleDateUseCaseProvider, dateTimeUtilsProvider, resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Values are passed straight through with no checks, so the argument order here must match the
   * ScoreListViewModel constructor's parameter order.
   */
  public static ScoreListViewModel newInstance(ScoringRepository scoringRepository,
      GetRoundSummaryUseCase getRoundSummaryUseCase,
      FormatTitleDateUseCase formatTitleDateUseCase, DateTimeUtils dateTimeUtils) {
    return new ScoreListViewModel(scoringRepository, getRoundSummaryUseCase, formatTitleDateUseCase, dateTimeUtils);
  }
}
