/*
 * Sets the four base view-model dependencies on an already built add-on products view model. Four
 * holders are captured at construction, directly or through the static create method. Each call to
 * a pulls one value from every holder with get() and hands it to the matching
 * BaseSharedViewModel_MembersInjector step: resource provider, app state handler, analytics, then
 * lifecycle observer. It neither constructs the view model nor supplies its repository and cost
 * formatter, so the instance must exist first.
 */
package com.evsara.shared.presentation.ui.vellevex.addons.utils;

import dagger.internal.e_2;
import dagger.internal.t_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import lifecycle.AppLifecycleObserver;

import jj.c_2;

import xe.g_2;

@e_2
@t_2
public final class BaseMidaZoAddOnProductsMembersInjector implements g_2<BaseMidaZoAddOnProductsViewModel> {
   /**
    * Supplies the ResourceProvider for injectResourceProvider; each holder is stored exactly as
    * given, with no null check.
    */
   private final c_2<ResourceProvider> providersProvider;
   private final c_2<AppStateHandler> stateProvider;
   private final c_2<Analytics> analyticsProvider;
   /**
    * Supplies the AppLifecycleObserver handed to injectAppLifecycleObserver.
    */
   private final c_2<AppLifecycleObserver> preferencesProvider;

   public BaseMidaZoAddOnProductsMembersInjector(c_2<ResourceProvider> providersProvider, c_2<AppStateHandler> stateProvider, c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> preferencesProvider) {
      this.providersProvider = providersProvider;
      this.stateProvider = stateProvider;
      this.analyticsProvider = analyticsProvider;
      this.preferencesProvider = preferencesProvider;
   }

   public static g_2<BaseMidaZoAddOnProductsViewModel> create(c_2<ResourceProvider> providersProvider, c_2<AppStateHandler> stateProvider, c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> preferencesProvider) {
      return new BaseMidaZoAddOnProductsMembersInjector(providersProvider, stateProvider, analyticsProvider, preferencesProvider);
   }

   /**
    * These are the same four inject steps that BaseMidaZoAddOnProductsViewModelFactory.get()
    * runs. Adding a base field means updating both places.
    */
   @Override
   public void a(BaseMidaZoAddOnProductsViewModel instance) {
      // Values are fetched at injection time rather than at construction, so every call to a asks
      // each holder again.
      BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, this.providersProvider.get());
      BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, this.stateProvider.get());
      BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, this.analyticsProvider.get());
      BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, this.preferencesProvider.get());
   }
}
