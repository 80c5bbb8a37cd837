/*
 * Builds a new BaseSearchPayeesViewModel on each get() call, in two steps. It first constructs the
 * view model from the search use case, the input validation use case and a resource provider. It
 * then passes that instance to BaseSharedViewModel_MembersInjector to set four shared members. All
 * seven dependencies arrive as c_2 holders through the constructor or create, and are read through
 * get() only when a view model is built, not when the factory itself is made.
 */
package com.evsara.shared.presentation.ui.brasavio.payees;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchPayeesUseCase;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import validation.ValidateInputFieldUseCase;

@ScopeMetadata
@e_2
@t_2
public final class SearchPayeesViewModelFactory implements Factory<BaseSearchPayeesViewModel> {
  private final c_2<BuddySearchPayeesUseCase> searchUseCase;

  private final c_2<ValidateInputFieldUseCase> validateInputFieldUseCase;

  private final c_2<ResourceProvider> resourceProvider;

  /**
   * This holder's value, not resourceProvider's, is the one passed to injectResourceProvider.
   * resourceProvider only feeds the constructor.
   */
  private final c_2<ResourceProvider> schedulerProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> featureFlags;

  public SearchPayeesViewModelFactory(c_2<BuddySearchPayeesUseCase> searchUseCase,
      c_2<ValidateInputFieldUseCase> validateInputFieldUseCase,
      c_2<ResourceProvider> resourceProvider, c_2<ResourceProvider> schedulerProvider,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> featureFlags) {
    this.searchUseCase = searchUseCase;
    this.validateInputFieldUseCase = validateInputFieldUseCase;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.featureFlags = featureFlags;
  }

  /**
   * Behaves exactly like the constructor and holds no other logic.
   */
  public static SearchPayeesViewModelFactory create(
      c_2<BuddySearchPayeesUseCase> searchUseCase,
      c_2<ValidateInputFieldUseCase> validateInputFieldUseCase,
      c_2<ResourceProvider> resourceProvider, c_2<ResourceProvider> schedulerProvider,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> featureFlags) {
    return new SearchPayeesViewModelFactory(searchUseCase, validateInputFieldUseCase, resourceProvider, schedulerProvider, appState, analytics, featureFlags);
  }

  /**
   * Runs only the construction step. The returned view model has its three constructor
   * dependencies but none of the four shared members set, so a caller using this alone must inject
   * those itself, as get() does.
   */
  public static BaseSearchPayeesViewModel newInstance(BuddySearchPayeesUseCase searchUseCase,
      ValidateInputFieldUseCase validateInputFieldUseCase, ResourceProvider resourceProvider) {
    return new BaseSearchPayeesViewModel(searchUseCase, validateInputFieldUseCase, resourceProvider);
  }

  /**
   * Injection comes after construction because every inject call takes the existing instance. Each
   * holder's get() is called afresh on every build, so two calls return two separate view models.
   */
  @Override
  public BaseSearchPayeesViewModel get() {
    BaseSearchPayeesViewModel instance = newInstance(searchUseCase.get(), validateInputFieldUseCase.get(), resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, schedulerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlags.get());
    return instance;
  }
}
