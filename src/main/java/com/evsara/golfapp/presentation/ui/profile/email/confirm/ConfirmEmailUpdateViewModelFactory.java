/*
 * Builds ConfirmEmailUpdateViewModel objects for Dagger. The constructor, or the static create,
 * stores ten c_2 wrappers. Each get() call reads every wrapper, passes six of the values to the
 * view model constructor through newInstance, and then sets four inherited members through
 * BaseSharedViewModel_MembersInjector. newInstance used alone returns a view model without those
 * four members, so a caller that uses it directly must set them afterwards, for example with
 * ConfirmEmailUpdateViewModelMembersInjector.
 */
package com.evsara.golfapp.presentation.ui.profile.email.confirm;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.repository.app.AppConfigRepository;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.TextNormalizer;
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler;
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

@u_2
@t_2
@e_2
public final class ConfirmEmailUpdateViewModelFactory implements Factory<ConfirmEmailUpdateViewModel> {
  /**
   * Wrappers are stored instead of resolved values, so nothing is read at construction time, and
   * every get() reads each wrapper again.
   */
  private final c_2<AppConfigRepository> appRepository;

  private final c_2<AccountRepository> accountRepository;

  private final c_2<BranchLinkHandler> deepLinkHandler;

  private final c_2<TextNormalizer> commonUtils;

  /**
   * emailUtils carries the DateTimeUtils value and commonUtils carries the TextNormalizer value;
   * newInstance takes them by position, TextNormalizer fifth-to-last, so the order counts more
   * than the names.
   */
  private final c_2<DateTimeUtils> emailUtils;

  private final c_2<SavedStateHandle> savedStateHandle;

  /**
   * This and the next three wrappers supply the inherited base-class members, not constructor
   * arguments.
   */
  private final c_2<ResourceProvider> providers;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> session;

  public ConfirmEmailUpdateViewModelFactory(c_2<AppConfigRepository> appRepository,
      c_2<AccountRepository> accountRepository, c_2<BranchLinkHandler> deepLinkHandler,
      c_2<TextNormalizer> commonUtils, c_2<DateTimeUtils> emailUtils,
      c_2<SavedStateHandle> savedStateHandle, c_2<ResourceProvider> providers,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> session) {
    this.appRepository = appRepository;
    this.accountRepository = accountRepository;
    this.deepLinkHandler = deepLinkHandler;
    this.commonUtils = commonUtils;
    this.emailUtils = emailUtils;
    this.savedStateHandle = savedStateHandle;
    this.providers = providers;
    this.appState = appState;
    this.analytics = analytics;
    this.session = session;
  }

  @Override
  public ConfirmEmailUpdateViewModel get() {
    // Construction comes first, and the four base members are set only once the object exists, so
    // the view model's constructor cannot use them. Each call creates a new view model.
    ConfirmEmailUpdateViewModel instance = newInstance(appRepository.get(), accountRepository.get(), deepLinkHandler.get(), commonUtils.get(), emailUtils.get(), savedStateHandle.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, session.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor; argument order matches the field
   * order used by get().
   */
  public static ConfirmEmailUpdateViewModelFactory create(
      c_2<AppConfigRepository> appRepository, c_2<AccountRepository> accountRepository,
      c_2<BranchLinkHandler> deepLinkHandler, c_2<TextNormalizer> commonUtils,
      c_2<DateTimeUtils> emailUtils, c_2<SavedStateHandle> savedStateHandle,
      c_2<ResourceProvider> providers, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> session) {
    return new ConfirmEmailUpdateViewModelFactory(appRepository, accountRepository, deepLinkHandler, commonUtils, emailUtils, savedStateHandle, providers, appState, analytics, session);
  }

  /**
   * Argument order must match ConfirmEmailUpdateViewModel's constructor; the returned object has
   * none of the four base members set.
   */
  public static ConfirmEmailUpdateViewModel newInstance(AppConfigRepository appRepository,
      AccountRepository accountRepository, BranchLinkHandler deepLinkHandler,
      TextNormalizer commonUtils, DateTimeUtils emailUtils, SavedStateHandle savedStateHandle) {
    return new ConfirmEmailUpdateViewModel(appRepository, accountRepository, deepLinkHandler, commonUtils, emailUtils, savedStateHandle);
  }
}
