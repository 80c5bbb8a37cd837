/*
 * Builds AppAnalytics instances for dependency injection. The seven provider fields are captured
 * once at construction, and each get() call resolves every one of them and hands the results to
 * the static newInstance, which calls the AppAnalytics constructor. The static create method is an
 * alternative entry point equivalent to the public constructor. newInstance can also be called
 * directly with already-resolved objects, which skips the providers entirely.
 */
package com.evsara.golfapp.presentation.ui.app.analytics;

import com.evsara.golfapp.repository.app.AppConfigRepository;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import app.notifications.NotificationSettings;

@e_2
@t_2
@u_2
public final class AnalyticsViewModelFactory implements Factory<AppAnalytics> {
  /**
   * Providers are held instead of resolved values, so resolution is deferred until get() runs; the
   * constructor only stores them and does no lookup.
   */
  private final c_2<Analytics> analyticsTracker;

  private final c_2<AccountRepository> accountRepository;

  private final c_2<NotificationSettings> sessionManager;

  private final c_2<AppConfigRepository> appRepository;

  private final c_2<BrasaVioRepository> brasaVioRepository;

  private final c_2<BuddyRepository> buddyRepository;

  private final c_2<JsonSerializer> userPreferences;

  public AnalyticsViewModelFactory(c_2<Analytics> analyticsTracker,
      c_2<AccountRepository> accountRepository,
      c_2<NotificationSettings> sessionManager,
      c_2<AppConfigRepository> appRepository,
      c_2<BrasaVioRepository> brasaVioRepository, c_2<BuddyRepository> buddyRepository,
      c_2<JsonSerializer> userPreferences) {
    this.analyticsTracker = analyticsTracker;
    this.accountRepository = accountRepository;
    this.sessionManager = sessionManager;
    this.appRepository = appRepository;
    this.brasaVioRepository = brasaVioRepository;
    this.buddyRepository = buddyRepository;
    this.userPreferences = userPreferences;
  }

  @Override
  public AppAnalytics get() {
    // Arguments are resolved left to right in declaration order, so a provider that throws stops
    // the build before later providers are asked. A new AppAnalytics is constructed on every call
    // because newInstance uses new.
    return newInstance(analyticsTracker.get(), accountRepository.get(), sessionManager.get(), appRepository.get(), brasaVioRepository.get(), buddyRepository.get(), userPreferences.get());
  }

  /**
   * Produces a fresh factory each time, with the same behaviour as calling the public constructor
   * with these providers.
   */
  public static AnalyticsViewModelFactory create(c_2<Analytics> analyticsTracker,
      c_2<AccountRepository> accountRepository,
      c_2<NotificationSettings> sessionManager,
      c_2<AppConfigRepository> appRepository,
      c_2<BrasaVioRepository> brasaVioRepository, c_2<BuddyRepository> buddyRepository,
      c_2<JsonSerializer> userPreferences) {
    return new AnalyticsViewModelFactory(analyticsTracker, accountRepository, sessionManager, appRepository, brasaVioRepository, buddyRepository, userPreferences);
  }

  public static AppAnalytics newInstance(Analytics analyticsTracker,
      AccountRepository accountRepository, NotificationSettings sessionManager,
      AppConfigRepository appRepository, BrasaVioRepository brasaVioRepository,
      BuddyRepository buddyRepository, JsonSerializer userPreferences) {
    return new AppAnalytics(analyticsTracker, accountRepository, appRepository);
  }
}
