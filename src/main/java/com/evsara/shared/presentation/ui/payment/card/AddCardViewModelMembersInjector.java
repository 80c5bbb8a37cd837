/*
 * Sets the four shared view model members on an existing BaseAddCardViewModel. These are the same
 * four that AddCardViewModelFactory.get sets after construction, but here no instance is created.
 * The injector stores four suppliers and calls get on each of them every time a runs.
 */
package com.evsara.shared.presentation.ui.payment.card;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.e_2;
import dagger.internal.t_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@e_2
@t_2
public final class AddCardViewModelMembersInjector implements g_2<BaseAddCardViewModel> {
    private final c_2<ResourceProvider> providersProvider;

    private final c_2<AppState2> appStateProvider;

    private final c_2<Analytics> analyticsProvider;

    private final c_2<AppLifecycleObserver> featureFlagsProvider;


    public AddCardViewModelMembersInjector(c_2<ResourceProvider> providersProvider,
                                           c_2<AppState2> appStateProvider,
                                           c_2<Analytics> analyticsProvider,
                                           c_2<AppLifecycleObserver> featureFlagsProvider
    ) {

        this.providersProvider = providersProvider;
        this.appStateProvider = appStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    /**
     * Returns a new injector on each call, typed as g_2 rather than as the concrete class.
     */
    public static g_2<BaseAddCardViewModel> create(c_2<ResourceProvider> providersProvider,
                                                   c_2<AppState2> appStateProvider,
                                                   c_2<Analytics> analyticsProvider,
                                                   c_2<AppLifecycleObserver> featureFlagsProvider
    ) {
        return new AddCardViewModelMembersInjector(providersProvider, appStateProvider, analyticsProvider, featureFlagsProvider);
    }

    /**
     * Works on an instance that is already built and leaves its constructor-supplied members
     * untouched. Calling it twice on one instance sets each member again from another get call on
     * its supplier.
     */
    @Override
    public void a(BaseAddCardViewModel instance) {
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlagsProvider.get());
    }
}
