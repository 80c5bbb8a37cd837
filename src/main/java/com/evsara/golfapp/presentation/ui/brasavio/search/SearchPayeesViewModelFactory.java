/*
 * Builds SearchPayeesViewModel instances in two steps: get() calls newInstance with values from
 * the first three providers, then sets four base view model members from the other four through
 * BaseSharedViewModel_MembersInjector. The create method and the public constructor only store the
 * seven providers. newInstance can also be called on its own to build a view model without those
 * base members.
 */
package com.evsara.golfapp.presentation.ui.brasavio.search;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchPayeesUseCase;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.ValidateInputFieldUseCase;

@e_2
@t_2
@u_2
public final class SearchPayeesViewModelFactory implements h_2<SearchPayeesViewModel> {
  private final c_2<BuddySearchPayeesUseCase> searchUseCaseProvider;

  private final c_2<ValidateInputFieldUseCase> repositoryProvider;

  private final c_2<ResourceProvider> mainProvider;

  /**
   * A second ResourceProvider source: get() uses it for the base class's resource provider, while
   * mainProvider feeds the constructor. Both have the same type, so the compiler will not catch a
   * swap between the two.
   */
  private final c_2<ResourceProvider> backgroundProvider;

  private final c_2<AppState2> appStateProvider;

  private final c_2<Analytics> analyticsProvider;

  private final c_2<AppLifecycleObserver> sessionProvider;

  public SearchPayeesViewModelFactory(c_2<BuddySearchPayeesUseCase> searchUseCaseProvider,
      c_2<ValidateInputFieldUseCase> repositoryProvider,
      c_2<ResourceProvider> mainProvider, c_2<ResourceProvider> backgroundProvider,
      c_2<AppState2> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> sessionProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.mainProvider = mainProvider;
    this.backgroundProvider = backgroundProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SearchPayeesViewModel get() {
    // Java evaluates arguments left to right, so the three constructor dependencies are fetched
    // from their providers before any base-member provider is read.
    SearchPayeesViewModel instance = newInstance(searchUseCaseProvider.get(), repositoryProvider.get(), mainProvider.get());
    // The members can only be set once the instance exists, so these four calls must follow
    // newInstance. A view model taken straight from newInstance does not get them set by this
    // method.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, backgroundProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
    return instance;
  }

  public static SearchPayeesViewModelFactory create(
      c_2<BuddySearchPayeesUseCase> searchUseCaseProvider,
      c_2<ValidateInputFieldUseCase> repositoryProvider,
      c_2<ResourceProvider> mainProvider, c_2<ResourceProvider> backgroundProvider,
      c_2<AppState2> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> sessionProvider) {
    return new SearchPayeesViewModelFactory(searchUseCaseProvider, repositoryProvider, mainProvider, backgroundProvider, appStateProvider, analyticsProvider, sessionProvider);
  }

  public static SearchPayeesViewModel newInstance(BuddySearchPayeesUseCase searchUseCase,
      ValidateInputFieldUseCase repository, ResourceProvider m) {
    return new SearchPayeesViewModel(searchUseCase, repository, m);
  }
}
