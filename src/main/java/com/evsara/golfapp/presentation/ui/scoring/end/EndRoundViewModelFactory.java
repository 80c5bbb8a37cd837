/*
 * Builds EndRoundViewModel instances for dependency injection in two stages. get() takes one value
 * from each of six providers and passes them in a fixed order to the ViewModel constructor through
 * newInstance. It then sets four members inherited from the shared base ViewModel through
 * BaseSharedViewModel_MembersInjector. The ten providers are stored when the factory is built and
 * are queried again on every get() call, so whether two ViewModels share a dependency is decided
 * by how that dependency is bound, not by this class.
 */
package com.evsara.golfapp.presentation.ui.scoring.end;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.presentation.usecase.scoring.GetRoundFinalParUseCase;
import com.evsara.shared.presentation.usecase.scoring.ScoreDeltaFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder;
import com.evsara.shared.repository.scoring.ScoringRepository;
import javax.inject.Provider;
import lifecycle.AppLifecycleObserver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndRoundViewModelFactory implements Factory<EndRoundViewModel> {
  /**
   * Supplies the GetRoundFinalParUseCase that goes first into the constructor; newInstance passes
   * all six constructor values by position, so they must follow the order of the EndRoundViewModel
   * constructor parameters.
   */
  private final Provider<GetRoundFinalParUseCase> scoringUseCase;

  private final Provider<ScoringRepository> scoreRepository;

  /**
   * Holds the ScoreDeltaFormatter provider, passed third to the constructor.
   */
  private final Provider<ScoreDeltaFormatter> roundUseCase;

  private final Provider<DateTimeUtils> utilities;

  private final Provider<ScoreEventHolder> holder;

  private final Provider<SavedStateHandle> savedStateHandle;

  /**
   * First of the four providers used only for base-class member injection after construction, not
   * as constructor arguments.
   */
  private final Provider<ResourceProvider> providers;

  private final Provider<AppStateHandler> appState;

  private final Provider<Analytics> analytics;

  private final Provider<AppLifecycleObserver> dispatcher;

  public EndRoundViewModelFactory(Provider<GetRoundFinalParUseCase> scoringUseCase,
      Provider<ScoringRepository> scoreRepository, Provider<ScoreDeltaFormatter> roundUseCase,
      Provider<DateTimeUtils> utilities, Provider<ScoreEventHolder> holder,
      Provider<SavedStateHandle> savedStateHandle, Provider<ResourceProvider> providers,
      Provider<AppStateHandler> appState, Provider<Analytics> analytics,
      Provider<AppLifecycleObserver> dispatcher) {
    this.scoringUseCase = scoringUseCase;
    this.scoreRepository = scoreRepository;
    this.roundUseCase = roundUseCase;
    this.utilities = utilities;
    this.holder = holder;
    this.savedStateHandle = savedStateHandle;
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.dispatcher = dispatcher;
  }

  @Override
  public EndRoundViewModel get() {
    // Each call reads every constructor provider once and builds a new ViewModel; the constructor
    // finishes before any of the four base members below is set, so the constructor body cannot
    // rely on them.
    EndRoundViewModel instance = newInstance(scoringUseCase.get(), scoreRepository.get(), roundUseCase.get(), utilities.get(), holder.get(), savedStateHandle.get());
    // The four setters run in this order once construction is done; leaving one out leaves that
    // base-class member unset on the returned instance.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, dispatcher.get());
    return instance;
  }

  /**
   * Static way to build the factory, doing the same as the public constructor with the same ten
   * providers in the same order.
   */
  public static EndRoundViewModelFactory create(
      Provider<GetRoundFinalParUseCase> scoringUseCase,
      Provider<ScoringRepository> scoreRepository, Provider<ScoreDeltaFormatter> roundUseCase,
      Provider<DateTimeUtils> utilities, Provider<ScoreEventHolder> holder,
      Provider<SavedStateHandle> savedStateHandle, Provider<ResourceProvider> providers,
      Provider<AppStateHandler> appState, Provider<Analytics> analytics,
      Provider<AppLifecycleObserver> dispatcher) {
    return new EndRoundViewModelFactory(scoringUseCase, scoreRepository, roundUseCase, utilities, holder, savedStateHandle, providers, appState, analytics, dispatcher);
  }

  /**
   * Constructs the ViewModel without member injection; a caller using this directly must still set
   * the four base members, for example through EndRoundViewModelMembersInjector.
   */
  public static EndRoundViewModel newInstance(GetRoundFinalParUseCase scoringUseCase,
      ScoringRepository scoreRepository, ScoreDeltaFormatter roundUseCase,
      DateTimeUtils utilities, ScoreEventHolder holder, SavedStateHandle savedStateHandle) {
    return new EndRoundViewModel(scoringUseCase, scoreRepository, roundUseCase, utilities, holder, savedStateHandle);
  }
}
