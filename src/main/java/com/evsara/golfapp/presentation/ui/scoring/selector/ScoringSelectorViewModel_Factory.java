/*
 * Creates ScoringSelectorViewModel instances in two stages. First, the FacilityRepository2 and
 * GetInProgressRoundUseCase values are read from their sources and passed to the constructor
 * through newScoringSelectorViewModel. Then four shared members are set on the result through
 * BaseSharedViewModel_MembersInjector. The six sources are fixed when the factory is built, and
 * each get() reads all of them again and returns a new instance.
 */
package com.evsara.golfapp.presentation.ui.scoring.selector;

import com.evsara.golfapp.presentation.usecase.scoring.GetInProgressRoundUseCase;
import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ScoringSelectorViewModel_Factory implements Factory<ScoringSelectorViewModel> {
  private final jj.c_2<FacilityRepository2> facilityRepository;

  /**
   * Supplies GetInProgressRoundUseCase; the field name does not name that type.
   */
  private final jj.c_2<GetInProgressRoundUseCase> scoringUseCase;

  private final jj.c_2<ResourceProvider> navigationProvider;

  private final jj.c_2<AppState2> appState;

  private final jj.c_2<Analytics> analyticsTracker;

  private final jj.c_2<j7.a_2> dispatcherProvider;

  public ScoringSelectorViewModel_Factory(jj.c_2<FacilityRepository2> facilityRepository,
      jj.c_2<GetInProgressRoundUseCase> scoringUseCase,
      jj.c_2<ResourceProvider> navigationProvider, jj.c_2<AppState2> appState,
      jj.c_2<Analytics> analyticsTracker,
      jj.c_2<j7.a_2> dispatcherProvider) {
    // Only stores the sources; no dependency is read until get() runs.
    this.facilityRepository = facilityRepository;
    this.scoringUseCase = scoringUseCase;
    this.navigationProvider = navigationProvider;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ScoringSelectorViewModel get() {
    // The two constructor arguments are read left to right, facilityRepository first, and must
    // follow ScoringSelectorViewModel's constructor order.
    ScoringSelectorViewModel instance = newScoringSelectorViewModel(facilityRepository.get(), scoringUseCase.get());
    // Injection runs only after construction, so the constructor cannot rely on these four
    // members.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, navigationProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, dispatcherProvider.get());
    return instance;
  }

  public static ScoringSelectorViewModel_Factory create(
      jj.c_2<FacilityRepository2> facilityRepository,
      jj.c_2<GetInProgressRoundUseCase> scoringUseCase,
      jj.c_2<ResourceProvider> navigationProvider, jj.c_2<AppState2> appState,
      jj.c_2<Analytics> analyticsTracker,
      jj.c_2<j7.a_2> dispatcherProvider) {
    // Forwards its parameters unchanged, in the same order as the constructor.
    return new ScoringSelectorViewModel_Factory(facilityRepository, scoringUseCase, navigationProvider, appState, analyticsTracker, dispatcherProvider);
  }

  /**
   * Builds the view model without member injection; a caller using this directly must set the four
   * shared members itself.
   */
  public static ScoringSelectorViewModel newScoringSelectorViewModel(
      FacilityRepository2 facilityRepository, GetInProgressRoundUseCase scoringUseCase) {
    return new ScoringSelectorViewModel(facilityRepository, scoringUseCase);
  }
}
