/*
 * Fills the four base-class dependencies of an already built ReservationPromoCodesViewModel, using
 * the same BaseSharedViewModel_MembersInjector setters that
 * ReservationPromoCodesViewModel_Factory.get() calls inline, so a change to one list belongs in
 * the other.
 */
package com.evsara.golfapp.presentation.ui.vellevex.promocodes;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import di.MembersInjector;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
public final class ReservationPromoCodesViewModel_MembersInjector implements MembersInjector<ReservationPromoCodesViewModel> {
   /**
    * uiProviders yields the ResourceProvider and appConfig the AppLifecycleObserver; the setter
    * each value reaches is fixed in injectMembers().
    */
   private final Provider<ResourceProvider> uiProviders;
   private final Provider<AppState2> appStateStore;
   private final Provider<Analytics> analyticsTracker;
   private final Provider<AppLifecycleObserver> appConfig;

   /**
    * Keeps the providers without calling them; resolution happens per injectMembers() call.
    */
   public ReservationPromoCodesViewModel_MembersInjector(Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      this.uiProviders = uiProviders;
      this.appStateStore = appStateStore;
      this.analyticsTracker = analyticsTracker;
      this.appConfig = appConfig;
   }

   /**
    * Each call resolves all four providers once, in the order shown, so injecting the same
    * instance twice resolves them again and passes the new values to the setters.
    */
   @Override
   public void injectMembers(ReservationPromoCodesViewModel instance) {
      BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, this.uiProviders.get());
      BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, this.appStateStore.get());
      BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, this.analyticsTracker.get());
      BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, this.appConfig.get());
   }

   /**
    * Returns the interface type; otherwise the same as the public constructor.
    */
   public static MembersInjector<ReservationPromoCodesViewModel> create(Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      return new ReservationPromoCodesViewModel_MembersInjector(uiProviders, appStateStore, analyticsTracker, appConfig);
   }
}
