/*
 * Each get() makes a new MidaZoDetailsViewModel and resolves all twelve providers once, so no
 * instance is cached here. The public constructor and create() only store the providers;
 * newInstance() is the constructor call alone, and get() adds the four base-class setters after
 * it.
 */
package com.evsara.golfapp.presentation.ui.vellevex.details;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder;
import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;
import com.evsara.shared.repository.vellevex.MidaZoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

import usecase.FormatCostAmountUseCase;

/**
 * Builds MidaZoDetailsViewModel in two phases. The first eight providers become constructor
 * arguments, then four base-class fields are set through BaseSharedViewModel_MembersInjector. All
 * twelve providers are positional, but their types all differ, so a swapped argument fails to
 * compile.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MidaZoDetailsViewModel_Factory implements Factory<MidaZoDetailsViewModel> {
   /**
    * Field names do not follow the types they supply: resourceProvider gives the
    * FormatCostAmountUseCase, uiProviders the ResourceProvider, midaZoAnalytics the
    * AnalyticsDataHolder, appConfig the AppLifecycleObserver and appStateStore the AppState2, so
    * match by type when editing.
    */
   private final Provider<SavedStateHandle> savedStateHandle;
   private final Provider<MidaZoService> midaZoRepository;
   private final Provider<FacilityRepository2> facilityRepository;
   private final Provider<AccountRepository> accountRepository;
   private final Provider<BrasaVioRepository> brasaVioRepository;
   private final Provider<FormatCostAmountUseCase> resourceProvider;
   private final Provider<DateTimeUtils> timeUtils;
   private final Provider<AnalyticsDataHolder> midaZoAnalytics;
   /**
    * The last four fields feed only the base-class setters in get(), never the constructor.
    */
   private final Provider<ResourceProvider> uiProviders;
   private final Provider<AppState2> appStateStore;
   private final Provider<Analytics> analyticsTracker;
   private final Provider<AppLifecycleObserver> appConfig;

   /**
    * Stores providers only; no provider is called until get(), so building the factory creates no
    * dependency.
    */
   public MidaZoDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandle, Provider<MidaZoService> midaZoRepository, Provider<FacilityRepository2> facilityRepository, Provider<AccountRepository> accountRepository, Provider<BrasaVioRepository> brasaVioRepository, Provider<FormatCostAmountUseCase> resourceProvider, Provider<DateTimeUtils> timeUtils, Provider<AnalyticsDataHolder> midaZoAnalytics, Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      this.savedStateHandle = savedStateHandle;
      this.midaZoRepository = midaZoRepository;
      this.facilityRepository = facilityRepository;
      this.accountRepository = accountRepository;
      this.brasaVioRepository = brasaVioRepository;
      this.resourceProvider = resourceProvider;
      this.timeUtils = timeUtils;
      this.midaZoAnalytics = midaZoAnalytics;
      this.uiProviders = uiProviders;
      this.appStateStore = appStateStore;
      this.analyticsTracker = analyticsTracker;
      this.appConfig = appConfig;
   }

   /**
    * Example: calling get() twice gives two distinct view models and calls savedStateHandle.get()
    * twice, once per model.
    */
   @Override
   public MidaZoDetailsViewModel get() {
      // Resolves the first eight providers in field order, one get() each, and passes the results
      // in that same order to the constructor, whose parameter list newInstance() mirrors.
      MidaZoDetailsViewModel model = newInstance(this.savedStateHandle.get(), this.midaZoRepository.get(), this.facilityRepository.get(), this.accountRepository.get(), this.brasaVioRepository.get(), this.resourceProvider.get(), this.timeUtils.get(), this.midaZoAnalytics.get());
      // These setters run after the constructor has returned, so their four values are not in
      // place while the MidaZoDetailsViewModel constructor runs; keep any use of them out of
      // construction.
      BaseSharedViewModel_MembersInjector.injectResourceProvider(model, this.uiProviders.get());
      BaseSharedViewModel_MembersInjector.injectAppStateHandler(model, this.appStateStore.get());
      BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(model, this.analyticsTracker.get());
      BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(model, this.appConfig.get());
      return model;
   }

   /**
    * Same as the public constructor, with the same parameter order.
    */
   public static MidaZoDetailsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandle, Provider<MidaZoService> midaZoRepository, Provider<FacilityRepository2> facilityRepository, Provider<AccountRepository> accountRepository, Provider<BrasaVioRepository> brasaVioRepository, Provider<FormatCostAmountUseCase> resourceProvider, Provider<DateTimeUtils> timeUtils, Provider<AnalyticsDataHolder> midaZoAnalytics, Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      return new MidaZoDetailsViewModel_Factory(savedStateHandle, midaZoRepository, facilityRepository, accountRepository, brasaVioRepository, resourceProvider, timeUtils, midaZoAnalytics, uiProviders, appStateStore, analyticsTracker, appConfig);
   }

   /**
    * Runs the constructor only; a model built here lacks the four base-class values until
    * MidaZoDetailsViewModel_MembersInjector.injectMembers() or the same setters are applied to it.
    */
   public static MidaZoDetailsViewModel newInstance(SavedStateHandle savedStateHandle, MidaZoService midaZoRepository, FacilityRepository2 facilityRepository, AccountRepository accountRepository, BrasaVioRepository brasaVioRepository, FormatCostAmountUseCase resourceProvider, DateTimeUtils timeUtils, AnalyticsDataHolder midaZoAnalytics) {
      return new MidaZoDetailsViewModel(savedStateHandle, midaZoRepository, facilityRepository, accountRepository, brasaVioRepository, resourceProvider, timeUtils, midaZoAnalytics);
   }
}
