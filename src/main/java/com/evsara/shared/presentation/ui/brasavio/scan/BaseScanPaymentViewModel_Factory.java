/*
 * Creates BaseScanPaymentViewModel objects on request. Seven sources are held from construction.
 * get passes the permission service, repository and BrasaVioHolder values to newInstance, then
 * gives the remaining four values to the BaseSharedViewModel_MembersInjector setters on the new
 * object before returning it. BaseScanPaymentViewModel_MembersInjector.a makes the same four
 * setter calls in the same order, so a new member dependency must be added to both.
 */
package com.evsara.shared.presentation.ui.brasavio.scan;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;
import jj.c_2;
import lifecycle.AppLifecycleObserver;
import permissions.PermissionService;

/**
 * Builds a BaseScanPaymentViewModel from seven dependency sources. PermissionService,
 * BrasaVioRepository and BrasaVioHolder go to the constructor. The remaining four are set
 * afterwards on BaseSharedViewModel members.
 */
@e_2
@t_2
@u_2
public final class BaseScanPaymentViewModel_Factory implements h_2<BaseScanPaymentViewModel> {
    /**
     * The first three fields are read once per get call and are used only as constructor
     * arguments, in the parameter order of newInstance.
     */
    private final c_2<PermissionService> permissionServiceProvider;
    private final c_2<BrasaVioRepository> brasaVioRepositoryProvider;
    private final c_2<BrasaVioHolder> brasaVioHolderProvider;
    /**
     * Read in get only after the view model has been created, to fill members declared in
     * BaseSharedViewModel.
     */
    private final c_2<ResourceProvider> resourceProviderProvider;
    private final c_2<AppStateHandler> appStateHandlerProvider;
    private final c_2<Analytics> analyticsTrackerProvider;
    private final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Keeps the seven sources unchecked, so a null one fails only when get calls get on it.
     */
    public BaseScanPaymentViewModel_Factory(
            c_2<PermissionService> permissionServiceProvider,
            c_2<BrasaVioRepository> brasaVioRepositoryProvider,
            c_2<BrasaVioHolder> brasaVioHolderProvider,
            c_2<ResourceProvider> resourceProviderProvider,
            c_2<AppStateHandler> appStateHandlerProvider,
            c_2<Analytics> analyticsTrackerProvider,
            c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.permissionServiceProvider = permissionServiceProvider;
        this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
        this.brasaVioHolderProvider = brasaVioHolderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    @Override
    public BaseScanPaymentViewModel get() {
        // A new view model is made with new on every call, so get never returns the same instance
        // twice. Its constructor runs before any of the four members below are set.
        BaseScanPaymentViewModel instance = newInstance(permissionServiceProvider.get(), brasaVioRepositoryProvider.get(), brasaVioHolderProvider.get());
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
        // Both the three constructor arguments and the four members are now in place.
        return instance;
    }

    /**
     * Static equivalent of the constructor, with the same argument order. Each position has its
     * own type argument, so a misordered call does not compile.
     */
    public static BaseScanPaymentViewModel_Factory create(c_2<PermissionService> permissionServiceProvider,
            c_2<BrasaVioRepository> brasaVioRepositoryProvider,
            c_2<BrasaVioHolder> brasaVioHolderProvider,
            c_2<ResourceProvider> resourceProviderProvider,
            c_2<AppStateHandler> appStateHandlerProvider,
            c_2<Analytics> analyticsTrackerProvider,
            c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new BaseScanPaymentViewModel_Factory(permissionServiceProvider, brasaVioRepositoryProvider, brasaVioHolderProvider, resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Makes the view model from plain values and skips member injection. The four
     * BaseSharedViewModel members are not set by this method.
     */
    public static BaseScanPaymentViewModel newInstance(PermissionService permissionService,
            BrasaVioRepository brasaVioRepository, BrasaVioHolder brasaVioHolder) {
        return new BaseScanPaymentViewModel(permissionService, brasaVioRepository, brasaVioHolder);
    }
}
