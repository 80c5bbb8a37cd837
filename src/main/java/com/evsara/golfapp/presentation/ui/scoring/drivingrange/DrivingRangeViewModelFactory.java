/*
 * Builds a new DrivingRangeViewModel on each get() call in two phases. The constructor receives
 * five dependencies: the facility repository, a CommonProvider, a ScoreClassifier, the GPS
 * distance use case and a SavedStateHandle. Then the same four base-class fields used by other
 * shared view models are set through BaseSharedViewModel_MembersInjector. All nine dependencies
 * are held as Providers and resolved only inside get(). The static create and newInstance methods
 * give wiring code direct access to the factory or to a bare view model.
 */
package com.evsara.golfapp.presentation.ui.scoring.drivingrange;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.CommonProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.gps.ComputeGpsDistanceUseCase;
import com.evsara.shared.presentation.usecase.scoring.ScoreClassifier;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrivingRangeViewModelFactory implements Factory<DrivingRangeViewModel> {
  /**
   * The first five providers feed the constructor, in the order the constructor declares its
   * parameters; the last four feed base-class field injection.
   */
  private final Provider<FacilityRepository2> facilityRepositoryProvider;

  /**
   * Supplies the CommonProvider constructor argument. This is separate from providersProvider,
   * which supplies the ResourceProvider injected into the base class.
   */
  private final Provider<CommonProvider> resourceProvidersProvider;

  /**
   * Despite the name, this yields a ScoreClassifier.
   */
  private final Provider<ScoreClassifier> scoringUseCaseProvider;

  private final Provider<ComputeGpsDistanceUseCase> gpsUseCaseProvider;

  /**
   * The SavedStateHandle is taken from this provider on each get(), so every new view model
   * receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> providersProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite the name, this supplies the AppLifecycleObserver for injectAppLifecycleObserver.
   */
  private final Provider<AppLifecycleObserver> settingsProvider;

  public DrivingRangeViewModelFactory(Provider<FacilityRepository2> facilityRepositoryProvider,
      Provider<CommonProvider> resourceProvidersProvider,
      Provider<ScoreClassifier> scoringUseCaseProvider,
      Provider<ComputeGpsDistanceUseCase> gpsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> providersProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> settingsProvider) {
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.resourceProvidersProvider = resourceProvidersProvider;
    this.scoringUseCaseProvider = scoringUseCaseProvider;
    this.gpsUseCaseProvider = gpsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DrivingRangeViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in this order:
    // repository, CommonProvider, ScoreClassifier, GPS use case, SavedStateHandle. The constructor
    // then runs before any base-class field is set.
    DrivingRangeViewModel instance = newInstance(facilityRepositoryProvider.get(), resourceProvidersProvider.get(), scoringUseCaseProvider.get(), gpsUseCaseProvider.get(), savedStateHandleProvider.get());
    // These four injections run in the same order as
    // DrivingRangeViewModelMembersInjector.injectMembers; keep the two lists in step when a
    // base-class field changes.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor. The nine providers must be passed in the same positional
   * order, because several share similar names.
   */
  public static DrivingRangeViewModelFactory create(
      Provider<FacilityRepository2> facilityRepositoryProvider,
      Provider<CommonProvider> resourceProvidersProvider,
      Provider<ScoreClassifier> scoringUseCaseProvider,
      Provider<ComputeGpsDistanceUseCase> gpsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> providersProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> settingsProvider) {
    return new DrivingRangeViewModelFactory(facilityRepositoryProvider, resourceProvidersProvider, scoringUseCaseProvider, gpsUseCaseProvider, savedStateHandleProvider, providersProvider, appStateProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Runs only the constructor with already resolved values, so the four base-class fields stay
   * unset until something injects them, as get() does.
   */
  public static DrivingRangeViewModel newInstance(FacilityRepository2 facilityRepository,
      CommonProvider resourceProviders, ScoreClassifier scoringUseCase,
      ComputeGpsDistanceUseCase gpsUseCase, SavedStateHandle savedStateHandle) {
    return new DrivingRangeViewModel(facilityRepository, resourceProviders, scoringUseCase, gpsUseCase, savedStateHandle);
  }
}
