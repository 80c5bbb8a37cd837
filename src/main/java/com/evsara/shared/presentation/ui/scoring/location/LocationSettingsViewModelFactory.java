/*
 * Builds BaseLocationSettingsViewModel instances for the dependency graph. The constructor takes
 * only a CommonProvider, and four further shared view model dependencies are set afterwards
 * through BaseSharedViewModel_MembersInjector. create wraps the five providers, and get resolves
 * them on each call. newInstance only constructs the view model and does no member injection.
 */
package com.evsara.shared.presentation.ui.scoring.location;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.CommonProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

@e_2
@t_2
@ScopeMetadata
public final class LocationSettingsViewModelFactory implements Factory<BaseLocationSettingsViewModel> {
    private final Provider<CommonProvider> contextProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<AppState2> appStateHolder;
    private final Provider<Analytics> analyticsTracker;
    /**
     * Supplies the AppLifecycleObserver that get passes to injectAppLifecycleObserver.
     */
    private final Provider<AppLifecycleObserver> locationService;

    public LocationSettingsViewModelFactory(Provider<CommonProvider> contextProvider, Provider<ResourceProvider> resourceProvider, Provider<AppState2> appStateHolder, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> locationService) {
        this.contextProvider = contextProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHolder = appStateHolder;
        this.analyticsTracker = analyticsTracker;
        this.locationService = locationService;
    }

    public static LocationSettingsViewModelFactory create(Provider<CommonProvider> contextProvider, Provider<ResourceProvider> resourceProvider, Provider<AppState2> appStateHolder, Provider<Analytics> analyticsTracker, Provider<AppLifecycleObserver> locationService) {
        return new LocationSettingsViewModelFactory(contextProvider, resourceProvider, appStateHolder, analyticsTracker, locationService);
    }

    /**
     * Performs construction only, so a view model made here has none of the four injected members
     * set. A caller must then inject them itself, as get does or as
     * LocationSettingsViewModelMembersInjector does.
     */
    public static BaseLocationSettingsViewModel newInstance(CommonProvider contextProvider) {
        return new BaseLocationSettingsViewModel(contextProvider);
    }

    @Override
    public BaseLocationSettingsViewModel get() {
        // Each get call asks every provider again and returns a fresh view model. Member injection
        // must follow construction because the injector methods need an existing instance.
        BaseLocationSettingsViewModel instance = newInstance(contextProvider.get());
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolder.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, locationService.get());
        return instance;
    }
}
