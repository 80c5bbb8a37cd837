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
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignOnCodeViewModelFactory implements Factory<SignOnCodeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandle;

  private final Provider<AccountRepository> accountRepository;

  private final Provider<OnboardingRepository> onboardingRepository;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BranchLinkHandler> deepLinkHandler;

  private final Provider<TextNormalizer> appInfo;

  private final Provider<DateTimeUtils> validator;

  /**
   * This is a second ResourceProvider source. It feeds the base-class injection while
   * resourceProvider feeds the constructor, and the two need not supply the same object.
   */
  private final Provider<ResourceProvider> stringProvider;

  private final Provider<AppStateHandler> appState;

  private final Provider<Analytics> analytics;

  private final Provider<AppLifecycleObserver> eventLogger;

  public SignOnCodeViewModelFactory(Provider<SavedStateHandle> savedStateHandle,
      Provider<AccountRepository> accountRepository,
      Provider<OnboardingRepository> onboardingRepository,
      Provider<ResourceProvider> resourceProvider, Provider<BranchLinkHandler> deepLinkHandler,
      Provider<TextNormalizer> appInfo, Provider<DateTimeUtils> validator,
      Provider<ResourceProvider> stringProvider, Provider<AppStateHandler> appState,
      Provider<Analytics> analytics, Provider<AppLifecycleObserver> eventLogger) {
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
    // Seven sources go to the constructor in this exact order. The four base dependencies follow
    // only after it returns, so the SignOnCodeViewModel constructor cannot rely on them.
    SignOnCodeViewModel instance = newInstance(savedStateHandle.get(), accountRepository.get(), onboardingRepository.get(), resourceProvider.get(), deepLinkHandler.get(), appInfo.get(), validator.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, stringProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventLogger.get());
    return instance;
  }

  /**
   * Takes the sources in the constructor's order. Swapping the two ResourceProvider parameters
   * would still compile, because they have the same type.
   */
  public static SignOnCodeViewModelFactory create(Provider<SavedStateHandle> savedStateHandle,
      Provider<AccountRepository> accountRepository,
      Provider<OnboardingRepository> onboardingRepository,
      Provider<ResourceProvider> resourceProvider, Provider<BranchLinkHandler> deepLinkHandler,
      Provider<TextNormalizer> appInfo, Provider<DateTimeUtils> validator,
      Provider<ResourceProvider> stringProvider, Provider<AppStateHandler> appState,
      Provider<Analytics> analytics, Provider<AppLifecycleObserver> eventLogger) {
    return new SignOnCodeViewModelFactory(savedStateHandle, accountRepository, onboardingRepository, resourceProvider, deepLinkHandler, appInfo, validator, stringProvider, appState, analytics, eventLogger);
  }

  /**
   * Returns a view model without the base dependencies that get() adds after construction.
   */
  public static SignOnCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository, OnboardingRepository onboardingRepository,
      ResourceProvider resourceProvider, BranchLinkHandler deepLinkHandler, TextNormalizer appInfo,
      DateTimeUtils validator) {
    return new SignOnCodeViewModel(savedStateHandle, accountRepository, onboardingRepository, resourceProvider, deepLinkHandler, appInfo, validator);
  }
}
