/*
 * Builds a SendFeedbackViewModel from six dependency suppliers. get() passes the saved-state
 * handle and the account repository to the constructor through newInstance. It then injects the
 * resource provider, app state handler, analytics tracker and lifecycle observer onto the base
 * class, in that order. The constructor and create() only store the suppliers, so no dependency is
 * requested before get().
 */
package com.evsara.golfapp.presentation.ui.feedback;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.account.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import observers.AppLifecycleObserver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendFeedbackViewModelFactory implements Factory<SendFeedbackViewModel> {
  /**
   * Supplies the SavedStateHandle that is the first constructor argument; each get() asks it for a
   * value once.
   */
  private final jj.c_2<SavedStateHandle> savedStateHandleProvider;

  private final jj.c_2<AccountRepository> accountRepositoryProvider;

  /**
   * Supplies the ResourceProvider; this field and the three below it are used only for member
   * injection, never as constructor arguments.
   */
  private final jj.c_2<ResourceProvider> viewModelProvidersProvider;

  private final jj.c_2<AppState2> appStateHolderProvider;

  private final jj.c_2<Analytics> analyticsTrackerProvider;

  private final jj.c_2<AppLifecycleObserver> featureFlagsProvider;

  /**
   * Keeps the six suppliers without calling them, so creating the factory triggers no dependency
   * lookups.
   */
  public SendFeedbackViewModelFactory(jj.c_2<SavedStateHandle> savedStateHandleProvider,
      jj.c_2<AccountRepository> accountRepositoryProvider,
      jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewModelProvidersProvider = viewModelProvidersProvider;
    this.appStateHolderProvider = appStateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Each call produces a new SendFeedbackViewModel and calls get() once on each of the six
   * suppliers.
   */
  @Override
  public SendFeedbackViewModel get() {
    // Only the saved-state handle and the account repository go to the constructor, in this order,
    // which matches the newInstance signature.
    SendFeedbackViewModel instance = newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get());
    // Member injection starts only after construction, so the SendFeedbackViewModel constructor
    // runs before these four dependencies are set.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProvidersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlagsProvider.get());
    return instance;
  }

  /**
   * Static shortcut that forwards all six suppliers to the constructor unchanged.
   */
  public static SendFeedbackViewModelFactory create(
      jj.c_2<SavedStateHandle> savedStateHandleProvider,
      jj.c_2<AccountRepository> accountRepositoryProvider,
      jj.c_2<ResourceProvider> viewModelProvidersProvider,
      jj.c_2<AppState2> appStateHolderProvider, jj.c_2<Analytics> analyticsTrackerProvider,
      jj.c_2<AppLifecycleObserver> featureFlagsProvider) {
    return new SendFeedbackViewModelFactory(savedStateHandleProvider, accountRepositoryProvider, viewModelProvidersProvider, appStateHolderProvider, analyticsTrackerProvider, featureFlagsProvider);
  }

  /**
   * Performs construction only, so the returned instance still lacks the four base-class
   * dependencies until SendFeedbackViewModelMembersInjector.a or an equivalent injects them.
   */
  public static SendFeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository) {
    return new SendFeedbackViewModel(savedStateHandle, accountRepository);
  }
}
