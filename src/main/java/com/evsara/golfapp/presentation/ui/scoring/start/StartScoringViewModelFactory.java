/*
 * Builds StartScoringViewModel instances for Dagger. Each get() call reads every one of the nine
 * providers. The first five values go to the constructor through newInstance. The last four are
 * then written onto the new instance with BaseSharedViewModel_MembersInjector. Member injection
 * needs an existing object, so it can only run after construction. Whether two view models share a
 * dependency depends on how each provider is scoped, not on this class.
 */
package com.evsara.golfapp.presentation.ui.scoring.start;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.NumberFormatter;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.scoring.GetScoringTeeBoxesUseCase;
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator;
import com.evsara.shared.repository.scoring.ScoringRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

/**
 * The empty scope and qualifier metadata mark the binding as unscoped and unqualified. That
 * matches get(), which calls new on every request and never caches the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartScoringViewModelFactory implements Factory<StartScoringViewModel> {
  /**
   * The first five providers feed the StartScoringViewModel constructor in the order they are
   * declared here.
   */
  private final Provider<ScoringRepository> scoringRepositoryProvider;

  private final Provider<PositiveIntegerValidator> useCaseProvider;

  private final Provider<GetScoringTeeBoxesUseCase> secondUseCaseProvider;

  private final Provider<NumberFormatter> utilsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This provider and the three below it are used only for base-class member injection after
   * construction, never as constructor arguments.
   */
  private final Provider<ResourceProvider> uiProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLifecycleObserver> loggerProvider;

  /**
   * Only stores the providers and resolves none of them. No dependency is created until get()
   * runs.
   */
  public StartScoringViewModelFactory(Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<PositiveIntegerValidator> useCaseProvider,
      Provider<GetScoringTeeBoxesUseCase> secondUseCaseProvider,
      Provider<NumberFormatter> utilsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> uiProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> loggerProvider) {
    this.scoringRepositoryProvider = scoringRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiProvider = uiProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static entry point that lets the component build the factory from its providers without
   * calling the constructor directly.
   */
  public static StartScoringViewModelFactory create(
      Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<PositiveIntegerValidator> useCaseProvider,
      Provider<GetScoringTeeBoxesUseCase> secondUseCaseProvider,
      Provider<NumberFormatter> utilsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> uiProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> loggerProvider) {
    return new StartScoringViewModelFactory(scoringRepositoryProvider, useCaseProvider, secondUseCaseProvider, utilsProvider, savedStateHandleProvider, uiProvider, appStateProvider, analyticsProvider, loggerProvider);
  }

  /**
   * The argument order must match StartScoringViewModel's constructor. The returned object does
   * not have its four base members set yet, so a caller using this method directly must inject
   * them separately.
   */
  public static StartScoringViewModel newInstance(ScoringRepository scoringRepository,
      PositiveIntegerValidator useCase, GetScoringTeeBoxesUseCase secondUseCase,
      NumberFormatter utils, SavedStateHandle savedStateHandle) {
    return new StartScoringViewModel(scoringRepository, useCase, secondUseCase, utils, savedStateHandle);
  }

  @Override
  public StartScoringViewModel get() {
    // Resolves the five constructor dependencies, one get() call each, in constructor order.
    StartScoringViewModel instance = newInstance(scoringRepositoryProvider.get(), useCaseProvider.get(), secondUseCaseProvider.get(), utilsProvider.get(), savedStateHandleProvider.get());
    // These four calls fill the inherited fields on an already built instance. A view model
    // returned before them would lack its resource provider, app state, analytics and lifecycle
    // observer.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, loggerProvider.get());
    return instance;
  }
}
