/*
 * Builds a BaseExpiringBrasaVioViewModel in two steps. newInstance runs the constructor with the
 * repository, cost formatter and date utils. get() then passes the resource, app state, analytics
 * and lifecycle values to BaseSharedViewModel_MembersInjector. create and the constructor only
 * store the seven providers and read none of them. No value is fetched until get() runs, and each
 * get() call builds a new view model.
 */
package com.evsara.shared.presentation.ui.brasavio.expiring;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import usecase.FormatCostAmountUseCase;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

/**
 * Dagger factory for BaseExpiringBrasaVioViewModel. Three dependencies go through the constructor.
 * The other four are set by member injection after the object exists.
 */
@e_2
@t_2
@ScopeMetadata
public final class ExpiringBrasaVioViewModelFactory implements Factory<BaseExpiringBrasaVioViewModel> {
    /**
     * The providers are stored without being resolved, so each dependency is fetched only when
     * get() runs, and again on every later call.
     */
    private final c_2<AppLifecycleObserver> appLifecycleObserverProvider;
    private final c_2<AppState2> appStateHandlerProvider;
    private final c_2<Analytics> analyticsProvider;
    private final c_2<DateTimeUtils> dateTimeUtilsProvider;
    private final c_2<FormatCostAmountUseCase> formatCostAmountUseCaseProvider;
    private final c_2<BrasaVioRepository> brasaVioRepositoryProvider;
    private final c_2<ResourceProvider> resourceProviderProvider;

    /**
     * Parameters come in this order: the three constructor dependencies (repository, cost
     * formatter, date utils), then the four member providers in injection order (resource, app
     * state, analytics, lifecycle). Field declaration order differs, but each parameter is stored
     * in the field of the same name.
     */
    public ExpiringBrasaVioViewModelFactory(c_2<BrasaVioRepository> brasaVioRepositoryProvider, c_2<FormatCostAmountUseCase> formatCostAmountUseCaseProvider, c_2<DateTimeUtils> dateTimeUtilsProvider, c_2<ResourceProvider> resourceProviderProvider, c_2<AppState2> appStateHandlerProvider, c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
        this.formatCostAmountUseCaseProvider = formatCostAmountUseCaseProvider;
        this.dateTimeUtilsProvider = dateTimeUtilsProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Returns a new factory on every call and forwards the seven providers in the same order the
     * constructor takes them, without reading any of them.
     */
    public static ExpiringBrasaVioViewModelFactory create(c_2<BrasaVioRepository> brasaVioRepositoryProvider, c_2<FormatCostAmountUseCase> formatCostAmountUseCaseProvider, c_2<DateTimeUtils> dateTimeUtilsProvider, c_2<ResourceProvider> resourceProviderProvider, c_2<AppState2> appStateHandlerProvider, c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new ExpiringBrasaVioViewModelFactory(brasaVioRepositoryProvider, formatCostAmountUseCaseProvider, dateTimeUtilsProvider, resourceProviderProvider, appStateHandlerProvider, analyticsProvider, appLifecycleObserverProvider);
    }

    /**
     * Runs only the constructor. The returned object has not yet had the four base members
     * injected. get() or ExpiringBrasaVioViewModelMembersInjector supplies them afterwards.
     */
    public static BaseExpiringBrasaVioViewModel newInstance(BrasaVioRepository brasaVioRepository, FormatCostAmountUseCase formatCostAmountUseCase, DateTimeUtils dateTimeUtils) {
        return new BaseExpiringBrasaVioViewModel(brasaVioRepository, formatCostAmountUseCase, dateTimeUtils);
    }

    @Override
    public BaseExpiringBrasaVioViewModel get() {
        // Each provider is read exactly once per call. The three constructor values are read
        // first, here, and the four member values are read one by one as each injection runs.
        BaseExpiringBrasaVioViewModel instance = newInstance(this.brasaVioRepositoryProvider.get(), this.formatCostAmountUseCaseProvider.get(), this.dateTimeUtilsProvider.get());
        // Member injection runs only after construction, because it sets fields on an existing
        // instance. The order matches ExpiringBrasaVioViewModelMembersInjector, so both paths
        // leave the same members set.
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, this.resourceProviderProvider.get());
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, this.appStateHandlerProvider.get());
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectAnalytics(instance, this.analyticsProvider.get());
        com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, this.appLifecycleObserverProvider.get());
        // The instance is returned only after all four injections, so callers of get() never
        // receive one that is only partly injected.
        return instance;
    }
}
