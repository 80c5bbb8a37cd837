/*
 * Creates BaseReloadBrasaVioViewModel objects on request. The constructor and create store seven
 * sources. get reads a value from each source and passes the repository, FormatCostAmountUseCase
 * and LocationProvider to newInstance. It then hands the other four values to the
 * BaseSharedViewModel_MembersInjector setters on the new object. newInstance and create are
 * static, so callers can build the view model or the factory without an existing factory.
 */
package com.evsara.shared.presentation.ui.brasavio.reload;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;
import com.evsara.shared.systemservice.location.LocationProvider;
import jj.c_2;
import lifecycle.AppLifecycleObserver;
import usecase.FormatCostAmountUseCase;

/**
 * Builds a BaseReloadBrasaVioViewModel from seven dependency sources. The first three are passed
 * to the constructor. The last four are set afterwards on members declared for
 * BaseSharedViewModel.
 */
@e_2
@t_2
@u_2
public final class BaseReloadBrasaVioViewModel_Factory implements h_2<BaseReloadBrasaVioViewModel> {
    /**
     * The first three fields are read once per get call and are used only as constructor
     * arguments. Their order matches the parameters of newInstance.
     */
    private final c_2<BrasaVioRepository> brasaVioRepositoryProvider;
    private final c_2<FormatCostAmountUseCase> formatCostAmountUseCaseProvider;
    private final c_2<LocationProvider> locationProviderProvider;
    /**
     * These four are read in get only after the view model exists, to fill its BaseSharedViewModel
     * members.
     */
    private final c_2<ResourceProvider> resourceProviderProvider;
    private final c_2<AppStateHandler> appStateHandlerProvider;
    private final c_2<Analytics> analyticsTrackerProvider;
    private final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Stores the seven sources without checking them, so a null source fails only when get
     * dereferences it.
     */
    public BaseReloadBrasaVioViewModel_Factory(
            c_2<BrasaVioRepository> brasaVioRepositoryProvider,
            c_2<FormatCostAmountUseCase> formatCostAmountUseCaseProvider,
            c_2<LocationProvider> locationProviderProvider,
            c_2<ResourceProvider> resourceProviderProvider,
            c_2<AppStateHandler> appStateHandlerProvider,
            c_2<Analytics> analyticsTrackerProvider,
            c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
        this.formatCostAmountUseCaseProvider = formatCostAmountUseCaseProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    @Override
    public BaseReloadBrasaVioViewModel get() {
        // Every call creates a new view model with new, so two calls return two different
        // instances. The view model's constructor runs before any of the four members below are
        // set.
        BaseReloadBrasaVioViewModel instance = newInstance(brasaVioRepositoryProvider.get(), formatCostAmountUseCaseProvider.get(), locationProviderProvider.get());
        // These four calls repeat BaseReloadBrasaVioViewModel_MembersInjector.a in the same order.
        // A new member dependency has to be added in both places.
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
        // At this point the three constructor arguments and all four members are in place.
        return instance;
    }

    /**
     * Static equivalent of the constructor, with the same argument order. Each position has its
     * own type argument, so a misordered call does not compile.
     */
    public static BaseReloadBrasaVioViewModel_Factory create(
            c_2<BrasaVioRepository> brasaVioRepositoryProvider,
            c_2<FormatCostAmountUseCase> formatCostAmountUseCaseProvider,
            c_2<LocationProvider> locationProviderProvider,
            c_2<ResourceProvider> resourceProviderProvider,
            c_2<AppStateHandler> appStateHandlerProvider,
            c_2<Analytics> analyticsTrackerProvider,
            c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new BaseReloadBrasaVioViewModel_Factory(brasaVioRepositoryProvider, formatCostAmountUseCaseProvider, locationProviderProvider, resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Builds the view model from plain values with no member injection. An object made only here
     * has none of the four BaseSharedViewModel members that get sets.
     */
    public static BaseReloadBrasaVioViewModel newInstance(BrasaVioRepository brasaVioRepository,
            FormatCostAmountUseCase formatCostAmountUseCase, LocationProvider locationProvider) {
        return new BaseReloadBrasaVioViewModel(brasaVioRepository, formatCostAmountUseCase, locationProvider);
    }
}
