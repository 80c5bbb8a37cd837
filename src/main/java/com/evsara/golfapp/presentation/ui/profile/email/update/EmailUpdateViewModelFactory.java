/*
 * Builds EmailUpdateViewModel objects for Dagger. Seven c_2 wrappers are stored at construction.
 * Each get() call reads three of them for the view model constructor through newInstance and reads
 * the other four to set inherited members through BaseSharedViewModel_MembersInjector. newInstance
 * alone returns an object with no base members set.
 */
package com.evsara.golfapp.presentation.ui.profile.email.update;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.TextNormalizer;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.ValidateInputFieldUseCase;

@u_2
@t_2
@e_2
public final class EmailUpdateViewModelFactory implements Factory<EmailUpdateViewModel> {
  private final c_2<AccountRepository> accountRepository;

  /**
   * Holds ValidateInputFieldUseCase; it goes to the view model as the second constructor argument.
   */
  private final c_2<ValidateInputFieldUseCase> emailUpdater;

  private final c_2<TextNormalizer> commonUtils;

  /**
   * This and the next three wrappers feed inherited members only, not the constructor.
   */
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> session;

  public EmailUpdateViewModelFactory(c_2<AccountRepository> accountRepository,
      c_2<ValidateInputFieldUseCase> emailUpdater, c_2<TextNormalizer> commonUtils,
      c_2<ResourceProvider> providers, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> session) {
    this.accountRepository = accountRepository;
    this.emailUpdater = emailUpdater;
    this.commonUtils = commonUtils;
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.session = session;
  }

  @Override
  public EmailUpdateViewModel get() {
    // Constructor arguments are supplied first, and base members are set after the object exists,
    // so the constructor cannot rely on them. Every call builds a new view model.
    EmailUpdateViewModel instance = newInstance(accountRepository.get(), emailUpdater.get(), commonUtils.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, session.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static EmailUpdateViewModelFactory create(
      c_2<AccountRepository> accountRepository,
      c_2<ValidateInputFieldUseCase> emailUpdater, c_2<TextNormalizer> commonUtils,
      c_2<ResourceProvider> providers, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> session) {
    return new EmailUpdateViewModelFactory(accountRepository, emailUpdater, commonUtils, providers, appState, analytics, session);
  }

  /**
   * Parameter order must match EmailUpdateViewModel's constructor: account repository, validation
   * use case, text normalizer.
   */
  public static EmailUpdateViewModel newInstance(AccountRepository accountRepository,
      ValidateInputFieldUseCase emailUpdater, TextNormalizer commonUtils) {
    return new EmailUpdateViewModel(accountRepository, emailUpdater, commonUtils);
  }
}
