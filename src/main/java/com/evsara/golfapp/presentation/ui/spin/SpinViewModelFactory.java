/*
 * Builds SpinViewModel instances for Dagger. get() reads all eleven providers. Seven values go to
 * the constructor through newInstance, and four are then set as base-view-model members through
 * BaseSharedViewModel_MembersInjector. ResourceProvider is supplied by two separate providers:
 * providersProvider feeds the constructor and uiProvider feeds the base-class field. The two may
 * hand out the same object or different ones, depending on their scoping.
 */
package com.evsara.golfapp.presentation.ui.spin;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.NumberFormatter;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.config.ConfigSource;
import com.evsara.shared.repository.reminders.ReminderRepository;
import com.evsara.shared.repository.yards.YardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import lifecycle.AppLifecycleObserver;

import app.notifications.NotificationSettings;

/**
 * Unscoped and unqualified, so each get() returns a new SpinViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpinViewModelFactory implements Factory<SpinViewModel> {
  /**
   * The providers from here through providersProvider feed the constructor in parameter order.
   */
  private final Provider<ConfigSource> configRepositoryProvider;

  private final Provider<YardsRepository> yardsRepositoryProvider;

  private final Provider<ReminderRepository> remindersRepositoryProvider;

  private final Provider<NotificationSettings> timerProvider;

  private final Provider<DateTimeUtils> settingsProvider;

  private final Provider<NumberFormatter> utilsProvider;

  private final Provider<ResourceProvider> providersProvider;

  /**
   * Same type as providersProvider but read separately, only for base-class member injection.
   */
  private final Provider<ResourceProvider> uiProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLifecycleObserver> loggerProvider;

  /**
   * Stores the eleven providers without resolving any of them.
   */
  public SpinViewModelFactory(Provider<ConfigSource> configRepositoryProvider,
      Provider<YardsRepository> yardsRepositoryProvider,
      Provider<ReminderRepository> remindersRepositoryProvider,
      Provider<NotificationSettings> timerProvider, Provider<DateTimeUtils> settingsProvider,
      Provider<NumberFormatter> utilsProvider, Provider<ResourceProvider> providersProvider,
      Provider<ResourceProvider> uiProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> loggerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.yardsRepositoryProvider = yardsRepositoryProvider;
    this.remindersRepositoryProvider = remindersRepositoryProvider;
    this.timerProvider = timerProvider;
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
    this.providersProvider = providersProvider;
    this.uiProvider = uiProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static entry point for the component. It passes the providers through unchanged, in the same
   * order as the constructor.
   */
  public static SpinViewModelFactory create(Provider<ConfigSource> configRepositoryProvider,
      Provider<YardsRepository> yardsRepositoryProvider,
      Provider<ReminderRepository> remindersRepositoryProvider,
      Provider<NotificationSettings> timerProvider, Provider<DateTimeUtils> settingsProvider,
      Provider<NumberFormatter> utilsProvider, Provider<ResourceProvider> providersProvider,
      Provider<ResourceProvider> uiProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> loggerProvider) {
    return new SpinViewModelFactory(configRepositoryProvider, yardsRepositoryProvider, remindersRepositoryProvider, timerProvider, settingsProvider, utilsProvider, providersProvider, uiProvider, appStateProvider, analyticsProvider, loggerProvider);
  }

  /**
   * The order must match SpinViewModel's constructor, including the ResourceProvider in last
   * position. The returned object still lacks its four base members.
   */
  public static SpinViewModel newInstance(ConfigSource configRepository,
      YardsRepository yardsRepository, ReminderRepository remindersRepository,
      NotificationSettings timer, DateTimeUtils settings, NumberFormatter utils,
      ResourceProvider providers) {
    return new SpinViewModel(configRepository, yardsRepository, remindersRepository, timer, settings, utils, providers);
  }

  @Override
  public SpinViewModel get() {
    // The constructor's ResourceProvider comes from providersProvider here, not uiProvider.
    SpinViewModel instance = newInstance(configRepositoryProvider.get(), yardsRepositoryProvider.get(), remindersRepositoryProvider.get(), timerProvider.get(), settingsProvider.get(), utilsProvider.get(), providersProvider.get());
    // Runs only after construction. It sets the inherited resource provider from uiProvider, and
    // the next three lines set app state, analytics and lifecycle observer.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, loggerProvider.get());
    return instance;
  }
}
