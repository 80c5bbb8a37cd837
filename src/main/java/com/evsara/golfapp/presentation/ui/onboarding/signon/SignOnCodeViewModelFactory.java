/*
 * Builds SignOnCodeViewModel instances in two stages. get() resolves seven dependencies for the
 * constructor through newInstance, then resolves four more and passes them to
 * BaseSharedViewModel_MembersInjector on the constructed object. The eleven holders are stored
 * once, by the constructor or by create, and each call to get() calls get() on every one of them,
 * producing a new view model. newInstance covers only the constructor stage.
 */
package com.evsara.golfapp.presentation.ui.onboarding.signon;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.repository.onboarding.OnboardingRepository;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.TextNormalizer;
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@dagger.internal.e_2
@t_2
@ScopeMetadata
public final class SignOnCodeViewModelFactory implements Factory<SignOnCodeViewModel> {
  private final c_2<SavedStateHandle> savedStateHandle;

  private final c_2<AccountRepository> accountRepository;

  private final c_2<OnboardingRepository> onboardingRepository;

  private final c_2<ResourceProvider> resourceProvider;

  /**
   * Supplies the BranchLinkHandler passed as the fifth constructor argument.
   */
  private final c_2<BranchLinkHandler> deepLinkHandler;

  /**
   * Supplies the TextNormalizer passed as the sixth constructor argument; the field name does not
   * describe it.
   */
  private final c_2<TextNormalizer> appInfo;

  /**
   * Supplies the DateTimeUtils passed as the seventh constructor argument; the field name does not
   * describe it.
   */
  private final c_2<DateTimeUtils> validator;

  /**
   * A second ResourceProvider source, distinct from resourceProvider and used only for injection
   * after construction.
   */
  private final c_2<ResourceProvider> stringProvider;

  private final c_2<AppStateHandler> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> eventLogger;

  public SignOnCodeViewModelFactory(c_2<SavedStateHandle> savedStateHandle,
      c_2<AccountRepository> accountRepository,
      c_2<OnboardingRepository> onboardingRepository,
      c_2<ResourceProvider> resourceProvider, c_2<BranchLinkHandler> deepLinkHandler,
      c_2<TextNormalizer> appInfo, c_2<DateTimeUtils> validator,
      c_2<ResourceProvider> stringProvider, c_2<AppStateHandler> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> eventLogger) {
    this.savedStateHandle = savedStateHandle;
    this.accountRepository = accountRepository;
    this.onboardingRepository = onboardingRepository;
    this.resourceProvider = resourceProvider;
    this.deepLinkHandler = deepLinkHandler;
    this.appInfo = appInfo;
    this.validator = validator;
    this.stringProvider = stringProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.eventLogger = eventLogger;
  }

  @Override
  public SignOnCodeViewModel get() {
    // The constructor receives arguments in this exact order: saved state, account repository,
    // onboarding repository, resource provider, link handler, normalizer, date utilities. The four
    // inject calls run only after it returns, so the constructor cannot rely on what they provide.
    SignOnCodeViewModel instance = newInstance(savedStateHandle.get(), accountRepository.get(), onboardingRepository.get(), resourceProvider.get(), deepLinkHandler.get(), appInfo.get(), validator.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, stringProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventLogger.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. The holders must be passed in field order; the two
   * ResourceProvider holders share a type, so swapping them would still compile.
   */
  public static SignOnCodeViewModelFactory create(c_2<SavedStateHandle> savedStateHandle,
      c_2<AccountRepository> accountRepository,
      c_2<OnboardingRepository> onboardingRepository,
      c_2<ResourceProvider> resourceProvider, c_2<BranchLinkHandler> deepLinkHandler,
      c_2<TextNormalizer> appInfo, c_2<DateTimeUtils> validator,
      c_2<ResourceProvider> stringProvider, c_2<AppStateHandler> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> eventLogger) {
    return new SignOnCodeViewModelFactory(savedStateHandle, accountRepository, onboardingRepository, resourceProvider, deepLinkHandler, appInfo, validator, stringProvider, appState, analytics, eventLogger);
  }

  /**
   * Runs the constructor alone and does not supply the four base-class dependencies; get() and
   * SignOnCodeViewModelMembersInjector are the paths shown that provide them.
   */
  public static SignOnCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository, OnboardingRepository onboardingRepository,
      ResourceProvider resourceProvider, BranchLinkHandler deepLinkHandler, TextNormalizer appInfo,
      DateTimeUtils validator) {
    return new SignOnCodeViewModel(savedStateHandle, accountRepository, onboardingRepository, resourceProvider, deepLinkHandler, appInfo, validator);
  }
}
