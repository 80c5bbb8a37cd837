/*
 * Sets the shared base-view-model dependencies on an existing BaseBuddyListViewModel.
 * injectMembers fetches four values from the held providers and hands each one to the matching
 * static setter in BaseSharedViewModel_MembersInjector. BuddyListViewModelFactory.get runs the
 * same four injections in the same order on the instances it constructs.
 */
package com.evsara.shared.presentation.ui.buddies.list;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.e_2;
import dagger.internal.t_2;

import injector.MembersInjector;

import lifecycle.AppLifecycleObserver;

import provider.Provider;

@e_2
@t_2
public final class BuddyListMembersInjector implements MembersInjector<BaseBuddyListViewModel> {
    /**
     * Supplies the ResourceProvider that ends up on the base view model, not a constructor
     * argument.
     */
    private final Provider<ResourceProvider> uiProvider;
    private final Provider<AppStateHandler> appStateProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Despite its name, this field yields the AppLifecycleObserver that is set as the last
     * dependency.
     */
    private final Provider<AppLifecycleObserver> sessionProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public BuddyListMembersInjector(Provider<ResourceProvider> uiProvider, Provider<AppStateHandler> appStateProvider, Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> sessionProvider) {
        this.uiProvider = uiProvider;
        this.appStateProvider = appStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Returns the injector as the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<BaseBuddyListViewModel> create(Provider<ResourceProvider> uiProvider, Provider<AppStateHandler> appStateProvider, Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> sessionProvider) {
        return new BuddyListMembersInjector(uiProvider, appStateProvider, analyticsProvider, sessionProvider);
    }

    /**
     * The instance must already be constructed; this method sets fields and never creates the view
     * model.
     */
    @Override
    public void injectMembers(BaseBuddyListViewModel instance) {
        // Each provider is queried once per call, so injecting two view models may give them
        // different objects unless the binding is scoped.
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
        // The lifecycle observer is set last, after the resource provider, app state handler and
        // analytics tracker.
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
    }
}
