/*
 * Builds SharedRewardListViewModel instances from nine held dependency sources. Five sources go to
 * the constructor, and four are set afterwards through BaseSharedViewModel_MembersInjector. get()
 * reads each source once, constructs the view model through the static createViewModel, then
 * injects the resource provider, app state, analytics tracker and lifecycle observer before
 * returning it. newInstance only wraps the sources in a new factory and creates no view model.
 */
package com.evsara.shared.presentation.ui.course.rewards;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.NumberFormatter;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.common.FormatTitleDateUseCase;
import com.evsara.shared.presentation.usecase.common.GetPointsUseCase;
import com.evsara.shared.repository.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@e_2
@t_2
@ScopeMetadata
public final class SharedRewardListViewModelFactory implements Factory<SharedRewardListViewModel> {
  /**
   * Several field names do not match their types: createViewModel holds the FormatTitleDateUseCase
   * source, dispatchers the NumberFormatter, logger the DateTimeUtils, stringProvider the
   * ResourceProvider and remoteConfig the AppLifecycleObserver. Match by type when changing the
   * wiring.
   */
  private final c_2<AccountRepository> accountRepository;

  private final c_2<GetPointsUseCase> getPointsUseCase;

  private final c_2<FormatTitleDateUseCase> createViewModel;

  private final c_2<NumberFormatter> dispatchers;

  private final c_2<DateTimeUtils> logger;

  private final c_2<ResourceProvider> stringProvider;

  private final c_2<AppState2> appStateHolder;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> remoteConfig;

  public SharedRewardListViewModelFactory(c_2<AccountRepository> accountRepository,
      c_2<GetPointsUseCase> getPointsUseCase,
      c_2<FormatTitleDateUseCase> createViewModel, c_2<NumberFormatter> dispatchers,
      c_2<DateTimeUtils> logger, c_2<ResourceProvider> stringProvider,
      c_2<AppState2> appStateHolder, c_2<Analytics> analyticsTracker,
      c_2<AppLifecycleObserver> remoteConfig) {
    this.accountRepository = accountRepository;
    this.getPointsUseCase = getPointsUseCase;
    this.createViewModel = createViewModel;
    this.dispatchers = dispatchers;
    this.logger = logger;
    this.stringProvider = stringProvider;
    this.appStateHolder = appStateHolder;
    this.analyticsTracker = analyticsTracker;
    this.remoteConfig = remoteConfig;
  }

  public static SharedRewardListViewModelFactory newInstance(
      c_2<AccountRepository> accountRepository, c_2<GetPointsUseCase> getPointsUseCase,
      c_2<FormatTitleDateUseCase> createViewModel, c_2<NumberFormatter> dispatchers,
      c_2<DateTimeUtils> logger, c_2<ResourceProvider> stringProvider,
      c_2<AppState2> appStateHolder, c_2<Analytics> analyticsTracker,
      c_2<AppLifecycleObserver> remoteConfig) {
    // Arguments pass straight through in the same order as the constructor parameters.
    return new SharedRewardListViewModelFactory(accountRepository, getPointsUseCase,
        createViewModel, dispatchers, logger, stringProvider, appStateHolder, analyticsTracker,
        remoteConfig);
  }

  /**
   * Static and independent of the held sources, so it can build the view model from ready objects.
   * Its result lacks the four member-injected values until they are set separately.
   */
  public static SharedRewardListViewModel createViewModel(AccountRepository accountRepository,
      GetPointsUseCase getPointsUseCase, FormatTitleDateUseCase createViewModel,
      NumberFormatter dispatchers, DateTimeUtils logger) {
    return new SharedRewardListViewModel(accountRepository, getPointsUseCase, createViewModel,
        dispatchers, logger);
  }

  @Override
  public SharedRewardListViewModel get() {
    // A new view model is constructed on every call, and each of the nine sources is read once per
    // call.
    SharedRewardListViewModel instance = createViewModel(accountRepository.get(), getPointsUseCase.get(), createViewModel.get(), dispatchers.get(), logger.get());
    // These four injections run only after construction, so the view model's constructor cannot
    // rely on any of these values.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, stringProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolder.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, remoteConfig.get());
    return instance;
  }
}
