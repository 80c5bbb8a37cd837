package com.evsara.golfapp.presentation.ui.onboarding.signin;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.repository.onboarding.OnboardingRepository;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.TextNormalizer;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

import usecase.ValidateInputFieldUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignInViewModelFactory implements Factory<SignInViewModel> {
  private final Provider<SavedStateHandle> savedStateHandle;

  private final Provider<OnboardingRepository> onboardingRepository;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ValidateInputFieldUseCase> navigator;

  private final Provider<TextNormalizer> appInfo;

  /**
   * This is a second ResourceProvider source, kept apart from resourceProvider. This one feeds the
   * base-class injection and the other feeds the constructor, and the two need not supply the same
   * object.
   */
  private final Provider<ResourceProvider> stringProvider;

  private final Provider<AppStateHandler> appState;

  private final Provider<Analytics> analytics;

  private final Provider<AppLifecycleObserver> eventLogger;

  public SignInViewModelFactory(Provider<SavedStateHandle> savedStateHandle,
      Provider<OnboardingRepository> onboardingRepository,
      Provider<ResourceProvider> resourceProvider, Provider<ValidateInputFieldUseCase> navigator,
      Provider<TextNormalizer> appInfo, Provider<ResourceProvider> stringProvider,
      Provider<AppStateHandler> appState, Provider<Analytics> analytics,
      Provider<AppLifecycleObserver> eventLogger) {
    this.savedStateHandle = savedStateHandle;
    this.onboardingRepository = onboardingRepository;
    this.resourceProvider = resourceProvider;
    this.navigator = navigator;
    this.appInfo = appInfo;
    this.stringProvider = stringProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.eventLogger = eventLogger;
  }

  @Override
  public SignInViewModel get() {
    // Only the first five sources go to the constructor. The four base dependencies are handed
    // over after it returns, so the SignInViewModel constructor cannot rely on them.
    SignInViewModel instance = newInstance(savedStateHandle.get(), onboardingRepository.get(), resourceProvider.get(), navigator.get(), appInfo.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, stringProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventLogger.get());
    return instance;
  }

  /**
   * Takes the sources in constructor order. The two ResourceProvider parameters have the same
   * type, so swapping them would still compile.
   */
  public static SignInViewModelFactory create(Provider<SavedStateHandle> savedStateHandle,
      Provider<OnboardingRepository> onboardingRepository,
      Provider<ResourceProvider> resourceProvider, Provider<ValidateInputFieldUseCase> navigator,
      Provider<TextNormalizer> appInfo, Provider<ResourceProvider> stringProvider,
      Provider<AppStateHandler> appState, Provider<Analytics> analytics,
      Provider<AppLifecycleObserver> eventLogger) {
    return new SignInViewModelFactory(savedStateHandle, onboardingRepository, resourceProvider, navigator, appInfo, stringProvider, appState, analytics, eventLogger);
  }

  /**
   * Returns the view model without the four base dependencies that get() adds after construction.
   */
  public static SignInViewModel newInstance(SavedStateHandle savedStateHandle,
      OnboardingRepository onboardingRepository, ResourceProvider resourceProvider,
      ValidateInputFieldUseCase navigator, TextNormalizer appInfo) {
    return new SignInViewModel(savedStateHandle, onboardingRepository, resourceProvider, navigator, appInfo);
  }
}
