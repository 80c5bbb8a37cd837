/*
 * Builds BaseBuddyListViewModel objects for Dagger in two phases. newInstance calls the
 * constructor with the search use case, buddy repository and a ResourceProvider. get() then sets
 * four base-view-model fields through BaseSharedViewModel_MembersInjector, in the same order
 * BuddyListMembersInjector uses. Seven providers feed this: three go to the constructor and four
 * to field injection. The two ResourceProvider providers are queried separately, so the
 * constructor argument and the injected field can be different objects.
 */
package com.evsara.shared.presentation.ui.buddies.list;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase;
import com.evsara.shared.repository.buddy.BuddyRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import lifecycle.AppLifecycleObserver;

import provider.Provider;

@e_2
@t_2
@ScopeMetadata
public final class BuddyListViewModelFactory implements Factory<BaseBuddyListViewModel> {
    /**
     * Feeds the constructor only; it is not used during field injection.
     */
    private final Provider<BuddySearchUseCase> searchUseCase;
    private final Provider<BuddyRepository> buddyRepository;
    /**
     * Supplies the ResourceProvider constructor argument.
     */
    private final Provider<ResourceProvider> uiProvider;
    /**
     * Supplies the ResourceProvider set as a field after construction, queried separately from
     * uiProvider.
     */
    private final Provider<ResourceProvider> uiDependencyProvider;
    private final Provider<AppStateHandler> appStateProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Despite its name, this field yields the AppLifecycleObserver injected last.
     */
    private final Provider<AppLifecycleObserver> sessionProvider;

    /**
     * Stores all seven providers without calling any, so no dependency is created until get().
     */
    public BuddyListViewModelFactory(Provider<BuddySearchUseCase> searchUseCase, Provider<BuddyRepository> buddyRepository, Provider<ResourceProvider> uiProvider, Provider<ResourceProvider> uiDependencyProvider, Provider<AppStateHandler> appStateProvider, Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> sessionProvider) {
        this.searchUseCase = searchUseCase;
        this.buddyRepository = buddyRepository;
        this.uiProvider = uiProvider;
        this.uiDependencyProvider = uiDependencyProvider;
        this.appStateProvider = appStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static entry point, equivalent to the constructor; the argument order must match the field
     * order above.
     */
    public static BuddyListViewModelFactory create(Provider<BuddySearchUseCase> searchUseCase, Provider<BuddyRepository> buddyRepository, Provider<ResourceProvider> uiProvider, Provider<ResourceProvider> uiDependencyProvider, Provider<AppStateHandler> appStateProvider, Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> sessionProvider) {
        return new BuddyListViewModelFactory(searchUseCase, buddyRepository, uiProvider, uiDependencyProvider, appStateProvider, analyticsProvider, sessionProvider);
    }

    /**
     * Runs only the constructor phase. A view model made here lacks the four base fields until
     * someone injects them, for example through BuddyListMembersInjector.
     */
    public static BaseBuddyListViewModel newInstance(BuddySearchUseCase searchUseCase, BuddyRepository buddyRepository, ResourceProvider uiProvider) {
        return new BaseBuddyListViewModel(searchUseCase, buddyRepository, uiProvider);
    }

    /**
     * Each call builds a new view model, because newInstance always uses new and nothing is cached
     * here.
     */
    @Override
    public BaseBuddyListViewModel get() {
        // Construction must come first, because the field setters below need an existing instance.
        BaseBuddyListViewModel instance = newInstance(searchUseCase.get(), buddyRepository.get(), uiProvider.get());
        // This reads uiDependencyProvider, not uiProvider, so this field comes from the second
        // ResourceProvider binding.
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, uiDependencyProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
        // Setting the lifecycle observer last keeps this order identical to
        // BuddyListMembersInjector.injectMembers.
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, sessionProvider.get());
        // The instance is returned only after all four fields are set, so callers never see it
        // half-injected.
        return instance;
    }
}
