package com.evsara.shared.presentation.ui.common.viewmodel;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import injection.MembersInjector;

import lifecycle.AppLifecycleObserver;

/**
 * The inject methods assign the four fields directly, so those fields must stay visible from this
 * package and cannot be private.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseSharedViewModel_MembersInjector implements MembersInjector<BaseSharedViewModel> {
    private final inject.Provider<AppStateHandler> appStateHandlerProvider;
    private final inject.Provider<AppLifecycleObserver> appLifecycleObserverProvider;
    private final inject.Provider<Analytics> analyticsTrackerProvider;
    private final inject.Provider<ResourceProvider> resourceProviderProvider;

    /**
     * The parameter order (resource, app state, analytics, lifecycle) differs from the field
     * declaration order. Both create and injectMembers follow the parameter order.
     */
    public BaseSharedViewModel_MembersInjector(inject.Provider<ResourceProvider> resourceProviderProvider, inject.Provider<AppStateHandler> appStateHandlerProvider, inject.Provider<Analytics> analyticsTrackerProvider, inject.Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    public static MembersInjector<BaseSharedViewModel> create(inject.Provider<ResourceProvider> resourceProviderProvider, inject.Provider<AppStateHandler> appStateHandlerProvider, inject.Provider<Analytics> analyticsTrackerProvider, inject.Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new BaseSharedViewModel_MembersInjector(resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Each signature string names the field its method assigns, so a renamed field needs its
     * matching string changed too.
     */
    @InjectedFieldSignature("com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel.analyticsTracker")
    public static void injectAnalyticsTracker(BaseSharedViewModel baseSharedViewModel, Analytics analytics) {
        baseSharedViewModel.analyticsTracker = analytics;
    }

    /**
     * The shorter name the expiring-balance factory and injector call; sets the same field.
     */
    public static void injectAnalytics(BaseSharedViewModel baseSharedViewModel, Analytics analytics) {
        injectAnalyticsTracker(baseSharedViewModel, analytics);
    }

    @InjectedFieldSignature("com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel.appLifecycleObserver")
    public static void injectAppLifecycleObserver(BaseSharedViewModel baseSharedViewModel, AppLifecycleObserver appLifecycleObserver) {
        baseSharedViewModel.appLifecycleObserver = appLifecycleObserver;
    }

    @InjectedFieldSignature("com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel.appStateHandler")
    public static void injectAppStateHandler(BaseSharedViewModel baseSharedViewModel, AppStateHandler appStateHandler) {
        baseSharedViewModel.appStateHandler = appStateHandler;
    }

    @InjectedFieldSignature("com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel.resourceProvider")
    public static void injectResourceProvider(BaseSharedViewModel baseSharedViewModel, ResourceProvider resourceProvider) {
        baseSharedViewModel.resourceProvider = resourceProvider;
    }

    @Override // injection.MembersInjector
    public void injectMembers(BaseSharedViewModel baseSharedViewModel) {
        injectResourceProvider(baseSharedViewModel, this.resourceProviderProvider.get());
        injectAppStateHandler(baseSharedViewModel, this.appStateHandlerProvider.get());
        injectAnalyticsTracker(baseSharedViewModel, this.analyticsTrackerProvider.get());
        injectAppLifecycleObserver(baseSharedViewModel, this.appLifecycleObserverProvider.get());
    }
}
