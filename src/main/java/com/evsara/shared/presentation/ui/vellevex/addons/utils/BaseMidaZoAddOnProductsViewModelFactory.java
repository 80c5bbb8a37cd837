/*
 * Builds fully wired add-on products view models. get() fetches a reservation repository and a
 * cost-amount formatter and runs the constructor through provideInstance. It then fetches four
 * more values, wires them in through BaseSharedViewModel_MembersInjector and returns the instance.
 * The six holders are fixed at construction. newInstance is a static shortcut that returns a new
 * factory, not a view model.
 */
package com.evsara.shared.presentation.ui.vellevex.addons.utils;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.reservation.ReservationRepository;

import lifecycle.AppLifecycleObserver;

import jj.c_2;

import usecase.FormatCostAmountUseCase;

@e_2
@t_2
@ScopeMetadata
public final class BaseMidaZoAddOnProductsViewModelFactory implements Factory<BaseMidaZoAddOnProductsViewModel> {
   private final c_2<ReservationRepository> reservationRepositoryProvider;
   /**
    * Supplies the FormatCostAmountUseCase passed as the constructor's second argument.
    */
   private final c_2<FormatCostAmountUseCase> configProvider;
   private final c_2<ResourceProvider> providersProvider;
   private final c_2<AppStateHandler> stateProvider;
   private final c_2<Analytics> analyticsProvider;
   private final c_2<AppLifecycleObserver> preferencesProvider;

   public BaseMidaZoAddOnProductsViewModelFactory(c_2<ReservationRepository> reservationRepositoryProvider, c_2<FormatCostAmountUseCase> configProvider, c_2<ResourceProvider> providersProvider, c_2<AppStateHandler> stateProvider, c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> preferencesProvider) {
      this.reservationRepositoryProvider = reservationRepositoryProvider;
      this.configProvider = configProvider;
      this.providersProvider = providersProvider;
      this.stateProvider = stateProvider;
      this.analyticsProvider = analyticsProvider;
      this.preferencesProvider = preferencesProvider;
   }

   public static BaseMidaZoAddOnProductsViewModelFactory newInstance(c_2<ReservationRepository> reservationRepositoryProvider, c_2<FormatCostAmountUseCase> configProvider, c_2<ResourceProvider> providersProvider, c_2<AppStateHandler> stateProvider, c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> preferencesProvider) {
      return new BaseMidaZoAddOnProductsViewModelFactory(reservationRepositoryProvider, configProvider, providersProvider, stateProvider, analyticsProvider, preferencesProvider);
   }

   /**
    * Only calls the constructor, so an instance obtained directly here has none of the four base
    * values set; get() adds those afterwards.
    */
   public static BaseMidaZoAddOnProductsViewModel provideInstance(ReservationRepository reservationRepository, FormatCostAmountUseCase config) {
      return new BaseMidaZoAddOnProductsViewModel(reservationRepository, config);
   }

   @Override
   public BaseMidaZoAddOnProductsViewModel get() {
      // Construction must come first because each inject step takes the built instance. As a
      // result the base values are not yet passed in while the constructor runs, so constructor
      // code cannot rely on them.
      BaseMidaZoAddOnProductsViewModel instance = provideInstance(this.reservationRepositoryProvider.get(), this.configProvider.get());
      BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, this.providersProvider.get());
      BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, this.stateProvider.get());
      BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, this.analyticsProvider.get());
      BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, this.preferencesProvider.get());
      // Each call builds a separate instance and queries all six holders again, so no view model
      // is cached here.
      return instance;
   }
}
