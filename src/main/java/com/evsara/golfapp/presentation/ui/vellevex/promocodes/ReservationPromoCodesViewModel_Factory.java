/*
 * Builds a ReservationPromoCodesViewModel on each get(): two providers feed the constructor
 * through newInstance(), then four more are resolved and handed to the
 * BaseSharedViewModel_MembersInjector setters before the model is returned. Nothing is cached, so
 * every call yields a new model and calls all six providers once.
 */
package com.evsara.golfapp.presentation.ui.vellevex.promocodes;

import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.reservation.ReservationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReservationPromoCodesViewModel_Factory implements Factory<ReservationPromoCodesViewModel> {
   private final Provider<ReservationRepository> reservationRepository;
   /**
    * Supplies the AnalyticsDataHolder, the constructor's second argument; the same type is also
    * passed to the MidaZoDetailsViewModel constructor.
    */
   private final Provider<AnalyticsDataHolder> midaZoAnalytics;
   /**
    * These four providers are used only after construction, for the base-class setters.
    */
   private final Provider<ResourceProvider> uiProviders;
   private final Provider<AppState2> appStateStore;
   private final Provider<Analytics> analyticsTracker;
   private final Provider<AppLifecycleObserver> appConfig;

   /**
    * Stores the providers only; nothing is resolved until get().
    */
   public ReservationPromoCodesViewModel_Factory(Provider<ReservationRepository> reservationRepository, Provider<AnalyticsDataHolder> midaZoAnalytics, Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      this.reservationRepository = reservationRepository;
      this.midaZoAnalytics = midaZoAnalytics;
      this.uiProviders = uiProviders;
      this.appStateStore = appStateStore;
      this.analyticsTracker = analyticsTracker;
      this.appConfig = appConfig;
   }

   @Override
   public ReservationPromoCodesViewModel get() {
      // Resolves the repository first, then the analytics holder, and passes them in that order,
      // matching newInstance().
      ReservationPromoCodesViewModel model = newInstance(this.reservationRepository.get(), this.midaZoAnalytics.get());
      // The base-class setters run after the constructor returns, so these four values are not yet
      // set while the ReservationPromoCodesViewModel constructor runs.
      BaseSharedViewModel_MembersInjector.injectResourceProvider(model, this.uiProviders.get());
      BaseSharedViewModel_MembersInjector.injectAppStateHandler(model, this.appStateStore.get());
      BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(model, this.analyticsTracker.get());
      BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(model, this.appConfig.get());
      return model;
   }

   /**
    * Same as the public constructor, with the same parameter order.
    */
   public static ReservationPromoCodesViewModel_Factory create(Provider<ReservationRepository> reservationRepository, Provider<AnalyticsDataHolder> midaZoAnalytics, Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      return new ReservationPromoCodesViewModel_Factory(reservationRepository, midaZoAnalytics, uiProviders, appStateStore, analyticsTracker, appConfig);
   }

   /**
    * Runs the constructor only; the base-class values come later, from get() or
    * ReservationPromoCodesViewModel_MembersInjector.
    */
   public static ReservationPromoCodesViewModel newInstance(ReservationRepository reservationRepository, AnalyticsDataHolder midaZoAnalytics) {
      return new ReservationPromoCodesViewModel(reservationRepository, midaZoAnalytics);
   }
}
