/*
 * Sets four members on an existing AddChatMemberViewModel through
 * BaseSharedViewModel_MembersInjector, reading each value from a jj.c_2 field when a runs;
 * AddChatMemberViewModel_Factory.get repeats the same calls right after construction.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember;

import dagger.internal.t_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@dagger.internal.e_2
@t_2
public final class AddChatMemberViewModel_MembersInjector implements g_2<AddChatMemberViewModel> {
    /**
     * The fields are only stored; each call to a calls get() on all four of them once.
     */
    private final jj.c_2<ResourceProvider> providers;

    private final jj.c_2<AppState2> appState;

    private final jj.c_2<Analytics> analytics;

    private final jj.c_2<AppLifecycleObserver> featureAccess;

    public AddChatMemberViewModel_MembersInjector(jj.c_2<ResourceProvider> providers, jj.c_2<AppState2> appState, jj.c_2<Analytics> analytics, jj.c_2<AppLifecycleObserver> featureAccess) {
        this.providers = providers;
        this.appState = appState;
        this.analytics = analytics;
        this.featureAccess = featureAccess;
    }

    // Injects the base view model members into the given instance.
    @Override
    public void a(AddChatMemberViewModel instance) {
        // The order matches the factory: resource provider, app state handler, analytics tracker,
        // then app lifecycle observer. Each value is read at the moment of the call.
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureAccess.get());
    }

    /**
     * Static alias for the constructor, typed as g_2 and taking the four values in constructor
     * order.
     */
    public static g_2<AddChatMemberViewModel> create(jj.c_2<ResourceProvider> providers, jj.c_2<AppState2> appState, jj.c_2<Analytics> analytics, jj.c_2<AppLifecycleObserver> featureAccess) {
        return new AddChatMemberViewModel_MembersInjector(providers, appState, analytics, featureAccess);
    }
}
