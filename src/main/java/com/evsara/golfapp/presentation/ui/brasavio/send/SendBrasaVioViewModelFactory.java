/*
 * Builds SendBrasaVioViewModel instances. get() fetches eight constructor dependencies from the
 * first eight providers and passes them by position to newInstance. It then sets the resource
 * provider, app state, analytics and lifecycle observer on the base view model from the remaining
 * four. The field order, the constructor order and the newInstance argument order all match one to
 * one.
 */
package com.evsara.golfapp.presentation.ui.brasavio.send;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.NumberFormatter;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import brasavio.usecase.ParseBrasaVioAmountUseCase;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.FormatCostAmountUseCase;
import brasavio.usecase.ProcessInputAmountUseCase;

/**
 * Builds a new SendBrasaVioViewModel in two stages. It passes eight constructor arguments first,
 * then sets four members declared on the base view model.
 */
@e_2
@t_2
@u_2
public final class SendBrasaVioViewModelFactory implements h_2<SendBrasaVioViewModel> {
  /**
   * This provider is the first constructor argument. All twelve providers are stored as given and
   * read only inside get(), so none of them is fetched while the factory itself is being built.
   */
  private final c_2<SavedStateHandle> savedStateHandleProvider;

  private final c_2<BrasaVioRepository> brasaVioRepositoryProvider;

  private final c_2<BuddyRepository> buddyRepositoryProvider;

  /**
   * This supplies the FormatCostAmountUseCase that newInstance passes fourth, as brasaVioUseCase.
   */
  private final c_2<FormatCostAmountUseCase> brasaVioUseCaseProvider;

  /**
   * Supplies the ProcessInputAmountUseCase passed fifth to newInstance, under the parameter name
   * buddyUseCase.
   */
  private final c_2<ProcessInputAmountUseCase> buddyUseCaseProvider;

  /**
   * This supplies the ParseBrasaVioAmountUseCase that newInstance passes sixth, as
   * paymentRepository.
   */
  private final c_2<ParseBrasaVioAmountUseCase> paymentRepositoryProvider;

  private final c_2<BuddySearchUseCase> buddySearchUseCaseProvider;

  /**
   * Supplies the NumberFormatter passed last to newInstance, as utils.
   */
  private final c_2<NumberFormatter> utilsProvider;

  /**
   * In SearchPayeesViewModelFactory, mainProvider feeds the constructor; here it feeds only
   * injectResourceProvider, and newInstance passes no ResourceProvider to the constructor.
   */
  private final c_2<ResourceProvider> mainProvider;

  private final c_2<AppState2> appStateProvider;

  private final c_2<Analytics> analyticsProvider;

  private final c_2<AppLifecycleObserver> sessionProvider;

  public SendBrasaVioViewModelFactory(c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<BrasaVioRepository> brasaVioRepositoryProvider,
      c_2<BuddyRepository> buddyRepositoryProvider,
      c_2<FormatCostAmountUseCase> brasaVioUseCaseProvider,
      c_2<ProcessInputAmountUseCase> buddyUseCaseProvider,
      c_2<ParseBrasaVioAmountUseCase> paymentRepositoryProvider,
      c_2<BuddySearchUseCase> buddySearchUseCaseProvider,
      c_2<NumberFormatter> utilsProvider, c_2<ResourceProvider> mainProvider,
      c_2<AppState2> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> sessionProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
    this.buddyRepositoryProvider = buddyRepositoryProvider;
    this.brasaVioUseCaseProvider = brasaVioUseCaseProvider;
    this.buddyUseCaseProvider = buddyUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.buddySearchUseCaseProvider = buddySearchUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.mainProvider = mainProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Every instance is built through newInstance. A change to the view model's constructor
   * parameters must therefore be mirrored in newInstance, in this call, in the fields, in the
   * constructor and in create.
   */
  @Override
  public SendBrasaVioViewModel get() {
    // Arguments are fetched left to right: the SavedStateHandle is read first and the
    // NumberFormatter eighth, all before any base-member provider.
    SendBrasaVioViewModel instance = newInstance(savedStateHandleProvider.get(), brasaVioRepositoryProvider.get(), buddyRepositoryProvider.get(), brasaVioUseCaseProvider.get(), buddyUseCaseProvider.get(), paymentRepositoryProvider.get(), buddySearchUseCaseProvider.get(), utilsProvider.get());
    // These four setters write members declared on the base view model, so they can only run on an
    // already constructed instance.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, mainProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Takes the same twelve providers in the same order as the public constructor and forwards them.
   * All twelve types differ, so swapping two arguments fails to compile instead of silently
   * cross-wiring them.
   */
  public static SendBrasaVioViewModelFactory create(
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<BrasaVioRepository> brasaVioRepositoryProvider,
      c_2<BuddyRepository> buddyRepositoryProvider,
      c_2<FormatCostAmountUseCase> brasaVioUseCaseProvider,
      c_2<ProcessInputAmountUseCase> buddyUseCaseProvider,
      c_2<ParseBrasaVioAmountUseCase> paymentRepositoryProvider,
      c_2<BuddySearchUseCase> buddySearchUseCaseProvider,
      c_2<NumberFormatter> utilsProvider, c_2<ResourceProvider> mainProvider,
      c_2<AppState2> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> sessionProvider) {
    return new SendBrasaVioViewModelFactory(savedStateHandleProvider, brasaVioRepositoryProvider, buddyRepositoryProvider, brasaVioUseCaseProvider, buddyUseCaseProvider, paymentRepositoryProvider, buddySearchUseCaseProvider, utilsProvider, mainProvider, appStateProvider, analyticsProvider, sessionProvider);
  }

  /**
   * This constructs the view model without member injection. Direct callers must also set the four
   * base-class members, for example through SendBrasaVioViewModelMembersInjector.
   */
  public static SendBrasaVioViewModel newInstance(SavedStateHandle savedStateHandle,
      BrasaVioRepository brasaVioRepository, BuddyRepository buddyRepository,
      FormatCostAmountUseCase brasaVioUseCase, ProcessInputAmountUseCase buddyUseCase,
      ParseBrasaVioAmountUseCase paymentRepository, BuddySearchUseCase buddySearchUseCase,
      NumberFormatter utils) {
    return new SendBrasaVioViewModel(savedStateHandle, brasaVioRepository, buddyRepository, brasaVioUseCase, buddyUseCase, paymentRepository, buddySearchUseCase, utils);
  }
}
