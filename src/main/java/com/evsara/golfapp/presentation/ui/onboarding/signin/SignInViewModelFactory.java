/*
 * Builds SignInViewModel instances in two stages. get() first resolves five dependencies and
 * passes them to the constructor through newInstance. It then resolves four more and hands them to
 * BaseSharedViewModel_MembersInjector to fill in on the finished object. The nine holders are
 * captured once, by the constructor or by create, and get() calls get() on each of them for every
 * instance, so each call yields a new view model wired to whatever the holders return at that
 * moment.
 */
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
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.ValidateInputFieldUseCase;

@dagger.internal.e_2
@t_2
@ScopeMetadata
public final class SignInViewModelFactory implements Factory<SignInViewModel> {
  private final c_2<SavedStateHandle> savedStateHandle;

  private final c_2<OnboardingRepository> onboardingRepository;

  private final c_2<ResourceProvider> resourceProvider;

  /**
   * Holds the ValidateInputFieldUseCase that becomes the fourth constructor argument; the field
   * name does not describe it.
   */
  private final c_2<ValidateInputFieldUseCase> navigator;

  private final c_2<TextNormalizer> appInfo;

  /**
   * A second ResourceProvider source, separate from resourceProvider and used only for member
   * injection after construction, so the constructor argument and the injected provider may be
   * different objects.
   */
  private final c_2<ResourceProvider> stringProvider;

  private final c_2<AppStateHandler> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> eventLogger;

  public SignInViewModelFactory(c_2<SavedStateHandle> savedStateHandle,
      c_2<OnboardingRepository> onboardingRepository,
      c_2<ResourceProvider> resourceProvider, c_2<ValidateInputFieldUseCase> navigator,
      c_2<TextNormalizer> appInfo, c_2<ResourceProvider> stringProvider,
      c_2<AppStateHandler> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> eventLogger) {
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
    // The inject calls below run only after the constructor returns, so nothing they supply is
    // available while the SignInViewModel constructor runs. Arguments follow the constructor's
    // parameter order: saved state, repository, resource provider, use case, normalizer.
    SignInViewModel instance = newInstance(savedStateHandle.get(), onboardingRepository.get(), resourceProvider.get(), navigator.get(), appInfo.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, stringProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventLogger.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; the nine holders must be passed in field order, since
   * two share the ResourceProvider type and a swap would still compile.
   */
  public static SignInViewModelFactory create(c_2<SavedStateHandle> savedStateHandle,
      c_2<OnboardingRepository> onboardingRepository,
      c_2<ResourceProvider> resourceProvider, c_2<ValidateInputFieldUseCase> navigator,
      c_2<TextNormalizer> appInfo, c_2<ResourceProvider> stringProvider,
      c_2<AppStateHandler> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> eventLogger) {
    return new SignInViewModelFactory(savedStateHandle, onboardingRepository, resourceProvider, navigator, appInfo, stringProvider, appState, analytics, eventLogger);
  }

  /**
   * Runs the constructor alone and does not supply the four base-class dependencies that get()
   * adds afterwards.
   */
  public static SignInViewModel newInstance(SavedStateHandle savedStateHandle,
      OnboardingRepository onboardingRepository, ResourceProvider resourceProvider,
      ValidateInputFieldUseCase navigator, TextNormalizer appInfo) {
    return new SignInViewModel(savedStateHandle, onboardingRepository, resourceProvider, navigator, appInfo);
  }
}
