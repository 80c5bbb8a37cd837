/*
 * Forwards each injection to the matching static method of BaseSharedViewModel_MembersInjector and
 * passes the view model and the dependency through unchanged. It keeps no state and adds no order
 * of its own between the four calls. Whatever the target method does with a null argument happens
 * here too.
 */
package com.evsara.shared.presentation.ui.common.viewmodel;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;

import lifecycle.AppLifecycleObserver;

/** The name some generated factories give BaseSharedViewModel_MembersInjector; each member calls it. */
public final class BaseViewModel_MembersInjector {
    /**
     * Private, so the class only holds static methods and is never instantiated.
     */
    private BaseViewModel_MembersInjector() {
    }

    public static void injectAnalyticsTracker(BaseSharedViewModel baseSharedViewModel, Analytics analytics) {
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(baseSharedViewModel, analytics);
    }

    public static void injectAppLifecycleObserver(BaseSharedViewModel baseSharedViewModel, AppLifecycleObserver appLifecycleObserver) {
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(baseSharedViewModel, appLifecycleObserver);
    }

    public static void injectAppStateHandler(BaseSharedViewModel baseSharedViewModel, AppStateHandler appStateHandler) {
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(baseSharedViewModel, appStateHandler);
    }

    public static void injectResourceProvider(BaseSharedViewModel baseSharedViewModel, ResourceProvider resourceProvider) {
        BaseSharedViewModel_MembersInjector.injectResourceProvider(baseSharedViewModel, resourceProvider);
    }
}
