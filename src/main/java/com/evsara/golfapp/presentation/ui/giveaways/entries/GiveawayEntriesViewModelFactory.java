/*
 * Builds GiveawayEntriesViewModel instances from eleven dependency sources kept in c_2 fields.
 * Construction through the public constructor or create() only stores the sources. get() resolves
 * seven of them into the view model's constructor via newInstance, then resolves the remaining
 * four and injects them into the base class through BaseSharedViewModel_MembersInjector. Unlike
 * the details factory, it also needs the yards repository and the yards price formatter, and it
 * takes no cost formatter. Each get() call creates a new view model.
 */
package com.evsara.golfapp.presentation.ui.giveaways.entries;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder;
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase;
import com.evsara.shared.repository.giveaway.GiveawayRepository;
import com.evsara.shared.repository.yards.YardsRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@ScopeMetadata
@e_2
@t_2
public final class GiveawayEntriesViewModelFactory implements Factory<GiveawayEntriesViewModel> {
  private final c_2<GiveawayRepository> giveawayRepository;

  private final c_2<YardsRepository> yardsRepository;

  /**
   * Source of the FormatYardsPriceUseCase, passed as the view model's third constructor argument.
   */
  private final c_2<FormatYardsPriceUseCase> yardsUseCase;

  private final c_2<FacilityRepository> facility;

  private final c_2<DateTimeUtils> commonUtils;

  private final c_2<AnalyticsDataHolder> giveawayUtils;

  private final c_2<SavedStateHandle> savedStateHandle;

  private final c_2<ResourceProvider> uiProviders;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  /**
   * Source of the AppLifecycleObserver, which is injected after construction rather than passed to
   * the constructor.
   */
  private final c_2<AppLifecycleObserver> remoteConfig;

  public GiveawayEntriesViewModelFactory(c_2<GiveawayRepository> giveawayRepository,
      c_2<YardsRepository> yardsRepository, c_2<FormatYardsPriceUseCase> yardsUseCase,
      c_2<FacilityRepository> facility, c_2<DateTimeUtils> commonUtils,
      c_2<AnalyticsDataHolder> giveawayUtils, c_2<SavedStateHandle> savedStateHandle,
      c_2<ResourceProvider> uiProviders, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> remoteConfig) {
    this.giveawayRepository = giveawayRepository;
    this.yardsRepository = yardsRepository;
    this.yardsUseCase = yardsUseCase;
    this.facility = facility;
    this.commonUtils = commonUtils;
    this.giveawayUtils = giveawayUtils;
    this.savedStateHandle = savedStateHandle;
    this.uiProviders = uiProviders;
    this.appState = appState;
    this.analytics = analytics;
    this.remoteConfig = remoteConfig;
  }

  /**
   * Constructor first, then member injection. Because the four base class values are assigned only
   * after new returns, the view model constructor cannot use them. Moving the injections before
   * newInstance is not possible, since there is no instance yet.
   */
  @Override
  public GiveawayEntriesViewModel get() {
    // Resolves the seven constructor dependencies at this call, in the parameter order newInstance
    // declares.
    GiveawayEntriesViewModel instance = newInstance(giveawayRepository.get(), yardsRepository.get(), yardsUseCase.get(), facility.get(), commonUtils.get(), giveawayUtils.get(), savedStateHandle.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProviders.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, remoteConfig.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that stores the eleven sources without resolving any of
   * them.
   */
  public static GiveawayEntriesViewModelFactory create(
      c_2<GiveawayRepository> giveawayRepository, c_2<YardsRepository> yardsRepository,
      c_2<FormatYardsPriceUseCase> yardsUseCase, c_2<FacilityRepository> facility,
      c_2<DateTimeUtils> commonUtils, c_2<AnalyticsDataHolder> giveawayUtils,
      c_2<SavedStateHandle> savedStateHandle, c_2<ResourceProvider> uiProviders,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> remoteConfig) {
    return new GiveawayEntriesViewModelFactory(giveawayRepository, yardsRepository, yardsUseCase, facility, commonUtils, giveawayUtils, savedStateHandle, uiProviders, appState, analytics, remoteConfig);
  }

  /**
   * Creates the view model from already resolved dependencies but leaves out the four base class
   * injections. A caller using it directly must apply GiveawayEntriesViewModelMembersInjector or
   * equivalent calls afterwards.
   */
  public static GiveawayEntriesViewModel newInstance(GiveawayRepository giveawayRepository,
      YardsRepository yardsRepository, FormatYardsPriceUseCase yardsUseCase,
      FacilityRepository facility, DateTimeUtils commonUtils, AnalyticsDataHolder giveawayUtils,
      SavedStateHandle savedStateHandle) {
    return new GiveawayEntriesViewModel(giveawayRepository, yardsRepository, yardsUseCase, facility, commonUtils, giveawayUtils, savedStateHandle);
  }
}
