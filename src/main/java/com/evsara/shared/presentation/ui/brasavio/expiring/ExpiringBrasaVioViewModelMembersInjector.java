/*
 * Applies member injection to a view model that already exists. create wraps four providers in a
 * g_2 object. Its a(instance) method reads each provider and hands the value to the matching
 * BaseSharedViewModel_MembersInjector method. A view model built through newInstance, or by any
 * other route, can get the same base members that ExpiringBrasaVioViewModelFactory.get() sets this
 * way.
 */
package com.evsara.shared.presentation.ui.brasavio.expiring;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;

import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

/**
 * Sets the four base view-model members on a BaseExpiringBrasaVioViewModel that is already built.
 * It does not touch the three constructor dependencies.
 */
@e_2
@t_2
public final class ExpiringBrasaVioViewModelMembersInjector implements g_2<BaseExpiringBrasaVioViewModel> {
    /**
     * Providers are held unresolved. a() calls get() on each one once per injection, so nothing is
     * fetched while the injector is being built.
     */
    private final c_2<AppLifecycleObserver> appLifecycleObserverProvider;
    private final c_2<AppState2> appStateHandlerProvider;
    private final c_2<Analytics> analyticsTrackerProvider;
    private final c_2<ResourceProvider> resourceProviderProvider;

    /**
     * Parameter order matches injection order: resource, app state, analytics, lifecycle. create
     * forwards them in that same order.
     */
    public ExpiringBrasaVioViewModelMembersInjector(c_2<ResourceProvider> resourceProviderProvider, c_2<AppState2> appStateHandlerProvider, c_2<Analytics> analyticsTrackerProvider, c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Returns a new injector on every call, typed as g_2, so callers see only the a(instance)
     * entry point.
     */
    public static g_2<BaseExpiringBrasaVioViewModel> create(c_2<ResourceProvider> resourceProviderProvider, c_2<AppState2> appStateHandlerProvider, c_2<Analytics> analyticsTrackerProvider, c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new ExpiringBrasaVioViewModelMembersInjector(resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Injects in the same order as ExpiringBrasaVioViewModelFactory.get(), drawing a fresh value
     * from each provider on every call. The analyticsTrackerProvider field feeds injectAnalytics,
     * like analyticsProvider in the factory.
     */
    @Override
    public void a(BaseExpiringBrasaVioViewModel instance) {
        // Calling a twice on the same instance runs all four injections again, with values drawn
        // again from the providers.
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, this.resourceProviderProvider.get());
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, this.appStateHandlerProvider.get());
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectAnalytics(instance, this.analyticsTrackerProvider.get());
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, this.appLifecycleObserverProvider.get());
    }
}
