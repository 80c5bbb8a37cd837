/*
 * Builds a new SelectCourseViewModel on each get() call in two phases. First the constructor
 * receives the scoring course filter use case and the facility repository. Then four base-class
 * fields are set through BaseSharedViewModel_MembersInjector: the resource provider, the app
 * state, analytics and the lifecycle observer. Every dependency is held as a Provider and resolved
 * only inside get(), so building the factory resolves nothing. The static create and newInstance
 * methods let wiring code build either the factory or a bare view model directly.
 */
package com.evsara.golfapp.presentation.ui.scoring.course;

import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.scoring.FilterScoringCoursesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectCourseViewModelFactory implements Factory<SelectCourseViewModel> {
  /**
   * Providers are stored rather than values, so each is asked for a value only when get() runs.
   * The first two feed the constructor and the other four feed base-class field injection.
   */
  private final Provider<FilterScoringCoursesUseCase> scoringUseCaseProvider;

  private final Provider<FacilityRepository2> facilityRepositoryProvider;

  private final Provider<ResourceProvider> providersProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite the name, this supplies the AppLifecycleObserver that get() passes to
   * injectAppLifecycleObserver.
   */
  private final Provider<AppLifecycleObserver> settingsProvider;

  public SelectCourseViewModelFactory(Provider<FilterScoringCoursesUseCase> scoringUseCaseProvider,
      Provider<FacilityRepository2> facilityRepositoryProvider,
      Provider<ResourceProvider> providersProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> settingsProvider) {
    this.scoringUseCaseProvider = scoringUseCaseProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SelectCourseViewModel get() {
    // The constructor arguments are resolved and the instance is built before any field injection.
    // The SelectCourseViewModel constructor therefore runs while the four base-class fields are
    // still unset.
    SelectCourseViewModel instance = newInstance(scoringUseCaseProvider.get(), facilityRepositoryProvider.get());
    // These four injections run in the same order as
    // SelectCourseViewModelMembersInjector.injectMembers; keep the two lists in step when a
    // base-class field changes.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor; it stores the six providers without resolving any of them.
   */
  public static SelectCourseViewModelFactory create(
      Provider<FilterScoringCoursesUseCase> scoringUseCaseProvider,
      Provider<FacilityRepository2> facilityRepositoryProvider,
      Provider<ResourceProvider> providersProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> settingsProvider) {
    return new SelectCourseViewModelFactory(scoringUseCaseProvider, facilityRepositoryProvider, providersProvider, appStateProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Runs only the constructor, so the four base-class fields stay unset unless the caller injects
   * them afterwards, as get() does.
   */
  public static SelectCourseViewModel newInstance(FilterScoringCoursesUseCase scoringUseCase,
      FacilityRepository2 facilityRepository) {
    return new SelectCourseViewModel(scoringUseCase, facilityRepository);
  }
}
