/*
 * Sets the four shared view model dependencies on an already built BaseLocationSettingsViewModel.
 * It uses the same order and the same provider types as LocationSettingsViewModelFactory.get, but
 * it neither constructs the instance nor touches its CommonProvider.
 */
package com.evsara.shared.presentation.ui.scoring.location;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.e_2;
import dagger.internal.t_2;

import inject.Provider;

import injection.MembersInjector;

import lifecycle.AppLifecycleObserver;

@e_2
@t_2
public final class LocationSettingsViewModelMembersInjector implements MembersInjector<BaseLocationSettingsViewModel> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<AppState2> appStateHolder;
    private final Provider<Analytics> analyticsTracker;
    /**
     * Holds the AppLifecycleObserver provider whose value injectMembers passes to
     * injectAppLifecycleObserver.
     */
    private final Provider<AppLifecycleObserver> locationService;

    public LocationSettingsViewModelMembersInjector(Provider<ResourceProvider> resourceProvider, Provider<AppState2> appStateHolder, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> locationService) {
        this.resourceProvider = resourceProvider;
        this.appStateHolder = appStateHolder;
        this.analyticsTracker = analyticsTracker;
        this.locationService = locationService;
    }

    /**
     * Returns the new injector typed as the MembersInjector interface rather than as this class.
     */
    public static MembersInjector<BaseLocationSettingsViewModel> create(Provider<ResourceProvider> resourceProvider, Provider<AppState2> appStateHolder, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> locationService) {
        return new LocationSettingsViewModelMembersInjector(resourceProvider, appStateHolder, analyticsTracker, locationService);
    }

    @Override
    public void injectMembers(BaseLocationSettingsViewModel instance) {
        // Each call resolves all four providers anew. Injecting the same instance twice therefore
        // replaces its members with whatever the providers return at that time.
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolder.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, locationService.get());
    }
}
