/*
 * Builds GiveawayDetailsViewModel instances from ten dependency sources kept in c_2 fields. The
 * public constructor and create() only store those sources; nothing is resolved until get() runs.
 * get() pulls six of them to call the view model's constructor through newInstance. It then pulls
 * the other four and hands them to BaseSharedViewModel_MembersInjector, so the base class members
 * are set before the instance is returned. Each get() call creates a new view model.
 */
package com.evsara.golfapp.presentation.ui.giveaways.details;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder;
import com.evsara.shared.repository.giveaway.GiveawayRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.FormatCostAmountUseCase;

@ScopeMetadata
@e_2
@t_2
public final class GiveawayDetailsViewModelFactory implements Factory<GiveawayDetailsViewModel> {
  private final c_2<GiveawayRepository> giveawayRepository;

  private final c_2<FacilityRepository> facility;

  /**
   * Source of the FormatCostAmountUseCase that becomes the view model's third constructor
   * argument.
   */
  private final c_2<FormatCostAmountUseCase> userSession;

  private final c_2<AnalyticsDataHolder> giveawayUtils;

  private final c_2<DateTimeUtils> commonUtils;

  private final c_2<SavedStateHandle> savedStateHandle;

  private final c_2<ResourceProvider> uiProviders;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  /**
   * Source of the AppLifecycleObserver that is set through injectAppLifecycleObserver after
   * construction, not passed to the constructor.
   */
  private final c_2<AppLifecycleObserver> remoteConfig;

  public GiveawayDetailsViewModelFactory(c_2<GiveawayRepository> giveawayRepository,
      c_2<FacilityRepository> facility, c_2<FormatCostAmountUseCase> userSession,
      c_2<AnalyticsDataHolder> giveawayUtils, c_2<DateTimeUtils> commonUtils,
      c_2<SavedStateHandle> savedStateHandle, c_2<ResourceProvider> uiProviders,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> remoteConfig) {
    this.giveawayRepository = giveawayRepository;
    this.facility = facility;
    this.userSession = userSession;
    this.giveawayUtils = giveawayUtils;
    this.commonUtils = commonUtils;
    this.savedStateHandle = savedStateHandle;
    this.uiProviders = uiProviders;
    this.appState = appState;
    this.analytics = analytics;
    this.remoteConfig = remoteConfig;
  }

  /**
   * The order is fixed: the object is fully constructed first and only then are the four base
   * class members injected. Code running inside the view model constructor therefore sees none of
   * the resource provider, app state, analytics or lifecycle observer values.
   */
  @Override
  public GiveawayDetailsViewModel get() {
    GiveawayDetailsViewModel instance = newInstance(giveawayRepository.get(), facility.get(), userSession.get(), giveawayUtils.get(), commonUtils.get(), savedStateHandle.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProviders.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, remoteConfig.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that wraps the ten sources in a new factory without
   * calling get() on any of them.
   */
  public static GiveawayDetailsViewModelFactory create(
      c_2<GiveawayRepository> giveawayRepository, c_2<FacilityRepository> facility,
      c_2<FormatCostAmountUseCase> userSession, c_2<AnalyticsDataHolder> giveawayUtils,
      c_2<DateTimeUtils> commonUtils, c_2<SavedStateHandle> savedStateHandle,
      c_2<ResourceProvider> uiProviders, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> remoteConfig) {
    return new GiveawayDetailsViewModelFactory(giveawayRepository, facility, userSession, giveawayUtils, commonUtils, savedStateHandle, uiProviders, appState, analytics, remoteConfig);
  }

  /**
   * Builds the view model straight from already resolved dependencies. It skips the four base
   * class injections that get() adds afterwards, so a caller using it alone must inject those
   * members itself, for example through GiveawayDetailsViewModelMembersInjector.
   */
  public static GiveawayDetailsViewModel newInstance(GiveawayRepository giveawayRepository,
      FacilityRepository facility, FormatCostAmountUseCase userSession,
      AnalyticsDataHolder giveawayUtils, DateTimeUtils commonUtils,
      SavedStateHandle savedStateHandle) {
    return new GiveawayDetailsViewModel(giveawayRepository, facility, userSession, giveawayUtils, commonUtils, savedStateHandle);
  }
}
