/*
 * Fills the base-class dependencies of a MidaZoDetailsViewModel that already exists: the
 * constructor keeps four providers, and each injectMembers() call resolves them and hands the
 * values to the shared BaseSharedViewModel_MembersInjector setters.
 */
package com.evsara.golfapp.presentation.ui.vellevex.details;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import di.MembersInjector;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

/**
 * Sets the four base-class fields on an already constructed MidaZoDetailsViewModel.
 * MidaZoDetailsViewModel_Factory.get() repeats the same four calls inline, so a change in one
 * belongs in both.
 */
@DaggerGenerated
@QualifierMetadata
public final class MidaZoDetailsViewModel_MembersInjector implements MembersInjector<MidaZoDetailsViewModel> {
   /**
    * uiProviders supplies the ResourceProvider and appConfig the AppLifecycleObserver; which
    * setter each value reaches is fixed in injectMembers(), not by the name.
    */
   private final Provider<ResourceProvider> uiProviders;
   private final Provider<AppState2> appStateStore;
   private final Provider<Analytics> analyticsTracker;
   private final Provider<AppLifecycleObserver> appConfig;

   public MidaZoDetailsViewModel_MembersInjector(Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      this.uiProviders = uiProviders;
      this.appStateStore = appStateStore;
      this.analyticsTracker = analyticsTracker;
      this.appConfig = appConfig;
   }

   /**
    * Resolves the providers in the order resource provider, app state, analytics tracker,
    * lifecycle observer; calling it again on the same instance resolves all four again and passes
    * the new values to the setters.
    */
   @Override
   public void injectMembers(MidaZoDetailsViewModel instance) {
      BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, this.uiProviders.get());
      BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, this.appStateStore.get());
      BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, this.analyticsTracker.get());
      BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, this.appConfig.get());
   }

   /**
    * Returns the MembersInjector interface type; otherwise the same as the public constructor.
    */
   public static MembersInjector<MidaZoDetailsViewModel> create(Provider<ResourceProvider> uiProviders, Provider<AppState2> appStateStore, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> appConfig) {
      return new MidaZoDetailsViewModel_MembersInjector(uiProviders, appStateStore, analyticsTracker, appConfig);
   }
}
